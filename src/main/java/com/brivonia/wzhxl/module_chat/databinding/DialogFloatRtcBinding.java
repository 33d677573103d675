/*
 * Binds a layout with a ConstraintLayout root to five FrameLayouts, four plain Views and one
 * TextView, each found by id under that root. The static bind method fills the private
 * constructor, which is the only place the fields are set. A missing child stops bind with a
 * NullPointerException naming that child. getRoot returns the root passed to bind.
 */
package com.brivonia.wzhxl.module_chat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;

/**
 * Instances are immutable: every field is final and is assigned once from bind's lookups.
 */
public final class DialogFloatRtcBinding implements ViewBinding {
  /**
   * Kept private behind getRoot. bind casts its View argument to ConstraintLayout only after all
   * children have been found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout cardVoice;

  @NonNull
  public final FrameLayout cardVoiceContent;

  @NonNull
  public final FrameLayout fraFloatContent;

  @NonNull
  public final FrameLayout fraFloatOut;

  @NonNull
  public final FrameLayout fraFloatVideo;

  /**
   * Typed as plain View, so any view class under line_video_left passes the assignment in bind.
   * The same holds for the other three line views; only the FrameLayout and TextView lookups can
   * fail a type check.
   */
  @NonNull
  public final View lineVideoLeft;

  @NonNull
  public final View lineVideoRight;

  @NonNull
  public final View lineVoiceLeft;

  @NonNull
  public final View lineVoiceRight;

  @NonNull
  public final TextView tvFloatTime;

  /**
   * Takes each view in the order bind finds it; it performs no null or type checks of its own.
   */
  private DialogFloatRtcBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout cardVoice, @NonNull FrameLayout cardVoiceContent,
      @NonNull FrameLayout fraFloatContent, @NonNull FrameLayout fraFloatOut,
      @NonNull FrameLayout fraFloatVideo, @NonNull View lineVideoLeft, @NonNull View lineVideoRight,
      @NonNull View lineVoiceLeft, @NonNull View lineVoiceRight, @NonNull TextView tvFloatTime) {
    this.rootView = rootView;
    this.cardVoice = cardVoice;
    this.cardVoiceContent = cardVoiceContent;
    this.fraFloatContent = fraFloatContent;
    this.fraFloatOut = fraFloatOut;
    this.fraFloatVideo = fraFloatVideo;
    this.lineVideoLeft = lineVideoLeft;
    this.lineVideoRight = lineVideoRight;
    this.lineVoiceLeft = lineVoiceLeft;
    this.lineVoiceRight = lineVoiceRight;
    this.tvFloatTime = tvFloatTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFloatRtcBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it identifies the missing view.
    // Example: if card_voice through fra_float_video are all found but line_video_left is not, the
    // message names line_video_left.
    int id;
    // Breaking out of this block skips every remaining lookup and falls through to the error path
    // below.
    missingId: {
      id = ViewIds.card_voice;
      // The search covers the root's children and their descendants, not the root itself, so the
      // root's own id never satisfies a lookup.
      FrameLayout cardVoice = ViewBindings.findChildViewById(rootView, id);
      if (cardVoice == null) {
        break missingId;
      }

      id = ViewIds.card_voice_content;
      FrameLayout cardVoiceContent = ViewBindings.findChildViewById(rootView, id);
      if (cardVoiceContent == null) {
        break missingId;
      }

      id = ViewIds.fra_float_content;
      FrameLayout fraFloatContent = ViewBindings.findChildViewById(rootView, id);
      if (fraFloatContent == null) {
        break missingId;
      }

      id = ViewIds.fra_float_out;
      FrameLayout fraFloatOut = ViewBindings.findChildViewById(rootView, id);
      if (fraFloatOut == null) {
        break missingId;
      }

      id = ViewIds.fra_float_video;
      FrameLayout fraFloatVideo = ViewBindings.findChildViewById(rootView, id);
      if (fraFloatVideo == null) {
        break missingId;
      }

      id = ViewIds.line_video_left;
      View lineVideoLeft = ViewBindings.findChildViewById(rootView, id);
      if (lineVideoLeft == null) {
        break missingId;
      }

      id = ViewIds.line_video_right;
      View lineVideoRight = ViewBindings.findChildViewById(rootView, id);
      if (lineVideoRight == null) {
        break missingId;
      }

      id = ViewIds.line_voice_left;
      View lineVoiceLeft = ViewBindings.findChildViewById(rootView, id);
      if (lineVoiceLeft == null) {
        break missingId;
      }

      id = ViewIds.line_voice_right;
      View lineVoiceRight = ViewBindings.findChildViewById(rootView, id);
      if (lineVoiceRight == null) {
        break missingId;
      }

      id = ViewIds.tv_float_time;
      TextView tvFloatTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatTime == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, even when all ten
      // children exist.
      return new DialogFloatRtcBinding((ConstraintLayout) rootView, cardVoice, cardVoiceContent,
          fraFloatContent, fraFloatOut, fraFloatVideo, lineVideoLeft, lineVideoRight, lineVoiceLeft,
          lineVoiceRight, tvFloatTime);
    }
    // Only a break reaches this line; a successful bind has already returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
