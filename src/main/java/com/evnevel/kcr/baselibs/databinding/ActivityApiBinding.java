/*
 * Implements ViewBinding for a layout rooted at a ScrollView, returning that root from getRoot and
 * keeping no child references.
 */
package com.evnevel.kcr.baselibs.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityApiBinding implements ViewBinding {
  @NonNull
  private ScrollView rootView;

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}
