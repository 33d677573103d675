/*
 * Binds a ConstraintLayout-rooted item to five typed child views: a dot container, an image, a
 * title, a subtitle and a ViewPager. bind is the only way to build an instance. It looks up each
 * child by id in a fixed order, and either passes all five to the private constructor or throws,
 * naming the first id it could not find. The fields are final, so a binding always points at the
 * views found at bind time, and callers reach the root through getRoot.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brivonia.wzhxl.R;

/**
 * 近期学习组合控件
 */
public final class ItemMainLearnNearBinding implements ViewBinding {
  /**
   * Kept private and handed out only by getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fraLearnDot;

  @NonNull
  public final ImageView imgLearnGif;

  @NonNull
  public final TextView tvLearnTitle;

  @NonNull
  public final TextView tvLearnTitleSub;

  @NonNull
  public final ViewPager viewpagerLearn;

  private ItemMainLearnNearBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fraLearnDot, @NonNull ImageView imgLearnGif,
      @NonNull TextView tvLearnTitle, @NonNull TextView tvLearnTitleSub,
      @NonNull ViewPager viewpagerLearn) {
    this.rootView = rootView;
    this.fraLearnDot = fraLearnDot;
    this.imgLearnGif = imgLearnGif;
    this.tvLearnTitle = tvLearnTitle;
    this.tvLearnTitleSub = tvLearnTitleSub;
    this.viewpagerLearn = viewpagerLearn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Expects rootView to be a ConstraintLayout whose descendants carry all five ids.
   * ViewBindings.findChildViewById returns null when an id is absent, and that sends control out
   * of the labeled block.
   */
  @NonNull
  public static ItemMainLearnNearBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fra_learn_dot;
      FrameLayout fraLearnDot = ViewBindings.findChildViewById(rootView, id);
      if (fraLearnDot == null) {
        break missingId;
      }

      id = R.id.img_learn_gif;
      ImageView imgLearnGif = ViewBindings.findChildViewById(rootView, id);
      if (imgLearnGif == null) {
        break missingId;
      }

      id = R.id.tv_learn_title;
      TextView tvLearnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnTitle == null) {
        break missingId;
      }

      id = R.id.tv_learn_title_sub;
      TextView tvLearnTitleSub = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnTitleSub == null) {
        break missingId;
      }

      id = R.id.viewpager_learn;
      ViewPager viewpagerLearn = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerLearn == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded; a root of another type throws
      // ClassCastException here.
      return new ItemMainLearnNearBinding((ConstraintLayout) rootView, fraLearnDot, imgLearnGif,
          tvLearnTitle, tvLearnTitleSub, viewpagerLearn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
