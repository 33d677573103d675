/*
 * Binds an inflated layout with a LinearLayout root to one inner LinearLayout and two TextViews
 * found by id. bind() looks them up in a fixed order, builds the binding only when all three
 * exist, and otherwise throws naming the first missing id.
 */
package com.evnevel.kcr.baselibs.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource.ViewIds;

public final class DialogLoginoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linLoginout;

  @NonNull
  public final TextView tvLoginout;

  @NonNull
  public final TextView tvLoginoutCancel;

  private DialogLoginoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linLoginout,
      @NonNull TextView tvLoginout, @NonNull TextView tvLoginoutCancel) {
    this.rootView = rootView;
    this.linLoginout = linLoginout;
    this.tvLoginout = tvLoginout;
    this.tvLoginoutCancel = tvLoginoutCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginoutBinding bind(@NonNull View view) {
    int id;
    // Any null lookup breaks here and leaves id set to that lookup's id, which the throw below
    // turns into a resource name.
    missingId: {
      id = ViewIds.lin_loginout;
      LinearLayout linLoginout = ViewBindings.findChildViewById(view, id);
      if (linLoginout == null) {
        break missingId;
      }

      id = ViewIds.tv_loginout;
      TextView tvLoginout = ViewBindings.findChildViewById(view, id);
      if (tvLoginout == null) {
        break missingId;
      }

      id = ViewIds.tv_loginout_cancel;
      TextView tvLoginoutCancel = ViewBindings.findChildViewById(view, id);
      if (tvLoginoutCancel == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout runs only after all three lookups pass. Another root
      // type raises ClassCastException here.
      return new DialogLoginoutBinding((LinearLayout) view, linLoginout, tvLoginout,
          tvLoginoutCancel);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
