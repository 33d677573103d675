package com.brivonia.meditation.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The type Activity empty m binding.
 */
public final class ActivityEmptyMBinding implements ViewBinding {
  /**
   * Assigned once, by the constructor that bind calls.
   */
  @NonNull
  private final LinearLayout rootView;

  private ActivityEmptyMBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ActivityEmptyMBinding bind(@NonNull View rootView) {
    return new ActivityEmptyMBinding((LinearLayout) rootView);
  }
}
