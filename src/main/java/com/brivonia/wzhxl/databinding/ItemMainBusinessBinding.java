/*
 * Wraps the views of one main-page list row: a ConstraintLayout root holding a RecyclerView. bind
 * finds the list once, and getRoot returns the root that the caller inflated.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

/**
 * 主页,业务列表
 */
public final class ItemMainBusinessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RecyclerView recyclerView;

  private ItemMainBusinessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.layout = layout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainBusinessBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException unless the root is a ConstraintLayout, and afterwards
    // layout and rootView are the same object.
    ConstraintLayout layout = (ConstraintLayout) rootView;

    // The search runs below rootView, so the root itself never matches. A null result means the
    // layout lacks rv_main_business, and bind throws a NullPointerException that names that
    // resource.
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.rv_main_business);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.rv_main_business);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemMainBusinessBinding((ConstraintLayout) rootView, layout, recyclerView);
  }
}
