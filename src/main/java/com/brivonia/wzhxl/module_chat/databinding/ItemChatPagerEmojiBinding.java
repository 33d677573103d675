/*
 * Wraps a FrameLayout root that holds one RecyclerView found by the id rv_emoji_item. bind throws,
 * naming that id, when it is absent, and otherwise casts the root to FrameLayout.
 */
package com.brivonia.wzhxl.module_chat.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;

public final class ItemChatPagerEmojiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Must be a RecyclerView or subclass under rv_emoji_item; any other view type makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final RecyclerView rvEmojiItem;

  private ItemChatPagerEmojiBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvEmojiItem) {
    this.rootView = rootView;
    this.rvEmojiItem = rvEmojiItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatPagerEmojiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With a single lookup, any failure here always reports rv_emoji_item.
    missingId: {
      id = ViewIds.rv_emoji_item;
      RecyclerView rvEmojiItem = ViewBindings.findChildViewById(rootView, id);
      if (rvEmojiItem == null) {
        break missingId;
      }

      // The FrameLayout cast of the root happens only after the RecyclerView was found.
      return new ItemChatPagerEmojiBinding((FrameLayout) rootView, rvEmojiItem);
    }
    // Names rv_emoji_item by its resource name in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
