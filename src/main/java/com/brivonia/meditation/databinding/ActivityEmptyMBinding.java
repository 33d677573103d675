package com.brivonia.meditation.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The type Activity empty m binding.
 */
public final class ActivityEmptyMBinding implements ViewBinding {
  /**
   * Not final, unlike the other bindings, so it can be assigned after construction.
   */
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }
}
