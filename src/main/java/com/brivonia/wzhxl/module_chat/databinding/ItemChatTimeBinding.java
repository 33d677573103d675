package com.brivonia.wzhxl.module_chat.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Typed references to the views of this layout that its callers look up; bind finds each one
 * by id and throws if one is missing.
 */
public final class ItemChatTimeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvChatTime;

  private ItemChatTimeBinding(@NonNull TextView rootView, @NonNull TextView tvChatTime) {
    this.rootView = rootView;
    this.tvChatTime = tvChatTime;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatTimeBinding bind(@NonNull View rootView) {
    TextView tvChatTime = (TextView) rootView;
    return new ItemChatTimeBinding((TextView) rootView, tvChatTime);
  }
}
