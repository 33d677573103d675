/*
 * Holds typed references to an ImageView and two TextViews inside a ConstraintLayout-rooted item
 * layout. bind fetches them by id in field order and only builds the binding when all three are
 * found; otherwise it throws a NullPointerException with the resource name of the first missing
 * id.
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

public final class ItemMineVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgVipPhoto;

  @NonNull
  public final TextView tvVipName;

  @NonNull
  public final TextView tvVipSub;

  /**
   * tvVipName and tvVipSub are both TextViews, so their positions here and in bind's call must
   * agree; swapping them compiles but crosses the two fields.
   */
  private ItemMineVipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgVipPhoto,
      @NonNull TextView tvVipName, @NonNull TextView tvVipSub) {
    this.rootView = rootView;
    this.imgVipPhoto = imgVipPhoto;
    this.tvVipName = tvVipName;
    this.tvVipSub = tvVipSub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineVipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_vip_photo;
      ImageView imgVipPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgVipPhoto == null) {
        break missingId;
      }

      id = R.id.tv_vip_name;
      TextView tvVipName = ViewBindings.findChildViewById(rootView, id);
      if (tvVipName == null) {
        break missingId;
      }

      id = R.id.tv_vip_sub;
      TextView tvVipSub = ViewBindings.findChildViewById(rootView, id);
      if (tvVipSub == null) {
        break missingId;
      }

      return new ItemMineVipBinding((ConstraintLayout) rootView, imgVipPhoto, tvVipName, tvVipSub);
    }
    // getResourceName is called only on the failure path, turning the int id into a readable name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
