/*
 * Implements ViewBinding for a layout rooted at a FrameLayout, exposing only that root through
 * getRoot.
 */
package com.brivonia.wzhxl.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityVideoPlayVComposeBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootLayout;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }
}
