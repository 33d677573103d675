/*
 * Binds a FrameLayout-rooted settings screen to one image, thirteen RelativeLayout rows and four
 * TextViews. bind resolves each view beneath the root in a fixed order and stops at the first
 * absent one, throwing a NullPointerException with its resource name. When all eighteen views
 * exist, it casts the root and hands everything to the private constructor, whose final fields
 * never change afterwards. getRoot returns that root.
 */
package com.brivonia.login_ali.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.login_ali.ViewIds;

public final class ActivityPsettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView quickImage;

  @NonNull
  public final RelativeLayout rlyAbout;

  /**
   * Filled from the view with id rel_setting_account, not an id matching the field name.
   */
  @NonNull
  public final RelativeLayout rlySecurity;

  /**
   * Filled from rel_setting_agree.
   */
  @NonNull
  public final RelativeLayout rlyOtherInfo;

  @NonNull
  public final RelativeLayout rlyClear;

  @NonNull
  public final RelativeLayout rlyNotify;

  /**
   * Filled from rel_setting_other_secu.
   */
  @NonNull
  public final RelativeLayout rlyUserInfo;

  @NonNull
  public final RelativeLayout rlyPermission;

  @NonNull
  public final RelativeLayout rlyPrivacy;

  @NonNull
  public final RelativeLayout rlyQuickLogin;

  /**
   * Filled from rel_setting_secu. Each field's view is chosen only by its lookup in bind, so
   * renaming a field does not change which view it holds.
   */
  @NonNull
  public final RelativeLayout rlyServe;

  /**
   * Filled from rel_setting_system.
   */
  @NonNull
  public final RelativeLayout rlyGeneral;

  @NonNull
  public final RelativeLayout rlyMineTip;

  @NonNull
  public final RelativeLayout resetTelLayout;

  /**
   * Filled from tv_setting_clear.
   */
  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvLogout;

  /**
   * Filled from tv_setting_quick_login.
   */
  @NonNull
  public final TextView tvBiometricTip;

  @NonNull
  public final TextView telText;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private ActivityPsettingBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView quickImage, @NonNull RelativeLayout rlyAbout,
      @NonNull RelativeLayout rlySecurity, @NonNull RelativeLayout rlyOtherInfo,
      @NonNull RelativeLayout rlyClear, @NonNull RelativeLayout rlyNotify,
      @NonNull RelativeLayout rlyUserInfo, @NonNull RelativeLayout rlyPermission,
      @NonNull RelativeLayout rlyPrivacy, @NonNull RelativeLayout rlyQuickLogin,
      @NonNull RelativeLayout rlyServe, @NonNull RelativeLayout rlyGeneral,
      @NonNull RelativeLayout rlyMineTip, @NonNull RelativeLayout resetTelLayout,
      @NonNull TextView tvCacheSize, @NonNull TextView tvLogout,
      @NonNull TextView tvBiometricTip, @NonNull TextView telText) {
    this.rootView = rootView;
    this.quickImage = quickImage;
    this.rlyAbout = rlyAbout;
    this.rlySecurity = rlySecurity;
    this.rlyOtherInfo = rlyOtherInfo;
    this.rlyClear = rlyClear;
    this.rlyNotify = rlyNotify;
    this.rlyUserInfo = rlyUserInfo;
    this.rlyPermission = rlyPermission;
    this.rlyPrivacy = rlyPrivacy;
    this.rlyQuickLogin = rlyQuickLogin;
    this.rlyServe = rlyServe;
    this.rlyGeneral = rlyGeneral;
    this.rlyMineTip = rlyMineTip;
    this.resetTelLayout = resetTelLayout;
    this.tvCacheSize = tvCacheSize;
    this.tvLogout = tvLogout;
    this.tvBiometricTip = tvBiometricTip;
    this.telText = telText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPsettingBinding bind(@NonNull View rootView) {
    // Holds the id being tried; after a break it still names the failing lookup, for example
    // rel_setting_privacy when rlyPrivacy is missing.
    int id;
    // Each break leaves this block and skips the return, so the code after it runs only when a
    // lookup came back null.
    missingId: {
      id = ViewIds.img_setting_quick;
      ImageView quickImage = ViewBindings.findChildViewById(rootView, id);
      if (quickImage == null) {
        break missingId;
      }

      id = ViewIds.rel_setting_about;
      RelativeLayout rlyAbout = ViewBindings.findChildViewById(rootView, id);
      if (rlyAbout == null) {
        break missingId;
      }

      id = ViewIds.rel_setting_account;
      RelativeLayout rlySecurity = ViewBindings.findChildViewById(rootView, id);
      if (rlySecurity == null) {
        break missingId;
      }

      id = ViewIds.rel_setting_agree;
      RelativeLayout rlyOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlyOtherInfo == null) {
        break missingId;
      }

      id = ViewIds.rel_setting_clear;
      RelativeLayout rlyClear = ViewBindings.findChildViewById(rootView, id);
      if (rlyClear == null) {
        break missingId;
      }

      id = ViewIds.rel_setting_notify;
      RelativeLayout rlyNotify = ViewBindings.findChildViewById(rootView, id);
      if (rlyNotify == null) {
        break missingId;
      }

      id = ViewIds.rel_setting_other_secu;
      RelativeLayout rlyUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlyUserInfo == null) {
        break missingId;
      }

      id = ViewIds.rel_setting_permission;
      RelativeLayout rlyPermission = ViewBindings.findChildViewById(rootView, id);
      if (rlyPermission == null) {
        break missingId;
      }

      id = ViewIds.rel_setting_privacy;
      RelativeLayout rlyPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (rlyPrivacy == null) {
        break missingId;
      }

      id = ViewIds.rel_setting_quick_login;
      RelativeLayout rlyQuickLogin = ViewBindings.findChildViewById(rootView, id);
      if (rlyQuickLogin == null) {
        break missingId;
      }

      id = ViewIds.rel_setting_secu;
      RelativeLayout rlyServe = ViewBindings.findChildViewById(rootView, id);
      if (rlyServe == null) {
        break missingId;
      }

      id = ViewIds.rel_setting_system;
      RelativeLayout rlyGeneral = ViewBindings.findChildViewById(rootView, id);
      if (rlyGeneral == null) {
        break missingId;
      }

      // This id has a different prefix from the rel_setting_ rows around it, but it is looked up
      // the same way and is just as required.
      id = ViewIds.rly_mine_tip;
      RelativeLayout rlyMineTip = ViewBindings.findChildViewById(rootView, id);
      if (rlyMineTip == null) {
        break missingId;
      }

      id = ViewIds.rly_setting_reset_tel;
      RelativeLayout resetTelLayout = ViewBindings.findChildViewById(rootView, id);
      if (resetTelLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_setting_clear;
      TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = ViewIds.tv_setting_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = ViewIds.tv_setting_quick_login;
      TextView tvBiometricTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBiometricTip == null) {
        break missingId;
      }

      id = ViewIds.tv_setting_tel;
      TextView telText = ViewBindings.findChildViewById(rootView, id);
      if (telText == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all eighteen lookups succeed, so a root of another
      // type raises ClassCastException here, not the missing-view error.
      return new ActivityPsettingBinding((FrameLayout) rootView, quickImage, rlyAbout,
          rlySecurity, rlyOtherInfo, rlyClear, rlyNotify, rlyUserInfo, rlyPermission,
          rlyPrivacy, rlyQuickLogin, rlyServe, rlyGeneral, rlyMineTip, resetTelLayout,
          tvCacheSize, tvLogout, tvBiometricTip, telText);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
