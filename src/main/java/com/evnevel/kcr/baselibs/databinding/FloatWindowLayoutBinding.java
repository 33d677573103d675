/*
 * Satisfies the ViewBinding contract by returning the LinearLayout held in root, with no child
 * views or bind factory declared.
 */
package com.evnevel.kcr.baselibs.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FloatWindowLayoutBinding implements ViewBinding {
  @NonNull
  private LinearLayout root;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
