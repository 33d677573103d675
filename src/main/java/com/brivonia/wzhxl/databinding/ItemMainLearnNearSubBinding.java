/*
 * Binds a FrameLayout-rooted sub-page layout to seven typed child views: a nested
 * ConstraintLayout, a photo and five text views. The static bind method finds each child by id in
 * field order. Only when all seven are present does it call the private constructor, which just
 * stores them. A missing child ends binding with a NullPointerException instead of a partly filled
 * object, so every public field can be used without null checks.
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

import com.brivonia.wzhxl.R;

/**
 * 近期学习显示子页面
 */
public final class ItemMainLearnNearSubBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the nested conMainBusinessSub is a separate
   * child, not this root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout conMainBusinessSub;

  @NonNull
  public final ImageView imgLearnPhoto;

  @NonNull
  public final TextView tvLearnBtn;

  @NonNull
  public final TextView tvLearnGroup;

  @NonNull
  public final TextView tvLearnName;

  @NonNull
  public final TextView tvLearnStudy;

  @NonNull
  public final TextView tvLearnTag;

  private ItemMainLearnNearSubBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout conMainBusinessSub, @NonNull ImageView imgLearnPhoto,
      @NonNull TextView tvLearnBtn, @NonNull TextView tvLearnGroup, @NonNull TextView tvLearnName,
      @NonNull TextView tvLearnStudy, @NonNull TextView tvLearnTag) {
    this.rootView = rootView;
    this.conMainBusinessSub = conMainBusinessSub;
    this.imgLearnPhoto = imgLearnPhoto;
    this.tvLearnBtn = tvLearnBtn;
    this.tvLearnGroup = tvLearnGroup;
    this.tvLearnName = tvLearnName;
    this.tvLearnStudy = tvLearnStudy;
    this.tvLearnTag = tvLearnTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Each failed lookup breaks out with id still set to that view's id. So if both tv_learn_name
   * and tv_learn_tag are missing, the message names only tv_learn_name, the earlier one.
   */
  @NonNull
  public static ItemMainLearnNearSubBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.con_main_business_sub;
      ConstraintLayout conMainBusinessSub = ViewBindings.findChildViewById(rootView, id);
      if (conMainBusinessSub == null) {
        break missingId;
      }

      id = R.id.img_learn_photo;
      ImageView imgLearnPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgLearnPhoto == null) {
        break missingId;
      }

      id = R.id.tv_learn_btn;
      TextView tvLearnBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnBtn == null) {
        break missingId;
      }

      id = R.id.tv_learn_group;
      TextView tvLearnGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnGroup == null) {
        break missingId;
      }

      id = R.id.tv_learn_name;
      TextView tvLearnName = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnName == null) {
        break missingId;
      }

      id = R.id.tv_learn_study;
      TextView tvLearnStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnStudy == null) {
        break missingId;
      }

      id = R.id.tv_learn_tag;
      TextView tvLearnTag = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnTag == null) {
        break missingId;
      }

      // rootView must itself be a FrameLayout, otherwise this cast fails with ClassCastException.
      return new ItemMainLearnNearSubBinding((FrameLayout) rootView, conMainBusinessSub,
          imgLearnPhoto, tvLearnBtn, tvLearnGroup, tvLearnName, tvLearnStudy, tvLearnTag);
    }
    // getResourceName turns the int id back into its package:type/entry name, so the error message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
