/*
 * Binds a hot-list item with a picture ImageView and two TextViews under a ConstraintLayout root.
 * bind finds the picture, then tv_hot_sub, then tv_hot_title_sub. It returns an immutable binding
 * when all three exist and otherwise throws with the resource name of the first absent id.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

public final class ItemRecomHotItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgHotPicture;

  @NonNull
  public final TextView tvHotSub;

  @NonNull
  public final TextView tvHotTitleSub;

  private ItemRecomHotItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgHotPicture, @NonNull TextView tvHotSub,
      @NonNull TextView tvHotTitleSub) {
    this.rootView = rootView;
    this.imgHotPicture = imgHotPicture;
    this.tvHotSub = tvHotSub;
    this.tvHotTitleSub = tvHotTitleSub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecomHotItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.img_hot_picture;
      ImageView imgHotPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgHotPicture == null) {
        break missingId;
      }

      // tv_hot_sub and tv_hot_title_sub are separate ids, and each must exist below the root for
      // bind to succeed.
      id = R.id.tv_hot_sub;
      TextView tvHotSub = ViewBindings.findChildViewById(rootView, id);
      if (tvHotSub == null) {
        break missingId;
      }

      id = R.id.tv_hot_title_sub;
      TextView tvHotTitleSub = ViewBindings.findChildViewById(rootView, id);
      if (tvHotTitleSub == null) {
        break missingId;
      }

      // The root is cast after all lookups, so a wrong root type throws ClassCastException only
      // once every child has been found.
      return new ItemRecomHotItemBinding((ConstraintLayout) rootView, imgHotPicture, tvHotSub,
          tvHotTitleSub);
    }
    // If the picture is missing, the first check breaks out and the message names img_hot_picture.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
