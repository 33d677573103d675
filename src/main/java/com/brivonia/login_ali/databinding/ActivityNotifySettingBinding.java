/*
 * Binds a FrameLayout-rooted settings screen to its switch frame, row layouts, SwitchCompat
 * toggles and text labels. bind resolves each view beneath the root in a fixed order and leaves at
 * the first absent one, throwing a NullPointerException that names it. If every view is found, the
 * private constructor stores them all in final public fields. The root is kept twice: as the
 * private rootView returned by getRoot, and as the public rootFrame, which is the same object.
 */
package com.brivonia.login_ali.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.login_ali.ViewIds;

public final class ActivityNotifySettingBinding implements ViewBinding {
  /**
   * Same object as rootFrame; getRoot returns it as the binding's root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout switchServerFrame;

  /**
   * Not looked up by id; bind fills it with the root view itself.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final RelativeLayout communityNotifyLayout;

  @NonNull
  public final RelativeLayout contentNotifyLayout;

  @NonNull
  public final RelativeLayout farmLayout;

  @NonNull
  public final RelativeLayout learnLayout;

  @NonNull
  public final RelativeLayout notifyLayout;

  /**
   * Unlike the rows typed as RelativeLayout, this row is a LinearLayout, so the view under
   * rly_setting_pay must be a LinearLayout or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout payLayout;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final RelativeLayout serveLayout;

  @NonNull
  public final SwitchCompat communitySwitch;

  @NonNull
  public final SwitchCompat contentSwitch;

  @NonNull
  public final SwitchCompat farmSwitch;

  @NonNull
  public final SwitchCompat learnSwitch;

  @NonNull
  public final SwitchCompat notifySwitch;

  @NonNull
  public final SwitchCompat rightSwitch;

  @NonNull
  public final SwitchCompat serveSwitch;

  @NonNull
  public final TextView serveText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView farmText;

  @NonNull
  public final TextView payText;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityNotifySettingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout switchServerFrame, @NonNull FrameLayout rootFrame,
      @NonNull RelativeLayout communityNotifyLayout, @NonNull RelativeLayout contentNotifyLayout,
      @NonNull RelativeLayout farmLayout, @NonNull RelativeLayout learnLayout,
      @NonNull RelativeLayout notifyLayout, @NonNull LinearLayout payLayout,
      @NonNull RelativeLayout rightLayout, @NonNull RelativeLayout serveLayout,
      @NonNull SwitchCompat communitySwitch, @NonNull SwitchCompat contentSwitch,
      @NonNull SwitchCompat farmSwitch, @NonNull SwitchCompat learnSwitch,
      @NonNull SwitchCompat notifySwitch, @NonNull SwitchCompat rightSwitch,
      @NonNull SwitchCompat serveSwitch, @NonNull TextView serveText, @NonNull TextView tipText,
      @NonNull TextView farmText, @NonNull TextView payText) {
    this.rootView = rootView;
    this.switchServerFrame = switchServerFrame;
    this.rootFrame = rootFrame;
    this.communityNotifyLayout = communityNotifyLayout;
    this.contentNotifyLayout = contentNotifyLayout;
    this.farmLayout = farmLayout;
    this.learnLayout = learnLayout;
    this.notifyLayout = notifyLayout;
    this.payLayout = payLayout;
    this.rightLayout = rightLayout;
    this.serveLayout = serveLayout;
    this.communitySwitch = communitySwitch;
    this.contentSwitch = contentSwitch;
    this.farmSwitch = farmSwitch;
    this.learnSwitch = learnSwitch;
    this.notifySwitch = notifySwitch;
    this.rightSwitch = rightSwitch;
    this.serveSwitch = serveSwitch;
    this.serveText = serveText;
    this.tipText = tipText;
    this.farmText = farmText;
    this.payText = payText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotifySettingBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up. On a break it still holds the failing one: a missing
    // farmSwitch leaves it at switch_setting_farm, and the message names that resource.
    int id;
    // Labeled block: every break jumps past the return to the throw, so reaching the throw always
    // means some lookup returned null.
    missingId: {
      id = ViewIds.fra_switch_server;
      FrameLayout switchServerFrame = ViewBindings.findChildViewById(rootView, id);
      if (switchServerFrame == null) {
        break missingId;
      }

      // This cast runs only once the switch frame is found but before the remaining lookups, so a
      // root that is not a FrameLayout fails with ClassCastException here even if later views are
      // missing.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = ViewIds.rly_setting_community_notify;
      RelativeLayout communityNotifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (communityNotifyLayout == null) {
        break missingId;
      }

      id = ViewIds.rly_setting_content_notify;
      RelativeLayout contentNotifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentNotifyLayout == null) {
        break missingId;
      }

      id = ViewIds.rly_setting_farm;
      RelativeLayout farmLayout = ViewBindings.findChildViewById(rootView, id);
      if (farmLayout == null) {
        break missingId;
      }

      id = ViewIds.rly_setting_leart;
      RelativeLayout learnLayout = ViewBindings.findChildViewById(rootView, id);
      if (learnLayout == null) {
        break missingId;
      }

      id = ViewIds.rly_setting_notify;
      RelativeLayout notifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (notifyLayout == null) {
        break missingId;
      }

      id = ViewIds.rly_setting_pay;
      // The generic lookup is cast to LinearLayout on assignment; a view of another type at this
      // id throws rather than yielding null.
      LinearLayout payLayout = ViewBindings.findChildViewById(rootView, id);
      if (payLayout == null) {
        break missingId;
      }

      id = ViewIds.rly_setting_right;
      RelativeLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = ViewIds.rly_setting_serve;
      RelativeLayout serveLayout = ViewBindings.findChildViewById(rootView, id);
      if (serveLayout == null) {
        break missingId;
      }

      // Switches are looked up after all row layouts. The order only decides which missing id is
      // reported when several are absent, since the first null stops the search.
      id = ViewIds.switch_setting_community;
      SwitchCompat communitySwitch = ViewBindings.findChildViewById(rootView, id);
      if (communitySwitch == null) {
        break missingId;
      }

      id = ViewIds.switch_setting_content;
      SwitchCompat contentSwitch = ViewBindings.findChildViewById(rootView, id);
      if (contentSwitch == null) {
        break missingId;
      }

      id = ViewIds.switch_setting_farm;
      SwitchCompat farmSwitch = ViewBindings.findChildViewById(rootView, id);
      if (farmSwitch == null) {
        break missingId;
      }

      id = ViewIds.switch_setting_leart;
      SwitchCompat learnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (learnSwitch == null) {
        break missingId;
      }

      id = ViewIds.switch_setting_notify;
      SwitchCompat notifySwitch = ViewBindings.findChildViewById(rootView, id);
      if (notifySwitch == null) {
        break missingId;
      }

      id = ViewIds.switch_setting_right;
      SwitchCompat rightSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rightSwitch == null) {
        break missingId;
      }

      id = ViewIds.switch_setting_serve;
      SwitchCompat serveSwitch = ViewBindings.findChildViewById(rootView, id);
      if (serveSwitch == null) {
        break missingId;
      }

      // Text labels come last; any of them missing still aborts the whole bind, because every view
      // here is required.
      id = ViewIds.tv_notify_serve;
      TextView serveText = ViewBindings.findChildViewById(rootView, id);
      if (serveText == null) {
        break missingId;
      }

      id = ViewIds.tv_notify_tip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = ViewIds.tv_setting_farm;
      TextView farmText = ViewBindings.findChildViewById(rootView, id);
      if (farmText == null) {
        break missingId;
      }

      id = ViewIds.tv_setting_pay;
      TextView payText = ViewBindings.findChildViewById(rootView, id);
      if (payText == null) {
        break missingId;
      }

      // The root is passed twice, cast again for rootView and as the earlier rootFrame, so both
      // fields hold the same FrameLayout.
      return new ActivityNotifySettingBinding((FrameLayout) rootView, switchServerFrame, rootFrame,
          communityNotifyLayout, contentNotifyLayout, farmLayout, learnLayout, notifyLayout, payLayout,
          rightLayout, serveLayout, communitySwitch, contentSwitch, farmSwitch, learnSwitch, notifySwitch,
          rightSwitch, serveSwitch, serveText, tipText, farmText, payText);
    }
    // getResourceName turns the numeric id left by the failing lookup into a package:type/entry
    // string.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException, with the resource name
    // appended to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
