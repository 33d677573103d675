/*
 * Satisfies the ViewBinding contract by returning the FrameLayout held in root; no child views or
 * bind factory are declared.
 */
package com.evnevel.kcr.baselibs.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogStateLoadingBinding implements ViewBinding {
  @NonNull
  private FrameLayout root;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }
}
