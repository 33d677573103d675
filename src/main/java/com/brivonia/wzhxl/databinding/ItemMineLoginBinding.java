/*
 * Wraps a ConstraintLayout-rooted item layout with eight typed children: two Groups, an
 * AppCompatImageView, four TextViews and one field typed View. bind fetches each by resource id in
 * field order and, only if every one exists, casts the root and calls the private constructor. The
 * first null lookup aborts the sequence with a NullPointerException naming that id, so later
 * children are never searched.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

public final class ItemMineLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * groupInfo and groupLogin are ConstraintLayout Groups; setting either one's visibility applies
   * it to every view that Group references in the layout.
   */
  @NonNull
  public final Group groupInfo;

  @NonNull
  public final Group groupLogin;

  @NonNull
  public final AppCompatImageView ivMineUserLogo;

  @NonNull
  public final TextView tvMineGift;

  @NonNull
  public final TextView tvMineUserName;

  @NonNull
  public final TextView tvMineUserTel;

  @NonNull
  public final TextView tvTologin;

  /**
   * Held as a plain View, so only the base View API is available on it without a cast.
   */
  @NonNull
  public final View vMineLoginClick;

  /**
   * Five of the eight children are TextViews and two are Groups, so argument order is the only
   * thing tying each to its field; bind must pass them in this exact sequence.
   */
  private ItemMineLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupInfo,
      @NonNull Group groupLogin, @NonNull AppCompatImageView ivMineUserLogo,
      @NonNull TextView tvMineGift, @NonNull TextView tvMineUserName,
      @NonNull TextView tvMineUserTel, @NonNull TextView tvTologin, @NonNull View vMineLoginClick) {
    this.rootView = rootView;
    this.groupInfo = groupInfo;
    this.groupLogin = groupLogin;
    this.ivMineUserLogo = ivMineUserLogo;
    this.tvMineGift = tvMineGift;
    this.tvMineUserName = tvMineUserName;
    this.tvMineUserTel = tvMineUserTel;
    this.tvTologin = tvTologin;
    this.vMineLoginClick = vMineLoginClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each break lands after this block with id still equal to the lookup that returned null,
    // which the resource-name lookup below reports.
    missingId: {
      id = R.id.group_info;
      Group groupInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupInfo == null) {
        break missingId;
      }

      id = R.id.group_login;
      Group groupLogin = ViewBindings.findChildViewById(rootView, id);
      if (groupLogin == null) {
        break missingId;
      }

      id = R.id.iv_mine_user_logo;
      AppCompatImageView ivMineUserLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMineUserLogo == null) {
        break missingId;
      }

      id = R.id.tv_mine_gift;
      TextView tvMineGift = ViewBindings.findChildViewById(rootView, id);
      if (tvMineGift == null) {
        break missingId;
      }

      id = R.id.tv_mine_user_name;
      TextView tvMineUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvMineUserName == null) {
        break missingId;
      }

      id = R.id.tv_mine_user_tel;
      TextView tvMineUserTel = ViewBindings.findChildViewById(rootView, id);
      if (tvMineUserTel == null) {
        break missingId;
      }

      id = R.id.tv_tologin;
      TextView tvTologin = ViewBindings.findChildViewById(rootView, id);
      if (tvTologin == null) {
        break missingId;
      }

      id = R.id.v_mine_login_click;
      View vMineLoginClick = ViewBindings.findChildViewById(rootView, id);
      if (vMineLoginClick == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all eight
      // lookups have already succeeded.
      return new ItemMineLoginBinding((ConstraintLayout) rootView, groupInfo, groupLogin,
          ivMineUserLogo, tvMineGift, tvMineUserName, tvMineUserTel, tvTologin, vMineLoginClick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
