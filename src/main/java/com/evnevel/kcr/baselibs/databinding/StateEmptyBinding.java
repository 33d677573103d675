/*
 * Implements ViewBinding for a ConstraintLayout-rooted layout; getRoot simply returns whatever the
 * rootView field currently holds.
 */
package com.evnevel.kcr.baselibs.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class StateEmptyBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
