/*
 * Exposes a LinearLayout as the ViewBinding root, and getRoot returns the rootView field as it
 * stands.
 */
package com.brivonia.wzhxl.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemPileLogoBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
