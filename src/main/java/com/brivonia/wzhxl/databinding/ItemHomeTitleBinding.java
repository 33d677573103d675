/*
 * Binds a FrameLayout-rooted title row to its single TextView child. bind either returns a binding
 * holding that TextView or throws a NullPointerException naming tv_home_title_name when it is
 * absent.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

public final class ItemHomeTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvHomeTitleName;

  private ItemHomeTitleBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvHomeTitleName) {
    this.rootView = rootView;
    this.tvHomeTitleName = tvHomeTitleName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTitleBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here can only mean tv_home_title_name was not found.
    missingId: {
      id = R.id.tv_home_title_name;
      TextView tvHomeTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTitleName == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemHomeTitleBinding((FrameLayout) rootView, tvHomeTitleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
