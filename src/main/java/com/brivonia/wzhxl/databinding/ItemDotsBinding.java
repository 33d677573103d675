/*
 * Exposes a DotsIndicator from a dots-indicator library as the binding root through getRoot, with
 * no child views bound.
 */
package com.brivonia.wzhxl.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class ItemDotsBinding implements ViewBinding {
  @NonNull
  private DotsIndicator rootView;

  @Override
  @NonNull
  public DotsIndicator getRoot() {
    return rootView;
  }
}
