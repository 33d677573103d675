/*
 * Wraps a RecyclerView as the root of a ViewBinding, returned unchanged by getRoot.
 */
package com.brivonia.wzhxl.databinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ItemRecomTopBinding implements ViewBinding {
  @NonNull
  private RecyclerView rootView;

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }
}
