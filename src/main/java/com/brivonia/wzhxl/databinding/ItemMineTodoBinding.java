/*
 * Binds a LinearLayout-rooted item layout with one TextView child. bind resolves that TextView by
 * id and returns the binding, or throws a NullPointerException naming the id if the layout lacks
 * it.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

public final class ItemMineTodoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMineTodoName;

  private ItemMineTodoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMineTodoName) {
    this.rootView = rootView;
    this.tvMineTodoName = tvMineTodoName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineTodoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_mine_todo_name;
      TextView tvMineTodoName = ViewBindings.findChildViewById(rootView, id);
      if (tvMineTodoName == null) {
        break missingId;
      }

      // The cast to LinearLayout assumes the caller passed this layout's root; another root type
      // throws ClassCastException even though the TextView was found.
      return new ItemMineTodoBinding((LinearLayout) rootView, tvMineTodoName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
