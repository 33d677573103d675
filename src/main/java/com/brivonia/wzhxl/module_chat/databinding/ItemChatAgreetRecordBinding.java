/*
 * Serves a row layout rooted at a ConstraintLayout with seven views: a FrameLayout, two
 * ImageViews, a nested ConstraintLayout and three TextViews. The lookups run in declaration order,
 * and the first absent id is the one reported. The successful path hands all seven views to the
 * private constructor. getRoot returns the ConstraintLayout that was given to bind.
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
public final class ItemChatAgreetRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout linWidth;

  @NonNull
  public final ImageView imgChatChoose;

  @NonNull
  public final ImageView imgChatLeftAvater;

  @NonNull
  public final TextView tvChatQuoteMsg;

  @NonNull
  public final ConstraintLayout conAgreetBg;

  @NonNull
  public final TextView tvAgreetTitle;

  @NonNull
  public final TextView tvAgreetDone;

  /**
   * Private; only bind calls it, after every lookup has returned a view.
   */
  private ItemChatAgreetRecordBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout linWidth, @NonNull ImageView imgChatChoose, @NonNull ImageView imgChatLeftAvater, @NonNull TextView tvChatQuoteMsg, @NonNull ConstraintLayout conAgreetBg, @NonNull TextView tvAgreetTitle, @NonNull TextView tvAgreetDone) {
    this.rootView = rootView;
    this.linWidth = linWidth;
    this.imgChatChoose = imgChatChoose;
    this.imgChatLeftAvater = imgChatLeftAvater;
    this.tvChatQuoteMsg = tvChatQuoteMsg;
    this.conAgreetBg = conAgreetBg;
    this.tvAgreetTitle = tvAgreetTitle;
    this.tvAgreetDone = tvAgreetDone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatAgreetRecordBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it is the first id with no matching
    // descendant, which the message then reports.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the exception.
    missingId: {
      // Example: a row without con_agreet_bg finds the first four views and then stops, so
      // tv_agreet_title and tv_agreet_done are never searched.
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

      // The root must be a ConstraintLayout; any other type makes this cast throw
      // ClassCastException.
      return new ItemChatAgreetRecordBinding((ConstraintLayout) rootView, linWidth, imgChatChoose, imgChatLeftAvater, tvChatQuoteMsg, conAgreetBg, tvAgreetTitle, tvAgreetDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
