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

/**
 * Binding for a FrameLayout root with ten required descendants, including a Space and seven
 * TextViews.
 */
public final class DialogTimeCountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout popLayout;

  /**
   * The view with id space_time must be a Space. Any other type fails with ClassCastException on
   * assignment.
   */
  @NonNull
  public final Space timeSpace;

  @NonNull
  public final TextView endText;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView minuteText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView splitText;

  @NonNull
  public final TextView tipText;

  private DialogTimeCountBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeIcon,
      @NonNull LinearLayout popLayout, @NonNull Space timeSpace, @NonNull TextView endText,
      @NonNull TextView leftText, @NonNull TextView minuteText, @NonNull TextView rightText,
      @NonNull TextView secondText, @NonNull TextView splitText, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.popLayout = popLayout;
    this.timeSpace = timeSpace;
    this.endText = endText;
    this.leftText = leftText;
    this.minuteText = minuteText;
    this.rightText = rightText;
    this.secondText = secondText;
    this.splitText = splitText;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The ten lookups run in the order below. The first one that returns null stops the rest, and
   * its id goes into the exception message. One failed call therefore reports only one missing
   * view, even when several are absent.
   */
  @NonNull
  public static DialogTimeCountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.img_time_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = ViewIds.lin_time_pop;
      LinearLayout popLayout = ViewBindings.findChildViewById(rootView, id);
      if (popLayout == null) {
        break missingId;
      }

      id = ViewIds.space_time;
      Space timeSpace = ViewBindings.findChildViewById(rootView, id);
      if (timeSpace == null) {
        break missingId;
      }

      id = ViewIds.tv_time_end;
      TextView endText = ViewBindings.findChildViewById(rootView, id);
      if (endText == null) {
        break missingId;
      }

      id = ViewIds.tv_time_left;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = ViewIds.tv_time_minu;
      TextView minuteText = ViewBindings.findChildViewById(rootView, id);
      if (minuteText == null) {
        break missingId;
      }

      id = ViewIds.tv_time_right;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = ViewIds.tv_time_second;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ViewIds.tv_time_split;
      TextView splitText = ViewBindings.findChildViewById(rootView, id);
      if (splitText == null) {
        break missingId;
      }

      id = ViewIds.tv_time_tip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // The FrameLayout cast comes after all lookups. A root of another type raises
      // ClassCastException only when every child exists.
      return new DialogTimeCountBinding((FrameLayout) rootView, closeIcon, popLayout, timeSpace,
          endText, leftText, minuteText, rightText, secondText, splitText, tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
