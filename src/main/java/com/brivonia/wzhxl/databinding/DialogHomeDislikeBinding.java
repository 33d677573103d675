/*
 * Binds a layout whose root is a FrameLayout holding one required TextView. bind looks for
 * tv_dislike among the root's children, casts the root and builds the binding. It throws a
 * NullPointerException naming the ID when that text view is absent.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

public final class DialogHomeDislikeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView dislikeText;

  private DialogHomeDislikeBinding(@NonNull FrameLayout rootView, @NonNull TextView dislikeText) {
    this.rootView = rootView;
    this.dislikeText = dislikeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeDislikeBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be named in the exception.
    int id;
    // With a single lookup, the only way out of this block without returning is a missing
    // tv_dislike, so the message always names that ID.
    missingId: {
      id = R.id.tv_dislike;
      TextView dislikeText = ViewBindings.findChildViewById(rootView, id);
      if (dislikeText == null) {
        break missingId;
      }

      return new DialogHomeDislikeBinding((FrameLayout) rootView, dislikeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
