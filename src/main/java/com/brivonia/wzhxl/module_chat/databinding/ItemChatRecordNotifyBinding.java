/*
 * Gives typed access to the one text view of this item under a LinearLayout root. bind looks up
 * tv_chat_record_notify and throws with its resource name if absent; the root cast comes only
 * after that lookup.
 */
package com.brivonia.wzhxl.module_chat.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;

/**
 * Typed references to the views of this layout that its callers look up; bind finds each one
 * by id and throws if one is missing.
 */
public final class ItemChatRecordNotifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from tv_chat_record_notify, which must be a TextView.
   */
  @NonNull
  public final TextView tvChatRecordNotify;

  private ItemChatRecordNotifyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvChatRecordNotify) {
    this.rootView = rootView;
    this.tvChatRecordNotify = tvChatRecordNotify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatRecordNotifyBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out here always leaves id on tv_chat_record_notify, the only id checked.
    missingId: {
      id = ViewIds.tv_chat_record_notify;
      TextView tvChatRecordNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvChatRecordNotify == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, not with the
      // missing-view error.
      return new ItemChatRecordNotifyBinding((LinearLayout) rootView, tvChatRecordNotify);
    }
    // Reached only when tv_chat_record_notify was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
