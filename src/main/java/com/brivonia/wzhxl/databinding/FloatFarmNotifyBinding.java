/*
 * Binds a notification layout with a ConstraintLayout, a nested FrameLayout, one image and five
 * text views under a FrameLayout root. bind looks up the eight children in a fixed order and stops
 * at the first that is not found. In that case it throws a NullPointerException carrying that id's
 * resource name, so no binding is built. On success the root is cast and all views go to the
 * private constructor. The public fields are final and expose those views directly.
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

public final class FloatFarmNotifyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout conFarm;

  @NonNull
  public final FrameLayout fraFarmNotify;

  @NonNull
  public final ImageView imgFarmNotify;

  @NonNull
  public final TextView tvFarmGet;

  @NonNull
  public final TextView tvFarmNotify;

  @NonNull
  public final TextView tvFarmSubtitle;

  @NonNull
  public final TextView tvFarmSuccess;

  @NonNull
  public final TextView tvFarmTitle;

  /**
   * Five TextView parameters follow in a row. Because they are matched by position, reordering
   * them here without changing the call in bind compiles but binds the wrong views.
   */
  private FloatFarmNotifyBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout conFarm, @NonNull FrameLayout fraFarmNotify,
      @NonNull ImageView imgFarmNotify, @NonNull TextView tvFarmGet,
      @NonNull TextView tvFarmNotify, @NonNull TextView tvFarmSubtitle,
      @NonNull TextView tvFarmSuccess, @NonNull TextView tvFarmTitle) {
    this.rootView = rootView;
    this.conFarm = conFarm;
    this.fraFarmNotify = fraFarmNotify;
    this.imgFarmNotify = imgFarmNotify;
    this.tvFarmGet = tvFarmGet;
    this.tvFarmNotify = tvFarmNotify;
    this.tvFarmSubtitle = tvFarmSubtitle;
    this.tvFarmSuccess = tvFarmSuccess;
    this.tvFarmTitle = tvFarmTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatFarmNotifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.con_farm;
      ConstraintLayout conFarm = ViewBindings.findChildViewById(rootView, id);
      if (conFarm == null) {
        break missingId;
      }

      id = R.id.fra_farm_notify;
      // This FrameLayout is a descendant found by id and is distinct from the root FrameLayout.
      // The search covers the root's subtree but not the root itself.
      FrameLayout fraFarmNotify = ViewBindings.findChildViewById(rootView, id);
      if (fraFarmNotify == null) {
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

      id = R.id.tv_farm_notify;
      TextView tvFarmNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvFarmNotify == null) {
        break missingId;
      }

      id = R.id.tv_farm_subtitle;
      TextView tvFarmSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFarmSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_farm_success;
      TextView tvFarmSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvFarmSuccess == null) {
        break missingId;
      }

      id = R.id.tv_farm_title;
      TextView tvFarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFarmTitle == null) {
        break missingId;
      }

      // All eight children exist by this point. Only now is the root cast to FrameLayout, so a
      // different root type throws ClassCastException rather than the missing-view error.
      return new FloatFarmNotifyBinding((FrameLayout) rootView, conFarm, fraFarmNotify,
          imgFarmNotify, tvFarmGet, tvFarmNotify, tvFarmSubtitle, tvFarmSuccess, tvFarmTitle);
    }
    // id still holds the value set just before the failed lookup. If tv_farm_success alone is
    // missing, the message ends with its package:id/tv_farm_success name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
