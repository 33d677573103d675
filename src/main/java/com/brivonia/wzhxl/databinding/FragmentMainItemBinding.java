/*
 * Exposes a LinearLayout root through getRoot for the ViewBinding contract; it declares no child
 * views or bind method.
 */
package com.brivonia.wzhxl.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentMainItemBinding implements ViewBinding {
  @NonNull
  private LinearLayout root;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
