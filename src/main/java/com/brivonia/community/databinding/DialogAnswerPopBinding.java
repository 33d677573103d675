/*
 * Gives typed references to the five views of a layout whose root is a ConstraintLayout. The
 * static bind method looks up four required children in a fixed order, stops at the first one that
 * is missing, and throws a NullPointerException naming it. Otherwise it hands all of them to the
 * private constructor, and getRoot returns the root.
 */
package com.brivonia.community.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.community.CommunityViewIds;

/**
 * Fields are final and set once, and any views beyond these five are ignored.
 */
public final class DialogAnswerPopBinding implements ViewBinding {
  /**
   * Holds the root given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAnswer;

  @NonNull
  public final LinearLayout linAnswer;

  @NonNull
  public final TextView tvAnswerDetail;

  @NonNull
  public final TextView tvAnswerQuestion;

  @NonNull
  public final TextView tvAnswerTitle;

  /**
   * Only bind calls this, after every lookup has returned a view. The three TextView parameters
   * must be passed in this exact order, because mixing them would still compile.
   */
  private DialogAnswerPopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgAnswer,
      @NonNull LinearLayout linAnswer, @NonNull TextView tvAnswerDetail,
      @NonNull TextView tvAnswerQuestion, @NonNull TextView tvAnswerTitle) {
    this.rootView = rootView;
    this.imgAnswer = imgAnswer;
    this.linAnswer = linAnswer;
    this.tvAnswerDetail = tvAnswerDetail;
    this.tvAnswerQuestion = tvAnswerQuestion;
    this.tvAnswerTitle = tvAnswerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView is the inflated root of the matching layout and is a ConstraintLayout.
   * The final cast fails with ClassCastException otherwise, but only after all four lookups have
   * succeeded.
   */
  @NonNull
  public static DialogAnswerPopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is written before each lookup, so a break leaves it naming the failed one. For example, a
    // missing tv_answer_question stops the search before tv_answer_title is checked.
    missingId: {
      id = CommunityViewIds.img_answer;
      ImageView imgAnswer = ViewBindings.findChildViewById(rootView, id);
      if (imgAnswer == null) {
        break missingId;
      }

      id = CommunityViewIds.lin_answer;
      LinearLayout linAnswer = ViewBindings.findChildViewById(rootView, id);
      if (linAnswer == null) {
        break missingId;
      }

      id = CommunityViewIds.tv_answer_detail;
      TextView tvAnswerDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerDetail == null) {
        break missingId;
      }

      id = CommunityViewIds.tv_answer_question;
      TextView tvAnswerQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerQuestion == null) {
        break missingId;
      }

      id = CommunityViewIds.tv_answer_title;
      TextView tvAnswerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view.
      return new DialogAnswerPopBinding((ConstraintLayout) rootView, imgAnswer, linAnswer,
          tvAnswerDetail, tvAnswerQuestion, tvAnswerTitle);
    }
    // getResourceName gives the package:type/entry name for the message and throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
