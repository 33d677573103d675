package com.brivonia.wzhxl.module_chat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;

/**
 * Same shape as the call dialog binding: a LinearLayout root that also serves as linLaunch.
 */
public final class DialogLancherCallRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fraLaunchVideo;

  @NonNull
  public final FrameLayout fraLaunchVoice;

  @NonNull
  public final LinearLayout linLaunch;

  @NonNull
  public final TextView tvLaunchCancel;

  private DialogLancherCallRecordBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fraLaunchVideo, @NonNull FrameLayout fraLaunchVoice,
      @NonNull LinearLayout linLaunch, @NonNull TextView tvLaunchCancel) {
    this.rootView = rootView;
    this.fraLaunchVideo = fraLaunchVideo;
    this.fraLaunchVoice = fraLaunchVoice;
    this.linLaunch = linLaunch;
    this.tvLaunchCancel = tvLaunchCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up fra_launch_video, fra_launch_voice and tv_launch_cancel in that order. The
   * linLaunch cast sits between the second and third lookups, so a wrong root type fails
   * there.
   */
  @NonNull
  public static DialogLancherCallRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.fra_launch_video;
      FrameLayout fraLaunchVideo = ViewBindings.findChildViewById(rootView, id);
      if (fraLaunchVideo == null) {
        break missingId;
      }

      id = ViewIds.fra_launch_voice;
      FrameLayout fraLaunchVoice = ViewBindings.findChildViewById(rootView, id);
      if (fraLaunchVoice == null) {
        break missingId;
      }

      // The root view itself doubles as the call container.
      LinearLayout linLaunch = (LinearLayout) rootView;

      id = ViewIds.tv_launch_cancel;
      TextView tvLaunchCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvLaunchCancel == null) {
        break missingId;
      }

      return new DialogLancherCallRecordBinding((LinearLayout) rootView, fraLaunchVideo,
          fraLaunchVoice, linLaunch, tvLaunchCancel);
    }
    // Reports the id of the failed lookup, never linLaunch, since it is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
