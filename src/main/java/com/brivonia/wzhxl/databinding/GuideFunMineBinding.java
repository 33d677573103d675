/*
 * Binds a ConstraintLayout-rooted layout to three ImageViews and one TextView, all required. bind
 * finds each by ID in declaration order and constructs the binding only if none is null. Otherwise
 * it reports the first missing ID in a NullPointerException.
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

public final class GuideFunMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView imgGuideConsult;

  @NonNull
  public final ImageView imgGuideCourse;

  @NonNull
  public final ImageView imgGuideTest;

  @NonNull
  public final TextView tvGuideKnow;

  /**
   * Private constructor; bind supplies its arguments, each checked for null beforehand apart from
   * the root.
   */
  private GuideFunMineBinding(@NonNull ConstraintLayout root, @NonNull ImageView imgGuideConsult,
      @NonNull ImageView imgGuideCourse, @NonNull ImageView imgGuideTest,
      @NonNull TextView tvGuideKnow) {
    this.root = root;
    this.imgGuideConsult = imgGuideConsult;
    this.imgGuideCourse = imgGuideCourse;
    this.imgGuideTest = imgGuideTest;
    this.tvGuideKnow = tvGuideKnow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * rootView must be the inflated root of this layout; a root that is not a ConstraintLayout fails
   * at the cast in the return.
   */
  @NonNull
  public static GuideFunMineBinding bind(@NonNull View rootView) {
    int id;
    // A null from any of the four lookups breaks to the code after this block, skipping
    // construction.
    missingId: {
      id = R.id.img_guide_consult;
      ImageView imgGuideConsult = ViewBindings.findChildViewById(rootView, id);
      if (imgGuideConsult == null) {
        break missingId;
      }

      id = R.id.img_guide_course;
      ImageView imgGuideCourse = ViewBindings.findChildViewById(rootView, id);
      if (imgGuideCourse == null) {
        break missingId;
      }

      id = R.id.img_guide_test;
      ImageView imgGuideTest = ViewBindings.findChildViewById(rootView, id);
      if (imgGuideTest == null) {
        break missingId;
      }

      // The last lookup; only if it succeeds does control reach the return.
      id = R.id.tv_guide_know;
      TextView tvGuideKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideKnow == null) {
        break missingId;
      }

      // The root is cast only here, after all four children are found.
      return new GuideFunMineBinding((ConstraintLayout) rootView, imgGuideConsult, imgGuideCourse,
          imgGuideTest, tvGuideKnow);
    }
    // For example, if img_guide_test is missing, the two lookups before it have passed and the
    // message ends with that ID's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
