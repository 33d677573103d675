/*
 * Wraps a layout whose only bound view is its ConstraintLayout root; bind performs no child
 * lookups.
 */
package com.brivonia.login_ali.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewgroupMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewgroupMsgBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewgroupMsgBinding bind(@NonNull View rootView) {
    // No id is checked, so the only failure here is a ClassCastException when the given view is
    // not a ConstraintLayout.
    return new ViewgroupMsgBinding((ConstraintLayout) rootView);
  }
}
