/*
 * Exposes the FrameLayout in its rootView field as a ViewBinding root, with no child views to look
 * up.
 */
package com.brivonia.wzhxl.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * “更多” icon
 */
public final class ItemMainMoreRefreshBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

}
