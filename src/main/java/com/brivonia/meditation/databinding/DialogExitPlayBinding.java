/*
 * Binds a layout whose root is a FrameLayout to five typed child views found by id. bind looks
 * them up in order and throws at the first one missing; otherwise the private constructor stores
 * them. getRoot returns the root.
 */
package com.brivonia.meditation.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.meditation.ViewIds;

public final class DialogExitPlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout linExitPlay;

  @NonNull
  public final TextView tvExitPlayTip;

  @NonNull
  public final TextView tvExitPlayTip2;

  @NonNull
  public final TextView tvPlayContinu;

  @NonNull
  public final TextView tvPlayEnd;

  /**
   * Reached only from bind, after each of the five lookups has succeeded.
   */
  private DialogExitPlayBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout linExitPlay,
      @NonNull TextView tvExitPlayTip, @NonNull TextView tvExitPlayTip2,
      @NonNull TextView tvPlayContinu, @NonNull TextView tvPlayEnd) {
    this.rootView = rootView;
    this.linExitPlay = linExitPlay;
    this.tvExitPlayTip = tvExitPlayTip;
    this.tvExitPlayTip2 = tvExitPlayTip2;
    this.tvPlayContinu = tvPlayContinu;
    this.tvPlayEnd = tvPlayEnd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * A root that is not a FrameLayout throws ClassCastException at the return, after all lookups. A
   * found view of the wrong class throws at its own assignment.
   */
  @NonNull
  public static DialogExitPlayBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips the return and leaves id holding the lookup that failed.
    missingId: {
      id = ViewIds.lin_exit_play;
      LinearLayout linExitPlay = ViewBindings.findChildViewById(rootView, id);
      if (linExitPlay == null) {
        break missingId;
      }

      id = ViewIds.tv_exit_play_tip;
      TextView tvExitPlayTip = ViewBindings.findChildViewById(rootView, id);
      if (tvExitPlayTip == null) {
        break missingId;
      }

      id = ViewIds.tv_exit_play_tip_2;
      TextView tvExitPlayTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvExitPlayTip2 == null) {
        break missingId;
      }

      id = ViewIds.tv_play_continu;
      TextView tvPlayContinu = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayContinu == null) {
        break missingId;
      }

      id = ViewIds.tv_play_end;
      TextView tvPlayEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayEnd == null) {
        break missingId;
      }

      return new DialogExitPlayBinding((FrameLayout) rootView, linExitPlay, tvExitPlayTip,
          tvExitPlayTip2, tvPlayContinu, tvPlayEnd);
    }
    // Converts that id to its resource name for the message, so a missing tv_exit_play_tip_2 is
    // named as such rather than shown as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
