/*
 * Exposes its FrameLayout root field through getRoot, the single method of the ViewBinding
 * contract it implements.
 */
package com.brivonia.wzhxl.module_chat.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogTalkRecordBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
