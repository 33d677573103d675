/*
 * Binds a fragment layout with a FrameLayout root to its FrameLayout, RecyclerView and
 * SmartRefreshLayout children. bind searches the root's children for each id in turn and returns a
 * binding only if all three are found. The first missing one ends the search with a
 * NullPointerException that names it.
 */
package com.brivonia.login_ali.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brivonia.login_ali.ViewIds;

public final class FragmentMsgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fraState;

  @NonNull
  public final RecyclerView rvMymsg;

  @NonNull
  public final SmartRefreshLayout smartMsg;

  private FragmentMsgBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fraState,
      @NonNull RecyclerView rvMymsg, @NonNull SmartRefreshLayout smartMsg) {
    this.rootView = rootView;
    this.fraState = fraState;
    this.rvMymsg = rvMymsg;
    this.smartMsg = smartMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMsgBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // findChildViewById searches inside the root's children, not the root itself, and returns
      // null when none of them holds the id.
      id = ViewIds.fra_state;
      FrameLayout fraState = ViewBindings.findChildViewById(rootView, id);
      if (fraState == null) {
        break missingId;
      }

      id = ViewIds.rv_mymsg;
      RecyclerView rvMymsg = ViewBindings.findChildViewById(rootView, id);
      if (rvMymsg == null) {
        break missingId;
      }

      id = ViewIds.smart_msg;
      SmartRefreshLayout smartMsg = ViewBindings.findChildViewById(rootView, id);
      if (smartMsg == null) {
        break missingId;
      }

      // The root is cast only after every child lookup succeeds, so a root that is not a
      // FrameLayout fails with a ClassCastException rather than the missing-view error.
      return new FragmentMsgBinding((FrameLayout) rootView, fraState, rvMymsg, smartMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
