/*
 * Wraps a LinearLayout root and five TextViews found beneath it, so callers use typed fields
 * instead of repeated lookups. Instances exist only through bind, which resolves the ids in a
 * fixed order and hands the results by position to the private constructor.
 */
package com.brivonia.wzhxl.module_chat.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brivonia.wzhxl.module_chat.R;

/** The call-quality check screen: two local network lines, the probe summary and the two video-quality lines. */
public final class ActivityNetworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSource1;

  @NonNull
  public final TextView tvSource2;

  @NonNull
  public final TextView tvProbeResult;

  @NonNull
  public final TextView tvVideoQuality0;

  @NonNull
  public final TextView tvVideoQuality1;

  private ActivityNetworkBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSource1,
      @NonNull TextView tvSource2, @NonNull TextView tvProbeResult, @NonNull TextView tvVideoQuality0,
      @NonNull TextView tvVideoQuality1) {
    this.rootView = rootView;
    this.tvSource1 = tvSource1;
    this.tvSource2 = tvSource2;
    this.tvProbeResult = tvProbeResult;
    this.tvVideoQuality0 = tvVideoQuality0;
    this.tvVideoQuality1 = tvVideoQuality1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetworkBinding bind(@NonNull View rootView) {
    // The order of this array must match the constructor's parameter order: views[0] becomes
    // tvSource1 and views[4] becomes tvVideoQuality1, so reordering it would silently swap fields.
    int[] ids = {R.id.tv_source1, R.id.tv_source2, R.id.tv_probe_result, R.id.tv_video_quality0, R.id.tv_video_quality1};
    TextView[] views = new TextView[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // Storing into a TextView slot casts the generic result, so a view of another type under the
      // id throws ClassCastException here.
      views[i] = rootView.findViewById(ids[i]);
      if (views[i] == null) {
        // The loop stops at the first missing id, so only that one is named.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
      }
    }
    // This cast fails with ClassCastException if the caller passes a root that is not a
    // LinearLayout.
    return new ActivityNetworkBinding((LinearLayout) rootView, views[0], views[1], views[2], views[3], views[4]);
  }
}
