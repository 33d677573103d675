/*
 * Binds a course play bar with owner and play ImageViews and TextViews for the name, title and
 * time, all under a ConstraintLayout root. bind runs five child lookups in sequence, and each one
 * assigns id first so a failed lookup leaves that id for the error. Only after all five succeed
 * does it cast the root and build an immutable binding.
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

public final class ItemRecomCoursePlayBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCourseBarOwner;

  @NonNull
  public final ImageView imgCoursePlay;

  @NonNull
  public final TextView tvCourseBarName;

  @NonNull
  public final TextView tvCourseBarTitle;

  @NonNull
  public final TextView tvCourseTime;

  private ItemRecomCoursePlayBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCourseBarOwner, @NonNull ImageView imgCoursePlay,
      @NonNull TextView tvCourseBarName, @NonNull TextView tvCourseBarTitle,
      @NonNull TextView tvCourseTime) {
    this.rootView = rootView;
    this.imgCourseBarOwner = imgCourseBarOwner;
    this.imgCoursePlay = imgCoursePlay;
    this.tvCourseBarName = tvCourseBarName;
    this.tvCourseBarTitle = tvCourseBarTitle;
    this.tvCourseTime = tvCourseTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups search the root's descendants through ViewBindings.findChildViewById, not the root
   * itself, so an id placed on the root would be reported as missing.
   */
  @NonNull
  public static ItemRecomCoursePlayBarBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.img_course_bar_owner;
      ImageView imgCourseBarOwner = ViewBindings.findChildViewById(rootView, id);
      if (imgCourseBarOwner == null) {
        break missingId;
      }

      id = R.id.img_course_play;
      ImageView imgCoursePlay = ViewBindings.findChildViewById(rootView, id);
      if (imgCoursePlay == null) {
        break missingId;
      }

      id = R.id.tv_course_bar_name;
      TextView tvCourseBarName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseBarName == null) {
        break missingId;
      }

      id = R.id.tv_course_bar_title;
      TextView tvCourseBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseBarTitle == null) {
        break missingId;
      }

      id = R.id.tv_course_time;
      TextView tvCourseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTime == null) {
        break missingId;
      }

      // The cast comes last, so a missing child is reported ahead of a wrong root type, which
      // would otherwise surface as ClassCastException.
      return new ItemRecomCoursePlayBarBinding((ConstraintLayout) rootView, imgCourseBarOwner,
          imgCoursePlay, tvCourseBarName, tvCourseBarTitle, tvCourseTime);
    }
    // If the play icon is missing, the break fires after the owner check passes, id is
    // R.id.img_course_play, and the three text lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
