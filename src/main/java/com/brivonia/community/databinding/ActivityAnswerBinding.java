/*
 * Binds the answer screen layout, whose root is a FrameLayout. bind walks fifteen required child
 * ids in a fixed order, then passes the views it found, together with the root, to the private
 * constructor, which copies them into final public fields. The first id with no matching child
 * stops the walk, and bind throws with that id, so callers get either every field filled or no
 * binding at all. The frameLayout field is not looked up; it is the root itself.
 */
package com.brivonia.community.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.community.CommunityViewIds;

public final class ActivityAnswerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final EditText answerEdit;

  /**
   * Refers to the same object as root, since bind takes both from rootView.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout answerLayout;

  @NonNull
  public final LinearLayout answerBottomLayout;

  @NonNull
  public final ConstraintLayout draftContainer;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final TextView answerTitleText;

  /**
   * Typed as AppCompatTextView, so the tv_navbar_title child must be that class or a subclass; a
   * plain TextView would fail the cast in bind.
   */
  @NonNull
  public final AppCompatTextView navbarTitle;

  @NonNull
  public final TextView draftText;

  @NonNull
  public final TextView postText;

  @NonNull
  public final View answerLine;

  @NonNull
  public final View answerLine2;

  @NonNull
  public final View stateView;

  /**
   * Six TextView and three View parameters sit side by side; a swapped pair of the same type still
   * compiles but fills the wrong fields, so the argument order must match the field order.
   */
  private ActivityAnswerBinding(@NonNull FrameLayout root, @NonNull EditText answerEdit,
      @NonNull FrameLayout frameLayout, @NonNull ImageView backImage,
      @NonNull LinearLayout answerLayout, @NonNull LinearLayout answerBottomLayout,
      @NonNull ConstraintLayout draftContainer, @NonNull TextView nameText,
      @NonNull TextView numberText, @NonNull TextView questionText,
      @NonNull TextView answerTitleText, @NonNull AppCompatTextView navbarTitle,
      @NonNull TextView draftText, @NonNull TextView postText, @NonNull View answerLine,
      @NonNull View answerLine2, @NonNull View stateView) {
    this.root = root;
    this.answerEdit = answerEdit;
    this.frameLayout = frameLayout;
    this.backImage = backImage;
    this.answerLayout = answerLayout;
    this.answerBottomLayout = answerBottomLayout;
    this.draftContainer = draftContainer;
    this.nameText = nameText;
    this.numberText = numberText;
    this.questionText = questionText;
    this.answerTitleText = answerTitleText;
    this.navbarTitle = navbarTitle;
    this.draftText = draftText;
    this.postText = postText;
    this.answerLine = answerLine;
    this.answerLine2 = answerLine2;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAnswerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Checks run in the listed order, so when several children are absent the earliest one wins;
    // with tv_answer_title and v_state both missing, the error names tv_answer_title.
    missingId: {
      id = CommunityViewIds.et_answer;
      EditText answerEdit = ViewBindings.findChildViewById(rootView, id);
      if (answerEdit == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after only et_answer has
      // been looked up.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = CommunityViewIds.img_msg_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = CommunityViewIds.lin_answer;
      LinearLayout answerLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerLayout == null) {
        break missingId;
      }

      id = CommunityViewIds.lin_answer_bottom;
      LinearLayout answerBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerBottomLayout == null) {
        break missingId;
      }

      id = CommunityViewIds.rv_draft;
      // The child with id rv_draft must be a ConstraintLayout; the generic lookup casts on
      // assignment, so any other view type throws ClassCastException rather than the missing-view
      // error.
      ConstraintLayout draftContainer = ViewBindings.findChildViewById(rootView, id);
      if (draftContainer == null) {
        break missingId;
      }

      id = CommunityViewIds.tv_answer_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = CommunityViewIds.tv_answer_number;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = CommunityViewIds.tv_answer_question;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = CommunityViewIds.tv_answer_title;
      TextView answerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (answerTitleText == null) {
        break missingId;
      }

      id = CommunityViewIds.tv_navbar_title;
      AppCompatTextView navbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (navbarTitle == null) {
        break missingId;
      }

      id = CommunityViewIds.tv_qs_draft;
      TextView draftText = ViewBindings.findChildViewById(rootView, id);
      if (draftText == null) {
        break missingId;
      }

      id = CommunityViewIds.tv_qs_post;
      TextView postText = ViewBindings.findChildViewById(rootView, id);
      if (postText == null) {
        break missingId;
      }

      id = CommunityViewIds.v_answer_line;
      View answerLine = ViewBindings.findChildViewById(rootView, id);
      if (answerLine == null) {
        break missingId;
      }

      id = CommunityViewIds.v_answer_line2;
      View answerLine2 = ViewBindings.findChildViewById(rootView, id);
      if (answerLine2 == null) {
        break missingId;
      }

      id = CommunityViewIds.v_state;
      View stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views, which is what lets every
      // field carry @NonNull.
      return new ActivityAnswerBinding((FrameLayout) rootView, answerEdit, frameLayout, backImage,
          answerLayout, answerBottomLayout, draftContainer, nameText, numberText, questionText,
          answerTitleText, navbarTitle, draftText, postText, answerLine, answerLine2, stateView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; it
    // throws Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
