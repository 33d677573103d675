/*
 * Implements ViewBinding with a single FrameLayout root field that getRoot returns, holding no
 * child view references.
 */
package com.brivonia.login_ali.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityWechatLoginTBinding implements ViewBinding {
  @NonNull
  private FrameLayout root;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }
}
