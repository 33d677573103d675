package com.brivonia.wzhxl.module_chat.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only a root view. No child views are bound; bind takes the root view itself.
 */
public final class DialogListenerMsgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DialogListenerMsgBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListenerMsgBinding bind(@NonNull View rootView) {
    return new DialogListenerMsgBinding((FrameLayout) rootView);
  }
}
