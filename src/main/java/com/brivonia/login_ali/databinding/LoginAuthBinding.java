/*
 * Implements ViewBinding with a ConstraintLayout root and no child view fields; getRoot returns
 * that root field typed as ConstraintLayout.
 */
package com.brivonia.login_ali.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LoginAuthBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
