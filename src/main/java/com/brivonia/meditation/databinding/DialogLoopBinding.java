/*
 * Binds a layout whose root is a LinearLayout to its single text child. bind looks up tv_loop_text
 * and throws an error naming it if it is absent, and getRoot returns the root.
 */
package com.brivonia.meditation.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.meditation.ViewIds;

public final class DialogLoopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLoopText;

  /**
   * Private; bind is the only caller and passes a non-null text view.
   */
  private DialogLoopBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLoopText) {
    this.rootView = rootView;
    this.tvLoopText = tvLoopText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.tv_loop_text;
      TextView tvLoopText = ViewBindings.findChildViewById(rootView, id);
      if (tvLoopText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, checked only after the child
      // was found.
      return new DialogLoopBinding((LinearLayout) rootView, tvLoopText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
