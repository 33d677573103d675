/*
 * Binds a layout with a LinearLayout root to a RecyclerView and a TextView found by id. bind
 * searches for rv_line and then tv_line_cancel, and builds the binding only if both are present.
 * Otherwise it throws a NullPointerException naming the first one that is missing.
 */
package com.brivonia.wzhxl.module_chat.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;

public final class DialogLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvLine;

  @NonNull
  public final TextView tvLineCancel;

  private DialogLineBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvLine,
      @NonNull TextView tvLineCancel) {
    this.rootView = rootView;
    this.rvLine = rvLine;
    this.tvLineCancel = tvLineCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLineBinding bind(@NonNull View rootView) {
    // After a break, this holds whichever of the two ids failed; if rv_line is absent,
    // tv_line_cancel is never searched.
    int id;
    missingId: {
      id = ViewIds.rv_line;
      RecyclerView rvLine = ViewBindings.findChildViewById(rootView, id);
      if (rvLine == null) {
        break missingId;
      }

      id = ViewIds.tv_line_cancel;
      TextView tvLineCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvLineCancel == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both lookups succeed. A root of another type throws
      // ClassCastException instead.
      return new DialogLineBinding((LinearLayout) rootView, rvLine, tvLineCancel);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
