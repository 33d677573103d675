/*
 * Implements ViewBinding by returning its FrameLayout root field; it holds no child view
 * references and has no bind method.
 */
package com.brivonia.meditation.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PagerPlayBgBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
