/*
 * Binds a meditation entry layout rooted in a ConstraintLayout to three image views and three text
 * views. bind looks each one up by id in field order and stores all six through the private
 * constructor only when none is missing. Otherwise it throws a NullPointerException carrying the
 * resource name of the first absent id, so no half-bound instance escapes.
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

/**
 * “冥想”条目
 */
public final class ItemMainMeditaitionBookBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, the one method the ViewBinding interface asks for.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgMainPlay;

  @NonNull
  public final ImageView imgMeditationBg;

  @NonNull
  public final ImageView imgMeditationPhoto;

  @NonNull
  public final TextView tvMeditationName;

  @NonNull
  public final TextView tvMeditationSub;

  @NonNull
  public final TextView tvMeditationTag;

  private ItemMainMeditaitionBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgMainPlay, @NonNull ImageView imgMeditationBg,
      @NonNull ImageView imgMeditationPhoto, @NonNull TextView tvMeditationName,
      @NonNull TextView tvMeditationSub, @NonNull TextView tvMeditationTag) {
    this.rootView = rootView;
    this.imgMainPlay = imgMainPlay;
    this.imgMeditationBg = imgMeditationBg;
    this.imgMeditationPhoto = imgMeditationPhoto;
    this.tvMeditationName = tvMeditationName;
    this.tvMeditationSub = tvMeditationSub;
    this.tvMeditationTag = tvMeditationTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView should be the inflated root of this item. Lookups search only its descendants, so
   * passing a child view instead makes ids outside it unreachable and binding fails.
   */
  @NonNull
  public static ItemMainMeditaitionBookBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // imgMainPlay is checked first, so a layout lacking it fails here before any of the
      // meditation views are searched.
      id = R.id.img_main_play;
      ImageView imgMainPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgMainPlay == null) {
        break missingId;
      }

      id = R.id.img_meditation_bg;
      ImageView imgMeditationBg = ViewBindings.findChildViewById(rootView, id);
      if (imgMeditationBg == null) {
        break missingId;
      }

      id = R.id.img_meditation_photo;
      ImageView imgMeditationPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgMeditationPhoto == null) {
        break missingId;
      }

      id = R.id.tv_meditation_name;
      TextView tvMeditationName = ViewBindings.findChildViewById(rootView, id);
      if (tvMeditationName == null) {
        break missingId;
      }

      id = R.id.tv_meditation_sub;
      TextView tvMeditationSub = ViewBindings.findChildViewById(rootView, id);
      if (tvMeditationSub == null) {
        break missingId;
      }

      id = R.id.tv_meditation_tag;
      TextView tvMeditationTag = ViewBindings.findChildViewById(rootView, id);
      if (tvMeditationTag == null) {
        break missingId;
      }

      // A root of another type makes this cast throw ClassCastException, after all six lookups
      // have already succeeded.
      return new ItemMainMeditaitionBookBinding((ConstraintLayout) rootView, imgMainPlay,
          imgMeditationBg, imgMeditationPhoto, tvMeditationName, tvMeditationSub, tvMeditationTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
