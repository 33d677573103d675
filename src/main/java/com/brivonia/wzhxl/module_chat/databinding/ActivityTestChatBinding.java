/*
 * Wraps a layout whose root is a LinearLayout and exposes no child views; bind only casts the
 * root, and the private constructor stores it for getRoot.
 */
package com.brivonia.wzhxl.module_chat.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityTestChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityTestChatBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestChatBinding bind(@NonNull View rootView) {
    // Fails with ClassCastException for any root that is not a LinearLayout.
    return new ActivityTestChatBinding((LinearLayout) rootView);
  }
}
