/*
 * Binds a play-list row rooted in a ConstraintLayout to two ImageViews and four TextViews. bind
 * resolves the six children in field order through ViewBindings and records each ID in id before
 * its lookup. On the first null it jumps to the shared failure path, which turns that ID into a
 * resource name for the exception message. The binding is built only when every child is present,
 * so its public fields are never null.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

public final class ItemPlayListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final ImageView videoAnimation;

  @NonNull
  public final TextView videoNumber;

  @NonNull
  public final TextView videoState;

  @NonNull
  public final TextView videoTime;

  @NonNull
  public final TextView videoTitle;

  private ItemPlayListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView photo,
      @NonNull ImageView videoAnimation, @NonNull TextView videoNumber,
      @NonNull TextView videoState, @NonNull TextView videoTime, @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.photo = photo;
    this.videoAnimation = videoAnimation;
    this.videoNumber = videoNumber;
    this.videoState = videoState;
    this.videoTime = videoTime;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_play_photo;
      // findChildViewById infers its return type from the target variable. A view under this ID
      // that is not an ImageView therefore throws ClassCastException here, instead of reaching the
      // null check.
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.lottie_play_video;
      ImageView videoAnimation = ViewBindings.findChildViewById(rootView, id);
      if (videoAnimation == null) {
        break missingId;
      }

      id = R.id.tv_play_video_numb;
      TextView videoNumber = ViewBindings.findChildViewById(rootView, id);
      if (videoNumber == null) {
        break missingId;
      }

      id = R.id.tv_play_video_state;
      TextView videoState = ViewBindings.findChildViewById(rootView, id);
      if (videoState == null) {
        break missingId;
      }

      id = R.id.tv_play_video_time;
      TextView videoTime = ViewBindings.findChildViewById(rootView, id);
      if (videoTime == null) {
        break missingId;
      }

      id = R.id.tv_play_video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // All six children are non-null at this point, so the root cast is the only step left that
      // can fail.
      return new ItemPlayListBinding((ConstraintLayout) rootView, photo, videoAnimation,
          videoNumber, videoState, videoTime, videoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
