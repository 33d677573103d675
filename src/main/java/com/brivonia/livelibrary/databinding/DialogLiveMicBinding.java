/*
 * Builds a typed handle to a view tree whose root must be a FrameLayout. bind searches under that
 * root for three TextViews by their ResourceIds. Only when all three exist does it return an
 * instance holding them in public final fields. Each call searches again and creates a new object;
 * nothing is cached.
 */
package com.brivonia.livelibrary.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.livelibrary.ResourceIds;

public final class DialogLiveMicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvLiveApplyCancel;

  @NonNull
  public final TextView tvLiveApplyMic;

  @NonNull
  public final TextView tvLiveApplyVideo;

  private DialogLiveMicBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvLiveApplyCancel, @NonNull TextView tvLiveApplyMic,
      @NonNull TextView tvLiveApplyVideo) {
    this.rootView = rootView;
    this.tvLiveApplyCancel = tvLiveApplyCancel;
    this.tvLiveApplyMic = tvLiveApplyMic;
    this.tvLiveApplyVideo = tvLiveApplyVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveMicBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = ResourceIds.tv_live_apply_cancel;
      TextView tvLiveApplyCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveApplyCancel == null) {
        break missingId;
      }

      id = ResourceIds.tv_live_apply_mic;
      TextView tvLiveApplyMic = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveApplyMic == null) {
        break missingId;
      }

      id = ResourceIds.tv_live_apply_video;
      TextView tvLiveApplyVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveApplyVideo == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a FrameLayout
      // throws ClassCastException instead of the missing-view error.
      return new DialogLiveMicBinding((FrameLayout) rootView, tvLiveApplyCancel, tvLiveApplyMic,
          tvLiveApplyVideo);
    }
    // Example: if cancel is found but mic is absent, id is still tv_live_apply_mic and the message
    // names it; video is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
