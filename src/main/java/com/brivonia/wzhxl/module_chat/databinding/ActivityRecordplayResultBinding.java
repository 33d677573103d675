package com.brivonia.wzhxl.module_chat.databinding;

import androidx.annotation.NonNull;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityRecordplayResultBinding implements ViewBinding {
  @NonNull
  private PlayerView rootView;

  /**
   * The root itself is a media3 PlayerView, returned with that type instead of View.
   */
  @Override
  @NonNull
  public PlayerView getRoot() {
    return rootView;
  }
}
