/*
 * Holds references to a layout rooted at a FrameLayout: three containers, a close image and four
 * text views. The static bind method checks each child id in turn and stops at the first one it
 * cannot find, reporting it by resource name. The contentFrame field comes from no lookup. It is
 * the root itself, so the holder stores the same FrameLayout twice.
 */
package com.evnevel.kcr.baselibs.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource.ViewIds;

/**
 * This class holds a reference to the views in the provided layout XML and will ensure all of the
 * fields are assigned.
 */
public final class ActivityCancelAgreeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView, because bind assigns it by casting the root rather than
   * by looking up an id.
   */
  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Found under the fra_cancel_agree id, whose prefix differs from the field name.
   */
  @NonNull
  public final FrameLayout frameCancelAgree;

  @NonNull
  public final ConstraintLayout fraCancelTop;

  @NonNull
  public final ImageView imgCancelClose;

  @NonNull
  public final LinearLayout linCancelContain;

  @NonNull
  public final TextView tvAccoutAgree;

  @NonNull
  public final TextView tvAccoutContent;

  @NonNull
  public final TextView tvAccoutNext;

  @NonNull
  public final TextView tvAccoutTitle;

  private ActivityCancelAgreeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull FrameLayout frameCancelAgree,
      @NonNull ConstraintLayout fraCancelTop, @NonNull ImageView imgCancelClose,
      @NonNull LinearLayout linCancelContain, @NonNull TextView tvAccoutAgree,
      @NonNull TextView tvAccoutContent, @NonNull TextView tvAccoutNext,
      @NonNull TextView tvAccoutTitle) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.frameCancelAgree = frameCancelAgree;
    this.fraCancelTop = fraCancelTop;
    this.imgCancelClose = imgCancelClose;
    this.linCancelContain = linCancelContain;
    this.tvAccoutAgree = tvAccoutAgree;
    this.tvAccoutContent = tvAccoutContent;
    this.tvAccoutNext = tvAccoutNext;
    this.tvAccoutTitle = tvAccoutTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelAgreeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still set to that lookup's id, skipping
    // the return below.
    missingId: {
      id = ViewIds.fra_cancel_agree;
      FrameLayout frameCancelAgree = ViewBindings.findChildViewById(rootView, id);
      if (frameCancelAgree == null) {
        break missingId;
      }

      id = ViewIds.fra_cancel_top;
      ConstraintLayout fraCancelTop = ViewBindings.findChildViewById(rootView, id);
      if (fraCancelTop == null) {
        break missingId;
      }

      id = ViewIds.img_cancel_close;
      ImageView imgCancelClose = ViewBindings.findChildViewById(rootView, id);
      if (imgCancelClose == null) {
        break missingId;
      }

      id = ViewIds.lin_cancel_contain;
      LinearLayout linCancelContain = ViewBindings.findChildViewById(rootView, id);
      if (linCancelContain == null) {
        break missingId;
      }

      // No null check is needed because the root is passed in non-null. If the root is not a
      // FrameLayout, this cast throws ClassCastException even though the views before it were
      // found.
      FrameLayout contentFrame = (FrameLayout) rootView;

      id = ViewIds.tv_accout_agree;
      TextView tvAccoutAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAccoutAgree == null) {
        break missingId;
      }

      id = ViewIds.tv_accout_content;
      TextView tvAccoutContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAccoutContent == null) {
        break missingId;
      }

      id = ViewIds.tv_accout_next;
      TextView tvAccoutNext = ViewBindings.findChildViewById(rootView, id);
      if (tvAccoutNext == null) {
        break missingId;
      }

      id = ViewIds.tv_accout_title;
      TextView tvAccoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccoutTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so the same object fills both the first
      // and second constructor parameters.
      return new ActivityCancelAgreeBinding((FrameLayout) rootView, contentFrame, frameCancelAgree,
          fraCancelTop, imgCancelClose, linCancelContain, tvAccoutAgree, tvAccoutContent,
          tvAccoutNext, tvAccoutTitle);
    }
    // Reached only by a break. id names the first view that was missing, and getResourceName turns
    // it into the full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
