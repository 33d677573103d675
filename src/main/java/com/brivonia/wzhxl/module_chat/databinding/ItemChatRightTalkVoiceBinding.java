/*
 * Holds the views of a voice chat item with a fail icon and read label, under a FrameLayout root.
 * bind requires nine children, checked in declaration order. The first missing id stops the search
 * and is named in a NullPointerException. The root is cast to FrameLayout only after all nine were
 * found.
 */
package com.brivonia.wzhxl.module_chat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;

/**
 * Typed references to the views of this layout that its callers look up; bind finds each one
 * by id and throws if one is missing.
 */
public final class ItemChatRightTalkVoiceBinding implements ViewBinding {
  /**
   * A FrameLayout here, where the other voice item's root is a ConstraintLayout, so code shared
   * between the two must use getRoot as a plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Filled from lin_width and must be a FrameLayout.
   */
  @NonNull
  public final FrameLayout linWidth;

  @NonNull
  public final ImageView imgChatChoose;

  /**
   * Filled from img_chat_fail, the third id checked.
   */
  @NonNull
  public final ImageView imgChatFail;

  @NonNull
  public final TextView tvMsgRead;

  /**
   * Filled from lin_chat_left_bg, used as the id names it, and must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout linChatLeftBg;

  @NonNull
  public final ImageView imgChatLeftVoice;

  @NonNull
  public final TextView tvChatQuoteMsg;

  @NonNull
  public final TextView tvChatLeftVoice;

  /**
   * Filled from progress_msg_progress, the last id checked, and must be a ProgressBar.
   */
  @NonNull
  public final ProgressBar progressMsgProgress;

  /**
   * Private; bind calls it only once all nine lookups succeeded.
   */
  private ItemChatRightTalkVoiceBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout linWidth, @NonNull ImageView imgChatChoose, @NonNull ImageView imgChatFail, @NonNull TextView tvMsgRead, @NonNull LinearLayout linChatLeftBg, @NonNull ImageView imgChatLeftVoice, @NonNull TextView tvChatQuoteMsg, @NonNull TextView tvChatLeftVoice, @NonNull ProgressBar progressMsgProgress) {
    this.rootView = rootView;
    this.linWidth = linWidth;
    this.imgChatChoose = imgChatChoose;
    this.imgChatFail = imgChatFail;
    this.tvMsgRead = tvMsgRead;
    this.linChatLeftBg = linChatLeftBg;
    this.imgChatLeftVoice = imgChatLeftVoice;
    this.tvChatQuoteMsg = tvChatQuoteMsg;
    this.tvChatLeftVoice = tvChatLeftVoice;
    this.progressMsgProgress = progressMsgProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatRightTalkVoiceBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id left on that view, so exactly one id is reported on
    // failure.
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

      id = ViewIds.lin_chat_left_bg;
      LinearLayout linChatLeftBg = ViewBindings.findChildViewById(rootView, id);
      if (linChatLeftBg == null) {
        break missingId;
      }

      id = ViewIds.img_chat_left_voice;
      ImageView imgChatLeftVoice = ViewBindings.findChildViewById(rootView, id);
      if (imgChatLeftVoice == null) {
        break missingId;
      }

      id = ViewIds.tv_chat_quote_msg;
      TextView tvChatQuoteMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvChatQuoteMsg == null) {
        break missingId;
      }

      id = ViewIds.tv_chat_left_voice;
      TextView tvChatLeftVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvChatLeftVoice == null) {
        break missingId;
      }

      // Any non-ProgressBar under this id fails with ClassCastException at the assignment instead
      // of the named-id error.
      id = ViewIds.progress_msg_progress;
      ProgressBar progressMsgProgress = ViewBindings.findChildViewById(rootView, id);
      if (progressMsgProgress == null) {
        break missingId;
      }

      // The FrameLayout cast of the root happens only here, after every child was found.
      return new ItemChatRightTalkVoiceBinding((FrameLayout) rootView, linWidth, imgChatChoose, imgChatFail, tvMsgRead, linChatLeftBg, imgChatLeftVoice, tvChatQuoteMsg, tvChatLeftVoice, progressMsgProgress);
    }
    // Names the first missing id by its resource name in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
