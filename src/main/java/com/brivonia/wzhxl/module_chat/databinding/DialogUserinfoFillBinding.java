/*
 * Holds typed references to nine views found under a FrameLayout root, so callers can reach them
 * without repeating id lookups. The static bind method searches the given root for each id in a
 * fixed order. On the first id it cannot find, it throws a NullPointerException naming that id.
 * Otherwise it passes the root and all the found views to the private constructor. getRoot hands
 * back that same root, and every field is final, so a binding's references do not change after
 * bind.
 */
package com.brivonia.wzhxl.module_chat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;

public final class DialogUserinfoFillBinding implements ViewBinding {
  /**
   * Root passed to bind, kept private and returned by getRoot; it is the view whose descendants
   * supplied the other fields.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView waitHeaderImage;

  @NonNull
  public final ConstraintLayout forbidLayout;

  @NonNull
  public final TextView tvUserinfoFill;

  @NonNull
  public final TextView userinfoTipText;

  @NonNull
  public final TextView waitTitleText;

  @NonNull
  public final View userinfoBottomView;

  @NonNull
  public final View vWaitBg;

  @NonNull
  public final View waitHeaderView;

  /**
   * Private, so bind is the only way to build an instance, and every field comes from a lookup
   * that returned a view.
   */
  private DialogUserinfoFillBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeImage,
      @NonNull ImageView waitHeaderImage, @NonNull ConstraintLayout forbidLayout,
      @NonNull TextView tvUserinfoFill, @NonNull TextView userinfoTipText,
      @NonNull TextView waitTitleText, @NonNull View userinfoBottomView, @NonNull View vWaitBg,
      @NonNull View waitHeaderView) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.waitHeaderImage = waitHeaderImage;
    this.forbidLayout = forbidLayout;
    this.tvUserinfoFill = tvUserinfoFill;
    this.userinfoTipText = userinfoTipText;
    this.waitTitleText = waitTitleText;
    this.userinfoBottomView = userinfoBottomView;
    this.vWaitBg = vWaitBg;
    this.waitHeaderView = waitHeaderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up each required view among rootView's descendants through
   * ViewBindings.findChildViewById, which yields null when nothing matches; the first null breaks
   * out of the labelled block. Example: if img_wait_header is absent, id still holds
   * ViewIds.img_wait_header, the remaining seven lookups are skipped, and the exception names that
   * id.
   */
  @NonNull
  public static DialogUserinfoFillBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = ViewIds.img_userinfo_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = ViewIds.img_wait_header;
      ImageView waitHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (waitHeaderImage == null) {
        break missingId;
      }

      id = ViewIds.lin_forbid;
      ConstraintLayout forbidLayout = ViewBindings.findChildViewById(rootView, id);
      if (forbidLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_userinfo_fill;
      TextView tvUserinfoFill = ViewBindings.findChildViewById(rootView, id);
      if (tvUserinfoFill == null) {
        break missingId;
      }

      id = ViewIds.tv_userinfo_tip;
      TextView userinfoTipText = ViewBindings.findChildViewById(rootView, id);
      if (userinfoTipText == null) {
        break missingId;
      }

      id = ViewIds.tv_wait_title;
      TextView waitTitleText = ViewBindings.findChildViewById(rootView, id);
      if (waitTitleText == null) {
        break missingId;
      }

      id = ViewIds.v_userinfo_bottom;
      View userinfoBottomView = ViewBindings.findChildViewById(rootView, id);
      if (userinfoBottomView == null) {
        break missingId;
      }

      id = ViewIds.v_wait_bg;
      View vWaitBg = ViewBindings.findChildViewById(rootView, id);
      if (vWaitBg == null) {
        break missingId;
      }

      id = ViewIds.v_wait_header;
      View waitHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (waitHeaderView == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast requires the root to be a
      // FrameLayout, otherwise a ClassCastException is thrown here instead of the missing-view
      // error.
      return new DialogUserinfoFillBinding((FrameLayout) rootView, closeImage, waitHeaderImage,
          forbidLayout, tvUserinfoFill, userinfoTipText, waitTitleText, userinfoBottomView,
          vWaitBg, waitHeaderView);
    }
    // Only reached through a break, so id names the first missing view; getResourceName turns it
    // into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
