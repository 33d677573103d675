/*
 * Binds one layout's time-selection views under a FrameLayout root: a background view, two linear
 * containers, five option labels and a close label. The static bind method looks up each child in
 * a fixed order, stops at the first one it cannot find and throws a NullPointerException naming
 * that id. Otherwise it casts the root and hands everything to the private constructor. Callers
 * then read the public final fields directly, with no further lookups.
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

public final class DialogVideoTimeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout linVideoTime;

  @NonNull
  public final LinearLayout linVideoTimeContain;

  @NonNull
  public final TextView tvVideoTime1;

  @NonNull
  public final TextView tvVideoTime15;

  @NonNull
  public final TextView tvVideoTime2;

  @NonNull
  public final TextView tvVideoTime30;

  @NonNull
  public final TextView tvVideoTime60;

  @NonNull
  public final TextView tvVideoTimeClose;

  @NonNull
  public final View videoTimeBg;

  /**
   * The order is tvVideoTime1, 15, 2, 30, 60, then Close, which is not numeric order. Six TextView
   * parameters in a row means two swapped arguments compile without complaint. Match any change
   * here against the call in bind.
   */
  private DialogVideoTimeBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout linVideoTime, @NonNull LinearLayout linVideoTimeContain,
      @NonNull TextView tvVideoTime1, @NonNull TextView tvVideoTime15,
      @NonNull TextView tvVideoTime2, @NonNull TextView tvVideoTime30,
      @NonNull TextView tvVideoTime60, @NonNull TextView tvVideoTimeClose,
      @NonNull View videoTimeBg) {
    this.rootView = rootView;
    this.linVideoTime = linVideoTime;
    this.linVideoTimeContain = linVideoTimeContain;
    this.tvVideoTime1 = tvVideoTime1;
    this.tvVideoTime15 = tvVideoTime15;
    this.tvVideoTime2 = tvVideoTime2;
    this.tvVideoTime30 = tvVideoTime30;
    this.tvVideoTime60 = tvVideoTime60;
    this.tvVideoTimeClose = tvVideoTimeClose;
    this.videoTimeBg = videoTimeBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.lin_video_time;
      // Each lookup overwrites id before searching. If this first search fails, the error names
      // lin_video_time even when other views are also missing.
      LinearLayout linVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (linVideoTime == null) {
        break missingId;
      }

      id = R.id.lin_video_time_contain;
      LinearLayout linVideoTimeContain = ViewBindings.findChildViewById(rootView, id);
      if (linVideoTimeContain == null) {
        break missingId;
      }

      id = R.id.tv_video_time_1;
      TextView tvVideoTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime1 == null) {
        break missingId;
      }

      id = R.id.tv_video_time_15;
      TextView tvVideoTime15 = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime15 == null) {
        break missingId;
      }

      id = R.id.tv_video_time_2;
      TextView tvVideoTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime2 == null) {
        break missingId;
      }

      id = R.id.tv_video_time_30;
      TextView tvVideoTime30 = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime30 == null) {
        break missingId;
      }

      id = R.id.tv_video_time_60;
      TextView tvVideoTime60 = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime60 == null) {
        break missingId;
      }

      id = R.id.tv_video_time_close;
      TextView tvVideoTimeClose = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTimeClose == null) {
        break missingId;
      }

      id = R.id.v_video_time_bg;
      View videoTimeBg = ViewBindings.findChildViewById(rootView, id);
      if (videoTimeBg == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The FrameLayout cast happens here, so a root
      // of another type surfaces as ClassCastException rather than a missing-view message.
      return new DialogVideoTimeBinding((FrameLayout) rootView, linVideoTime, linVideoTimeContain,
          tvVideoTime1, tvVideoTime15, tvVideoTime2, tvVideoTime30, tvVideoTime60,
          tvVideoTimeClose, videoTimeBg);
    }
    // Turns the numeric id left by the failed step into its readable resource name, for example
    // package:id/tv_video_time_close, before the exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
