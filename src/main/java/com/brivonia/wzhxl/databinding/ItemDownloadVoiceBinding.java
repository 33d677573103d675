/*
 * Binds a FrameLayout-rooted row to one AppCompatImageView and three TextViews. It also exposes
 * the root a second time through the public field frame. bind looks the children up in a fixed
 * order under the given root and stops at the first missing one. When all are present, the
 * constructor receives the root twice, once as rootView and once as frame.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

public final class ItemDownloadVoiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView imgDownloadChose;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView tvDownloadAlready;

  @NonNull
  public final TextView tvDownloadTime;

  @NonNull
  public final TextView tvDownloadTitle;

  private ItemDownloadVoiceBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView imgDownloadChose, @NonNull FrameLayout frame,
      @NonNull TextView tvDownloadAlready, @NonNull TextView tvDownloadTime,
      @NonNull TextView tvDownloadTitle) {
    this.rootView = rootView;
    this.imgDownloadChose = imgDownloadChose;
    this.frame = frame;
    this.tvDownloadAlready = tvDownloadAlready;
    this.tvDownloadTime = tvDownloadTime;
    this.tvDownloadTitle = tvDownloadTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadVoiceBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the error path with id left at the id that failed; views found
    // before it are discarded.
    missingId: {
      id = R.id.img_download_chose;
      AppCompatImageView imgDownloadChose = ViewBindings.findChildViewById(rootView, id);
      if (imgDownloadChose == null) {
        break missingId;
      }

      // The root view itself is also exposed as a field
      FrameLayout frame = (FrameLayout) rootView;

      // The cast into frame happens only after img_download_chose is found, so a non-FrameLayout
      // root whose first child is missing reports that missing id rather than a
      // ClassCastException.
      id = R.id.tv_download_already;
      TextView tvDownloadAlready = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadAlready == null) {
        break missingId;
      }

      id = R.id.tv_download_time;
      TextView tvDownloadTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadTime == null) {
        break missingId;
      }

      id = R.id.tv_download_title;
      TextView tvDownloadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadTitle == null) {
        break missingId;
      }

      // rootView is cast again here, so the private rootView and the public frame field refer to
      // one and the same FrameLayout object.
      return new ItemDownloadVoiceBinding((FrameLayout) rootView, imgDownloadChose, frame,
          tvDownloadAlready, tvDownloadTime, tvDownloadTitle);
    }
    // Names the first missing child, in the order img_download_chose, tv_download_already,
    // tv_download_time, tv_download_title, and throws instead of returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
