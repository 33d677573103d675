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

/**
 * Binds the views of this settings layout. The private constructor is called only from bind, after
 * all eighteen children were found, so no public field is ever null.
 */
public final class ActivityPsettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView quickImage;

  @NonNull
  public final RelativeLayout aboutLayout;

  @NonNull
  public final RelativeLayout accountLayout;

  @NonNull
  public final RelativeLayout agreeLayout;

  @NonNull
  public final RelativeLayout clearLayout;

  @NonNull
  public final RelativeLayout notifyLayout;

  @NonNull
  public final RelativeLayout otherSecuLayout;

  @NonNull
  public final RelativeLayout permissionLayout;

  @NonNull
  public final RelativeLayout privacyLayout;

  @NonNull
  public final RelativeLayout quickLoginLayout;

  @NonNull
  public final RelativeLayout secuLayout;

  @NonNull
  public final RelativeLayout systemLayout;

  @NonNull
  public final RelativeLayout mineTipLayout;

  @NonNull
  public final RelativeLayout resetTelLayout;

  @NonNull
  public final TextView clearText;

  @NonNull
  public final TextView logoutText;

  @NonNull
  public final TextView quickLoginText;

  @NonNull
  public final TextView telText;

  /**
   * Thirteen parameters are RelativeLayouts and four are TextViews. Reordering them here or in the
   * call from bind still compiles while assigning views to the wrong fields.
   */
  private ActivityPsettingBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView quickImage, @NonNull RelativeLayout aboutLayout,
      @NonNull RelativeLayout accountLayout, @NonNull RelativeLayout agreeLayout,
      @NonNull RelativeLayout clearLayout, @NonNull RelativeLayout notifyLayout,
      @NonNull RelativeLayout otherSecuLayout, @NonNull RelativeLayout permissionLayout,
      @NonNull RelativeLayout privacyLayout, @NonNull RelativeLayout quickLoginLayout,
      @NonNull RelativeLayout secuLayout, @NonNull RelativeLayout systemLayout,
      @NonNull RelativeLayout mineTipLayout, @NonNull RelativeLayout resetTelLayout,
      @NonNull TextView clearText, @NonNull TextView logoutText,
      @NonNull TextView quickLoginText, @NonNull TextView telText) {
    this.rootView = rootView;
    this.quickImage = quickImage;
    this.aboutLayout = aboutLayout;
    this.accountLayout = accountLayout;
    this.agreeLayout = agreeLayout;
    this.clearLayout = clearLayout;
    this.notifyLayout = notifyLayout;
    this.otherSecuLayout = otherSecuLayout;
    this.permissionLayout = permissionLayout;
    this.privacyLayout = privacyLayout;
    this.quickLoginLayout = quickLoginLayout;
    this.secuLayout = secuLayout;
    this.systemLayout = systemLayout;
    this.mineTipLayout = mineTipLayout;
    this.resetTelLayout = resetTelLayout;
    this.clearText = clearText;
    this.logoutText = logoutText;
    this.quickLoginText = quickLoginText;
    this.telText = telText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPsettingBinding bind(@NonNull View rootView) {
    // Set before every lookup. After a break it still holds the ID of the view that returned null,
    // and the failure path reports that ID.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. With several views absent, only the
      // first one listed is reported.
      id = ViewIds.img_setting_quick;
      ImageView quickImage = ViewBindings.findChildViewById(rootView, id);
      if (quickImage == null) {
        break missingId;
      }

      id = ViewIds.rel_setting_about;
      RelativeLayout aboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutLayout == null) {
        break missingId;
      }

      id = ViewIds.rel_setting_account;
      RelativeLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = ViewIds.rel_setting_agree;
      RelativeLayout agreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreeLayout == null) {
        break missingId;
      }

      id = ViewIds.rel_setting_clear;
      RelativeLayout clearLayout = ViewBindings.findChildViewById(rootView, id);
      if (clearLayout == null) {
        break missingId;
      }

      id = ViewIds.rel_setting_notify;
      RelativeLayout notifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (notifyLayout == null) {
        break missingId;
      }

      id = ViewIds.rel_setting_other_secu;
      RelativeLayout otherSecuLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherSecuLayout == null) {
        break missingId;
      }

      id = ViewIds.rel_setting_permission;
      RelativeLayout permissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (permissionLayout == null) {
        break missingId;
      }

      id = ViewIds.rel_setting_privacy;
      RelativeLayout privacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = ViewIds.rel_setting_quick_login;
      RelativeLayout quickLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (quickLoginLayout == null) {
        break missingId;
      }

      id = ViewIds.rel_setting_secu;
      RelativeLayout secuLayout = ViewBindings.findChildViewById(rootView, id);
      if (secuLayout == null) {
        break missingId;
      }

      id = ViewIds.rel_setting_system;
      RelativeLayout systemLayout = ViewBindings.findChildViewById(rootView, id);
      if (systemLayout == null) {
        break missingId;
      }

      // The ID prefix changes from rel_ to rly_ here. Both kinds must exist in this layout, or
      // binding fails.
      id = ViewIds.rly_mine_tip;
      RelativeLayout mineTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineTipLayout == null) {
        break missingId;
      }

      id = ViewIds.rly_setting_reset_tel;
      RelativeLayout resetTelLayout = ViewBindings.findChildViewById(rootView, id);
      if (resetTelLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_setting_clear;
      TextView clearText = ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = ViewIds.tv_setting_logout;
      TextView logoutText = ViewBindings.findChildViewById(rootView, id);
      if (logoutText == null) {
        break missingId;
      }

      id = ViewIds.tv_setting_quick_login;
      TextView quickLoginText = ViewBindings.findChildViewById(rootView, id);
      if (quickLoginText == null) {
        break missingId;
      }

      id = ViewIds.tv_setting_tel;
      TextView telText = ViewBindings.findChildViewById(rootView, id);
      if (telText == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root and throws ClassCastException otherwise. It runs only
      // after every child lookup succeeded, so a missing child is reported first.
      return new ActivityPsettingBinding((FrameLayout) rootView, quickImage, aboutLayout,
          accountLayout, agreeLayout, clearLayout, notifyLayout, otherSecuLayout, permissionLayout,
          privacyLayout, quickLoginLayout, secuLayout, systemLayout, mineTipLayout, resetTelLayout,
          clearText, logoutText, quickLoginText, telText);
    }
    // Reached only through a break from the block above. getResourceName converts the numeric ID
    // into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
