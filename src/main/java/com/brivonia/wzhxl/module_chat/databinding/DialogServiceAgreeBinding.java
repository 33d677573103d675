/*
 * Binds a dialog layout whose root is a LinearLayout holding a RecyclerView and a TextView. bind
 * does two lookups and stores the root twice, once as rootView for getRoot and once as the public
 * layout field, so both refer to the same view.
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

public final class DialogServiceAgreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RecyclerView agreeList;

  @NonNull
  public final TextView cancelText;

  private DialogServiceAgreeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull RecyclerView agreeList, @NonNull TextView cancelText) {
    this.rootView = rootView;
    this.layout = layout;
    this.agreeList = agreeList;
    this.cancelText = cancelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogServiceAgreeBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException rather than the missing-view error.
    LinearLayout layout = (LinearLayout) rootView;
    int id;
    missingId: {
      id = ViewIds.rv_agreet_list;
      RecyclerView agreeList = ViewBindings.findChildViewById(rootView, id);
      if (agreeList == null) {
        break missingId;
      }

      id = ViewIds.tv_agreet_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      // The second cast repeats the first on the same object, so it cannot fail once the first has
      // passed.
      return new DialogServiceAgreeBinding((LinearLayout) rootView, layout, agreeList, cancelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
