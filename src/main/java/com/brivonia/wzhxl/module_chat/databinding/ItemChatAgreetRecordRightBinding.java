/*
 * Binds eight views beneath a FrameLayout root: a FrameLayout, two ImageViews, a ConstraintLayout
 * and four TextViews. Compared with ItemChatAgreetRecordBinding, it has no imgChatLeftAvater but
 * adds imgChatFail and tvMsgRead, and its root is a FrameLayout rather than a ConstraintLayout.
 * The ids are searched in declaration order, and the first one missing is named in a
 * NullPointerException.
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

/**
 * Typed references to the views of this layout that its callers look up; bind finds each one
 * by id and throws if one is missing.
 */
public final class ItemChatAgreetRecordRightBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout linWidth;

  @NonNull
  public final ImageView imgChatChoose;

  @NonNull
  public final ImageView imgChatFail;

  @NonNull
  public final TextView tvMsgRead;

  @NonNull
  public final TextView tvChatQuoteMsg;

  @NonNull
  public final ConstraintLayout conAgreetBg;

  @NonNull
  public final TextView tvAgreetTitle;

  @NonNull
  public final TextView tvAgreetDone;

  /**
   * Private, so each instance comes from bind with all eight views present.
   */
  private ItemChatAgreetRecordRightBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout linWidth, @NonNull ImageView imgChatChoose, @NonNull ImageView imgChatFail, @NonNull TextView tvMsgRead, @NonNull TextView tvChatQuoteMsg, @NonNull ConstraintLayout conAgreetBg, @NonNull TextView tvAgreetTitle, @NonNull TextView tvAgreetDone) {
    this.rootView = rootView;
    this.linWidth = linWidth;
    this.imgChatChoose = imgChatChoose;
    this.imgChatFail = imgChatFail;
    this.tvMsgRead = tvMsgRead;
    this.tvChatQuoteMsg = tvChatQuoteMsg;
    this.conAgreetBg = conAgreetBg;
    this.tvAgreetTitle = tvAgreetTitle;
    this.tvAgreetDone = tvAgreetDone;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatAgreetRecordRightBinding bind(@NonNull View rootView) {
    // Tracks the id currently being searched, so after a break the message names the view that was
    // missing.
    int id;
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

      // Example: if img_chat_fail is missing, lin_width and img_chat_choose were already found,
      // the five later lookups are skipped, and img_chat_fail is reported.
      id = ViewIds.img_chat_fail;
      ImageView imgChatFail = ViewBindings.findChildViewById(rootView, id);
      if (imgChatFail == null) {
        break missingId;
      }

      id = ViewIds.tv_msg_read;
      TextView tvMsgRead = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgRead == null) {
        break missingId;
      }

      id = ViewIds.tv_chat_quote_msg;
      TextView tvChatQuoteMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvChatQuoteMsg == null) {
        break missingId;
      }

      id = ViewIds.con_agreet_bg;
      ConstraintLayout conAgreetBg = ViewBindings.findChildViewById(rootView, id);
      if (conAgreetBg == null) {
        break missingId;
      }

      id = ViewIds.tv_agreet_title;
      TextView tvAgreetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreetTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_agreet_done;
      TextView tvAgreetDone = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreetDone == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; a ConstraintLayout root, which
      // ItemChatAgreetRecordBinding expects, would throw ClassCastException here.
      return new ItemChatAgreetRecordRightBinding((FrameLayout) rootView, linWidth, imgChatChoose, imgChatFail, tvMsgRead, tvChatQuoteMsg, conAgreetBg, tvAgreetTitle, tvAgreetDone);
    }
    // Only reached through a break; getResourceName resolves the stored id to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
