/*
 * Binds a layout with a FrameLayout root to a LinearLayout and two TextViews, found by id under
 * that root. bind checks lin_msg_del, tv_msg_del and tv_msg_del_cancel in that order. It builds
 * the binding through the private constructor only if all three exist; otherwise it throws a
 * NullPointerException naming the first one missing.
 */
package com.brivonia.wzhxl.module_chat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;

public final class DialogMsgDelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout linMsgDel;

  @NonNull
  public final TextView tvMsgDel;

  @NonNull
  public final TextView tvMsgDelCancel;

  /**
   * Private, so a binding exists only after bind has found all three children.
   */
  private DialogMsgDelBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout linMsgDel,
      @NonNull TextView tvMsgDel, @NonNull TextView tvMsgDelCancel) {
    this.rootView = rootView;
    this.linMsgDel = linMsgDel;
    this.tvMsgDel = tvMsgDel;
    this.tvMsgDelCancel = tvMsgDelCancel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMsgDelBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it names the failed one. Example: if
    // lin_msg_del is found but tv_msg_del is not, tv_msg_del is reported and tv_msg_del_cancel is
    // skipped.
    int id;
    missingId: {
      id = ViewIds.lin_msg_del;
      LinearLayout linMsgDel = ViewBindings.findChildViewById(rootView, id);
      if (linMsgDel == null) {
        break missingId;
      }

      id = ViewIds.tv_msg_del;
      TextView tvMsgDel = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgDel == null) {
        break missingId;
      }

      id = ViewIds.tv_msg_del_cancel;
      TextView tvMsgDelCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgDelCancel == null) {
        break missingId;
      }

      // The FrameLayout cast is checked only here, after all three lookups have succeeded.
      return new DialogMsgDelBinding((FrameLayout) rootView, linMsgDel, tvMsgDel, tvMsgDelCancel);
    }
    // Reached only through a break. getResourceName gives the full name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
