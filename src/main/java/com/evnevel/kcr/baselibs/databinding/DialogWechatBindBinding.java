/*
 * Binds a layout rooted at a FrameLayout to one LinearLayout and two TextViews. bind checks the
 * three ids in order and constructs the binding only if all are present; otherwise it throws with
 * the name of the first missing one. getRoot returns the root that bind was given.
 */
package com.evnevel.kcr.baselibs.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource.ViewIds;

public final class DialogWechatBindBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final LinearLayout linUnbind;

  @NonNull
  public final TextView tvUnbind;

  @NonNull
  public final TextView tvUnbindCancel;

  private DialogWechatBindBinding(@NonNull FrameLayout root, @NonNull LinearLayout linUnbind,
      @NonNull TextView tvUnbind, @NonNull TextView tvUnbindCancel) {
    this.root = root;
    this.linUnbind = linUnbind;
    this.tvUnbind = tvUnbind;
    this.tvUnbindCancel = tvUnbindCancel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * This is the only path to an instance, since the constructor is private. The cast to
   * FrameLayout comes after the three lookups, so a root of another type throws ClassCastException
   * once the children are found.
   */
  @NonNull
  public static DialogWechatBindBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.lin_unbind;
      LinearLayout linUnbind = ViewBindings.findChildViewById(rootView, id);
      if (linUnbind == null) {
        break missingId;
      }

      id = ViewIds.tv_unbind;
      TextView tvUnbind = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbind == null) {
        break missingId;
      }

      id = ViewIds.tv_unbind_cancel;
      TextView tvUnbindCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbindCancel == null) {
        break missingId;
      }

      return new DialogWechatBindBinding((FrameLayout) rootView, linUnbind, tvUnbind,
          tvUnbindCancel);
    }
    // For example, if lin_unbind exists but tv_unbind does not, tv_unbind is named and
    // tv_unbind_cancel is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
