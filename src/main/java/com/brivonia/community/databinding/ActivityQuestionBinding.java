/*
 * Gives typed, direct references to the views of a layout whose root is a FrameLayout, so callers
 * read fields instead of repeating id lookups. The static bind method is the only way to get an
 * instance. It looks up 25 required child views by id in a fixed order and stops at the first one
 * that is absent. If all are present, it passes them to the private constructor. A missing view
 * ends in a NullPointerException that names the resource, and a root that is not a FrameLayout
 * ends in a ClassCastException.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.community.CommunityViewIds;

/**
 * Every reference is final and set once in the constructor, so an instance always points at the
 * same views for its whole life. Extra views in the layout are ignored, since bind checks only the
 * ids it needs.
 */
public final class ActivityQuestionBinding implements ViewBinding {
  /**
   * Holds the view handed to bind so that getRoot can return it; container refers to this same
   * object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etQCate;

  @NonNull
  public final EditText etQsContent;

  /**
   * This field is not looked up by id. bind casts the root itself into it, so it and getRoot()
   * return one FrameLayout.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * A ConstraintLayout Group draws nothing itself; it applies visibility and elevation changes to
   * the views it references.
   */
  @NonNull
  public final Group groupTag;

  @NonNull
  public final ImageView imgMsgBack;

  @NonNull
  public final ImageView imgQsPhoto;

  @NonNull
  public final LinearLayout linCommentBottom;

  @NonNull
  public final LinearLayout linQuestion;

  @NonNull
  public final RecyclerView rvQList;

  @NonNull
  public final RecyclerView rvQsPhoto;

  @NonNull
  public final RecyclerView rvQsTag;

  /**
   * Declared as AppCompatTextView, so the lookup in bind casts to that subclass. A plain TextView
   * carrying this id would throw ClassCastException there rather than reach the null check.
   */
  @NonNull
  public final AppCompatTextView tvNavbarTitle;

  @NonNull
  public final TextView tvQCate;

  @NonNull
  public final TextView tvQTag;

  @NonNull
  public final TextView tvQTip;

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
  public final TextView tvQsTitleCount;

  @NonNull
  public final View vQsLine1;

  @NonNull
  public final View vQsLine2;

  @NonNull
  public final View vQsLine3;

  @NonNull
  public final View vState;

