/*
 * Binds a play-list dialog whose root is a LinearLayout. bind finds a close image, an inner
 * LinearLayout, a RecyclerView and a title text view by ID and stores them in final public fields
 * through the private constructor. The first view not found ends bind with a NullPointerException
 * naming its ID.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

public final class DialogPlayListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout videoPopLayout;

  @NonNull
  public final RecyclerView playList;

  @NonNull
  public final TextView titleText;

  private DialogPlayListBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeImage,
      @NonNull LinearLayout videoPopLayout, @NonNull RecyclerView playList,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.videoPopLayout = videoPopLayout;
    this.playList = playList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the inflated layout root, not one of its children, because the four IDs are
   * looked up beneath it and it is then cast to LinearLayout.
   */
  @NonNull
  public static DialogPlayListBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.img_play_title_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.lin_play_video_pop;
      LinearLayout videoPopLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoPopLayout == null) {
        break missingId;
      }

      id = R.id.rv_play_h;
      RecyclerView playList = ViewBindings.findChildViewById(rootView, id);
      if (playList == null) {
        break missingId;
      }

      id = R.id.tv_play_title_list;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new DialogPlayListBinding((LinearLayout) rootView, closeImage, videoPopLayout,
          playList, titleText);
    }
    // Reached only by a break, when id holds the ID of the first view not found. For example, if
    // rv_play_h is missing, id holds R.id.rv_play_h, and getResourceName turns it into a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
