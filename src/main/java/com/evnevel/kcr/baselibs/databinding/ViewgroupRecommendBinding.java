/*
 * Implements ViewBinding for a FrameLayout-rooted layout; getRoot returns whatever the rootView
 * field currently holds.
 */
package com.evnevel.kcr.baselibs.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewgroupRecommendBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
