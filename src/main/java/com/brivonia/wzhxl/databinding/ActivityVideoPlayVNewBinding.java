/*
 * Implements ViewBinding for a layout whose root is a ConstraintLayout, exposing only that root
 * through getRoot and no child views.
 */
package com.brivonia.wzhxl.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityVideoPlayVNewBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootLayout;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
