package com.brivonia.wzhxl.module_chat.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityTestChatBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  /**
   * Covariant return: the root is exposed as a LinearLayout, not as a View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
