/*
 * Implements ViewBinding for a LinearLayout-rooted layout; getRoot simply returns whatever the
 * rootView field currently holds.
 */
package com.evnevel.kcr.baselibs.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RecyclerviewItemIndicatorBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
