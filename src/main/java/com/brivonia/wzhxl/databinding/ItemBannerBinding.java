/*
 * Exposes a RelativeLayout root through getRoot, which meets the ViewBinding contract with no
 * child views.
 */
package com.brivonia.wzhxl.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemBannerBinding implements ViewBinding {
  @NonNull
  private RelativeLayout root;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }
}
