/*
 * Implements ViewBinding around a single LinearLayout root, returned by getRoot; it declares no
 * child views and no bind method.
 */
package com.brivonia.wzhxl.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 更改头像
 */
public final class ActivityChangeavatarBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
