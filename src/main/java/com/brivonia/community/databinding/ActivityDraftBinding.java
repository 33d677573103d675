/*
 * Binds a layout that is nothing but a RecyclerView, exposing it both as the root and as list.
 */
package com.brivonia.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityDraftBinding implements ViewBinding {
  @NonNull
  private final RecyclerView root;

  @NonNull
  public final RecyclerView list;

  private ActivityDraftBinding(@NonNull RecyclerView root, @NonNull RecyclerView list) {
    this.root = root;
    this.list = list;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return root;
  }

  @NonNull
  public static ActivityDraftBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, using the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root; the cast throws ClassCastException for any other view type.
    RecyclerView list = (RecyclerView) rootView;

    return new ActivityDraftBinding((RecyclerView) rootView, list);
  }
}
