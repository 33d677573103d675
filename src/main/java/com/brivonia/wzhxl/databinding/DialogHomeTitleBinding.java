/*
 * Binds a dialog layout rooted at a FrameLayout that holds a close image, a RecyclerView and a
 * text view, each found by ID among the root's children. bind checks them in order (close image,
 * list, then text) and throws a NullPointerException naming the first one absent. The root is
 * exposed twice, through getRoot and again as the public contentFrame field.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

public final class DialogHomeTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; bind fills it from the root itself, not from an ID lookup.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final RecyclerView titleList;

  @NonNull
  public final TextView allText;

  private DialogHomeTitleBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentFrame,
      @NonNull ImageView closeImage, @NonNull RecyclerView titleList, @NonNull TextView allText) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.closeImage = closeImage;
    this.titleList = titleList;
    this.allText = allText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeTitleBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException even when every child view is present.
      FrameLayout contentFrame = (FrameLayout) rootView;

      id = R.id.img_home_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.rv_home_title;
      RecyclerView titleList = ViewBindings.findChildViewById(rootView, id);
      if (titleList == null) {
        break missingId;
      }

      id = R.id.tv_home_title_all;
      TextView allText = ViewBindings.findChildViewById(rootView, id);
      if (allText == null) {
        break missingId;
      }

      return new DialogHomeTitleBinding((FrameLayout) rootView, contentFrame, closeImage, titleList,
          allText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
