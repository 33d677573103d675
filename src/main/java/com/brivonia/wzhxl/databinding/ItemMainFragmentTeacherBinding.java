/*
 * Binds a teacher card on the main page: a ConstraintLayout root holding a photo, a mask view and
 * six text views. bind casts the root first, then looks up each child id in a fixed order inside a
 * labeled block. The first null breaks out, and the id left in the local variable becomes a
 * resource name in the thrown NullPointerException. Success builds the binding, whose getRoot and
 * layout both point at the root.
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
 * 主页,名师
 */
public final class ItemMainFragmentTeacherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView imgTeacherPhoto;

  @NonNull
  public final TextView tvMainName;

  @NonNull
  public final TextView tvMainTag;

  @NonNull
  public final TextView tvTeacherLevel;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvTeacherTag;

  @NonNull
  public final TextView tvTeacherTip;

  /**
   * Typed as a plain View, so any view class under v_teacher_mask satisfies the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View vTeacherMask;

  private ItemMainFragmentTeacherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ImageView imgTeacherPhoto,
      @NonNull TextView tvMainName, @NonNull TextView tvMainTag,
      @NonNull TextView tvTeacherLevel, @NonNull TextView tvTeacherName,
      @NonNull TextView tvTeacherTag, @NonNull TextView tvTeacherTip, @NonNull View vTeacherMask) {
    this.rootView = rootView;
    this.layout = layout;
    this.imgTeacherPhoto = imgTeacherPhoto;
    this.tvMainName = tvMainName;
    this.tvMainTag = tvMainTag;
    this.tvTeacherLevel = tvTeacherLevel;
    this.tvTeacherName = tvTeacherName;
    this.tvTeacherTag = tvTeacherTag;
    this.tvTeacherTip = tvTeacherTip;
    this.vTeacherMask = vTeacherMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainFragmentTeacherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when every child exists.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.img_teacher_photo;
      ImageView imgTeacherPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgTeacherPhoto == null) {
        break missingId;
      }

      // tv_main_name and tv_main_tag use the same ids as the business and topic rows, but each
      // lookup searches only under this rootView.
      id = R.id.tv_main_name;
      TextView tvMainName = ViewBindings.findChildViewById(rootView, id);
      if (tvMainName == null) {
        break missingId;
      }

      id = R.id.tv_main_tag;
      TextView tvMainTag = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTag == null) {
        break missingId;
      }

      id = R.id.tv_teacher_level;
      TextView tvTeacherLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherLevel == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_teacher_tag;
      TextView tvTeacherTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherTag == null) {
        break missingId;
      }

      id = R.id.tv_teacher_tip;
      TextView tvTeacherTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherTip == null) {
        break missingId;
      }

      id = R.id.v_teacher_mask;
      View vTeacherMask = ViewBindings.findChildViewById(rootView, id);
      if (vTeacherMask == null) {
        break missingId;
      }

      // Reached only after all eight child lookups return non-null views, which is what backs the
      // @NonNull mark on every field.
      return new ItemMainFragmentTeacherBinding((ConstraintLayout) rootView, layout, imgTeacherPhoto,
          tvMainName, tvMainTag, tvTeacherLevel, tvTeacherName, tvTeacherTag, tvTeacherTip,
          vTeacherMask);
    }
    // Example: if img_teacher_photo and tv_main_name are present but tv_main_tag is missing, id
    // still holds R.id.tv_main_tag and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
