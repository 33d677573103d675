/*
 * Exposes a ConstraintLayout root through the ViewBinding getRoot accessor; unlike its sibling
 * bindings it declares no constructor or bind factory.
 */
package com.brivonia.wzhxl.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemRecomBookDayBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }
}
