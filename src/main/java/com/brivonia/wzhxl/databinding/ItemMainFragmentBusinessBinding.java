/*
 * Binds one "business" row of the main page: a ConstraintLayout root with a photo, three blur
 * images and five text views. bind resolves each required child by id in declaration order and
 * remembers the id in progress. On the first miss it jumps past the labeled block and throws a
 * NullPointerException that carries that id's resource name. Only when all eight children resolve
 * does it build the binding, and getRoot returns the same root the caller passed in.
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
 * 主页,"业务"类型列表
 */
public final class ItemMainFragmentBusinessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView blurPlay;

  @NonNull
  public final ImageView blurPlayMask;

  /**
   * layout is the root itself, not a child, so it is always the object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView imgBlurPlay;

  @NonNull
  public final ImageView imgMainPhoto;

  @NonNull
  public final TextView tvMainAnswer;

  @NonNull
  public final TextView tvMainName;

  @NonNull
  public final TextView tvMainNumb;

  @NonNull
  public final TextView tvMainTag;

  @NonNull
  public final TextView tvMainTop;

  private ItemMainFragmentBusinessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView blurPlay, @NonNull ImageView blurPlayMask,
      @NonNull ConstraintLayout layout, @NonNull ImageView imgBlurPlay,
      @NonNull ImageView imgMainPhoto, @NonNull TextView tvMainAnswer,
      @NonNull TextView tvMainName, @NonNull TextView tvMainNumb, @NonNull TextView tvMainTag,
      @NonNull TextView tvMainTop) {
    this.rootView = rootView;
    this.blurPlay = blurPlay;
    this.blurPlayMask = blurPlayMask;
    this.layout = layout;
    this.imgBlurPlay = imgBlurPlay;
    this.imgMainPhoto = imgMainPhoto;
    this.tvMainAnswer = tvMainAnswer;
    this.tvMainName = tvMainName;
    this.tvMainNumb = tvMainNumb;
    this.tvMainTag = tvMainTag;
    this.tvMainTop = tvMainTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainFragmentBusinessBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the failure path below can still read the id of
    // the last attempted lookup.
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

      // The root is cast only after the two blur lookups. A missing blur_play or blur_play_mask is
      // therefore reported before a wrong root type could raise ClassCastException.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.img_blur_play;
      ImageView imgBlurPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgBlurPlay == null) {
        break missingId;
      }

      id = R.id.img_main_photo;
      ImageView imgMainPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgMainPhoto == null) {
        break missingId;
      }

      id = R.id.tv_main_answer;
      TextView tvMainAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvMainAnswer == null) {
        break missingId;
      }

      id = R.id.tv_main_name;
      TextView tvMainName = ViewBindings.findChildViewById(rootView, id);
      if (tvMainName == null) {
        break missingId;
      }

      id = R.id.tv_main_numb;
      TextView tvMainNumb = ViewBindings.findChildViewById(rootView, id);
      if (tvMainNumb == null) {
        break missingId;
      }

      id = R.id.tv_main_tag;
      TextView tvMainTag = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTag == null) {
        break missingId;
      }

      id = R.id.tv_main_top;
      TextView tvMainTop = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTop == null) {
        break missingId;
      }

      // rootView is cast a second time to fill the private root field, and both casts give the
      // same object as layout.
      return new ItemMainFragmentBusinessBinding((ConstraintLayout) rootView, blurPlay,
          blurPlayMask, layout, imgBlurPlay, imgMainPhoto, tvMainAnswer, tvMainName, tvMainNumb,
          tvMainTag, tvMainTop);
    }
    // Example: if every view up to tv_main_numb resolves but tv_main_tag does not, id is
    // R.id.tv_main_tag and the message names that resource. tv_main_top is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
