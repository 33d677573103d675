/*
 * Binds one notification layout under a FrameLayout root: a ConstraintLayout, two images and three
 * text views. bind searches for each child by id in a fixed order. It aborts with a
 * NullPointerException naming the first id not found, and otherwise passes all six children and
 * the cast root to the private constructor. The resulting fields are final and hold these exact
 * view instances for the binding's lifetime.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

public final class FloatBookNotifyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout conFarm;

  @NonNull
  public final ImageView imgBookClose;

  @NonNull
  public final ImageView imgFarmNotify;

  @NonNull
  public final TextView tvFarmGet;

  @NonNull
  public final TextView tvFarmSubtitle;

  @NonNull
  public final TextView tvFarmTitle;

  /**
   * Seven parameters, with two ImageViews and three TextViews side by side. Positional swaps among
   * same-typed arguments compile silently, so edit this list and the call in bind together.
   */
  private FloatBookNotifyBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout conFarm, @NonNull ImageView imgBookClose,
      @NonNull ImageView imgFarmNotify, @NonNull TextView tvFarmGet,
      @NonNull TextView tvFarmSubtitle, @NonNull TextView tvFarmTitle) {
    this.rootView = rootView;
    this.conFarm = conFarm;
    this.imgBookClose = imgBookClose;
    this.imgFarmNotify = imgFarmNotify;
    this.tvFarmGet = tvFarmGet;
    this.tvFarmSubtitle = tvFarmSubtitle;
    this.tvFarmTitle = tvFarmTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatBookNotifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.con_farm;
      // The lookup's result type is taken from the variable it is assigned to. A view with this id
      // that is not a ConstraintLayout would raise ClassCastException here instead of reaching the
      // null check.
      ConstraintLayout conFarm = ViewBindings.findChildViewById(rootView, id);
      if (conFarm == null) {
        break missingId;
      }

      id = R.id.img_book_close;
      ImageView imgBookClose = ViewBindings.findChildViewById(rootView, id);
      if (imgBookClose == null) {
        break missingId;
      }

      id = R.id.img_farm_notify;
      ImageView imgFarmNotify = ViewBindings.findChildViewById(rootView, id);
      if (imgFarmNotify == null) {
        break missingId;
      }

      id = R.id.tv_farm_get;
      TextView tvFarmGet = ViewBindings.findChildViewById(rootView, id);
      if (tvFarmGet == null) {
        break missingId;
      }

      id = R.id.tv_farm_subtitle;
      TextView tvFarmSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFarmSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_farm_title;
      TextView tvFarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFarmTitle == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded. The root cast here fails with ClassCastException if
      // the inflated root is not a FrameLayout.
      return new FloatBookNotifyBinding((FrameLayout) rootView, conFarm, imgBookClose,
          imgFarmNotify, tvFarmGet, tvFarmSubtitle, tvFarmTitle);
    }
    // Example: if tv_farm_get is missing, id holds R.id.tv_farm_get, and the message ends with
    // that view's package:id/tv_farm_get name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
