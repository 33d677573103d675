/*
 * Binds a FrameLayout-rooted item with one required child, another FrameLayout; bind looks that
 * child up once and throws if it is absent.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

/**
 * 组合更多icon
 */
public final class ItemMainMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fraMainMoreBg;

  private ItemMainMoreBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fraMainMoreBg) {
    this.rootView = rootView;
    this.fraMainMoreBg = fraMainMoreBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Only one id is needed, so a single check replaces the labeled-block pattern; if
   * fra_main_more_bg is missing, the message names it.
   */
  @NonNull
  public static ItemMainMoreBinding bind(@NonNull View rootView) {
    int id = R.id.fra_main_more_bg;
    FrameLayout fraMainMoreBg = ViewBindings.findChildViewById(rootView, id);
    if (fraMainMoreBg == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView must be a FrameLayout, otherwise this cast throws ClassCastException.
    return new ItemMainMoreBinding((FrameLayout) rootView, fraMainMoreBg);
  }
}
