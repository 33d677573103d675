/*
 * Exposes a TextView as the whole ViewBinding root, and getRoot returns the rootView field as it
 * stands.
 */
package com.brivonia.wzhxl.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemRecomArticleTagBinding implements ViewBinding {
  @NonNull
  private TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
