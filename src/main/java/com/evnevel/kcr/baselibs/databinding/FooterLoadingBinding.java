/*
 * Satisfies the ViewBinding contract by returning the ConstraintLayout held in root; no child
 * views or bind factory are declared here.
 */
package com.evnevel.kcr.baselibs.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FooterLoadingBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout root;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
