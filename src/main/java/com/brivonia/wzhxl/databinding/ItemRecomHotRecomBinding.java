/*
 * Holds typed references to a ConstraintLayout root and two of its children, a list and a title
 * text, for an already inflated view. bind looks up each child by resource id in a fixed order. It
 * either returns the full binding or throws, naming the first id it could not find.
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

public final class ItemRecomHotRecomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root: bind fills it by casting the root view, not by looking up a child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView rvHotRecom;

  @NonNull
  public final TextView tvHotTitle;

  private ItemRecomHotRecomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull RecyclerView rvHotRecom,
      @NonNull TextView tvHotTitle) {
    this.rootView = rootView;
    this.container = container;
    this.rvHotRecom = rvHotRecom;
    this.tvHotTitle = tvHotTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecomHotRecomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // instead of the missing-view message.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.rv_hot_recom;
      RecyclerView rvHotRecom = ViewBindings.findChildViewById(rootView, id);
      if (rvHotRecom == null) {
        break missingId;
      }

      id = R.id.tv_hot_title;
      TextView tvHotTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHotTitle == null) {
        break missingId;
      }

      return new ItemRecomHotRecomBinding((ConstraintLayout) rootView, container, rvHotRecom,
          tvHotTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
