/*
 * Binds a teacher video row whose root is a LinearLayout, unlike the ConstraintLayout roots bound
 * elsewhere in this package. Inside it sit a nested ConstraintLayout, a frame, an image, four text
 * views and two background views. bind looks up the nine child ids in declaration order. If any is
 * absent it throws a NullPointerException naming the first missing one. Otherwise it casts the
 * root to LinearLayout and passes it with the nine children to the private constructor. The
 * binding keeps those references in final fields, and getRoot returns the stored root.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

public final class ItemRecomVideoTeacherItemBinding implements ViewBinding {
  /**
   * A LinearLayout, so getRoot also returns LinearLayout; callers that expect a ConstraintLayout
   * root must not assume one here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested ConstraintLayout found by id under the root; it is not the root itself.
   */
  @NonNull
  public final ConstraintLayout conVideo;

  @NonNull
  public final FrameLayout fraVideoTeacher;

  @NonNull
  public final ImageView imgVideoTeacher;

  @NonNull
  public final TextView tvVideoTeacherName;

  @NonNull
  public final TextView tvVideoTeacherPlay;

  @NonNull
  public final TextView tvVideoTeacherTag;

  @NonNull
  public final TextView tvVideoTeacherTime;

  /**
   * Plain View fields; any view type with these ids satisfies the lookups in bind.
   */
  @NonNull
  public final View vVideoTeacherBg;

  @NonNull
  public final View vVideoTeacherBgTop;

  private ItemRecomVideoTeacherItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout conVideo, @NonNull FrameLayout fraVideoTeacher,
      @NonNull ImageView imgVideoTeacher, @NonNull TextView tvVideoTeacherName,
      @NonNull TextView tvVideoTeacherPlay, @NonNull TextView tvVideoTeacherTag,
      @NonNull TextView tvVideoTeacherTime, @NonNull View vVideoTeacherBg,
      @NonNull View vVideoTeacherBgTop) {
    this.rootView = rootView;
    this.conVideo = conVideo;
    this.fraVideoTeacher = fraVideoTeacher;
    this.imgVideoTeacher = imgVideoTeacher;
    this.tvVideoTeacherName = tvVideoTeacherName;
    this.tvVideoTeacherPlay = tvVideoTeacherPlay;
    this.tvVideoTeacherTag = tvVideoTeacherTag;
    this.tvVideoTeacherTime = tvVideoTeacherTime;
    this.vVideoTeacherBg = vVideoTeacherBg;
    this.vVideoTeacherBgTop = vVideoTeacherBgTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a LinearLayout for the final cast, and it must contain all nine ids. Lookups
   * stop at the first missing one, so only that id is reported.
   */
  @NonNull
  public static ItemRecomVideoTeacherItemBinding bind(@NonNull View rootView) {
    // Each lookup assigns this first, so after a break it still identifies the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.con_video;
      ConstraintLayout conVideo = ViewBindings.findChildViewById(rootView, id);
      if (conVideo == null) {
        // Breaking here leaves id as R.id.con_video and skips the other eight lookups and the
        // return.
        break missingId;
      }

      id = R.id.fra_video_teacher;
      // The lookup result is cast to FrameLayout when assigned; a different view type under this
      // id fails with ClassCastException, not the missing-view error.
      FrameLayout fraVideoTeacher = ViewBindings.findChildViewById(rootView, id);
      if (fraVideoTeacher == null) {
        break missingId;
      }

      id = R.id.img_video_teacher;
      ImageView imgVideoTeacher = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoTeacher == null) {
        break missingId;
      }

      id = R.id.tv_video_teacher_name;
      TextView tvVideoTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_video_teacher_play;
      TextView tvVideoTeacherPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTeacherPlay == null) {
        break missingId;
      }

      id = R.id.tv_video_teacher_tag;
      TextView tvVideoTeacherTag = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTeacherTag == null) {
        break missingId;
      }

      id = R.id.tv_video_teacher_time;
      TextView tvVideoTeacherTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTeacherTime == null) {
        break missingId;
      }

      id = R.id.v_video_teacher_bg;
      View vVideoTeacherBg = ViewBindings.findChildViewById(rootView, id);
      if (vVideoTeacherBg == null) {
        break missingId;
      }

      id = R.id.v_video_teacher_bg_top;
      View vVideoTeacherBgTop = ViewBindings.findChildViewById(rootView, id);
      if (vVideoTeacherBgTop == null) {
        // Last required child: reaching the return means all nine references are non-null, as the
        // @NonNull fields expect.
        break missingId;
      }

      // The LinearLayout cast comes only after every child is found, so a wrong root type surfaces
      // here as ClassCastException.
      return new ItemRecomVideoTeacherItemBinding((LinearLayout) rootView, conVideo, fraVideoTeacher,
          imgVideoTeacher, tvVideoTeacherName, tvVideoTeacherPlay, tvVideoTeacherTag,
          tvVideoTeacherTime, vVideoTeacherBg, vVideoTeacherBgTop);
    }
    // Example: if tv_video_teacher_tag is absent, id holds R.id.tv_video_teacher_tag, and
    // getResourceName turns it into the full name shown after the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
