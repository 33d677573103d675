/*
 * Binds a tip dialog layout with a FrameLayout root, exposing a close image, a container, four
 * text views and two background views. bind looks up eight child ids in order against an already
 * inflated root. The first one that is absent ends the search, and its resource name goes into a
 * NullPointerException. Only when all eight are present does bind cast the root and construct the
 * binding.
 */
package com.evnevel.kcr.baselibs.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource.ViewIds;

public final class DialogBindWechatBinding implements ViewBinding {
  /**
   * Unlike some sibling bindings, no public field repeats the root; getRoot is the only way to
   * reach it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgTipClose;

  @NonNull
  public final LinearLayout linTip;

  @NonNull
  public final TextView tvTipContent;

  @NonNull
  public final TextView tvTipLeft;

  @NonNull
  public final TextView tvTipRight;

  @NonNull
  public final TextView tvTipTitle;

  @NonNull
  public final View vTipBg;

  @NonNull
  public final View vTipBgTwo;

  /**
   * The arguments are positional and several share the TextView or View type, so swapping two of
   * them in bind would still compile but attach fields to the wrong views.
   */
  private DialogBindWechatBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgTipClose,
      @NonNull LinearLayout linTip, @NonNull TextView tvTipContent, @NonNull TextView tvTipLeft,
      @NonNull TextView tvTipRight, @NonNull TextView tvTipTitle, @NonNull View vTipBg,
      @NonNull View vTipBgTwo) {
    this.rootView = rootView;
    this.imgTipClose = imgTipClose;
    this.linTip = linTip;
    this.tvTipContent = tvTipContent;
    this.tvTipLeft = tvTipLeft;
    this.tvTipRight = tvTipRight;
    this.tvTipTitle = tvTipTitle;
    this.vTipBg = vTipBg;
    this.vTipBgTwo = vTipBgTwo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindWechatBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The order of these checks decides the message: with lin_tip and tv_tip_title both missing,
      // lin_tip is named because it is checked earlier.
      id = ViewIds.img_tip_close;
      ImageView imgTipClose = ViewBindings.findChildViewById(rootView, id);
      if (imgTipClose == null) {
        break missingId;
      }

      id = ViewIds.lin_tip;
      LinearLayout linTip = ViewBindings.findChildViewById(rootView, id);
      if (linTip == null) {
        break missingId;
      }

      id = ViewIds.tv_tip_content;
      TextView tvTipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipContent == null) {
        break missingId;
      }

      id = ViewIds.tv_tip_left;
      TextView tvTipLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTipLeft == null) {
        break missingId;
      }

      id = ViewIds.tv_tip_right;
      TextView tvTipRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTipRight == null) {
        break missingId;
      }

      id = ViewIds.tv_tip_title;
      TextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle == null) {
        break missingId;
      }

      id = ViewIds.v_tip_bg;
      // v_tip_bg and v_tip_bg_two are typed as plain View, so any view class under those ids
      // passes.
      View vTipBg = ViewBindings.findChildViewById(rootView, id);
      if (vTipBg == null) {
        break missingId;
      }

      id = ViewIds.v_tip_bg_two;
      View vTipBgTwo = ViewBindings.findChildViewById(rootView, id);
      if (vTipBgTwo == null) {
        break missingId;
      }

      // The root is cast only here, after all eight lookups, so a missing child is reported before
      // a wrong root type would be.
      return new DialogBindWechatBinding((FrameLayout) rootView, imgTipClose, linTip, tvTipContent,
          tvTipLeft, tvTipRight, tvTipTitle, vTipBg, vTipBgTwo);
    }
    // Reached only through a break, with id set to the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
