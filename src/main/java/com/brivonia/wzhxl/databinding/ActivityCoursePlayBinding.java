/*
 * Gives typed, final references to the views of a screen with a FrameLayout root. bind looks up
 * twelve children by id under the root passed in, reuses the root as frameRoot, and builds the
 * binding through the private constructor. A missing child makes bind throw with that child's
 * resource name. getRoot returns the root that bind received.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

public final class ActivityCoursePlayBinding implements ViewBinding {
  /**
   * Identical to frameRoot; bind supplies the root view for both parameters.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnNavbarRight;

  @NonNull
  public final FrameLayout fraCourseClose;

  @NonNull
  public final FrameLayout fraVideo;

  @NonNull
  public final FrameLayout fraVideoContain;

  @NonNull
  public final FrameLayout fraVideoPlay;

  @NonNull
  public final ImageView imgCourseClose;

  /**
   * Declared as a TextView, matching the cast applied when bind looks it up.
   */
  @NonNull
  public final TextView imgCourseCloseText;

  @NonNull
  public final ImageView imgMsgBack;

  @NonNull
  public final FrameLayout frameRoot;

  @NonNull
  public final RelativeLayout relCourseTitle;

  @NonNull
  public final TextView tvNavbarRight;

  @NonNull
  public final TextView tvNavbarTitle;

  @NonNull
  public final View vState;

  /**
   * Private, so bind is the only way to build an instance; fields are assigned in parameter order
   * without null checks.
   */
  private ActivityCoursePlayBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnNavbarRight, @NonNull FrameLayout fraCourseClose,
      @NonNull FrameLayout fraVideo, @NonNull FrameLayout fraVideoContain,
      @NonNull FrameLayout fraVideoPlay, @NonNull ImageView imgCourseClose,
      @NonNull TextView imgCourseCloseText, @NonNull ImageView imgMsgBack,
      @NonNull FrameLayout frameRoot, @NonNull RelativeLayout relCourseTitle,
      @NonNull TextView tvNavbarRight, @NonNull TextView tvNavbarTitle, @NonNull View vState) {
    this.rootView = rootView;
    this.btnNavbarRight = btnNavbarRight;
    this.fraCourseClose = fraCourseClose;
    this.fraVideo = fraVideo;
    this.fraVideoContain = fraVideoContain;
    this.fraVideoPlay = fraVideoPlay;
    this.imgCourseClose = imgCourseClose;
    this.imgCourseCloseText = imgCourseCloseText;
    this.imgMsgBack = imgMsgBack;
    this.frameRoot = frameRoot;
    this.relCourseTitle = relCourseTitle;
    this.tvNavbarRight = tvNavbarRight;
    this.tvNavbarTitle = tvNavbarTitle;
    this.vState = vState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a FrameLayout and the layout must contain all twelve ids; otherwise bind
   * throws rather than returning null.
   */
  @NonNull
  public static ActivityCoursePlayBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A break leaves id at the value whose lookup returned null; a full pass instead returns from
    // inside the block.
    missingId: {
      id = R.id.btn_navbar_right;
      // The generic result is cast to ImageView on assignment, so a child of another type under
      // this id raises ClassCastException, not the missing-view error.
      ImageView btnNavbarRight = ViewBindings.findChildViewById(rootView, id);
      if (btnNavbarRight == null) {
        break missingId;
      }

      id = R.id.fra_course_close;
      FrameLayout fraCourseClose = ViewBindings.findChildViewById(rootView, id);
      if (fraCourseClose == null) {
        break missingId;
      }

      id = R.id.fra_video;
      FrameLayout fraVideo = ViewBindings.findChildViewById(rootView, id);
      if (fraVideo == null) {
        break missingId;
      }

      id = R.id.fra_video_contain;
      FrameLayout fraVideoContain = ViewBindings.findChildViewById(rootView, id);
      if (fraVideoContain == null) {
        break missingId;
      }

      id = R.id.fra_video_play;
      FrameLayout fraVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (fraVideoPlay == null) {
        break missingId;
      }

      id = R.id.img_course_close;
      ImageView imgCourseClose = ViewBindings.findChildViewById(rootView, id);
      if (imgCourseClose == null) {
        break missingId;
      }

      id = R.id.img_course_close_text;
      TextView imgCourseCloseText = ViewBindings.findChildViewById(rootView, id);
      if (imgCourseCloseText == null) {
        break missingId;
      }

      id = R.id.img_msg_back;
      ImageView imgMsgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgMsgBack == null) {
        break missingId;
      }

      // The root is cast unchecked, after eight successful lookups; a root that is not a
      // FrameLayout fails here with ClassCastException.
      FrameLayout frameRoot = (FrameLayout) rootView;

      id = R.id.rel_course_title;
      RelativeLayout relCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (relCourseTitle == null) {
        break missingId;
      }

      id = R.id.tv_navbar_right;
      TextView tvNavbarRight = ViewBindings.findChildViewById(rootView, id);
      if (tvNavbarRight == null) {
        break missingId;
      }

      id = R.id.tv_navbar_title;
      TextView tvNavbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNavbarTitle == null) {
        break missingId;
      }

      // vState is the last lookup; reaching the return needs all twelve lookups to be non-null.
      id = R.id.v_state;
      View vState = ViewBindings.findChildViewById(rootView, id);
      if (vState == null) {
        break missingId;
      }

      // rootView and frameRoot receive the same cast root view.
      return new ActivityCoursePlayBinding((FrameLayout) rootView, btnNavbarRight, fraCourseClose,
          fraVideo, fraVideoContain, fraVideoPlay, imgCourseClose, imgCourseCloseText, imgMsgBack,
          frameRoot, relCourseTitle, tvNavbarRight, tvNavbarTitle, vState);
    }
    // Converts the failed id to its full resource name for the message, so a missing v_state gives
    // a name ending in id/v_state. An id unknown to the resources throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
