/*
 * Binds a layout with a FrameLayout root to a shapeofview BubbleView, a LinearLayout and six
 * TextViews. The static bind method finds each child by id, in field order, and passes them to the
 * private constructor. If any child is absent, the first one missing is reported by resource name
 * in a NullPointerException. getRoot returns the root passed to bind.
 */
package com.brivonia.wzhxl.module_chat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;

import io.github.florent37.shapeofview.shapes.BubbleView;

public final class DialogFunMsgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * BubbleView comes from the shapeofview library. The view under bubble_chat_fun must be of that
   * class, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BubbleView bubbleChatFun;

  @NonNull
  public final LinearLayout linChatInclude;

  @NonNull
  public final TextView tvEar;

  @NonNull
  public final TextView tvMsgChoose;

  @NonNull
  public final TextView tvMsgCopy;

  @NonNull
  public final TextView tvMsgDelete;

  @NonNull
  public final TextView tvMsgQuote;

  @NonNull
  public final TextView tvMsgReback;

  /**
   * Called only from bind, after all eight lookups have returned non-null views.
   */
  private DialogFunMsgBinding(@NonNull FrameLayout rootView, @NonNull BubbleView bubbleChatFun,
      @NonNull LinearLayout linChatInclude, @NonNull TextView tvEar,
      @NonNull TextView tvMsgChoose, @NonNull TextView tvMsgCopy, @NonNull TextView tvMsgDelete,
      @NonNull TextView tvMsgQuote, @NonNull TextView tvMsgReback) {
    this.rootView = rootView;
    this.bubbleChatFun = bubbleChatFun;
    this.linChatInclude = linChatInclude;
    this.tvEar = tvEar;
    this.tvMsgChoose = tvMsgChoose;
    this.tvMsgCopy = tvMsgCopy;
    this.tvMsgDelete = tvMsgDelete;
    this.tvMsgQuote = tvMsgQuote;
    this.tvMsgReback = tvMsgReback;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFunMsgBinding bind(@NonNull View rootView) {
    // Assigned before each search, so after a break it holds the id that was not found. Example:
    // if tv_ear and tv_msg_choose are found but tv_msg_copy is not, the message names tv_msg_copy.
    int id;
    missingId: {
      id = ViewIds.bubble_chat_fun;
      // Searches only below rootView. A root that is not a ViewGroup yields null here, so bind
      // fails on bubble_chat_fun.
      BubbleView bubbleChatFun = ViewBindings.findChildViewById(rootView, id);
      if (bubbleChatFun == null) {
        break missingId;
      }

      id = ViewIds.lin_chat_include;
      LinearLayout linChatInclude = ViewBindings.findChildViewById(rootView, id);
      if (linChatInclude == null) {
        break missingId;
      }

      id = ViewIds.tv_ear;
      TextView tvEar = ViewBindings.findChildViewById(rootView, id);
      if (tvEar == null) {
        break missingId;
      }

      id = ViewIds.tv_msg_choose;
      TextView tvMsgChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgChoose == null) {
        break missingId;
      }

      id = ViewIds.tv_msg_copy;
      TextView tvMsgCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgCopy == null) {
        break missingId;
      }

      id = ViewIds.tv_msg_delete;
      TextView tvMsgDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgDelete == null) {
        break missingId;
      }

      id = ViewIds.tv_msg_quote;
      TextView tvMsgQuote = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgQuote == null) {
        break missingId;
      }

      id = ViewIds.tv_msg_reback;
      TextView tvMsgReback = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgReback == null) {
        break missingId;
      }

      // The FrameLayout cast is checked only at this point, after all eight children have been
      // found.
      return new DialogFunMsgBinding((FrameLayout) rootView, bubbleChatFun, linChatInclude, tvEar,
          tvMsgChoose, tvMsgCopy, tvMsgDelete, tvMsgQuote, tvMsgReback);
    }
    // Builds the error text from the resource name of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
