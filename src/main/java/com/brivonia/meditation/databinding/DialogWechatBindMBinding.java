/*
 * Binds a dialog layout rooted at a FrameLayout to a LinearLayout and two TextViews. bind resolves
 * lin_unbind, tv_unbind and tv_unbind_cancel in that order and throws NullPointerException with
 * the resource name of the first one absent. Otherwise it wraps the three views in a new instance.
 */
package com.brivonia.meditation.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.meditation.ViewIds;

public final class DialogWechatBindMBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout linUnbind;

  @NonNull
  public final TextView tvUnbind;

  @NonNull
  public final TextView tvUnbindCancel;

  private DialogWechatBindMBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout linUnbind, @NonNull TextView tvUnbind,
      @NonNull TextView tvUnbindCancel) {
    this.rootView = rootView;
    this.linUnbind = linUnbind;
    this.tvUnbind = tvUnbind;
    this.tvUnbindCancel = tvUnbindCancel;
  }

  /**
   * Builds a fresh binding on each call, so calling it twice on one root gives two instances
   * holding the same views.
   */
  @NonNull
  public static DialogWechatBindMBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is missing.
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

      return new DialogWechatBindMBinding((FrameLayout) rootView, linUnbind, tvUnbind,
          tvUnbindCancel);
    }
    // If only tv_unbind_cancel is absent, the first two lookups succeed and id still holds that
    // third ID here, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
