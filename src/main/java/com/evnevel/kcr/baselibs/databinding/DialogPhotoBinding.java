/*
 * Binds an inflated layout with a FrameLayout root to an ImageView and a MyViewPager found by id.
 * bind() builds the binding only when both are present, and otherwise throws naming the first
 * missing id.
 */
package com.evnevel.kcr.baselibs.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrenia.des.widget.views.MyViewPager;

import app.resource.ViewIds;

public final class DialogPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgPhotoClose;

  @NonNull
  public final MyViewPager vpPhoto;

  private DialogPhotoBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgPhotoClose,
      @NonNull MyViewPager vpPhoto) {
    this.rootView = rootView;
    this.imgPhotoClose = imgPhotoClose;
    this.vpPhoto = vpPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhotoBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = ViewIds.img_photo_close;
      ImageView imgPhotoClose = ViewBindings.findChildViewById(view, id);
      if (imgPhotoClose == null) {
        break missingId;
      }

      id = ViewIds.vp_photo;
      // The result type is inferred from this variable, so a view with id vp_photo that is not a
      // MyViewPager fails with ClassCastException at this assignment.
      MyViewPager vpPhoto = ViewBindings.findChildViewById(view, id);
      if (vpPhoto == null) {
        break missingId;
      }

      return new DialogPhotoBinding((FrameLayout) view, imgPhotoClose, vpPhoto);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
