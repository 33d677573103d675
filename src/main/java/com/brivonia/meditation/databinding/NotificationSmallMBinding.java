/*
 * Implements ViewBinding by returning its LinearLayout root field; it holds no child view
 * references and has no bind method.
 */
package com.brivonia.meditation.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NotificationSmallMBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
