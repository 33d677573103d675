/*
 * Binds a layout whose root is a FrameLayout to fifteen typed child references, including a
 * ConstraintLayout Group and two widgets from an outside views package. The static bind method
 * resolves the ids one at a time in a fixed order. If any lookup comes back null, it leaves the
 * labeled block and throws a NullPointerException naming that id. When all fifteen are present it
 * casts the root and passes everything to the private constructor. The constructor stores each
 * reference once in a final field. getRoot then exposes the root for the host to attach.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;
import com.melrenia.des.widget.views.CircularSeekBar;
import com.melrenia.des.widget.views.RippleView;

public final class ActivityHealthyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnNavbarRight;

  @NonNull
  public final CircularSeekBar circularSeekBar;

  @NonNull
  public final ConstraintLayout conContain;

  @NonNull
  public final FrameLayout fraHealthyH5;

  /**
   * A ConstraintLayout Group has no children of its own. It applies visibility to the views it
   * references, so binding only needs it to exist in the tree.
   */
  @NonNull
  public final Group groupHealthy;

  @NonNull
  public final ImageView imgMsgBack;

  @NonNull
  public final LinearLayout linHealthyState;

  @NonNull
  public final RelativeLayout relCourseTitle;

  @NonNull
  public final RippleView rippleView;

  @NonNull
  public final TextView tvHealthyDemo;

  @NonNull
  public final TextView tvHealthyPlay;

  @NonNull
  public final TextView tvHealthySpeet;

  @NonNull
  public final TextView tvHealthyTitle;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final View vState;

  /**
   * Private, so the only way to get an instance is bind, which guarantees that every argument is
   * non-null before this runs.
   */
  private ActivityHealthyBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnNavbarRight,
      @NonNull CircularSeekBar circularSeekBar, @NonNull ConstraintLayout conContain,
      @NonNull FrameLayout fraHealthyH5, @NonNull Group groupHealthy,
      @NonNull ImageView imgMsgBack, @NonNull LinearLayout linHealthyState,
      @NonNull RelativeLayout relCourseTitle, @NonNull RippleView rippleView,
      @NonNull TextView tvHealthyDemo, @NonNull TextView tvHealthyPlay,
      @NonNull TextView tvHealthySpeet, @NonNull TextView tvHealthyTitle,
      @NonNull TextView tvPlayTime, @NonNull View vState) {
    this.rootView = rootView;
    this.btnNavbarRight = btnNavbarRight;
    this.circularSeekBar = circularSeekBar;
    this.conContain = conContain;
    this.fraHealthyH5 = fraHealthyH5;
    this.groupHealthy = groupHealthy;
    this.imgMsgBack = imgMsgBack;
    this.linHealthyState = linHealthyState;
    this.relCourseTitle = relCourseTitle;
    this.rippleView = rippleView;
    this.tvHealthyDemo = tvHealthyDemo;
    this.tvHealthyPlay = tvHealthyPlay;
    this.tvHealthySpeet = tvHealthySpeet;
    this.tvHealthyTitle = tvHealthyTitle;
    this.tvPlayTime = tvPlayTime;
    this.vState = vState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a FrameLayout and must contain every one of the fifteen ids. A missing id
   * throws NullPointerException, and a root of the wrong type fails at the cast with
   * ClassCastException.
   */
  @NonNull
  public static ActivityHealthyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the constructor call, and id keeps the value of whichever
    // lookup failed, which the code after the block relies on.
    missingId: {
      id = R.id.btn_navbar_right;
      ImageView btnNavbarRight = ViewBindings.findChildViewById(rootView, id);
      if (btnNavbarRight == null) {
        break missingId;
      }

      id = R.id.circular_seekbar;
      CircularSeekBar circularSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (circularSeekBar == null) {
        break missingId;
      }

      id = R.id.con_contain;
      ConstraintLayout conContain = ViewBindings.findChildViewById(rootView, id);
      if (conContain == null) {
        break missingId;
      }

      id = R.id.fra_healthy_h5;
      FrameLayout fraHealthyH5 = ViewBindings.findChildViewById(rootView, id);
      if (fraHealthyH5 == null) {
        break missingId;
      }

      id = R.id.group_healthy;
      Group groupHealthy = ViewBindings.findChildViewById(rootView, id);
      if (groupHealthy == null) {
        break missingId;
      }

      id = R.id.img_msg_back;
      ImageView imgMsgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgMsgBack == null) {
        break missingId;
      }

      id = R.id.lin_healthy_state;
      LinearLayout linHealthyState = ViewBindings.findChildViewById(rootView, id);
      if (linHealthyState == null) {
        break missingId;
      }

      id = R.id.rel_course_title;
      RelativeLayout relCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (relCourseTitle == null) {
        break missingId;
      }

      id = R.id.rippleview;
      RippleView rippleView = ViewBindings.findChildViewById(rootView, id);
      if (rippleView == null) {
        break missingId;
      }

      id = R.id.tv_healthy_demo;
      TextView tvHealthyDemo = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthyDemo == null) {
        break missingId;
      }

      id = R.id.tv_healthy_play;
      TextView tvHealthyPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthyPlay == null) {
        break missingId;
      }

      id = R.id.tv_healthy_speet;
      TextView tvHealthySpeet = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthySpeet == null) {
        break missingId;
      }

      id = R.id.tv_healthy_title;
      TextView tvHealthyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthyTitle == null) {
        break missingId;
      }

      id = R.id.tv_play_time;
      TextView tvPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayTime == null) {
        break missingId;
      }

      id = R.id.v_state;
      View vState = ViewBindings.findChildViewById(rootView, id);
      if (vState == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded, and the arguments follow the
      // constructor's parameter order.
      return new ActivityHealthyBinding((FrameLayout) rootView, btnNavbarRight, circularSeekBar,
          conContain, fraHealthyH5, groupHealthy, imgMsgBack, linHealthyState, relCourseTitle,
          rippleView, tvHealthyDemo, tvHealthyPlay, tvHealthySpeet, tvHealthyTitle, tvPlayTime,
          vState);
    }
    // For example, if tv_play_time is missing, the fourteen earlier lookups succeed and the break
    // leaves id at R.id.tv_play_time, so the message carries that entry's full resource name.
    // v_state is never looked up in that case, so a second missing view would stay unreported
    // until the first is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
