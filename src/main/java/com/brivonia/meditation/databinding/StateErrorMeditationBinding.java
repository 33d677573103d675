/*
 * Implements ViewBinding by returning its ConstraintLayout root field from getRoot; it declares no
 * child view fields, constructor or bind method.
 */
package com.brivonia.meditation.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class StateErrorMeditationBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
