/*
 * Binds a FrameLayout-rooted row to three children: an ImageView, a TextView stored as
 * relCouseSpeed6, and a plain View. bind looks the three up in that order and builds an instance
 * only if all exist; getRoot returns the root passed to bind.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

public final class ItemCousreSpeedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgCourseSelect;

  @NonNull
  public final TextView relCouseSpeed6;

  @NonNull
  public final View vCourseLine;

  private ItemCousreSpeedBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgCourseSelect, @NonNull TextView relCouseSpeed6,
      @NonNull View vCourseLine) {
    this.rootView = rootView;
    this.imgCourseSelect = imgCourseSelect;
    this.relCouseSpeed6 = relCouseSpeed6;
    this.vCourseLine = vCourseLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCousreSpeedBinding bind(@NonNull View rootView) {
    int id;
    // A break here skips construction and leaves id at the failing lookup. For example, if
    // img_course_select is found but rel_couse_speed_6 is not, the exception names
    // rel_couse_speed_6.
    missingId: {
      id = R.id.img_course_select;
      ImageView imgCourseSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgCourseSelect == null) {
        break missingId;
      }

      id = R.id.rel_couse_speed_6;
      TextView relCouseSpeed6 = ViewBindings.findChildViewById(rootView, id);
      if (relCouseSpeed6 == null) {
        break missingId;
      }

      id = R.id.v_course_line;
      View vCourseLine = ViewBindings.findChildViewById(rootView, id);
      if (vCourseLine == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of any other type fails with ClassCastException
      // even when all three children are present.
      return new ItemCousreSpeedBinding((FrameLayout) rootView, imgCourseSelect, relCouseSpeed6,
          vCourseLine);
    }
    // Only the first missing id is reported; any later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
