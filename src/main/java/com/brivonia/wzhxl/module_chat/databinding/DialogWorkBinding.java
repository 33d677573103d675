/*
 * Collects six views of a layout rooted at a FrameLayout: an ImageView, a ConstraintLayout and
 * four TextViews. bind resolves them in declaration order, stops at the first id with no matching
 * descendant, and throws a NullPointerException that names it. When all six are present, bind
 * builds the binding, whose final fields keep those references for the binding's lifetime.
 */
package com.brivonia.wzhxl.module_chat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;

public final class DialogWorkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView notifyImage;

  @NonNull
  public final ConstraintLayout linWork;

  @NonNull
  public final TextView notifyTitleText;

  @NonNull
  public final TextView tvWorkOffline;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView tvWorkToline;

  private DialogWorkBinding(@NonNull FrameLayout rootView, @NonNull ImageView notifyImage,
      @NonNull ConstraintLayout linWork, @NonNull TextView notifyTitleText,
      @NonNull TextView tvWorkOffline, @NonNull TextView tipText, @NonNull TextView tvWorkToline) {
    this.rootView = rootView;
    this.notifyImage = notifyImage;
    this.linWork = linWork;
    this.notifyTitleText = notifyTitleText;
    this.tvWorkOffline = tvWorkOffline;
    this.tipText = tipText;
    this.tvWorkToline = tvWorkToline;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Lookup order decides which id is reported when several are missing. For example, with both
   * tv_work_offline and tv_work_toline absent, the block stops at tv_work_offline, so only that
   * name appears in the message.
   */
  @NonNull
  public static DialogWorkBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = ViewIds.img_notify;
      ImageView notifyImage = ViewBindings.findChildViewById(rootView, id);
      if (notifyImage == null) {
        break missingId;
      }

      id = ViewIds.lin_work;
      ConstraintLayout linWork = ViewBindings.findChildViewById(rootView, id);
      if (linWork == null) {
        break missingId;
      }

      id = ViewIds.tv_notify_title;
      TextView notifyTitleText = ViewBindings.findChildViewById(rootView, id);
      if (notifyTitleText == null) {
        break missingId;
      }

      id = ViewIds.tv_work_offline;
      TextView tvWorkOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkOffline == null) {
        break missingId;
      }

      id = ViewIds.tv_work_tip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = ViewIds.tv_work_toline;
      TextView tvWorkToline = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkToline == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; any other type throws ClassCastException here.
      return new DialogWorkBinding((FrameLayout) rootView, notifyImage, linWork, notifyTitleText,
          tvWorkOffline, tipText, tvWorkToline);
    }
    // Reached only by a break; getResourceName converts the numeric id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
