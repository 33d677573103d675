/*
 * Gives typed access to the single text view of this item. bind finds tv_chat_reback under the
 * root and throws, naming the id, if it is absent; otherwise the root is cast to FrameLayout and
 * wrapped with it.
 */
package com.brivonia.wzhxl.module_chat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;

/**
 * Typed references to the views of this layout that its callers look up; bind finds each one
 * by id and throws if one is missing.
 */
public final class ItemChatMsgRebackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child; filled from tv_chat_reback and required to be a TextView.
   */
  @NonNull
  public final TextView tvChatReback;

  private ItemChatMsgRebackBinding(@NonNull FrameLayout rootView, @NonNull TextView tvChatReback) {
    this.rootView = rootView;
    this.tvChatReback = tvChatReback;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMsgRebackBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id on tv_chat_reback, the only id this method can report.
    missingId: {
      id = ViewIds.tv_chat_reback;
      TextView tvChatReback = ViewBindings.findChildViewById(rootView, id);
      if (tvChatReback == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException.
      return new ItemChatMsgRebackBinding((FrameLayout) rootView, tvChatReback);
    }
    // Reached only when tv_chat_reback was not found under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
