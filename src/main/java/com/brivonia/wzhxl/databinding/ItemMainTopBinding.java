/*
 * Binds a top-list item rooted in a ConstraintLayout to a RecyclerView and two title text views.
 * bind finds the RecyclerView first and then the titles, stopping at the first missing id and
 * throwing a NullPointerException that carries its resource name. Only a complete set reaches the
 * private constructor.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

/**
 * 组合-顶部列表
 */
public final class ItemMainTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvTop;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final TextView tvTopTitleSub;

  private ItemMainTopBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvTop,
      @NonNull TextView tvTopTitle, @NonNull TextView tvTopTitleSub) {
    this.rootView = rootView;
    this.rvTop = rvTop;
    this.tvTopTitle = tvTopTitle;
    this.tvTopTitleSub = tvTopTitleSub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView has to be the inflated item root, since only views below it are searched, and rv_top,
   * tv_top_title and tv_top_title_sub must all be present there.
   */
  @NonNull
  public static ItemMainTopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rv_top;
      RecyclerView rvTop = ViewBindings.findChildViewById(rootView, id);
      if (rvTop == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_title_sub;
      TextView tvTopTitleSub = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitleSub == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is made only after all three lookups succeed, and throws
      // ClassCastException for any other root type.
      return new ItemMainTopBinding((ConstraintLayout) rootView, rvTop, tvTopTitle, tvTopTitleSub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
