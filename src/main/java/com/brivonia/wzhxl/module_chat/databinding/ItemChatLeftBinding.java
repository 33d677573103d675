/*
 * Holds the views of a chat item that can show text, a quoted message, a media cover with play
 * icon, and video size and time labels. bind requires thirteen children under a ConstraintLayout
 * root and checks them one after another in a fixed order. The first null lookup stops the search
 * and is named in the exception. Every later view is left unchecked.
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
public final class ItemChatLeftBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast to ConstraintLayout happens only in the final return of bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from lin_width; the view there must be a FrameLayout.
   */
  @NonNull
  public final FrameLayout linWidth;

  @NonNull
  public final ImageView imgChatChoose;

  /**
   * Filled from img_chat_left_avater, spelled as in the id; typed as plain ImageView, so any
   * ImageView subclass is accepted.
   */
  @NonNull
  public final ImageView imgChatLeftAvater;

  /**
   * Typed LinearLayout here, so the view under bubble_chat in this layout must be a LinearLayout
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout bubbleChat;

  @NonNull
  public final FrameLayout fraChatMedia;

  @NonNull
  public final TextView tvChatQuoteMsg;

  /**
   * Filled from tv_chat_left_text.
   */
  @NonNull
  public final TextView tvChatLeftText;

  @NonNull
  public final ImageView imgChatPlayIcon;

  @NonNull
  public final ImageView imgChatCover;

  @NonNull
  public final FrameLayout fraChatVideoInfo;

  @NonNull
  public final TextView tvChatVideoSize;

  @NonNull
  public final TextView tvChatVideoTime;

  /**
   * Filled from img_chat_left_icon, the thirteenth and last id bind checks.
   */
  @NonNull
  public final ImageView imgChatLeftIcon;

  /**
   * Private; bind is its only caller and passes arguments only after every lookup succeeded.
   */
  private ItemChatLeftBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout linWidth, @NonNull ImageView imgChatChoose, @NonNull ImageView imgChatLeftAvater, @NonNull LinearLayout bubbleChat, @NonNull FrameLayout fraChatMedia, @NonNull TextView tvChatQuoteMsg, @NonNull TextView tvChatLeftText, @NonNull ImageView imgChatPlayIcon, @NonNull ImageView imgChatCover, @NonNull FrameLayout fraChatVideoInfo, @NonNull TextView tvChatVideoSize, @NonNull TextView tvChatVideoTime, @NonNull ImageView imgChatLeftIcon) {
    this.rootView = rootView;
    this.linWidth = linWidth;
    this.imgChatChoose = imgChatChoose;
    this.imgChatLeftAvater = imgChatLeftAvater;
    this.bubbleChat = bubbleChat;
    this.fraChatMedia = fraChatMedia;
    this.tvChatQuoteMsg = tvChatQuoteMsg;
    this.tvChatLeftText = tvChatLeftText;
    this.imgChatPlayIcon = imgChatPlayIcon;
    this.imgChatCover = imgChatCover;
    this.fraChatVideoInfo = fraChatVideoInfo;
    this.tvChatVideoSize = tvChatVideoSize;
    this.tvChatVideoTime = tvChatVideoTime;
    this.imgChatLeftIcon = imgChatLeftIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatLeftBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a failed lookup it is the one the exception reports.
    int id;
    // Every lookup breaks out of this block on null, so control reaches the return only when all
    // thirteen views exist.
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

      // fra_chat_media and the three video views after it are all required, so an item without
      // media still needs them present, even if hidden.
      id = ViewIds.fra_chat_media;
      FrameLayout fraChatMedia = ViewBindings.findChildViewById(rootView, id);
      if (fraChatMedia == null) {
        break missingId;
      }

      id = ViewIds.tv_chat_quote_msg;
      TextView tvChatQuoteMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvChatQuoteMsg == null) {
        break missingId;
      }

      id = ViewIds.tv_chat_left_text;
      TextView tvChatLeftText = ViewBindings.findChildViewById(rootView, id);
      if (tvChatLeftText == null) {
        break missingId;
      }

      id = ViewIds.img_chat_play_icon;
      ImageView imgChatPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgChatPlayIcon == null) {
        break missingId;
      }

      id = ViewIds.img_chat_cover;
      ImageView imgChatCover = ViewBindings.findChildViewById(rootView, id);
      if (imgChatCover == null) {
        break missingId;
      }

      id = ViewIds.fra_chat_video_info;
      FrameLayout fraChatVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (fraChatVideoInfo == null) {
        break missingId;
      }

      id = ViewIds.tv_chat_video_size;
      TextView tvChatVideoSize = ViewBindings.findChildViewById(rootView, id);
      if (tvChatVideoSize == null) {
        break missingId;
      }

      id = ViewIds.tv_chat_video_time;
      TextView tvChatVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChatVideoTime == null) {
        break missingId;
      }

      id = ViewIds.img_chat_left_icon;
      ImageView imgChatLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgChatLeftIcon == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after all
      // thirteen lookups passed.
      return new ItemChatLeftBinding((ConstraintLayout) rootView, linWidth, imgChatChoose, imgChatLeftAvater, bubbleChat, fraChatMedia, tvChatQuoteMsg, tvChatLeftText, imgChatPlayIcon, imgChatCover, fraChatVideoInfo, tvChatVideoSize, tvChatVideoTime, imgChatLeftIcon);
    }
    // Resolves the failed id to its resource name; for example, if only tv_chat_video_time is
    // absent, the eleven views before it are discarded and that id is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
