/*
 * Binds a list item layout rooted at a ConstraintLayout to two ImageViews, a LottieAnimationView,
 * a MagicProgressCircle and a TextView. bind resolves the five IDs in order and stops at the first
 * missing one to throw with its resource name. Otherwise it casts the root and constructs the
 * binding.
 */
package com.brivonia.meditation.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.liulishuo.magicprogresswidget.MagicProgressCircle;
import com.brivonia.meditation.ViewIds;

public final class ItemMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgMusicPhoto;

  @NonNull
  public final ImageView imgMusicPlay;

  /**
   * The layout must use LottieAnimationView, or a subclass, under img_music_play_animation;
   * otherwise the typed assignment in bind throws ClassCastException instead of reporting a
   * missing view.
   */
  @NonNull
  public final LottieAnimationView imgMusicPlayAnimation;

  @NonNull
  public final MagicProgressCircle magicProgressPlay;

  @NonNull
  public final TextView tvMusicName;

  private ItemMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgMusicPhoto, @NonNull ImageView imgMusicPlay,
      @NonNull LottieAnimationView imgMusicPlayAnimation,
      @NonNull MagicProgressCircle magicProgressPlay, @NonNull TextView tvMusicName) {
    this.rootView = rootView;
    this.imgMusicPhoto = imgMusicPhoto;
    this.imgMusicPlay = imgMusicPlay;
    this.imgMusicPlayAnimation = imgMusicPlayAnimation;
    this.magicProgressPlay = magicProgressPlay;
    this.tvMusicName = tvMusicName;
  }

  /**
   * Requires a ConstraintLayout root with all five IDs below it. Lookup order decides which ID is
   * reported when several are missing: with both img_music_play and tv_music_name absent, the
   * message names img_music_play.
   */
  @NonNull
  public static ItemMusicBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is missing.
    int id;
    missingId: {
      id = ViewIds.img_music_photo;
      ImageView imgMusicPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgMusicPhoto == null) {
        break missingId;
      }

      id = ViewIds.img_music_play;
      ImageView imgMusicPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgMusicPlay == null) {
        break missingId;
      }

      id = ViewIds.img_music_play_animation;
      LottieAnimationView imgMusicPlayAnimation = ViewBindings.findChildViewById(rootView, id);
      if (imgMusicPlayAnimation == null) {
        break missingId;
      }

      id = ViewIds.magic_progress_play;
      MagicProgressCircle magicProgressPlay = ViewBindings.findChildViewById(rootView, id);
      if (magicProgressPlay == null) {
        break missingId;
      }

      id = ViewIds.tv_music_name;
      TextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      return new ItemMusicBinding((ConstraintLayout) rootView, imgMusicPhoto, imgMusicPlay,
          imgMusicPlayAnimation, magicProgressPlay, tvMusicName);
    }
    // id here is the ID whose lookup returned null; its resource name is appended to the fixed
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
