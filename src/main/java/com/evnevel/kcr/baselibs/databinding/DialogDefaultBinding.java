/*
 * Binds a two-button dialog layout with a ConstraintLayout root: an inner ConstraintLayout, two
 * Guidelines, and cancel, confirm and message text views. bind looks up six ids in order against
 * an inflated root and stops at the first one missing. That id goes into a NullPointerException by
 * resource name. When all six are found, it casts the root and returns a binding whose fields are
 * all non-null.
 */
package com.evnevel.kcr.baselibs.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource.ViewIds;

public final class DialogDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child found by id, distinct from the root held in rootView even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout conDefaultDialog;

  /**
   * Guidelines are views too, so they are looked up like any other child and must be present for
   * bind to succeed.
   */
  @NonNull
  public final Guideline lineLeft;

  @NonNull
  public final Guideline lineRight;

  @NonNull
  public final TextView tvDefaultCancel;

  @NonNull
  public final TextView tvDefaultSure;

  @NonNull
  public final TextView tvDefaultText;

  /**
   * Private, so bind is the only source of instances, and it constructs one only after all six
   * lookups return views.
   */
  private DialogDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conDefaultDialog, @NonNull Guideline lineLeft,
      @NonNull Guideline lineRight, @NonNull TextView tvDefaultCancel,
      @NonNull TextView tvDefaultSure, @NonNull TextView tvDefaultText) {
    this.rootView = rootView;
    this.conDefaultDialog = conDefaultDialog;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.tvDefaultCancel = tvDefaultCancel;
    this.tvDefaultSure = tvDefaultSure;
    this.tvDefaultText = tvDefaultText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDefaultBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The order of these checks picks the reported id: with con_default_dialog and
      // tv_default_text both absent, con_default_dialog is named.
      id = ViewIds.con_default_dialog;
      ConstraintLayout conDefaultDialog = ViewBindings.findChildViewById(rootView, id);
      if (conDefaultDialog == null) {
        break missingId;
      }

      id = ViewIds.line_left;
      Guideline lineLeft = ViewBindings.findChildViewById(rootView, id);
      if (lineLeft == null) {
        break missingId;
      }

      // The field lineRight is filled from the id line_rigth; renaming either side means keeping
      // the other in step.
      id = ViewIds.line_rigth;
      Guideline lineRight = ViewBindings.findChildViewById(rootView, id);
      if (lineRight == null) {
        break missingId;
      }

      id = ViewIds.tv_default_cancel;
      TextView tvDefaultCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultCancel == null) {
        break missingId;
      }

      id = ViewIds.tv_default_sure;
      TextView tvDefaultSure = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultSure == null) {
        break missingId;
      }

      id = ViewIds.tv_default_text;
      TextView tvDefaultText = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultText == null) {
        break missingId;
      }

      // The root is cast only after all six lookups pass, so a missing child is reported before a
      // wrong root type.
      return new DialogDefaultBinding((ConstraintLayout) rootView, conDefaultDialog, lineLeft,
          lineRight, tvDefaultCancel, tvDefaultSure, tvDefaultText);
    }
    // id is the lookup that broke the block, so the message shows its "package:id/name" form, for
    // example line_rigth when that Guideline is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
