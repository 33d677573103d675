/*
 * Binds a LinearLayout-rooted dialog layout with a ConstraintLayout, an ImageView, five TextViews
 * and a plain View, plus the root again as contentLayout. bind checks the ids one at a time and,
 * on success, passes everything to the private constructor; the first missing id ends the search,
 * and its resource name is put in a NullPointerException.
 */
package com.brivonia.wzhxl.module_chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;

public final class DialogTeacherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout conTeacher;

  @NonNull
  public final ImageView teacherIcon;

  /**
   * Always the same object as rootView: bind fills it by casting the root, not by looking up an
   * id.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView tvTeacherCancel;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView tvTeacherSure;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View vTeacherContentBg;

  private DialogTeacherBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout conTeacher, @NonNull ImageView teacherIcon,
      @NonNull LinearLayout contentLayout, @NonNull TextView tvTeacherCancel,
      @NonNull TextView subtitleText, @NonNull TextView tvTeacherSure, @NonNull TextView tipText,
      @NonNull TextView titleText, @NonNull View vTeacherContentBg) {
    this.rootView = rootView;
    this.conTeacher = conTeacher;
    this.teacherIcon = teacherIcon;
    this.contentLayout = contentLayout;
    this.tvTeacherCancel = tvTeacherCancel;
    this.subtitleText = subtitleText;
    this.tvTeacherSure = tvTeacherSure;
    this.tipText = tipText;
    this.titleText = titleText;
    this.vTeacherContentBg = vTeacherContentBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeacherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.con_teacher;
      ConstraintLayout conTeacher = ViewBindings.findChildViewById(rootView, id);
      if (conTeacher == null) {
        break missingId;
      }

      id = ViewIds.img_teacher_icon;
      ImageView teacherIcon = ViewBindings.findChildViewById(rootView, id);
      if (teacherIcon == null) {
        break missingId;
      }

      // There is no lookup here, so contentLayout cannot trigger the missing-view error; the cast
      // throws ClassCastException if rootView is not a LinearLayout, before the remaining ids are
      // checked.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = ViewIds.tv_teacher_cancel;
      TextView tvTeacherCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherCancel == null) {
        break missingId;
      }

      id = ViewIds.tv_teacher_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.tv_teacher_sure;
      TextView tvTeacherSure = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherSure == null) {
        break missingId;
      }

      id = ViewIds.tv_teacher_tip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = ViewIds.tv_teacher_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // vTeacherContentBg is a plain View, so this id may be on any view type.
      id = ViewIds.v_teacher_content_bg;
      View vTeacherContentBg = ViewBindings.findChildViewById(rootView, id);
      if (vTeacherContentBg == null) {
        break missingId;
      }

      // The root cast repeats the one made for contentLayout, so it cannot fail here.
      return new DialogTeacherBinding((LinearLayout) rootView, conTeacher, teacherIcon,
          contentLayout, tvTeacherCancel, subtitleText, tvTeacherSure, tipText, titleText, vTeacherContentBg);
    }
    // id is only read here after a break, so it holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
