/*
 * Binds a layout whose root is a LinearLayout, gathering image views, RelativeLayout rows,
 * SwitchCompat toggles and TextViews into public final fields. bind walks the children in a fixed
 * order with one findChildViewById call per ID. It leaves through a labeled break at the first
 * lookup that returns null. Only when every lookup succeeds does it call the private constructor.
 * The root is used twice, as rootView behind getRoot and as contentLayout. The class sets no
 * listeners or switch states; that is left to the code that receives the binding.
 */
package com.brivonia.meditation.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.meditation.ViewIds;

/**
 * Every field is final and set once in the constructor, so an instance always describes the one
 * view tree it was bound to. A re-inflated layout needs a new bind call.
 */
public final class ActivitySettingMBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so the ViewBinding contract returns exactly the view
   * passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgSettingAvatar;

  @NonNull
  public final AppCompatImageView imgSettingAvatarPhoto;

  @NonNull
  public final AppCompatImageView imgSettingName;

  @NonNull
  public final AppCompatImageView imgSettingTelBind;

  @NonNull
  public final AppCompatImageView imgSettingWechatBind;

  /**
   * Not looked up by ID: bind fills it with the root cast to LinearLayout, so it is the same
   * object getRoot returns.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout relSettingAvatar;

  @NonNull
  public final RelativeLayout relSettingClear;

  @NonNull
  public final RelativeLayout relSettingPrivacy;

  @NonNull
  public final RelativeLayout relSettingVersion;

  @NonNull
  public final RelativeLayout relSettingWechat;

  @NonNull
  public final RelativeLayout rlySettingFloat;

  @NonNull
  public final RelativeLayout rlySettingName;

  @NonNull
  public final RelativeLayout rlySettingNotify;

  @NonNull
  public final RelativeLayout rlySettingPush;

  @NonNull
  public final RelativeLayout rlySettingResetTel;

  @NonNull
  public final RelativeLayout rlySettingResetWechat;

  @NonNull
  public final RelativeLayout rlySettingWifi;

  @NonNull
  public final SwitchCompat switchSetting;

  @NonNull
  public final SwitchCompat switchSettingFloat;

  @NonNull
  public final SwitchCompat switchSettingNotify;

  @NonNull
  public final SwitchCompat switchSettingPush;

  @NonNull
  public final SwitchCompat switchSettingWifi;

  /**
   * Filled from the tv_setting_cancel ID, so the view carrying that ID in the layout must be a
   * RelativeLayout or subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlySettingCancel;

  @NonNull
  public final TextView tvSettingClear;

  /**
   * Filled from the tv_setting_logout ID, under the same RelativeLayout type rule as
   * rlySettingCancel.
   */
  @NonNull
  public final RelativeLayout rlySettingLogout;

  @NonNull
  public final TextView tvSettingName;

  @NonNull
  public final TextView tvSettingTel;

  @NonNull
  public final TextView tvSettingTelBind;

  @NonNull
  public final TextView tvSettingVersion;

  @NonNull
  public final TextView tvSettingWechat;

  @NonNull
  public final TextView tvSettingWechatBind;

  @NonNull
  public final TextView tvTelTitle;

  @NonNull
  public final TextView tvTelWechat;

  /**
   * Reached only from bind. It assigns each argument to the field of the same name without checks.
   * The positional order of bind's long argument list must therefore match this parameter list
   * exactly, since two adjacent views of the same type swapped there would compile but bind the
   * wrong view.
   */
  private ActivitySettingMBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgSettingAvatar,
      @NonNull AppCompatImageView imgSettingAvatarPhoto,
      @NonNull AppCompatImageView imgSettingName,
      @NonNull AppCompatImageView imgSettingTelBind,
      @NonNull AppCompatImageView imgSettingWechatBind, @NonNull LinearLayout contentLayout,
      @NonNull RelativeLayout relSettingAvatar, @NonNull RelativeLayout relSettingClear,
      @NonNull RelativeLayout relSettingPrivacy, @NonNull RelativeLayout relSettingVersion,
      @NonNull RelativeLayout relSettingWechat, @NonNull RelativeLayout rlySettingFloat,
      @NonNull RelativeLayout rlySettingName, @NonNull RelativeLayout rlySettingNotify,
      @NonNull RelativeLayout rlySettingPush, @NonNull RelativeLayout rlySettingResetTel,
      @NonNull RelativeLayout rlySettingResetWechat, @NonNull RelativeLayout rlySettingWifi,
      @NonNull SwitchCompat switchSetting, @NonNull SwitchCompat switchSettingFloat,
      @NonNull SwitchCompat switchSettingNotify, @NonNull SwitchCompat switchSettingPush,
      @NonNull SwitchCompat switchSettingWifi, @NonNull RelativeLayout rlySettingCancel,
      @NonNull TextView tvSettingClear, @NonNull RelativeLayout rlySettingLogout,
      @NonNull TextView tvSettingName, @NonNull TextView tvSettingTel,
      @NonNull TextView tvSettingTelBind, @NonNull TextView tvSettingVersion,
      @NonNull TextView tvSettingWechat, @NonNull TextView tvSettingWechatBind,
      @NonNull TextView tvTelTitle, @NonNull TextView tvTelWechat) {
    this.rootView = rootView;
    this.imgSettingAvatar = imgSettingAvatar;
    this.imgSettingAvatarPhoto = imgSettingAvatarPhoto;
    this.imgSettingName = imgSettingName;
    this.imgSettingTelBind = imgSettingTelBind;
    this.imgSettingWechatBind = imgSettingWechatBind;
    this.contentLayout = contentLayout;
    this.relSettingAvatar = relSettingAvatar;
    this.relSettingClear = relSettingClear;
    this.relSettingPrivacy = relSettingPrivacy;
    this.relSettingVersion = relSettingVersion;
    this.relSettingWechat = relSettingWechat;
    this.rlySettingFloat = rlySettingFloat;
    this.rlySettingName = rlySettingName;
    this.rlySettingNotify = rlySettingNotify;
    this.rlySettingPush = rlySettingPush;
    this.rlySettingResetTel = rlySettingResetTel;
    this.rlySettingResetWechat = rlySettingResetWechat;
    this.rlySettingWifi = rlySettingWifi;
    this.switchSetting = switchSetting;
    this.switchSettingFloat = switchSettingFloat;
    this.switchSettingNotify = switchSettingNotify;
    this.switchSettingPush = switchSettingPush;
    this.switchSettingWifi = switchSettingWifi;
    this.rlySettingCancel = rlySettingCancel;
    this.tvSettingClear = tvSettingClear;
    this.rlySettingLogout = rlySettingLogout;
    this.tvSettingName = tvSettingName;
    this.tvSettingTel = tvSettingTel;
    this.tvSettingTelBind = tvSettingTelBind;
    this.tvSettingVersion = tvSettingVersion;
    this.tvSettingWechat = tvSettingWechat;
    this.tvSettingWechatBind = tvSettingWechatBind;
    this.tvTelTitle = tvTelTitle;
    this.tvTelWechat = tvTelWechat;
  }

  /**
   * Returns the LinearLayout passed to bind, which is also the reference held in contentLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Expects the root of an already inflated layout and inflates nothing. findChildViewById
   * searches the root's descendants but not the root itself. The generic result is cast to the
   * local's declared type at assignment, so a view of the wrong class throws ClassCastException
   * rather than being treated as missing.
   */
  @NonNull
  public static ActivitySettingMBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value is still readable after a break; it
    // always holds the ID of the lookup that just failed.
    int id;
    // Every null check breaks out of this block and skips the return, so control reaches the throw
    // only with id naming the first missing view, and later IDs are never looked up. For example,
    // if img_setting_avatar and img_setting_avatar_photo exist but img_setting_name does not, the
    // search stops at the third lookup and the message names img_setting_name.
    missingId: {
      id = ViewIds.img_setting_avatar;
      AppCompatImageView imgSettingAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgSettingAvatar == null) {
        break missingId;
      }

      id = ViewIds.img_setting_avatar_photo;
      AppCompatImageView imgSettingAvatarPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgSettingAvatarPhoto == null) {
        break missingId;
      }

      id = ViewIds.img_setting_name;
      AppCompatImageView imgSettingName = ViewBindings.findChildViewById(rootView, id);
      if (imgSettingName == null) {
        break missingId;
      }

      id = ViewIds.img_setting_tel_bind;
      AppCompatImageView imgSettingTelBind = ViewBindings.findChildViewById(rootView, id);
      if (imgSettingTelBind == null) {
        break missingId;
      }

      id = ViewIds.img_setting_wechat_bind;
      AppCompatImageView imgSettingWechatBind = ViewBindings.findChildViewById(rootView, id);
      if (imgSettingWechatBind == null) {
        break missingId;
      }

      // The root stands in for contentLayout. Because the cast happens here, before the remaining
      // lookups, a root that is not a LinearLayout fails with ClassCastException even if every
      // child is present.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = ViewIds.rel_setting_avatar;
      RelativeLayout relSettingAvatar = ViewBindings.findChildViewById(rootView, id);
      if (relSettingAvatar == null) {
        break missingId;
      }

      id = ViewIds.rel_setting_clear;
      RelativeLayout relSettingClear = ViewBindings.findChildViewById(rootView, id);
      if (relSettingClear == null) {
        break missingId;
      }

      id = ViewIds.rel_setting_privacy;
      RelativeLayout relSettingPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (relSettingPrivacy == null) {
        break missingId;
      }

      id = ViewIds.rel_setting_version;
      RelativeLayout relSettingVersion = ViewBindings.findChildViewById(rootView, id);
      if (relSettingVersion == null) {
        break missingId;
      }

      id = ViewIds.rel_setting_wechat;
      RelativeLayout relSettingWechat = ViewBindings.findChildViewById(rootView, id);
      if (relSettingWechat == null) {
        break missingId;
      }

      id = ViewIds.rly_setting_float;
      RelativeLayout rlySettingFloat = ViewBindings.findChildViewById(rootView, id);
      if (rlySettingFloat == null) {
        break missingId;
      }

      id = ViewIds.rly_setting_name;
      RelativeLayout rlySettingName = ViewBindings.findChildViewById(rootView, id);
      if (rlySettingName == null) {
        break missingId;
      }

      id = ViewIds.rly_setting_notify;
      RelativeLayout rlySettingNotify = ViewBindings.findChildViewById(rootView, id);
      if (rlySettingNotify == null) {
        break missingId;
      }

      id = ViewIds.rly_setting_push;
      RelativeLayout rlySettingPush = ViewBindings.findChildViewById(rootView, id);
      if (rlySettingPush == null) {
        break missingId;
      }

      id = ViewIds.rly_setting_reset_tel;
      RelativeLayout rlySettingResetTel = ViewBindings.findChildViewById(rootView, id);
      if (rlySettingResetTel == null) {
        break missingId;
      }

      id = ViewIds.rly_setting_reset_wechat;
      RelativeLayout rlySettingResetWechat = ViewBindings.findChildViewById(rootView, id);
      if (rlySettingResetWechat == null) {
        break missingId;
      }

      id = ViewIds.rly_setting_wifi;
      RelativeLayout rlySettingWifi = ViewBindings.findChildViewById(rootView, id);
      if (rlySettingWifi == null) {
        break missingId;
      }

      // The switches are only located here. Their checked state stays whatever the layout declares
      // until other code changes it.
      id = ViewIds.switch_setting;
      SwitchCompat switchSetting = ViewBindings.findChildViewById(rootView, id);
      if (switchSetting == null) {
        break missingId;
      }

      id = ViewIds.switch_setting_float;
      SwitchCompat switchSettingFloat = ViewBindings.findChildViewById(rootView, id);
      if (switchSettingFloat == null) {
        break missingId;
      }

      id = ViewIds.switch_setting_notify;
      SwitchCompat switchSettingNotify = ViewBindings.findChildViewById(rootView, id);
      if (switchSettingNotify == null) {
        break missingId;
      }

      id = ViewIds.switch_setting_push;
      SwitchCompat switchSettingPush = ViewBindings.findChildViewById(rootView, id);
      if (switchSettingPush == null) {
        break missingId;
      }

      id = ViewIds.switch_setting_wifi;
      SwitchCompat switchSettingWifi = ViewBindings.findChildViewById(rootView, id);
      if (switchSettingWifi == null) {
        break missingId;
      }

      // The ID here is tv_setting_cancel while the target type is RelativeLayout. The declared
      // type of the local, not the ID's name, decides the cast.
      id = ViewIds.tv_setting_cancel;
      RelativeLayout rlySettingCancel = ViewBindings.findChildViewById(rootView, id);
      if (rlySettingCancel == null) {
        break missingId;
      }

      id = ViewIds.tv_setting_clear;
      TextView tvSettingClear = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingClear == null) {
        break missingId;
      }

      id = ViewIds.tv_setting_logout;
      RelativeLayout rlySettingLogout = ViewBindings.findChildViewById(rootView, id);
      if (rlySettingLogout == null) {
        break missingId;
      }

      id = ViewIds.tv_setting_name;
      TextView tvSettingName = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingName == null) {
        break missingId;
      }

      id = ViewIds.tv_setting_tel;
      TextView tvSettingTel = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingTel == null) {
        break missingId;
      }

      id = ViewIds.tv_setting_tel_bind;
      TextView tvSettingTelBind = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingTelBind == null) {
        break missingId;
      }

      id = ViewIds.tv_setting_version;
      TextView tvSettingVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingVersion == null) {
        break missingId;
      }

      id = ViewIds.tv_setting_wechat;
      TextView tvSettingWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingWechat == null) {
        break missingId;
      }

      id = ViewIds.tv_setting_wechat_bind;
      TextView tvSettingWechatBind = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingWechatBind == null) {
        break missingId;
      }

      id = ViewIds.tv_tel_title;
      TextView tvTelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTelTitle == null) {
        break missingId;
      }

      // Last lookup. Once it passes, all required children are known to be non-null, which is what
      // the NonNull annotations on the fields rely on.
      id = ViewIds.tv_tel_wechat;
      TextView tvTelWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvTelWechat == null) {
        break missingId;
      }

      // Arguments are passed in the same order the views were looked up, with the root placed at
      // contentLayout's position; the root is cast again for rootView, so both refer to one
      // object.
      return new ActivitySettingMBinding((LinearLayout) rootView, imgSettingAvatar,
          imgSettingAvatarPhoto, imgSettingName, imgSettingTelBind, imgSettingWechatBind,
          contentLayout, relSettingAvatar, relSettingClear, relSettingPrivacy,
          relSettingVersion, relSettingWechat, rlySettingFloat, rlySettingName,
          rlySettingNotify, rlySettingPush, rlySettingResetTel, rlySettingResetWechat,
          rlySettingWifi, switchSetting, switchSettingFloat, switchSettingNotify,
          switchSettingPush, switchSettingWifi, rlySettingCancel, tvSettingClear,
          rlySettingLogout, tvSettingName, tvSettingTel, tvSettingTelBind, tvSettingVersion,
          tvSettingWechat, tvSettingWechatBind, tvTelTitle, tvTelWechat);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, which is appended to the message of the NullPointerException thrown to the caller of
    // bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
