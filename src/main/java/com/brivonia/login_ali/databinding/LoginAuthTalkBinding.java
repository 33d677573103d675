/*
 * Implements ViewBinding with a RelativeLayout root and no child view fields; getRoot returns that
 * root field as RelativeLayout.
 */
package com.brivonia.login_ali.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LoginAuthTalkBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
