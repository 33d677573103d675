/*
 * Holds the views of a voice chat item: width frame, choose icon, avatar, a background bar with
 * voice icon, quote text, voice label, progress bar and a state view. bind requires nine children
 * under a ConstraintLayout root, checked in declaration order. The first missing id stops the
 * search and is named in a NullPointerException. The root type is checked by cast only once all
 * nine are found.
 */
package com.brivonia.wzhxl.module_chat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
public final class ItemChatLeftTalkVoiceBinding implements ViewBinding {
  /**
   * Returned by getRoot as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout linWidth;

  @NonNull
  public final ImageView imgChatChoose;

  @NonNull
  public final ImageView imgChatLeftAvater;

  /**
   * Filled from lin_chat_left_bg and must be a LinearLayout there.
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
   * Filled from progress_msg_progress and must be a ProgressBar, or the typed assignment throws
   * ClassCastException.
   */
  @NonNull
  public final ProgressBar progressMsgProgress;

  /**
   * Typed as plain View, so any view type under v_chat_voice_state is accepted; callers needing
   * more than View methods have to cast it themselves.
   */
  @NonNull
  public final View vChatVoiceState;

  /**
   * Private; only bind creates instances, once all nine lookups have passed.
   */
  private ItemChatLeftTalkVoiceBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout linWidth, @NonNull ImageView imgChatChoose, @NonNull ImageView imgChatLeftAvater, @NonNull LinearLayout linChatLeftBg, @NonNull ImageView imgChatLeftVoice, @NonNull TextView tvChatQuoteMsg, @NonNull TextView tvChatLeftVoice, @NonNull ProgressBar progressMsgProgress, @NonNull View vChatVoiceState) {
    this.rootView = rootView;
    this.linWidth = linWidth;
    this.imgChatChoose = imgChatChoose;
    this.imgChatLeftAvater = imgChatLeftAvater;
    this.linChatLeftBg = linChatLeftBg;
    this.imgChatLeftVoice = imgChatLeftVoice;
    this.tvChatQuoteMsg = tvChatQuoteMsg;
    this.tvChatLeftVoice = tvChatLeftVoice;
    this.progressMsgProgress = progressMsgProgress;
    this.vChatVoiceState = vChatVoiceState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatLeftTalkVoiceBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out with id left on that view, so at most one missing view is ever
    // reported.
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

      id = ViewIds.progress_msg_progress;
      ProgressBar progressMsgProgress = ViewBindings.findChildViewById(rootView, id);
      if (progressMsgProgress == null) {
        break missingId;
      }

      // Last lookup; because the target type is View, this one cannot fail with a type mismatch,
      // only by being absent.
      id = ViewIds.v_chat_voice_state;
      View vChatVoiceState = ViewBindings.findChildViewById(rootView, id);
      if (vChatVoiceState == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child was found.
      return new ItemChatLeftTalkVoiceBinding((ConstraintLayout) rootView, linWidth, imgChatChoose, imgChatLeftAvater, linChatLeftBg, imgChatLeftVoice, tvChatQuoteMsg, tvChatLeftVoice, progressMsgProgress, vChatVoiceState);
    }
    // Names the failed id through getResourceName in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
