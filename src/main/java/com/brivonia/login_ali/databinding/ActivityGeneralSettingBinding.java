/*
 * Binds fifteen views from a FrameLayout-rooted tree: an AppCompatImageView, five RelativeLayouts,
 * three SwitchCompats, five TextViews, and the root itself exposed a second time as rootLayout.
 * bind resolves each child by ViewIds constant, breaking out at the first null. It then hands all
 * references to the private constructor, which only assigns them. A missing child becomes a
 * NullPointerException naming it. getRoot and rootLayout return the same object. The root is cast
 * early in bind, so its type is checked before most children are searched.
 */
package com.brivonia.login_ali.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.login_ali.ViewIds;

public final class ActivityGeneralSettingBinding implements ViewBinding {
  /**
   * Same object as rootLayout; both are set from the single root passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView imgSettingHomeBind;

  /**
   * Not found by id. bind fills it by casting the root itself, so it always refers to the same
   * FrameLayout that getRoot returns.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final RelativeLayout relSettingHome;

  @NonNull
  public final RelativeLayout relSettingWidget;

  @NonNull
  public final RelativeLayout rlySettingFloat;

  @NonNull
  public final RelativeLayout rlySettingOwn;

  @NonNull
  public final RelativeLayout rlySettingPlayBack;

  @NonNull
  public final SwitchCompat switchSettingFloat;

  @NonNull
  public final SwitchCompat switchSettingOwn;

  @NonNull
  public final SwitchCompat switchSettingPlayBack;

  @NonNull
  public final TextView tvSettingFloat;

  @NonNull
  public final TextView tvSettingHomeBind;

  @NonNull
  public final TextView tvSettingPlayBack;

  @NonNull
  public final TextView tvTelHome;

  @NonNull
  public final TextView tvTelWidget;

  /**
   * Parameters arrive in the order bind passes them. Several share a type, such as five
   * RelativeLayouts and three SwitchCompats, so the compiler cannot catch a reordering.
   */
  private ActivityGeneralSettingBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView imgSettingHomeBind, @NonNull FrameLayout rootLayout,
      @NonNull RelativeLayout relSettingHome, @NonNull RelativeLayout relSettingWidget,
      @NonNull RelativeLayout rlySettingFloat, @NonNull RelativeLayout rlySettingOwn,
      @NonNull RelativeLayout rlySettingPlayBack, @NonNull SwitchCompat switchSettingFloat,
      @NonNull SwitchCompat switchSettingOwn, @NonNull SwitchCompat switchSettingPlayBack,
      @NonNull TextView tvSettingFloat, @NonNull TextView tvSettingHomeBind,
      @NonNull TextView tvSettingPlayBack, @NonNull TextView tvTelHome,
      @NonNull TextView tvTelWidget) {
    this.rootView = rootView;
    this.imgSettingHomeBind = imgSettingHomeBind;
    this.rootLayout = rootLayout;
    this.relSettingHome = relSettingHome;
    this.relSettingWidget = relSettingWidget;
    this.rlySettingFloat = rlySettingFloat;
    this.rlySettingOwn = rlySettingOwn;
    this.rlySettingPlayBack = rlySettingPlayBack;
    this.switchSettingFloat = switchSettingFloat;
    this.switchSettingOwn = switchSettingOwn;
    this.switchSettingPlayBack = switchSettingPlayBack;
    this.tvSettingFloat = tvSettingFloat;
    this.tvSettingHomeBind = tvSettingHomeBind;
    this.tvSettingPlayBack = tvSettingPlayBack;
    this.tvTelHome = tvTelHome;
    this.tvTelWidget = tvTelWidget;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Needs a FrameLayout root whose subtree holds all fourteen looked-up ids. If any is missing or
   * has an unexpected type, an exception escapes and no binding is created.
   */
  @NonNull
  public static ActivityGeneralSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = ViewIds.img_setting_home_bind;
      // The generic result is cast to AppCompatImageView, so a plain ImageView under this id
      // throws ClassCastException rather than being reported as missing.
      AppCompatImageView imgSettingHomeBind = ViewBindings.findChildViewById(rootView, id);
      if (imgSettingHomeBind == null) {
        break missingId;
      }

      // This step does no lookup and does not change id. It runs after only the first child is
      // checked, so a non-FrameLayout root throws ClassCastException here, before any of the
      // remaining twelve lookups. A missing tv_tel_widget, for example, would then never be
      // reported.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = ViewIds.rel_setting_home;
      RelativeLayout relSettingHome = ViewBindings.findChildViewById(rootView, id);
      if (relSettingHome == null) {
        break missingId;
      }

      id = ViewIds.rel_setting_widget;
      RelativeLayout relSettingWidget = ViewBindings.findChildViewById(rootView, id);
      if (relSettingWidget == null) {
        break missingId;
      }

      id = ViewIds.rly_setting_float;
      RelativeLayout rlySettingFloat = ViewBindings.findChildViewById(rootView, id);
      if (rlySettingFloat == null) {
        break missingId;
      }

      id = ViewIds.rly_setting_own;
      RelativeLayout rlySettingOwn = ViewBindings.findChildViewById(rootView, id);
      if (rlySettingOwn == null) {
        break missingId;
      }

      id = ViewIds.rly_setting_play_back;
      RelativeLayout rlySettingPlayBack = ViewBindings.findChildViewById(rootView, id);
      if (rlySettingPlayBack == null) {
        break missingId;
      }

      id = ViewIds.switch_setting_float;
      // Bound as SwitchCompat, so the layout must use that class or a subclass under this id.
      SwitchCompat switchSettingFloat = ViewBindings.findChildViewById(rootView, id);
      if (switchSettingFloat == null) {
        break missingId;
      }

      id = ViewIds.switch_setting_own;
      SwitchCompat switchSettingOwn = ViewBindings.findChildViewById(rootView, id);
      if (switchSettingOwn == null) {
        break missingId;
      }

      id = ViewIds.switch_setting_play_back;
      SwitchCompat switchSettingPlayBack = ViewBindings.findChildViewById(rootView, id);
      if (switchSettingPlayBack == null) {
        break missingId;
      }

      id = ViewIds.tv_setting_float;
      TextView tvSettingFloat = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingFloat == null) {
        break missingId;
      }

      id = ViewIds.tv_setting_home_bind;
      TextView tvSettingHomeBind = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingHomeBind == null) {
        break missingId;
      }

      id = ViewIds.tv_setting_play_back;
      TextView tvSettingPlayBack = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingPlayBack == null) {
        break missingId;
      }

      id = ViewIds.tv_tel_home;
      TextView tvTelHome = ViewBindings.findChildViewById(rootView, id);
      if (tvTelHome == null) {
        break missingId;
      }

      id = ViewIds.tv_tel_widget;
      TextView tvTelWidget = ViewBindings.findChildViewById(rootView, id);
      if (tvTelWidget == null) {
        break missingId;
      }

      // Reached with all fourteen lookups non-null. The first argument repeats the cast already
      // made for rootLayout, so rootView and rootLayout receive one object.
      return new ActivityGeneralSettingBinding((FrameLayout) rootView, imgSettingHomeBind,
          rootLayout, relSettingHome, relSettingWidget, rlySettingFloat, rlySettingOwn,
          rlySettingPlayBack, switchSettingFloat, switchSettingOwn, switchSettingPlayBack,
          tvSettingFloat, tvSettingHomeBind, tvSettingPlayBack, tvTelHome, tvTelWidget);
    }
    // id holds the id whose lookup broke out. Reaching this line requires a break, so rootLayout's
    // cast had already succeeded unless the first lookup, img_setting_home_bind, was the one that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
