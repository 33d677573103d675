/*
 * Keeps typed references to the views of a dialog layout whose root is a LinearLayout. bind looks
 * up con_teacher first, then takes the root itself as rootLayout, then checks four TextViews in
 * order. It throws NullPointerException with the resource name of the first id it did not find,
 * and otherwise returns a holder whose fields never change.
 */
package com.brivonia.wzhxl.module_chat.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;

public final class DialogAgreetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout conTeacher;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvTeacherCancel;

  @NonNull
  public final TextView tvTeacherContentBg;

  @NonNull
  public final TextView tvTeacherSure;

  @NonNull
  public final TextView tvTeacherTip;

  /**
   * Stores views that bind has already found. The parameter order puts conTeacher before
   * rootLayout, matching the order of the lookups.
   */
  private DialogAgreetBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout conTeacher,
      @NonNull LinearLayout rootLayout, @NonNull TextView tvTeacherCancel,
      @NonNull TextView tvTeacherContentBg, @NonNull TextView tvTeacherSure,
      @NonNull TextView tvTeacherTip) {
    this.rootView = rootView;
    this.conTeacher = conTeacher;
    this.rootLayout = rootLayout;
    this.tvTeacherCancel = tvTeacherCancel;
    this.tvTeacherContentBg = tvTeacherContentBg;
    this.tvTeacherSure = tvTeacherSure;
    this.tvTeacherTip = tvTeacherTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // con_teacher is checked before the root is cast. A root with no such descendant therefore
      // fails with the missing-id error, while a root that has one but is not a LinearLayout
      // throws ClassCastException at the cast.
      id = ViewIds.con_teacher;
      ConstraintLayout conTeacher = ViewBindings.findChildViewById(rootView, id);
      if (conTeacher == null) {
        break missingId;
      }

      // rootLayout is the root itself, so it has no missing-id check.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = ViewIds.tv_teacher_cancel;
      TextView tvTeacherCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherCancel == null) {
        break missingId;
      }

      id = ViewIds.tv_teacher_content_bg;
      TextView tvTeacherContentBg = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherContentBg == null) {
        break missingId;
      }

      id = ViewIds.tv_teacher_sure;
      TextView tvTeacherSure = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherSure == null) {
        break missingId;
      }

      id = ViewIds.tv_teacher_tip;
      TextView tvTeacherTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherTip == null) {
        break missingId;
      }

      // The root is passed both as the private rootView and as rootLayout, so getRoot() and
      // rootLayout are the same object.
      return new DialogAgreetBinding((LinearLayout) rootView, conTeacher, rootLayout,
          tvTeacherCancel, tvTeacherContentBg, tvTeacherSure, tvTeacherTip);
    }
    // The id here is the last one assigned before the break, so it names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
