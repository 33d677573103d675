/*
 * Holds typed references to the six images and two guidelines of the main page's core-business
 * block. bind works through the required ids in a fixed order inside a labeled block and records
 * each id before it looks the view up. The first missing view breaks out of the block, and its
 * resource name goes into the thrown message. Only a complete set reaches the private constructor,
 * and getRoot then returns the ConstraintLayout root.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

/**
 * 主页,核心业务
 */
public final class ItemMainCoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icCourse;

  @NonNull
  public final ImageView icTrian;

  @NonNull
  public final ImageView imgConsult;

  @NonNull
  public final ImageView imgConsultBg;

  @NonNull
  public final ImageView imgCourse;

  @NonNull
  public final ImageView imgTrain;

  /**
   * Guidelines are layout helpers, but bind still requires both of them and fails if either id is
   * absent.
   */
  @NonNull
  public final Guideline lineMiddle;

  @NonNull
  public final Guideline lineMiddleRight;

  private ItemMainCoreBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icCourse,
      @NonNull ImageView icTrian, @NonNull ImageView imgConsult,
      @NonNull ImageView imgConsultBg, @NonNull ImageView imgCourse, @NonNull ImageView imgTrain,
      @NonNull Guideline lineMiddle, @NonNull Guideline lineMiddleRight) {
    this.rootView = rootView;
    this.icCourse = icCourse;
    this.icTrian = icTrian;
    this.imgConsult = imgConsult;
    this.imgConsultBg = imgConsultBg;
    this.imgCourse = imgCourse;
    this.imgTrain = imgTrain;
    this.lineMiddle = lineMiddle;
    this.lineMiddleRight = lineMiddleRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainCoreBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names exactly the view
    // that was not found.
    int id;
    // Any failed lookup jumps to just past this block, and the return inside it runs only when all
    // eight views are found.
    missingId: {
      id = R.id.ic_main_course;
      ImageView icCourse = ViewBindings.findChildViewById(rootView, id);
      if (icCourse == null) {
        break missingId;
      }

      id = R.id.ic_main_trian;
      ImageView icTrian = ViewBindings.findChildViewById(rootView, id);
      if (icTrian == null) {
        break missingId;
      }

      id = R.id.img_main_consult;
      ImageView imgConsult = ViewBindings.findChildViewById(rootView, id);
      if (imgConsult == null) {
        break missingId;
      }

      id = R.id.img_main_consult_bg;
      ImageView imgConsultBg = ViewBindings.findChildViewById(rootView, id);
      if (imgConsultBg == null) {
        break missingId;
      }

      id = R.id.img_main_course;
      ImageView imgCourse = ViewBindings.findChildViewById(rootView, id);
      if (imgCourse == null) {
        break missingId;
      }

      id = R.id.img_main_train;
      ImageView imgTrain = ViewBindings.findChildViewById(rootView, id);
      if (imgTrain == null) {
        break missingId;
      }

      id = R.id.line_main_midlle;
      Guideline lineMiddle = ViewBindings.findChildViewById(rootView, id);
      if (lineMiddle == null) {
        break missingId;
      }

      id = R.id.line_main_midlle_right;
      Guideline lineMiddleRight = ViewBindings.findChildViewById(rootView, id);
      if (lineMiddleRight == null) {
        break missingId;
      }

      // The root is cast only here, after every child lookup has succeeded, so a root of the wrong
      // type throws ClassCastException only when all views exist.
      return new ItemMainCoreBinding((ConstraintLayout) rootView, icCourse, icTrian, imgConsult,
          imgConsultBg, imgCourse, imgTrain, lineMiddle, lineMiddleRight);
    }
    // Example: if ic_main_course and ic_main_trian resolve but img_main_consult does not, id
    // equals R.id.img_main_consult, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
