/*
 * Wraps a layout whose root is a FrameLayout and exposes no child views; bind only casts the given
 * root, which getRoot later returns.
 */
package com.brivonia.wzhxl.module_chat.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityChatBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Throws ClassCastException when the root is not a FrameLayout.
    return new ActivityChatBinding((FrameLayout) rootView);
  }
}
