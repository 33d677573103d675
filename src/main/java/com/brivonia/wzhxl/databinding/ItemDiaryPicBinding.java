/*
 * Binds a layout whose root is a ConstraintLayout to two AppCompatImageViews and one ImageView.
 * bind searches for img_add, img_pic and img_pic_true in that order, under the root it is given.
 * Missing any of them raises an exception naming the first absent id, and success yields an
 * instance whose getRoot returns the same ConstraintLayout.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

public final class ItemDiaryPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgAdd;

  @NonNull
  public final AppCompatImageView imgPic;

  @NonNull
  public final ImageView imgPicTrue;

  private ItemDiaryPicBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgAdd, @NonNull AppCompatImageView imgPic,
      @NonNull ImageView imgPicTrue) {
    this.rootView = rootView;
    this.imgAdd = imgAdd;
    this.imgPic = imgPic;
    this.imgPicTrue = imgPicTrue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiaryPicBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, after a break, the error path below knows which
    // view was absent.
    missingId: {
      id = R.id.img_add;
      AppCompatImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.img_pic;
      AppCompatImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.img_pic_true;
      ImageView imgPicTrue = ViewBindings.findChildViewById(rootView, id);
      if (imgPicTrue == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a ConstraintLayout; a FrameLayout or
      // LinearLayout root would throw ClassCastException.
      return new ItemDiaryPicBinding((ConstraintLayout) rootView, imgAdd, imgPic, imgPicTrue);
    }
    // The numeric id is converted to its resource name so the message is readable; bind never
    // returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
