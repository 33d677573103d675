/*
 * Exposes a ConstraintLayout root through the ViewBinding interface; getRoot returns whatever the
 * private rootView field currently holds.
 */
package com.brivonia.wzhxl.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogGuideLeftBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
