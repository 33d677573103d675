/*
 * Binds a dialog layout rooted at a FrameLayout to typed references for one ConstraintLayout and
 * three TextViews. The static bind looks up each child id in a fixed order and calls the private
 * constructor only when all four resolve, so every public field on a returned instance holds a
 * found view. getRoot hands back the same root that bind received.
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

public final class DialogRemoteNotifyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ConstraintLayout conDefaultDialog;

  @NonNull
  public final TextView tvShareConfirm;

  @NonNull
  public final TextView tvShareNotify;

  @NonNull
  public final TextView tvShareTitle;

  private DialogRemoteNotifyBinding(@NonNull FrameLayout root,
      @NonNull ConstraintLayout conDefaultDialog, @NonNull TextView tvShareConfirm,
      @NonNull TextView tvShareNotify, @NonNull TextView tvShareTitle) {
    this.root = root;
    this.conDefaultDialog = conDefaultDialog;
    this.tvShareConfirm = tvShareConfirm;
    this.tvShareNotify = tvShareNotify;
    this.tvShareTitle = tvShareTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * rootView must be the inflated FrameLayout itself, because the lookups search its descendants.
   * The cast to FrameLayout happens only after every lookup succeeds, so a root of the wrong type
   * surfaces as ClassCastException rather than as the missing-view error.
   */
  @NonNull
  public static DialogRemoteNotifyBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.con_default_dialog;
      ConstraintLayout conDefaultDialog = ViewBindings.findChildViewById(rootView, id);
      if (conDefaultDialog == null) {
        break missingId;
      }

      id = ViewIds.tv_share_cofirm;
      TextView tvShareConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvShareConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_share_notify;
      TextView tvShareNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvShareNotify == null) {
        break missingId;
      }

      id = ViewIds.tv_share_title;
      TextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      return new DialogRemoteNotifyBinding((FrameLayout) rootView, conDefaultDialog,
          tvShareConfirm, tvShareNotify, tvShareTitle);
    }
    // Reached only through a break. For example, if con_default_dialog and tv_share_cofirm exist
    // but tv_share_notify does not, the message names tv_share_notify and tv_share_title is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
