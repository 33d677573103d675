/*
 * Exposes a FrameLayout as the screen root through getRoot; it declares no child views and no bind
 * method.
 */
package com.brivonia.meditation.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityTestMBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
