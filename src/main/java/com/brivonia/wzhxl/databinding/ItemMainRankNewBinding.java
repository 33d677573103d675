/*
 * Binds a FrameLayout-rooted ranking entry to its single RecyclerView, failing with a
 * NullPointerException that names rv_top_rank if that child is absent.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

/**
 * “排行” 条目
 */
public final class ItemMainRankNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvTopRank;

  private ItemMainRankNewBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvTopRank) {
    this.rootView = rootView;
    this.rvTopRank = rvTopRank;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * A single lookup needs no labeled block; the id variable is reused for the error message.
   */
  @NonNull
  public static ItemMainRankNewBinding bind(@NonNull View rootView) {
    int id = R.id.rv_top_rank;
    RecyclerView rvTopRank = ViewBindings.findChildViewById(rootView, id);
    if (rvTopRank == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only once rvTopRank has been found; a root that is not a FrameLayout throws
    // ClassCastException here.
    return new ItemMainRankNewBinding((FrameLayout) rootView, rvTopRank);
  }
}
