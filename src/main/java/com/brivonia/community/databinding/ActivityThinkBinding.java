/*
 * Gives typed, direct references to the views of a layout whose root is a FrameLayout, built only
 * through the static bind method. bind looks up 16 required child views in a fixed order, stops at
 * the first one that is missing, and reports it by resource name in a NullPointerException. It
 * uses the same ids as ActivityQuestionBinding for the fields the two share. It omits et_q_cate,
 * group_tag, rv_q_list, rv_qs_tag, tv_q_cate, tv_q_tag, tv_q_tip, tv_qs_title_count and
 * v_qs_line2. So a layout that satisfies ActivityQuestionBinding would also bind here.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.community.CommunityViewIds;

/**
 * All fields are final and assigned once in the constructor. Views in the layout that are not
 * listed here are ignored.
 */
public final class ActivityThinkBinding implements ViewBinding {
  /**
   * Holds the root passed to bind, which getRoot returns; container is the same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etQsContent;

  /**
   * This field is filled by casting the root itself, not by an id lookup.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView imgMsgBack;

  @NonNull
  public final ImageView imgQsPhoto;

  @NonNull
  public final LinearLayout linCommentBottom;

  @NonNull
  public final LinearLayout linQuestion;

  @NonNull
  public final RecyclerView rvQsPhoto;

  /**
   * The lookup casts to AppCompatTextView, so a plain TextView at this id throws
   * ClassCastException during bind.
   */
  @NonNull
  public final AppCompatTextView tvNavbarTitle;

  @NonNull
  public final TextView tvQTopic;

  @NonNull
  public final TextView tvQsDraft;

  @NonNull
  public final TextView tvQsName;

  @NonNull
  public final TextView tvQsPhoto;

  @NonNull
  public final TextView tvQsPost;

  @NonNull
  public final TextView tvQsTextcount;

  @NonNull
  public final View vQsLine1;

  @NonNull
  public final View vQsLine3;

  @NonNull
  public final View vState;

  /**
   * Private, so only bind creates instances, and it passes only non-null views. Several parameters
   * share a type, so bind's argument order must follow this list exactly or fields get the wrong
   * views without any compile error.
   */
  private ActivityThinkBinding(@NonNull FrameLayout rootView, @NonNull EditText etQsContent,
      @NonNull FrameLayout container, @NonNull ImageView imgMsgBack, @NonNull ImageView imgQsPhoto,
      @NonNull LinearLayout linCommentBottom, @NonNull LinearLayout linQuestion,
      @NonNull RecyclerView rvQsPhoto, @NonNull AppCompatTextView tvNavbarTitle,
      @NonNull TextView tvQTopic, @NonNull TextView tvQsDraft, @NonNull TextView tvQsName,
      @NonNull TextView tvQsPhoto, @NonNull TextView tvQsPost, @NonNull TextView tvQsTextcount,
      @NonNull View vQsLine1, @NonNull View vQsLine3, @NonNull View vState) {
    this.rootView = rootView;
    this.etQsContent = etQsContent;
    this.container = container;
    this.imgMsgBack = imgMsgBack;
    this.imgQsPhoto = imgQsPhoto;
    this.linCommentBottom = linCommentBottom;
    this.linQuestion = linQuestion;
    this.rvQsPhoto = rvQsPhoto;
    this.tvNavbarTitle = tvNavbarTitle;
    this.tvQTopic = tvQTopic;
    this.tvQsDraft = tvQsDraft;
    this.tvQsName = tvQsName;
    this.tvQsPhoto = tvQsPhoto;
    this.tvQsPost = tvQsPost;
    this.tvQsTextcount = tvQsTextcount;
    this.vQsLine1 = vQsLine1;
    this.vQsLine3 = vQsLine3;
    this.vState = vState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout given to bind.
    return rootView;
  }

  /**
   * Precondition: rootView is the inflated root of the matching layout and is a FrameLayout.
   * findChildViewById searches only beneath the root, so the root's own id plays no part.
   */
  @NonNull
  public static ActivityThinkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each id is stored before its lookup, so a break leaves it naming the failed view. Example: a
    // missing v_qs_line3 leaves id equal to CommunityViewIds.v_qs_line3, and v_state is never
    // checked.
    missingId: {
      id = CommunityViewIds.et_qs_content;
      EditText etQsContent = ViewBindings.findChildViewById(rootView, id);
      if (etQsContent == null) {
        break missingId;
      }

      // The cast comes after the et_qs_content lookup. A root that is not a FrameLayout but
      // contains that EditText throws ClassCastException here, before the rest are checked.
      FrameLayout container = (FrameLayout) rootView;

      id = CommunityViewIds.img_msg_back;
      ImageView imgMsgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgMsgBack == null) {
        break missingId;
      }

      id = CommunityViewIds.img_qs_photo;
      ImageView imgQsPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgQsPhoto == null) {
        break missingId;
      }

      id = CommunityViewIds.lin_comment_bottom;
      LinearLayout linCommentBottom = ViewBindings.findChildViewById(rootView, id);
      if (linCommentBottom == null) {
        break missingId;
      }

      id = CommunityViewIds.lin_question;
      LinearLayout linQuestion = ViewBindings.findChildViewById(rootView, id);
      if (linQuestion == null) {
        break missingId;
      }

      id = CommunityViewIds.rv_qs_photo;
      RecyclerView rvQsPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvQsPhoto == null) {
        break missingId;
      }

      id = CommunityViewIds.tv_navbar_title;
      AppCompatTextView tvNavbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNavbarTitle == null) {
        break missingId;
      }

      id = CommunityViewIds.tv_q_topic;
      TextView tvQTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvQTopic == null) {
        break missingId;
      }

      id = CommunityViewIds.tv_qs_draft;
      TextView tvQsDraft = ViewBindings.findChildViewById(rootView, id);
      if (tvQsDraft == null) {
        break missingId;
      }

      id = CommunityViewIds.tv_qs_name;
      TextView tvQsName = ViewBindings.findChildViewById(rootView, id);
      if (tvQsName == null) {
        break missingId;
      }

      id = CommunityViewIds.tv_qs_photo;
      TextView tvQsPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvQsPhoto == null) {
        break missingId;
      }

      id = CommunityViewIds.tv_qs_post;
      TextView tvQsPost = ViewBindings.findChildViewById(rootView, id);
      if (tvQsPost == null) {
        break missingId;
      }

      id = CommunityViewIds.tv_qs_textcount;
      TextView tvQsTextcount = ViewBindings.findChildViewById(rootView, id);
      if (tvQsTextcount == null) {
        break missingId;
      }

      id = CommunityViewIds.v_qs_line1;
      View vQsLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vQsLine1 == null) {
        break missingId;
      }

      id = CommunityViewIds.v_qs_line3;
      View vQsLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vQsLine3 == null) {
        break missingId;
      }

      id = CommunityViewIds.v_state;
      View vState = ViewBindings.findChildViewById(rootView, id);
      if (vState == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded; rootView is cast a second time, so it and container
      // are one object.
      return new ActivityThinkBinding((FrameLayout) rootView, etQsContent, container, imgMsgBack,
          imgQsPhoto, linCommentBottom, linQuestion, rvQsPhoto, tvNavbarTitle, tvQTopic, tvQsDraft,
          tvQsName, tvQsPhoto, tvQsPost, tvQsTextcount, vQsLine1, vQsLine3, vState);
    }
    // Reached only by a break. getResourceName gives the package:type/entry form of the id for the
    // message, or throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps callers from ever holding an instance with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
