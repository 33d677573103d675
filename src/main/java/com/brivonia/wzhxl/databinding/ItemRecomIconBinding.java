/*
 * Holds typed references to a ConstraintLayout root and three children: a FrameLayout, a
 * RecyclerView and a plain View. bind finds each one by id below the root, in that order, and
 * throws naming the first id it cannot find.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

public final class ItemRecomIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fraIconRange;

  @NonNull
  public final RecyclerView rvIconText;

  @NonNull
  public final View vIconRange;

  private ItemRecomIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fraIconRange, @NonNull RecyclerView rvIconText, @NonNull View vIconRange) {
    this.rootView = rootView;
    this.fraIconRange = fraIconRange;
    this.rvIconText = rvIconText;
    this.vIconRange = vIconRange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecomIconBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, so an
      // id set on the root would not be found here.
      id = R.id.fra_icon_range;
      FrameLayout fraIconRange = ViewBindings.findChildViewById(rootView, id);
      if (fraIconRange == null) {
        break missingId;
      }

      id = R.id.rv_icon_text;
      RecyclerView rvIconText = ViewBindings.findChildViewById(rootView, id);
      if (rvIconText == null) {
        break missingId;
      }

      id = R.id.v_icon_range;
      View vIconRange = ViewBindings.findChildViewById(rootView, id);
      if (vIconRange == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found, so a root of the wrong type
      // raises ClassCastException only when all three lookups succeed; a missing child is reported
      // first.
      return new ItemRecomIconBinding((ConstraintLayout) rootView, fraIconRange, rvIconText,
          vIconRange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
