/*
 * Binds a tab item rooted in a ConstraintLayout to its one text view, which bind checks once and
 * the private constructor stores.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

/**
 * 主页-tab
 */
public final class ItemMainTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTabName;

  private ItemMainTabBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTabName) {
    this.rootView = rootView;
    this.tvTabName = tvTabName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Throws a NullPointerException naming tv_tab_name when that child is missing, so tvTabName is
   * never null on a returned binding.
   */
  @NonNull
  public static ItemMainTabBinding bind(@NonNull View rootView) {
    int id = R.id.tv_tab_name;
    TextView tvTabName = ViewBindings.findChildViewById(rootView, id);
    if (tvTabName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root of any type other than ConstraintLayout makes this cast throw.
    return new ItemMainTabBinding((ConstraintLayout) rootView, tvTabName);
  }
}
