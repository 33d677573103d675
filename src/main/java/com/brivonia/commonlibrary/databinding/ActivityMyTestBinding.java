/*
 * Wraps an inflated view whose root is a LinearLayout and hands that root back through
 * ViewBinding; it looks up no child views.
 */
package com.brivonia.commonlibrary.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityMyTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private ActivityMyTestBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMyTestBinding bind(@NonNull View rootView) {
    // The unchecked cast throws ClassCastException for any other root type.
    return new ActivityMyTestBinding((LinearLayout) rootView);
  }
}
