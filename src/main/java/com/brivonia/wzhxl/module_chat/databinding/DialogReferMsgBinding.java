/*
 * Wraps a FrameLayout-rooted dialog layout that has a frame, a NestedScrollView and a TextView as
 * typed fields. bind resolves the three children in a fixed order and throws naming the first
 * absent id; getRoot returns the view passed to bind.
 */
package com.brivonia.wzhxl.module_chat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;

public final class DialogReferMsgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout referFrame;

  @NonNull
  public final NestedScrollView referScroll;

  @NonNull
  public final TextView tvReferMsg;

  private DialogReferMsgBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout referFrame,
      @NonNull NestedScrollView referScroll, @NonNull TextView tvReferMsg) {
    this.rootView = rootView;
    this.referFrame = referFrame;
    this.referScroll = referScroll;
    this.tvReferMsg = tvReferMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReferMsgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.fra_refer;
      FrameLayout referFrame = ViewBindings.findChildViewById(rootView, id);
      if (referFrame == null) {
        break missingId;
      }

      id = ViewIds.scroll_refer;
      NestedScrollView referScroll = ViewBindings.findChildViewById(rootView, id);
      if (referScroll == null) {
        break missingId;
      }

      id = ViewIds.tv_refer_msg;
      TextView tvReferMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvReferMsg == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a FrameLayout; any other type fails here with
      // ClassCastException, after all three children were found.
      return new DialogReferMsgBinding((FrameLayout) rootView, referFrame, referScroll,
          tvReferMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
