/*
 * Wraps a layout whose root is itself a media3 PlayerView, and getRoot returns that stored view
 * with no child views bound.
 */
package com.brivonia.wzhxl.databinding;

import androidx.annotation.NonNull;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityRecordplayBinding implements ViewBinding {
  @NonNull
  private PlayerView rootView;

  @Override
  @NonNull
  public PlayerView getRoot() {
    return rootView;
  }
}
