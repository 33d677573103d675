package com.brivonia.wzhxl.module_chat.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityChatRecordBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  /**
   * Returns the root typed as LinearLayout rather than as a plain View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
