/*
 * Finds four required child views of a ConstraintLayout-rooted item by resource ID and keeps them
 * as typed public fields. bind checks the IDs in a fixed order and stops at the first one it
 * cannot find, throwing a NullPointerException that names that ID. When all four are found, it
 * wraps the root and the views in a new binding.
 */
package com.evnevel.kcr.baselibs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource.ViewIds;

public final class ItemCommentPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView picView;

  @NonNull
  public final AppCompatImageView picAddView;

  @NonNull
  public final ImageView picCheckView;

  @NonNull
  public final TextView proText;

  private ItemCommentPicBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView picView, @NonNull AppCompatImageView picAddView,
      @NonNull ImageView picCheckView, @NonNull TextView proText) {
    this.rootView = rootView;
    this.picView = picView;
    this.picAddView = picAddView;
    this.picCheckView = picCheckView;
    this.proText = proText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentPicBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block. The code after it therefore runs only
    // when a view is missing, and id still holds the ID that failed.
    missingId: {
      id = ViewIds.img_pic;
      AppCompatImageView picView = ViewBindings.findChildViewById(rootView, id);
      if (picView == null) {
        break missingId;
      }

      id = ViewIds.img_pic_add;
      AppCompatImageView picAddView = ViewBindings.findChildViewById(rootView, id);
      if (picAddView == null) {
        break missingId;
      }

      id = ViewIds.img_pic_true;
      ImageView picCheckView = ViewBindings.findChildViewById(rootView, id);
      if (picCheckView == null) {
        break missingId;
      }

      id = ViewIds.tv_pic_pro;
      TextView proText = ViewBindings.findChildViewById(rootView, id);
      if (proText == null) {
        break missingId;
      }

      // The cast expects the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ItemCommentPicBinding((ConstraintLayout) rootView, picView, picAddView,
          picCheckView, proText);
    }
    // getResourceName turns the failing numeric ID into its resource name for the message. For
    // example, a missing picCheckView reports the name of ViewIds.img_pic_true.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
