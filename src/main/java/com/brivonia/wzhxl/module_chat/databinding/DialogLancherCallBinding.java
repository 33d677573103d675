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
 * Binds a layout with a LinearLayout root. linLaunch and the root are the same object.
 */
public final class DialogLancherCallBinding implements ViewBinding {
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

  private DialogLancherCallBinding(@NonNull LinearLayout rootView,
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
   * Only three ids are looked up, since linLaunch needs none. A root that is not a
   * LinearLayout throws ClassCastException at the linLaunch cast, before tv_launch_cancel is
   * checked.
   */
  @NonNull
  public static DialogLancherCallBinding bind(@NonNull View rootView) {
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

      return new DialogLancherCallBinding((LinearLayout) rootView, fraLaunchVideo, fraLaunchVoice,
          linLaunch, tvLaunchCancel);
    }
    // id names the last lookup tried. It is never linLaunch, which has no id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
