/*
 * Wraps a layout whose root is a LinearLayout and exposes no child views. bind() does no lookups
 * and only casts, so its only failure is ClassCastException for another root type.
 */
package com.evnevel.kcr.baselibs.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogLoadingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    return new DialogLoadingBinding((LinearLayout) rootView);
  }
}
