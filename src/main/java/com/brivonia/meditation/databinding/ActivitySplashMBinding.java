/*
 * Exposes a RelativeLayout as the screen root through getRoot; it declares no child views and no
 * bind method.
 */
package com.brivonia.meditation.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivitySplashMBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
