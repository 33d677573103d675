/*
 * Exposes a LinearLayout through getRoot as the root of this ViewBinding, stored in its only
 * private field.
 */
package com.brivonia.wzhxl.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemMineFunOutBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
