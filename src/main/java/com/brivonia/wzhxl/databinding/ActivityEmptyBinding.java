/*
 * Exposes the layout's root LinearLayout through the ViewBinding contract, and getRoot returns the
 * stored rootView field as is.
 */
package com.brivonia.wzhxl.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityEmptyBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
