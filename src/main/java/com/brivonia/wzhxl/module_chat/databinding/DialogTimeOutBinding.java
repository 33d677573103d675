/*
 * Implements ViewBinding with a private FrameLayout field that getRoot returns unchanged; no other
 * members are declared.
 */
package com.brivonia.wzhxl.module_chat.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogTimeOutBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
