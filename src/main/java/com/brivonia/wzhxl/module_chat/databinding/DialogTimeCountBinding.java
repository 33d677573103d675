/*
 * Gives typed access to a FrameLayout-rooted dialog layout with ten required children: an
 * ImageView, a LinearLayout, a Space and seven TextViews. bind resolves the ids in a fixed
 * sequence, and on the first null result it leaves the labeled block and throws a
 * NullPointerException naming that id. With all present, the views and the root go to the private
 * constructor, and getRoot returns that root.
 */
package com.brivonia.wzhxl.module_chat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;

public final class DialogTimeCountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout linTimePop;

  /**
   * A Space is bound like any other child, so removing it from the layout makes bind throw even
   * though it draws nothing.
   */
  @NonNull
  public final Space spaceTime;

  @NonNull
  public final TextView endText;

  @NonNull
  public final TextView tvTimeLeft;

  @NonNull
  public final TextView tvTimeMinu;

  @NonNull
  public final TextView tvTimeRight;

  @NonNull
  public final TextView tvTimeSecond;

  @NonNull
  public final TextView splitText;

  @NonNull
  public final TextView tvTimeTip;

  private DialogTimeCountBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeIcon,
      @NonNull LinearLayout linTimePop, @NonNull Space spaceTime, @NonNull TextView endText,
      @NonNull TextView tvTimeLeft, @NonNull TextView tvTimeMinu, @NonNull TextView tvTimeRight,
      @NonNull TextView tvTimeSecond, @NonNull TextView splitText, @NonNull TextView tvTimeTip) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.linTimePop = linTimePop;
    this.spaceTime = spaceTime;
    this.endText = endText;
    this.tvTimeLeft = tvTimeLeft;
    this.tvTimeMinu = tvTimeMinu;
    this.tvTimeRight = tvTimeRight;
    this.tvTimeSecond = tvTimeSecond;
    this.splitText = splitText;
    this.tvTimeTip = tvTimeTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeCountBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed check jump straight to the shared error code below,
    // instead of repeating the throw after each lookup.
    missingId: {
      id = ViewIds.img_time_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = ViewIds.lin_time_pop;
      LinearLayout linTimePop = ViewBindings.findChildViewById(rootView, id);
      if (linTimePop == null) {
        break missingId;
      }

      id = ViewIds.space_time;
      Space spaceTime = ViewBindings.findChildViewById(rootView, id);
      if (spaceTime == null) {
        break missingId;
      }

      id = ViewIds.tv_time_end;
      TextView endText = ViewBindings.findChildViewById(rootView, id);
      if (endText == null) {
        break missingId;
      }

      id = ViewIds.tv_time_left;
      TextView tvTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLeft == null) {
        break missingId;
      }

      id = ViewIds.tv_time_minu;
      TextView tvTimeMinu = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeMinu == null) {
        break missingId;
      }

      id = ViewIds.tv_time_right;
      TextView tvTimeRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRight == null) {
        break missingId;
      }

      id = ViewIds.tv_time_second;
      TextView tvTimeSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSecond == null) {
        break missingId;
      }

      id = ViewIds.tv_time_split;
      TextView splitText = ViewBindings.findChildViewById(rootView, id);
      if (splitText == null) {
        break missingId;
      }

      id = ViewIds.tv_time_tip;
      TextView tvTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTip == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; several neighbours share the
      // TextView type, so a swap would still compile and bind the wrong views to fields.
      return new DialogTimeCountBinding((FrameLayout) rootView, closeIcon, linTimePop, spaceTime,
          endText, tvTimeLeft, tvTimeMinu, tvTimeRight, tvTimeSecond, splitText, tvTimeTip);
    }
    // Example: if only tv_time_split is absent, the eight earlier lookups pass, id is
    // tv_time_split, tv_time_tip is never checked, and the message names tv_time_split.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
