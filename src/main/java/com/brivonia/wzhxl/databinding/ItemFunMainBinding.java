/*
 * Binds a LinearLayout-rooted row to three ImageViews and one TextView. bind searches for
 * img_fun_arrow, img_fun_drag, img_fun_photo and tv_fun_name in that order. It builds an instance
 * only when all four are present and throws at the first one missing; getRoot returns the same
 * LinearLayout.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

public final class ItemFunMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFunArrow;

  @NonNull
  public final ImageView imgFunDrag;

  @NonNull
  public final ImageView imgFunPhoto;

  @NonNull
  public final TextView tvFunName;

  /**
   * Stores the references that bind found; it is private, so no other code can build an instance
   * with missing views.
   */
  private ItemFunMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgFunArrow,
      @NonNull ImageView imgFunDrag, @NonNull ImageView imgFunPhoto, @NonNull TextView tvFunName) {
    this.rootView = rootView;
    this.imgFunArrow = imgFunArrow;
    this.imgFunDrag = imgFunDrag;
    this.imgFunPhoto = imgFunPhoto;
    this.tvFunName = tvFunName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFunMainBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the id that failed. For example, if img_fun_arrow is found but
    // img_fun_drag is not, the exception names img_fun_drag and img_fun_photo is never searched
    // for.
    missingId: {
      id = R.id.img_fun_arrow;
      ImageView imgFunArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgFunArrow == null) {
        break missingId;
      }

      id = R.id.img_fun_drag;
      ImageView imgFunDrag = ViewBindings.findChildViewById(rootView, id);
      if (imgFunDrag == null) {
        break missingId;
      }

      id = R.id.img_fun_photo;
      ImageView imgFunPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgFunPhoto == null) {
        break missingId;
      }

      id = R.id.tv_fun_name;
      TextView tvFunName = ViewBindings.findChildViewById(rootView, id);
      if (tvFunName == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout, otherwise ClassCastException is
      // thrown.
      return new ItemFunMainBinding((LinearLayout) rootView, imgFunArrow, imgFunDrag, imgFunPhoto,
          tvFunName);
    }
    // The failing id is turned into its resource name, and the method throws instead of returning
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
