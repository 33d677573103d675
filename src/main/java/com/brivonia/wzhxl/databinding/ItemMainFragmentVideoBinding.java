/*
 * Binds the main page's video card: a ConstraintLayout root holding a Media3 PlayerView, a seek
 * bar, four images, a mask view and three text views. bind checks each required child in a fixed
 * order inside a labeled block and stores each id before its lookup. That lets the first miss be
 * reported by resource name in a NullPointerException. When all ten children resolve, the private
 * constructor stores them, and getRoot exposes the caller's root.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

/**
 * 主页,视频
 */
public final class ItemMainFragmentVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView blurPlay;

  @NonNull
  public final ImageView blurPlayMask;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView imgBlurPlay;

  @NonNull
  public final ImageView imgVideoPhoto;

  /**
   * A Media3 PlayerView. The binding only exposes the view and attaches no player to it.
   */
  @NonNull
  public final PlayerView playerView;

  /**
   * Found under the id seekbar_video_adapter.
   */
  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView tvMainName;

  @NonNull
  public final TextView tvMainPlay;

  @NonNull
  public final TextView tvMainTag;

  @NonNull
  public final View vVideoMask;

  private ItemMainFragmentVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView blurPlay, @NonNull ImageView blurPlayMask,
      @NonNull ConstraintLayout layout, @NonNull ImageView imgBlurPlay,
      @NonNull ImageView imgVideoPhoto, @NonNull PlayerView playerView,
      @NonNull AppCompatSeekBar seekBar, @NonNull TextView tvMainName, @NonNull TextView tvMainPlay,
      @NonNull TextView tvMainTag, @NonNull View vVideoMask) {
    this.rootView = rootView;
    this.blurPlay = blurPlay;
    this.blurPlayMask = blurPlayMask;
    this.layout = layout;
    this.imgBlurPlay = imgBlurPlay;
    this.imgVideoPhoto = imgVideoPhoto;
    this.playerView = playerView;
    this.seekBar = seekBar;
    this.tvMainName = tvMainName;
    this.tvMainPlay = tvMainPlay;
    this.tvMainTag = tvMainTag;
    this.vVideoMask = vVideoMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainFragmentVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.blur_play;
      ImageView blurPlay = ViewBindings.findChildViewById(rootView, id);
      if (blurPlay == null) {
        break missingId;
      }

      id = R.id.blur_play_mask;
      ImageView blurPlayMask = ViewBindings.findChildViewById(rootView, id);
      if (blurPlayMask == null) {
        break missingId;
      }

      // The cast sits between lookups. A missing blur_play or blur_play_mask is reported first,
      // while any later missing view is reported only if this cast succeeds.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.img_blur_play;
      ImageView imgBlurPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgBlurPlay == null) {
        break missingId;
      }

      id = R.id.img_video_photo;
      ImageView imgVideoPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoPhoto == null) {
        break missingId;
      }

      id = R.id.player_view;
      // findChildViewById is generic, so the assignment adds a cast. An element with player_view
      // that is not a PlayerView throws ClassCastException rather than the missing-id error.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.seekbar_video_adapter;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_main_name;
      TextView tvMainName = ViewBindings.findChildViewById(rootView, id);
      if (tvMainName == null) {
        break missingId;
      }

      id = R.id.tv_main_play;
      TextView tvMainPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvMainPlay == null) {
        break missingId;
      }

      id = R.id.tv_main_tag;
      TextView tvMainTag = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTag == null) {
        break missingId;
      }

      id = R.id.v_video_mask;
      View vVideoMask = ViewBindings.findChildViewById(rootView, id);
      if (vVideoMask == null) {
        break missingId;
      }

      // The arguments must match the constructor parameters one to one. Several share a type, so
      // swapping two of them would still compile.
      return new ItemMainFragmentVideoBinding((ConstraintLayout) rootView, blurPlay, blurPlayMask,
          layout, imgBlurPlay, imgVideoPhoto, playerView, seekBar, tvMainName, tvMainPlay,
          tvMainTag, vVideoMask);
    }
    // Example: if everything through the seek bar resolves but tv_main_name is missing, id is
    // R.id.tv_main_name. tv_main_play, tv_main_tag and v_video_mask are then never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
