/*
 * Binds one layout under a FrameLayout root: a linear container, two nested FrameLayouts, an
 * image, a background container and a name label. bind looks up the children by id in a fixed
 * order and casts the root once all three FrameLayout and LinearLayout containers before it are
 * found. It throws a NullPointerException naming the first missing id. Both rootView and rootFrame
 * end up holding the same root object, so either can be used for the top of the tree.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

public final class FragmentCourseVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout conCourse;

  @NonNull
  public final FrameLayout fraCourseH5;

  @NonNull
  public final FrameLayout fraCourseObser;

  /**
   * Holds the same object as rootView, passed twice by bind. It is not looked up by id and so can
   * never be the cause of a missing-view error.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final ImageView imgVideoIcon;

  @NonNull
  public final LinearLayout linVideoBg;

  @NonNull
  public final TextView tvVideoName;

  private FragmentCourseVideoBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout conCourse,
      @NonNull FrameLayout fraCourseH5, @NonNull FrameLayout fraCourseObser,
      @NonNull FrameLayout rootFrame, @NonNull ImageView imgVideoIcon,
      @NonNull LinearLayout linVideoBg, @NonNull TextView tvVideoName) {
    this.rootView = rootView;
    this.conCourse = conCourse;
    this.fraCourseH5 = fraCourseH5;
    this.fraCourseObser = fraCourseObser;
    this.rootFrame = rootFrame;
    this.imgVideoIcon = imgVideoIcon;
    this.linVideoBg = linVideoBg;
    this.tvVideoName = tvVideoName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.con_course;
      LinearLayout conCourse = ViewBindings.findChildViewById(rootView, id);
      if (conCourse == null) {
        break missingId;
      }

      id = R.id.fra_course_h5;
      FrameLayout fraCourseH5 = ViewBindings.findChildViewById(rootView, id);
      if (fraCourseH5 == null) {
        break missingId;
      }

      id = R.id.fra_course_obser;
      FrameLayout fraCourseObser = ViewBindings.findChildViewById(rootView, id);
      if (fraCourseObser == null) {
        break missingId;
      }

      // Unlike the other lookups, this cast runs partway through. A root that is not a FrameLayout
      // throws ClassCastException once the three earlier children are found, before img_video_icon
      // is even checked.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.img_video_icon;
      ImageView imgVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoIcon == null) {
        break missingId;
      }

      id = R.id.lin_video_bg;
      LinearLayout linVideoBg = ViewBindings.findChildViewById(rootView, id);
      if (linVideoBg == null) {
        break missingId;
      }

      id = R.id.tv_video_name;
      TextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      // rootFrame fills both the first and fifth parameters, so getRoot() and rootFrame return the
      // identical view.
      return new FragmentCourseVideoBinding(rootFrame, conCourse, fraCourseH5,
          fraCourseObser, rootFrame, imgVideoIcon, linVideoBg, tvVideoName);
    }
    // Names the id set just before the failed search. For example, a missing tv_video_name yields
    // a message ending package:id/tv_video_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
