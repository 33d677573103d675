/*
 * Gives typed access to one text view under a FrameLayout root. bind finds it by tv_line_b and
 * throws, naming that id, when it is absent.
 */
package com.brivonia.wzhxl.module_chat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;

public final class ItemLiveTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Filled from the id tv_line_b, not an id matching the field name, and must be a TextView.
   */
  @NonNull
  public final TextView tvLine;

  private ItemLiveTypeBinding(@NonNull FrameLayout rootView, @NonNull TextView tvLine) {
    this.rootView = rootView;
    this.tvLine = tvLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The only lookup, so a failure here always reports tv_line_b.
      id = ViewIds.tv_line_b;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      return new ItemLiveTypeBinding((FrameLayout) rootView, tvLine);
    }
    // Reached only when tv_line_b was not found under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
