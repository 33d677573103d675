/*
 * Binds an inflated layout with a FrameLayout root to one ConstraintLayout and three TextViews
 * found by id. bind() fills them in a fixed order and returns a binding only if all four exist.
 * Otherwise it throws with the name of the first missing id.
 */
package com.evnevel.kcr.baselibs.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource.ViewIds;

public final class DialogExitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout conDefaultDialog;

  @NonNull
  public final TextView tvShareCofirm;

  @NonNull
  public final TextView tvShareNotify;

  @NonNull
  public final TextView tvShareTitle;

  private DialogExitBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout conDefaultDialog,
      @NonNull TextView tvShareCofirm, @NonNull TextView tvShareNotify,
      @NonNull TextView tvShareTitle) {
    this.rootView = rootView;
    this.conDefaultDialog = conDefaultDialog;
    this.tvShareCofirm = tvShareCofirm;
    this.tvShareNotify = tvShareNotify;
    this.tvShareTitle = tvShareTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitBinding bind(@NonNull View view) {
    int id;
    // Each null result breaks here, and id keeps the value of the failed lookup so the message
    // below can report it.
    missingId: {
      id = ViewIds.con_default_dialog;
      ConstraintLayout conDefaultDialog = ViewBindings.findChildViewById(view, id);
      if (conDefaultDialog == null) {
        break missingId;
      }

      id = ViewIds.tv_share_cofirm;
      TextView tvShareCofirm = ViewBindings.findChildViewById(view, id);
      if (tvShareCofirm == null) {
        break missingId;
      }

      id = ViewIds.tv_share_notify;
      TextView tvShareNotify = ViewBindings.findChildViewById(view, id);
      if (tvShareNotify == null) {
        break missingId;
      }

      id = ViewIds.tv_share_title;
      TextView tvShareTitle = ViewBindings.findChildViewById(view, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all four lookups pass. A different root type
      // raises ClassCastException here, not the missing-view error.
      return new DialogExitBinding((FrameLayout) view, conDefaultDialog, tvShareCofirm,
          tvShareNotify, tvShareTitle);
    }
    // Resolves the id to its resource name; Resources.NotFoundException is thrown instead if the
    // id is not defined in these resources.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
