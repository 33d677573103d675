/*
 * Implements ViewBinding for a RelativeLayout-rooted layout; getRoot returns whatever the rootView
 * field currently holds.
 */
package com.evnevel.kcr.baselibs.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewgroupBannerBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
