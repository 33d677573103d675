/*
 * Binds a LinearLayout-rooted item layout that holds a RecyclerView and a TextView. bind finds the
 * RecyclerView, then the TextView, and builds the binding only when both are present; the first
 * absent one becomes a NullPointerException whose message carries its resource name.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

public final class ItemMineGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMineGroup;

  @NonNull
  public final TextView tvMineGroupName;

  private ItemMineGroupBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvMineGroup,
      @NonNull TextView tvMineGroupName) {
    this.rootView = rootView;
    this.rvMineGroup = rvMineGroup;
    this.tvMineGroupName = tvMineGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineGroupBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and leaves id set to the lookup that failed.
    missingId: {
      id = R.id.rv_mine_group;
      RecyclerView rvMineGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvMineGroup == null) {
        break missingId;
      }

      id = R.id.tv_mine_group_name;
      TextView tvMineGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvMineGroupName == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout; any other root type throws
      // ClassCastException here even though both children were found.
      return new ItemMineGroupBinding((LinearLayout) rootView, rvMineGroup, tvMineGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
