/*
 * Binds a layout whose root is a LinearLayout. bind finds five child views by ID (an arrow image,
 * an inner LinearLayout, a RecyclerView, a close text view and a mask view) and passes them, with
 * the root, to a private constructor. The fields are final and set once, so a binding keeps the
 * same views for its lifetime. A missing view stops bind with a NullPointerException naming its
 * resource.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

public final class DialogObservationCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final LinearLayout dialogLayout;

  @NonNull
  public final RecyclerView courseList;

  @NonNull
  public final TextView closeText;

  /**
   * Typed as plain View, so any widget class found under v_mask is accepted; only a null lookup
   * fails the check.
   */
  @NonNull
  public final View maskView;

  private DialogObservationCourseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowImage, @NonNull LinearLayout dialogLayout,
      @NonNull RecyclerView courseList, @NonNull TextView closeText, @NonNull View maskView) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.dialogLayout = dialogLayout;
    this.courseList = courseList;
    this.closeText = closeText;
    this.maskView = maskView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogObservationCourseBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be named in the exception.
    int id;
    // IDs are tried in the order listed here, so when several are absent, the first in this order
    // is the one reported; for example, img_obser_arrow_pop is reported before any of the others.
    missingId: {
      id = R.id.img_obser_arrow_pop;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.lin_obser_dialog;
      LinearLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.rv_obser_course_dialog;
      RecyclerView courseList = ViewBindings.findChildViewById(rootView, id);
      if (courseList == null) {
        break missingId;
      }

      id = R.id.tv_obser_close;
      TextView closeText = ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      id = R.id.v_mask;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup has succeeded; a root of
      // another class throws ClassCastException.
      return new DialogObservationCourseBinding((LinearLayout) rootView, arrowImage, dialogLayout,
          courseList, closeText, maskView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
