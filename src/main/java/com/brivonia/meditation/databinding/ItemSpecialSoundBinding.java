/*
 * Binds a list item layout rooted at a LinearLayout to an ImageView, a LottieAnimationView, a
 * MagicProgressCircle and a TextView. bind resolves the four IDs in order and either builds the
 * binding or throws with the resource name of the first missing one. The root is cast to
 * LinearLayout only after every lookup succeeds.
 */
package com.brivonia.meditation.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.liulishuo.magicprogresswidget.MagicProgressCircle;
import com.brivonia.meditation.ViewIds;

public final class ItemSpecialSoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSoundPlay;

  @NonNull
  public final LottieAnimationView imgSoundPlayAnimation;

  /**
   * Progress circle from the magicprogresswidget library. bind assigns it through a generic
   * lookup, so a different view class under this ID raises ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final MagicProgressCircle magicProgressPlaySound;

  @NonNull
  public final TextView tvSpecialSoundItem;

  private ItemSpecialSoundBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgSoundPlay, @NonNull LottieAnimationView imgSoundPlayAnimation,
      @NonNull MagicProgressCircle magicProgressPlaySound,
      @NonNull TextView tvSpecialSoundItem) {
    this.rootView = rootView;
    this.imgSoundPlay = imgSoundPlay;
    this.imgSoundPlayAnimation = imgSoundPlayAnimation;
    this.magicProgressPlaySound = magicProgressPlaySound;
    this.tvSpecialSoundItem = tvSpecialSoundItem;
  }

  /**
   * Each step overwrites id before searching, so at the break id equals the ID that returned null.
   * For example, a layout lacking only magic_progress_play_sound reports that name after the first
   * two lookups succeed.
   */
  @NonNull
  public static ItemSpecialSoundBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is missing.
    int id;
    missingId: {
      id = ViewIds.img_sound_play;
      ImageView imgSoundPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgSoundPlay == null) {
        break missingId;
      }

      id = ViewIds.img_sound_play_animation;
      LottieAnimationView imgSoundPlayAnimation = ViewBindings.findChildViewById(rootView, id);
      if (imgSoundPlayAnimation == null) {
        break missingId;
      }

      id = ViewIds.magic_progress_play_sound;
      MagicProgressCircle magicProgressPlaySound = ViewBindings.findChildViewById(rootView, id);
      if (magicProgressPlaySound == null) {
        break missingId;
      }

      id = ViewIds.tv_special_sound_item;
      TextView tvSpecialSoundItem = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialSoundItem == null) {
        break missingId;
      }

      // Casting here means a root other than LinearLayout throws ClassCastException, and only once
      // all four children exist.
      return new ItemSpecialSoundBinding((LinearLayout) rootView, imgSoundPlay,
          imgSoundPlayAnimation, magicProgressPlaySound, tvSpecialSoundItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
