/*
 * Binds a ConstraintLayout-rooted layout holding four LiveView slots, several Guidelines and a
 * background view. bind looks up each child by id in the order written and builds an immutable
 * binding, or throws a NullPointerException naming the first absent id. Callers then reach the
 * slots and helpers through the public final fields, and getRoot returns the root passed to bind.
 */
package com.brivonia.livelibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.livelibrary.ResourceIds;
import com.brivonia.livelibrary.widget.LiveView;

public final class ViewgroupLiveContainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All seven Guideline fields are required like the slots: removing one from the layout makes
   * bind throw even if no code reads that field.
   */
  @NonNull
  public final Guideline middleGuideline;

  @NonNull
  public final Guideline middleGuideline3;

  @NonNull
  public final Guideline middleGuideline6;

  @NonNull
  public final Guideline middleGuideline7;

  @NonNull
  public final Guideline middleHGuideline;

  @NonNull
  public final Guideline middleHalfGuideline;

  @NonNull
  public final Guideline middleHalfRightGuideline;

  /**
   * The four LiveView slots are separate fields rather than an array, so code that handles every
   * slot must name each one.
   */
  @NonNull
  public final LiveView liveViewPosition1;

  @NonNull
  public final LiveView liveViewPosition2;

  @NonNull
  public final LiveView liveViewPosition3;

  @NonNull
  public final LiveView liveViewPosition4;

  @NonNull
  public final View liveViewBackground;

  /**
   * Only bind calls this, with values already checked non-null. Positions matter because seven
   * Guidelines and four LiveViews share types, and a swap would compile.
   */
  private ViewgroupLiveContainBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline middleGuideline, @NonNull Guideline middleGuideline3,
      @NonNull Guideline middleGuideline6, @NonNull Guideline middleGuideline7,
      @NonNull Guideline middleHGuideline, @NonNull Guideline middleHalfGuideline,
      @NonNull Guideline middleHalfRightGuideline, @NonNull LiveView liveViewPosition1,
      @NonNull LiveView liveViewPosition2, @NonNull LiveView liveViewPosition3,
      @NonNull LiveView liveViewPosition4, @NonNull View liveViewBackground) {
    this.rootView = rootView;
    this.middleGuideline = middleGuideline;
    this.middleGuideline3 = middleGuideline3;
    this.middleGuideline6 = middleGuideline6;
    this.middleGuideline7 = middleGuideline7;
    this.middleHGuideline = middleHGuideline;
    this.middleHalfGuideline = middleHalfGuideline;
    this.middleHalfRightGuideline = middleHalfRightGuideline;
    this.liveViewPosition1 = liveViewPosition1;
    this.liveViewPosition2 = liveViewPosition2;
    this.liveViewPosition3 = liveViewPosition3;
    this.liveViewPosition4 = liveViewPosition4;
    this.liveViewBackground = liveViewBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * For example, if liveview_position_3 is missing, the seven Guideline lookups and the first two
   * slot lookups succeed, id holds ResourceIds.liveview_position_3, and that name ends the
   * exception message.
   */
  @NonNull
  public static ViewgroupLiveContainBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // Each break leaves the block and falls through to the throw, and the return is the only
    // normal exit, so a binding is produced only when all lookups succeed.
    missingId: {
      id = ResourceIds.line_middle;
      Guideline middleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (middleGuideline == null) {
        break missingId;
      }

      id = ResourceIds.line_middle_3;
      Guideline middleGuideline3 = ViewBindings.findChildViewById(rootView, id);
      if (middleGuideline3 == null) {
        break missingId;
      }

      id = ResourceIds.line_middle_6;
      Guideline middleGuideline6 = ViewBindings.findChildViewById(rootView, id);
      if (middleGuideline6 == null) {
        break missingId;
      }

      id = ResourceIds.line_middle_7;
      Guideline middleGuideline7 = ViewBindings.findChildViewById(rootView, id);
      if (middleGuideline7 == null) {
        break missingId;
      }

      id = ResourceIds.line_middle_h;
      Guideline middleHGuideline = ViewBindings.findChildViewById(rootView, id);
      if (middleHGuideline == null) {
        break missingId;
      }

      id = ResourceIds.line_middle_half;
      Guideline middleHalfGuideline = ViewBindings.findChildViewById(rootView, id);
      if (middleHalfGuideline == null) {
        break missingId;
      }

      id = ResourceIds.line_middle_half_right;
      Guideline middleHalfRightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (middleHalfRightGuideline == null) {
        break missingId;
      }

      id = ResourceIds.liveview_position_1;
      LiveView liveViewPosition1 = ViewBindings.findChildViewById(rootView, id);
      if (liveViewPosition1 == null) {
        break missingId;
      }

      id = ResourceIds.liveview_position_2;
      LiveView liveViewPosition2 = ViewBindings.findChildViewById(rootView, id);
      if (liveViewPosition2 == null) {
        break missingId;
      }

      id = ResourceIds.liveview_position_3;
      LiveView liveViewPosition3 = ViewBindings.findChildViewById(rootView, id);
      if (liveViewPosition3 == null) {
        break missingId;
      }

      id = ResourceIds.liveview_position_4;
      LiveView liveViewPosition4 = ViewBindings.findChildViewById(rootView, id);
      if (liveViewPosition4 == null) {
        break missingId;
      }

      id = ResourceIds.v_liveview_bg;
      View liveViewBackground = ViewBindings.findChildViewById(rootView, id);
      if (liveViewBackground == null) {
        break missingId;
      }

      // The root cast happens only after all children are found; a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ViewgroupLiveContainBinding((ConstraintLayout) rootView, middleGuideline,
          middleGuideline3, middleGuideline6, middleGuideline7, middleHGuideline,
          middleHalfGuideline, middleHalfRightGuideline, liveViewPosition1, liveViewPosition2,
          liveViewPosition3, liveViewPosition4, liveViewBackground);
    }
    // getResourceName turns the failing id from the last lookup into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
