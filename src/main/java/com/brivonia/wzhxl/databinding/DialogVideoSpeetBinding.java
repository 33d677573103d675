/*
 * Holds typed references to one layout's views: a background view, two linear containers and six
 * text entries, all found under a FrameLayout root. Instances come only from the static bind
 * method. It searches the given root for each child in a fixed order and passes the whole set to
 * the private constructor. If any child is absent, it throws a NullPointerException instead of
 * returning a partial object. Every field is final, so a binding stays tied to the view tree it
 * was built from.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

public final class DialogVideoSpeetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout linVideoSpeed;

  @NonNull
  public final LinearLayout linVideoSpeedContain;

  @NonNull
  public final TextView tvVideoSpeed1;

  @NonNull
  public final TextView tvVideoSpeed2;

  @NonNull
  public final TextView tvVideoSpeed3;

  @NonNull
  public final TextView tvVideoSpeed4;

  @NonNull
  public final TextView tvVideoSpeed5;

  @NonNull
  public final TextView tvVideoSpeed6;

  @NonNull
  public final View videoSpeedBg;

  /**
   * Arguments are matched by position, and six of them are TextViews and two are LinearLayouts.
   * Swapping two in a call still compiles but binds the wrong view, so keep the order the same as
   * in bind, the only caller.
   */
  private DialogVideoSpeetBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout linVideoSpeed, @NonNull LinearLayout linVideoSpeedContain,
      @NonNull TextView tvVideoSpeed1, @NonNull TextView tvVideoSpeed2,
      @NonNull TextView tvVideoSpeed3, @NonNull TextView tvVideoSpeed4,
      @NonNull TextView tvVideoSpeed5, @NonNull TextView tvVideoSpeed6,
      @NonNull View videoSpeedBg) {
    this.rootView = rootView;
    this.linVideoSpeed = linVideoSpeed;
    this.linVideoSpeedContain = linVideoSpeedContain;
    this.tvVideoSpeed1 = tvVideoSpeed1;
    this.tvVideoSpeed2 = tvVideoSpeed2;
    this.tvVideoSpeed3 = tvVideoSpeed3;
    this.tvVideoSpeed4 = tvVideoSpeed4;
    this.tvVideoSpeed5 = tvVideoSpeed5;
    this.tvVideoSpeed6 = tvVideoSpeed6;
    this.videoSpeedBg = videoSpeedBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoSpeetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.lin_video_speed;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // descendant has the id. That null is what sends control to the throw after the block.
      LinearLayout linVideoSpeed = ViewBindings.findChildViewById(rootView, id);
      if (linVideoSpeed == null) {
        break missingId;
      }

      id = R.id.lin_video_speed_contain;
      LinearLayout linVideoSpeedContain = ViewBindings.findChildViewById(rootView, id);
      if (linVideoSpeedContain == null) {
        break missingId;
      }

      id = R.id.tv_video_speed_1;
      TextView tvVideoSpeed1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSpeed1 == null) {
        break missingId;
      }

      id = R.id.tv_video_speed_2;
      TextView tvVideoSpeed2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSpeed2 == null) {
        break missingId;
      }

      id = R.id.tv_video_speed_3;
      TextView tvVideoSpeed3 = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSpeed3 == null) {
        break missingId;
      }

      id = R.id.tv_video_speed_4;
      TextView tvVideoSpeed4 = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSpeed4 == null) {
        break missingId;
      }

      id = R.id.tv_video_speed_5;
      TextView tvVideoSpeed5 = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSpeed5 == null) {
        break missingId;
      }

      id = R.id.tv_video_speed_6;
      TextView tvVideoSpeed6 = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSpeed6 == null) {
        break missingId;
      }

      id = R.id.v_video_speed_bg;
      View videoSpeedBg = ViewBindings.findChildViewById(rootView, id);
      if (videoSpeedBg == null) {
        break missingId;
      }

      // The root is cast only after all nine children are found. A root that is not a FrameLayout
      // therefore fails here with ClassCastException, and only when no child is missing.
      return new DialogVideoSpeetBinding((FrameLayout) rootView, linVideoSpeed,
          linVideoSpeedContain, tvVideoSpeed1, tvVideoSpeed2, tvVideoSpeed3, tvVideoSpeed4,
          tvVideoSpeed5, tvVideoSpeed6, videoSpeedBg);
    }
    // If tv_video_speed_3 is absent, id still holds R.id.tv_video_speed_3 when the block is left.
    // The message then ends with its full name in the form package:id/tv_video_speed_3.
    // getResourceName itself throws if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
