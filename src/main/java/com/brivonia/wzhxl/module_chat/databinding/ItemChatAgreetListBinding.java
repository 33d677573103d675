/*
 * Binds a FrameLayout root together with a TextView and a View found beneath it. bind throws a
 * NullPointerException naming tv_agreet_item_name or v_agreet_line, whichever is checked first and
 * missing. Otherwise the binding stores the root twice, once as rootView and once as itemFrame.
 */
package com.brivonia.wzhxl.module_chat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;

public final class ItemChatAgreetListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout itemFrame;

  @NonNull
  public final TextView itemNameText;

  @NonNull
  public final View vAgreetLine;

  private ItemChatAgreetListBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout itemFrame,
      @NonNull TextView itemNameText, @NonNull View vAgreetLine) {
    this.rootView = rootView;
    this.itemFrame = itemFrame;
    this.itemNameText = itemNameText;
    this.vAgreetLine = vAgreetLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatAgreetListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // itemFrame is the root itself rather than a looked-up child, so it has no id check. Because
      // this cast runs before any lookup, a non-FrameLayout root fails with ClassCastException
      // before any missing-view error can occur.
      FrameLayout itemFrame = (FrameLayout) rootView;

      id = ViewIds.tv_agreet_item_name;
      TextView itemNameText = ViewBindings.findChildViewById(rootView, id);
      if (itemNameText == null) {
        break missingId;
      }

      id = ViewIds.v_agreet_line;
      View vAgreetLine = ViewBindings.findChildViewById(rootView, id);
      if (vAgreetLine == null) {
        break missingId;
      }

      // rootView and itemFrame end up referring to the same object.
      return new ItemChatAgreetListBinding((FrameLayout) rootView, itemFrame, itemNameText,
          vAgreetLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
