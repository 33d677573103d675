/*
 * Binds a course play layout with an indicator FrameLayout, a course icon ImageView and an
 * androidx ViewPager, all under a ConstraintLayout root. bind looks them up in that order and
 * builds the binding only when all three exist. Otherwise it throws a NullPointerException whose
 * message carries the missing id's resource name.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brivonia.wzhxl.R;

public final class ItemRecomCoursePlayNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fraIndicatorCourse;

  @NonNull
  public final ImageView imgCourseIcon;

  @NonNull
  public final ViewPager viewpagerCoursePlay;

  private ItemRecomCoursePlayNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fraIndicatorCourse, @NonNull ImageView imgCourseIcon,
      @NonNull ViewPager viewpagerCoursePlay) {
    this.rootView = rootView;
    this.fraIndicatorCourse = fraIndicatorCourse;
    this.imgCourseIcon = imgCourseIcon;
    this.viewpagerCoursePlay = viewpagerCoursePlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecomCoursePlayNewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.fra_indicator_course;
      FrameLayout fraIndicatorCourse = ViewBindings.findChildViewById(rootView, id);
      if (fraIndicatorCourse == null) {
        break missingId;
      }

      id = R.id.img_course_icon;
      ImageView imgCourseIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgCourseIcon == null) {
        break missingId;
      }

      id = R.id.viewpager_course_play;
      // The field is the androidx ViewPager, not ViewPager2, so a view of another class under this
      // id makes the generic lookup's assignment throw ClassCastException.
      ViewPager viewpagerCoursePlay = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerCoursePlay == null) {
        break missingId;
      }

      return new ItemRecomCoursePlayNewBinding((ConstraintLayout) rootView, fraIndicatorCourse,
          imgCourseIcon, viewpagerCoursePlay);
    }
    // With the indicator present and the icon absent, id is R.id.img_course_icon and the pager is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