  /**
   * Private so that instances come only from bind, which has already proved every argument
   * non-null. Many parameters share a type, so the argument order in bind must match this list
   * exactly. A swap would still compile but would silently bind the wrong view to a field.
   */
  private ActivityQuestionBinding(@NonNull FrameLayout rootView, @NonNull EditText etQCate,
      @NonNull EditText etQsContent, @NonNull FrameLayout container, @NonNull Group groupTag,
      @NonNull ImageView imgMsgBack, @NonNull ImageView imgQsPhoto,
      @NonNull LinearLayout linCommentBottom, @NonNull LinearLayout linQuestion,
      @NonNull RecyclerView rvQList, @NonNull RecyclerView rvQsPhoto, @NonNull RecyclerView rvQsTag,
      @NonNull AppCompatTextView tvNavbarTitle, @NonNull TextView tvQCate, @NonNull TextView tvQTag,
      @NonNull TextView tvQTip, @NonNull TextView tvQTopic, @NonNull TextView tvQsDraft,
      @NonNull TextView tvQsName, @NonNull TextView tvQsPhoto, @NonNull TextView tvQsPost,
      @NonNull TextView tvQsTextcount, @NonNull TextView tvQsTitleCount, @NonNull View vQsLine1,
      @NonNull View vQsLine2, @NonNull View vQsLine3, @NonNull View vState) {
    this.rootView = rootView;
    this.etQCate = etQCate;
    this.etQsContent = etQsContent;
    this.container = container;
    this.groupTag = groupTag;
    this.imgMsgBack = imgMsgBack;
    this.imgQsPhoto = imgQsPhoto;
    this.linCommentBottom = linCommentBottom;
    this.linQuestion = linQuestion;
    this.rvQList = rvQList;
    this.rvQsPhoto = rvQsPhoto;
    this.rvQsTag = rvQsTag;
    this.tvNavbarTitle = tvNavbarTitle;
    this.tvQCate = tvQCate;
    this.tvQTag = tvQTag;
    this.tvQTip = tvQTip;
    this.tvQTopic = tvQTopic;
    this.tvQsDraft = tvQsDraft;
    this.tvQsName = tvQsName;
    this.tvQsPhoto = tvQsPhoto;
    this.tvQsPost = tvQsPost;
    this.tvQsTextcount = tvQsTextcount;
    this.tvQsTitleCount = tvQsTitleCount;
    this.vQsLine1 = vQsLine1;
    this.vQsLine2 = vQsLine2;
    this.vQsLine3 = vQsLine3;
    this.vState = vState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView is the inflated root of the matching layout and is a FrameLayout. Each
   * lookup uses ViewBindings.findChildViewById, which searches the root's descendants and does not
   * match the root itself.
   */
  @NonNull
  public static ActivityQuestionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: if tv_qs_post is absent, the lookups from et_q_cate through tv_qs_name succeed. id
    // then holds CommunityViewIds.tv_qs_post when the break happens, and the five lookups after it
    // never run. Assigning id before each lookup is what keeps that value accurate.
    missingId: {
      id = CommunityViewIds.et_q_cate;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view of an unrelated type at this id fails with ClassCastException, not a null result.
      EditText etQCate = ViewBindings.findChildViewById(rootView, id);
      if (etQCate == null) {
        break missingId;
      }

      id = CommunityViewIds.et_qs_content;
      EditText etQsContent = ViewBindings.findChildViewById(rootView, id);
      if (etQsContent == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a FrameLayout therefore gets through
      // the first two lookups and then throws ClassCastException here, before any later missing
      // view can be reported.
      FrameLayout container = (FrameLayout) rootView;

      id = CommunityViewIds.group_tag;
      Group groupTag = ViewBindings.findChildViewById(rootView, id);
      if (groupTag == null) {
        break missingId;
      }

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

      id = CommunityViewIds.rv_q_list;
      RecyclerView rvQList = ViewBindings.findChildViewById(rootView, id);
      if (rvQList == null) {
        break missingId;
      }

      id = CommunityViewIds.rv_qs_photo;
      RecyclerView rvQsPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvQsPhoto == null) {
        break missingId;
      }

      id = CommunityViewIds.rv_qs_tag;
      RecyclerView rvQsTag = ViewBindings.findChildViewById(rootView, id);
      if (rvQsTag == null) {
        break missingId;
      }

      id = CommunityViewIds.tv_navbar_title;
      AppCompatTextView tvNavbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNavbarTitle == null) {
        break missingId;
      }

      id = CommunityViewIds.tv_q_cate;
      TextView tvQCate = ViewBindings.findChildViewById(rootView, id);
      if (tvQCate == null) {
        break missingId;
      }

      id = CommunityViewIds.tv_q_tag;
      TextView tvQTag = ViewBindings.findChildViewById(rootView, id);
      if (tvQTag == null) {
        break missingId;
      }

      id = CommunityViewIds.tv_q_tip;
      TextView tvQTip = ViewBindings.findChildViewById(rootView, id);
      if (tvQTip == null) {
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

      id = CommunityViewIds.tv_qs_title_count;
      TextView tvQsTitleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQsTitleCount == null) {
        break missingId;
      }

      id = CommunityViewIds.v_qs_line1;
      View vQsLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vQsLine1 == null) {
        break missingId;
      }

      id = CommunityViewIds.v_qs_line2;
      View vQsLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vQsLine2 == null) {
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

      // Reached only when all 25 lookups found a view. The root is cast again for the rootView
      // parameter, which leaves rootView and container as the same object.
      return new ActivityQuestionBinding((FrameLayout) rootView, etQCate, etQsContent, container,
          groupTag, imgMsgBack, imgQsPhoto, linCommentBottom, linQuestion, rvQList, rvQsPhoto,
          rvQsTag, tvNavbarTitle, tvQCate, tvQTag, tvQTip, tvQTopic, tvQsDraft, tvQsName, tvQsPhoto,
          tvQsPost, tvQsTextcount, tvQsTitleCount, vQsLine1, vQsLine2, vQsLine3, vState);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message, and it throws Resources.NotFoundException if the id
    // is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly bound instance with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
