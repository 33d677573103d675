/*
 * Wraps a FrameLayout root and the single RecyclerView found under it; bind throws a
 * NullPointerException naming rv_chat_fun when that view is absent.
 */
package com.brivonia.wzhxl.module_chat.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;

public final class FragmentChatFunBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView funRecycler;

  private FragmentChatFunBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView funRecycler) {
    this.rootView = rootView;
    this.funRecycler = funRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With only one lookup, id is always rv_chat_fun whenever the break is taken.
   */
  @NonNull
  public static FragmentChatFunBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = ViewIds.rv_chat_fun;
      RecyclerView funRecycler = ViewBindings.findChildViewById(rootView, id);
      if (funRecycler == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentChatFunBinding((FrameLayout) rootView, funRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
