/*
 * Binds a course recommendation section under a ConstraintLayout root: a RecyclerView of courses
 * plus TextViews for more, change and the title. bind locates the four children in order. It
 * either returns a binding with all four as final non-null fields or throws with the resource name
 * of the first one missing. It only finds views; filling the list and reacting to taps happen
 * outside this class.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

public final class ItemRecomCoursePlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only located here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvRecomCourse;

  @NonNull
  public final TextView tvMoreRecomCourse;

  @NonNull
  public final TextView tvRecomChange;

  @NonNull
  public final TextView tvTitleRecomCourse;

  private ItemRecomCoursePlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvRecomCourse, @NonNull TextView tvMoreRecomCourse,
      @NonNull TextView tvRecomChange, @NonNull TextView tvTitleRecomCourse) {
    this.rootView = rootView;
    this.rvRecomCourse = rvRecomCourse;
    this.tvMoreRecomCourse = tvMoreRecomCourse;
    this.tvRecomChange = tvRecomChange;
    this.tvTitleRecomCourse = tvTitleRecomCourse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecomCoursePlayBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.rv_recom_course;
      RecyclerView rvRecomCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvRecomCourse == null) {
        break missingId;
      }

      id = R.id.tv_more_recom_course;
      TextView tvMoreRecomCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreRecomCourse == null) {
        break missingId;
      }

      id = R.id.tv_recom_change;
      TextView tvRecomChange = ViewBindings.findChildViewById(rootView, id);
      if (tvRecomChange == null) {
        break missingId;
      }

      id = R.id.tv_title_recom_course;
      TextView tvTitleRecomCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRecomCourse == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the root cast then throws
      // ClassCastException for a non-ConstraintLayout root.
      return new ItemRecomCoursePlayBinding((ConstraintLayout) rootView, rvRecomCourse,
          tvMoreRecomCourse, tvRecomChange, tvTitleRecomCourse);
    }
    // If the list itself is absent, the very first check breaks out and the message names
    // rv_recom_course.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
