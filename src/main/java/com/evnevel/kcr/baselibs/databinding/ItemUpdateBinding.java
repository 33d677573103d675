/*
 * Binds a ConstraintLayout-rooted item to a TextView and a second child held as a plain View. bind
 * looks them up in field order and throws a NullPointerException naming the first missing ID.
 */
package com.evnevel.kcr.baselibs.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource.ViewIds;

public final class ItemUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView updateText;

  @NonNull
  public final View updateView;

  private ItemUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView updateText,
      @NonNull View updateView) {
    this.rootView = rootView;
    this.updateText = updateText;
    this.updateView = updateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpdateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.tv_update_text;
      TextView updateText = ViewBindings.findChildViewById(rootView, id);
      if (updateText == null) {
        break missingId;
      }

      // Because this lookup is typed as View, any widget carrying this ID passes, unlike the
      // TextView lookup above.
      id = ViewIds.v_update;
      View updateView = ViewBindings.findChildViewById(rootView, id);
      if (updateView == null) {
        break missingId;
      }

      // Runs only after both views are found. A root that is not a ConstraintLayout fails this
      // cast with ClassCastException.
      return new ItemUpdateBinding((ConstraintLayout) rootView, updateText, updateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
