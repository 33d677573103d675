/*
 * Binds eight views beneath a ConstraintLayout root: a FrameLayout, three ImageViews, a
 * LinearLayout and three TextViews. The lookups run in declaration order, and the first id that
 * matches no descendant is reported by resource name in a NullPointerException. When all eight
 * exist, bind builds the binding, and getRoot later returns that same root. Its first three
 * lookups, lin_width, img_chat_choose and img_chat_left_avater, match those of
 * ItemChatAgreetRecordBinding.
 */
package com.brivonia.wzhxl.module_chat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;

/**
 * Typed references to the views of this layout that its callers look up; bind finds each one
 * by id and throws if one is missing.
 */
public final class ItemChatBusinessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout linWidth;

  @NonNull
  public final ImageView imgChatChoose;

  @NonNull
  public final ImageView imgChatLeftAvater;

  @NonNull
  public final LinearLayout bubbleChat;

  @NonNull
  public final TextView tvChatTitle;

  @NonNull
  public final TextView tvChatSubtitle;

  @NonNull
  public final TextView tvChatInfo;

  @NonNull
  public final ImageView imgChatPhoto;

  /**
   * Private; reached only from bind after all eight lookups succeed.
   */
  private ItemChatBusinessBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout linWidth, @NonNull ImageView imgChatChoose, @NonNull ImageView imgChatLeftAvater, @NonNull LinearLayout bubbleChat, @NonNull TextView tvChatTitle, @NonNull TextView tvChatSubtitle, @NonNull TextView tvChatInfo, @NonNull ImageView imgChatPhoto) {
    this.rootView = rootView;
    this.linWidth = linWidth;
    this.imgChatChoose = imgChatChoose;
    this.imgChatLeftAvater = imgChatLeftAvater;
    this.bubbleChat = bubbleChat;
    this.tvChatTitle = tvChatTitle;
    this.tvChatSubtitle = tvChatSubtitle;
    this.tvChatInfo = tvChatInfo;
    this.imgChatPhoto = imgChatPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBusinessBinding bind(@NonNull View rootView) {
    // Holds the id under search; a break leaves it set to the missing one.
    int id;
    // Breaking out skips the return below and falls through to the exception.
    missingId: {
      id = ViewIds.lin_width;
      FrameLayout linWidth = ViewBindings.findChildViewById(rootView, id);
      if (linWidth == null) {
        break missingId;
      }

      id = ViewIds.img_chat_choose;
      ImageView imgChatChoose = ViewBindings.findChildViewById(rootView, id);
      if (imgChatChoose == null) {
        break missingId;
      }

      id = ViewIds.img_chat_left_avater;
      ImageView imgChatLeftAvater = ViewBindings.findChildViewById(rootView, id);
      if (imgChatLeftAvater == null) {
        break missingId;
      }

      id = ViewIds.bubble_chat;
      LinearLayout bubbleChat = ViewBindings.findChildViewById(rootView, id);
      if (bubbleChat == null) {
        break missingId;
      }

      // Example: if tv_chat_title is missing, the four earlier views were already found, the last
      // three lookups are skipped, and tv_chat_title is reported.
      id = ViewIds.tv_chat_title;
      TextView tvChatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChatTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_chat_subtitle;
      TextView tvChatSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChatSubtitle == null) {
        break missingId;
      }

      id = ViewIds.tv_chat_info;
      TextView tvChatInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvChatInfo == null) {
        break missingId;
      }

      id = ViewIds.img_chat_photo;
      ImageView imgChatPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgChatPhoto == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException here.
      return new ItemChatBusinessBinding((ConstraintLayout) rootView, linWidth, imgChatChoose, imgChatLeftAvater, bubbleChat, tvChatTitle, tvChatSubtitle, tvChatInfo, imgChatPhoto);
    }
    // getResourceName turns the numeric id into a readable resource name; it throws
    // Resources.NotFoundException if the root's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
