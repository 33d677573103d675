/*
 * Wraps an inflated reward-notice layout whose root is a FrameLayout and holds its four required
 * children: a ConstraintLayout, a nested FrameLayout and two TextViews. The static bind finds each
 * child by id from the root. It either builds the binding or throws a NullPointerException naming
 * the first id it could not find.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

/**
 * Binding for the farm reward float: the notice frame, its card, and the get/success texts.
 */
public final class DialogFarmNotifyBinding implements ViewBinding {
  /**
   * Set through the cast in bind; the nested fraFarmNotify is a different view, found by its own
   * id.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout conFarm;

  @NonNull
  public final FrameLayout fraFarmNotify;

  @NonNull
  public final TextView tvFarmGet;

  @NonNull
  public final TextView tvFarmSuccess;

  private DialogFarmNotifyBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout conFarm,
      @NonNull FrameLayout fraFarmNotify,
      @NonNull TextView tvFarmGet,
      @NonNull TextView tvFarmSuccess) {
    this.rootView = rootView;
    this.conFarm = conFarm;
    this.fraFarmNotify = fraFarmNotify;
    this.tvFarmGet = tvFarmGet;
    this.tvFarmSuccess = tvFarmSuccess;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFarmNotifyBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early skips the constructor, and id then still names the lookup that
    // returned null.
    missingId: {
      id = R.id.con_farm;
      ConstraintLayout conFarm = ViewBindings.findChildViewById(rootView, id);
      if (conFarm == null) {
        break missingId;
      }

      id = R.id.fra_farm_notify;
      FrameLayout fraFarmNotify = ViewBindings.findChildViewById(rootView, id);
      if (fraFarmNotify == null) {
        break missingId;
      }

      id = R.id.tv_farm_get;
      TextView tvFarmGet = ViewBindings.findChildViewById(rootView, id);
      if (tvFarmGet == null) {
        break missingId;
      }

      // Last check; if both tv_farm_get and tv_farm_success are missing, only tv_farm_get is
      // reported.
      id = R.id.tv_farm_success;
      TextView tvFarmSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvFarmSuccess == null) {
        break missingId;
      }

      return new DialogFarmNotifyBinding((FrameLayout) rootView, conFarm, fraFarmNotify, tvFarmGet, tvFarmSuccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
