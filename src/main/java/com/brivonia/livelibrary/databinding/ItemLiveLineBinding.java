/*
 * Binds a view tree whose root must be a ConstraintLayout and which holds a CircleView, an
 * ImageView and six TextViews. bind fetches them in declaration order, leaves at the first absent
 * one and throws with its resource name. With all eight present it builds one holder whose public
 * final fields point at those views. Each bind call searches anew and returns a fresh holder.
 */
package com.brivonia.livelibrary.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.livelibrary.ResourceIds;

import io.github.florent37.shapeofview.shapes.CircleView;

public final class ItemLiveLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleView circlePhoto;

  @NonNull
  public final ImageView imgLineAvatar;

  @NonNull
  public final TextView tvLineCount;

  @NonNull
  public final TextView tvLineName;

  @NonNull
  public final TextView tvLineState;

  @NonNull
  public final TextView tvLineStateText;

  @NonNull
  public final TextView tvLineTag;

  @NonNull
  public final TextView tvLineTime;

  /**
   * Only bind calls this, after all lookups succeed, so no field is ever null.
   */
  private ItemLiveLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleView circlePhoto, @NonNull ImageView imgLineAvatar,
      @NonNull TextView tvLineCount, @NonNull TextView tvLineName, @NonNull TextView tvLineState,
      @NonNull TextView tvLineStateText, @NonNull TextView tvLineTag, @NonNull TextView tvLineTime) {
    this.rootView = rootView;
    this.circlePhoto = circlePhoto;
    this.imgLineAvatar = imgLineAvatar;
    this.tvLineCount = tvLineCount;
    this.tvLineName = tvLineName;
    this.tvLineState = tvLineState;
    this.tvLineStateText = tvLineStateText;
    this.tvLineTag = tvLineTag;
    this.tvLineTime = tvLineTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveLineBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = ResourceIds.circle_photo;
      // CircleView comes from the shapeofview library; if the view with this id has another type,
      // this assignment throws ClassCastException instead of reaching the null check.
      CircleView circlePhoto = ViewBindings.findChildViewById(rootView, id);
      if (circlePhoto == null) {
        break missingId;
      }

      id = ResourceIds.img_line_avatar;
      ImageView imgLineAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgLineAvatar == null) {
        break missingId;
      }

      id = ResourceIds.tv_line_count;
      TextView tvLineCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLineCount == null) {
        break missingId;
      }

      id = ResourceIds.tv_line_name;
      TextView tvLineName = ViewBindings.findChildViewById(rootView, id);
      if (tvLineName == null) {
        break missingId;
      }

      id = ResourceIds.tv_line_state;
      TextView tvLineState = ViewBindings.findChildViewById(rootView, id);
      if (tvLineState == null) {
        break missingId;
      }

      id = ResourceIds.tv_line_state_text;
      TextView tvLineStateText = ViewBindings.findChildViewById(rootView, id);
      if (tvLineStateText == null) {
        break missingId;
      }

      id = ResourceIds.tv_line_tag;
      TextView tvLineTag = ViewBindings.findChildViewById(rootView, id);
      if (tvLineTag == null) {
        break missingId;
      }

      id = ResourceIds.tv_line_time;
      TextView tvLineTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLineTime == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only here, so a wrong root type is reported only when
      // all eight children exist.
      return new ItemLiveLineBinding((ConstraintLayout) rootView, circlePhoto, imgLineAvatar,
          tvLineCount, tvLineName, tvLineState, tvLineStateText, tvLineTag, tvLineTime);
    }
    // Example: with circle_photo and img_line_avatar found but tv_line_count absent, id holds
    // tv_line_count and the remaining five ids go unsearched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
