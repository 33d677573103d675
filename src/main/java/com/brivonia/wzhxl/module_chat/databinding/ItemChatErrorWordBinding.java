package com.brivonia.wzhxl.module_chat.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Typed references to the views of this layout that its callers look up; bind finds each one
 * by id and throws if one is missing.
 */
public final class ItemChatErrorWordBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvChatError;

  private ItemChatErrorWordBinding(@NonNull TextView rootView, @NonNull TextView tvChatError) {
    this.rootView = rootView;
    this.tvChatError = tvChatError;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatErrorWordBinding bind(@NonNull View rootView) {
    TextView tvChatError = (TextView) rootView;
    return new ItemChatErrorWordBinding((TextView) rootView, tvChatError);
  }
}
