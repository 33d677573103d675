/*
 * Binds a live-session item rooted in a ConstraintLayout to twelve child views: two images, seven
 * text views and three plain Views. bind checks the ids one after another in the order the fields
 * are declared. A layout change that drops any of them is therefore caught at bind time rather
 * than when a field is first used. On success the private constructor copies the references into
 * public final fields; on failure no instance is made and a NullPointerException names the missing
 * id.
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
 * 现场组合控件
 */
public final class ItemMainLiveBinding implements ViewBinding {
  /**
   * Private; callers obtain it through getRoot, and it is the same object that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgLivePhoto;

  @NonNull
  public final ImageView imgLiveState;

  @NonNull
  public final TextView tvLiveAction;

  @NonNull
  public final TextView tvLiveMore;

  @NonNull
  public final TextView tvLiveName;

  @NonNull
  public final TextView tvLiveNumb;

  @NonNull
  public final TextView tvLiveState;

  @NonNull
  public final TextView tvLiveTeacherName;

  @NonNull
  public final TextView tvLiveTitle;

  /**
   * Typed as plain View, so bind accepts any view class under this id, and only View members are
   * reachable through it.
   */
  @NonNull
  public final View vBottom;

  @NonNull
  public final View vLiveBg;

  @NonNull
  public final View vLiveStateBg;

  private ItemMainLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgLivePhoto, @NonNull ImageView imgLiveState,
      @NonNull TextView tvLiveAction, @NonNull TextView tvLiveMore, @NonNull TextView tvLiveName,
      @NonNull TextView tvLiveNumb, @NonNull TextView tvLiveState,
      @NonNull TextView tvLiveTeacherName, @NonNull TextView tvLiveTitle, @NonNull View vBottom,
      @NonNull View vLiveBg, @NonNull View vLiveStateBg) {
    this.rootView = rootView;
    this.imgLivePhoto = imgLivePhoto;
    this.imgLiveState = imgLiveState;
    this.tvLiveAction = tvLiveAction;
    this.tvLiveMore = tvLiveMore;
    this.tvLiveName = tvLiveName;
    this.tvLiveNumb = tvLiveNumb;
    this.tvLiveState = tvLiveState;
    this.tvLiveTeacherName = tvLiveTeacherName;
    this.tvLiveTitle = tvLiveTitle;
    this.vBottom = vBottom;
    this.vLiveBg = vLiveBg;
    this.vLiveStateBg = vLiveStateBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A successful call makes twelve lookups in sequence. A failure stops at the first null, so
   * later ids are never searched.
   */
  @NonNull
  public static ItemMainLiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_live_photo;
      ImageView imgLivePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgLivePhoto == null) {
        break missingId;
      }

      id = R.id.img_live_state;
      ImageView imgLiveState = ViewBindings.findChildViewById(rootView, id);
      if (imgLiveState == null) {
        break missingId;
      }

      id = R.id.tv_live_action;
      TextView tvLiveAction = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveAction == null) {
        break missingId;
      }

      id = R.id.tv_live_more;
      TextView tvLiveMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveMore == null) {
        break missingId;
      }

      id = R.id.tv_live_name;
      TextView tvLiveName = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveName == null) {
        break missingId;
      }

      id = R.id.tv_live_numb;
      TextView tvLiveNumb = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveNumb == null) {
        break missingId;
      }

      id = R.id.tv_live_state;
      TextView tvLiveState = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveState == null) {
        break missingId;
      }

      id = R.id.tv_live_teacher_name;
      TextView tvLiveTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_live_title;
      TextView tvLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTitle == null) {
        break missingId;
      }

      // From here on the targets are typed View, so a lookup checks only that the id exists, not
      // the concrete class, unlike the ImageView and TextView lookups above.
      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_live_bg;
      View vLiveBg = ViewBindings.findChildViewById(rootView, id);
      if (vLiveBg == null) {
        break missingId;
      }

      id = R.id.v_live_state_bg;
      View vLiveStateBg = ViewBindings.findChildViewById(rootView, id);
      if (vLiveStateBg == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several parameters share the
      // TextView type, so a swap would still compile but bind the wrong view.
      return new ItemMainLiveBinding((ConstraintLayout) rootView, imgLivePhoto, imgLiveState,
          tvLiveAction, tvLiveMore, tvLiveName, tvLiveNumb, tvLiveState, tvLiveTeacherName,
          tvLiveTitle, vBottom, vLiveBg, vLiveStateBg);
    }
    // id still holds the value set just before the failing lookup, e.g. R.id.tv_live_numb if that
    // was the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
