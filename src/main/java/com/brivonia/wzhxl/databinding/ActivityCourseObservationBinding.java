/*
 * Gives typed, final references to the views of a screen whose root is a FrameLayout. Callers
 * inflate the layout themselves and pass its root to bind, which looks up twenty-one children by
 * id, takes the root itself as frameRoot, and hands everything to the private constructor. If any
 * child is absent, bind throws instead of returning a partly filled binding, so every public field
 * is set once an instance exists. getRoot returns the same root view that bind received.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brivonia.wzhxl.R;
import com.melrenia.des.widget.views.CustomScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityCourseObservationBinding implements ViewBinding {
  /**
   * Same object as frameRoot, since bind passes the root view for both; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnNavbarRight;

  @NonNull
  public final ConstraintLayout conObserHeader;

  @NonNull
  public final FrameLayout coordinatorObser;

  @NonNull
  public final FrameLayout fraObserContain;

  @NonNull
  public final FrameLayout fraObserSingle;

  @NonNull
  public final ImageView imgMsgBack;

  @NonNull
  public final ImageView imgObserArrow;

  @NonNull
  public final ImageView imgObserBg;

  /**
   * Not found by id: bind casts the root view itself, so this is the view returned by getRoot.
   */
  @NonNull
  public final FrameLayout frameRoot;

  @NonNull
  public final MagicIndicator magicObserCourse;

  @NonNull
  public final RelativeLayout relCourseTitle;

  @NonNull
  public final SmartRefreshLayout smartObser;

  @NonNull
  public final TextView tvNavbarRight;

  @NonNull
  public final TextView tvNavbarTitle;

  @NonNull
  public final TextView tvObserCourseTeacher;

  @NonNull
  public final TextView tvObserCourseTeacherName;

  @NonNull
  public final TextView tvObserCourseTitle;

  @NonNull
  public final View vObserBg;

  @NonNull
  public final View vObserCourseDialog;

  @NonNull
  public final View vObserCourseLine;

  @NonNull
  public final View vState;

  @NonNull
  public final CustomScrollViewPager viewpagerCourseOb;

  private ActivityCourseObservationBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnNavbarRight, @NonNull ConstraintLayout conObserHeader,
      @NonNull FrameLayout coordinatorObser, @NonNull FrameLayout fraObserContain,
      @NonNull FrameLayout fraObserSingle, @NonNull ImageView imgMsgBack,
      @NonNull ImageView imgObserArrow, @NonNull ImageView imgObserBg,
      @NonNull FrameLayout frameRoot, @NonNull MagicIndicator magicObserCourse,
      @NonNull RelativeLayout relCourseTitle, @NonNull SmartRefreshLayout smartObser,
      @NonNull TextView tvNavbarRight, @NonNull TextView tvNavbarTitle,
      @NonNull TextView tvObserCourseTeacher, @NonNull TextView tvObserCourseTeacherName,
      @NonNull TextView tvObserCourseTitle, @NonNull View vObserBg,
      @NonNull View vObserCourseDialog, @NonNull View vObserCourseLine, @NonNull View vState,
      @NonNull CustomScrollViewPager viewpagerCourseOb) {
    this.rootView = rootView;
    this.btnNavbarRight = btnNavbarRight;
    this.conObserHeader = conObserHeader;
    this.coordinatorObser = coordinatorObser;
    this.fraObserContain = fraObserContain;
    this.fraObserSingle = fraObserSingle;
    this.imgMsgBack = imgMsgBack;
    this.imgObserArrow = imgObserArrow;
    this.imgObserBg = imgObserBg;
    this.frameRoot = frameRoot;
    this.magicObserCourse = magicObserCourse;
    this.relCourseTitle = relCourseTitle;
    this.smartObser = smartObser;
    this.tvNavbarRight = tvNavbarRight;
    this.tvNavbarTitle = tvNavbarTitle;
    this.tvObserCourseTeacher = tvObserCourseTeacher;
    this.tvObserCourseTeacherName = tvObserCourseTeacherName;
    this.tvObserCourseTitle = tvObserCourseTitle;
    this.vObserBg = vObserBg;
    this.vObserCourseDialog = vObserCourseDialog;
    this.vObserCourseLine = vObserCourseLine;
    this.vState = vState;
    this.viewpagerCourseOb = viewpagerCourseOb;
  }

  /**
   * Returns the root captured at bind time, with the type narrowed from View to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView is the root of the inflated layout and is a FrameLayout. Children are
   * searched beneath it, so passing some other view can make lookups miss or the root cast throw.
   */
  @NonNull
  public static ActivityCourseObservationBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Control leaves this block in one of two ways: a return on success, or a break after a failed
    // lookup. After a break, id still holds the id that was last tried.
    missingId: {
      id = R.id.btn_navbar_right;
      // findChildViewById returns null when no child has the id. The result is cast to the
      // declared type on assignment, so a view of another class under this id throws
      // ClassCastException instead of being reported as missing.
      ImageView btnNavbarRight = ViewBindings.findChildViewById(rootView, id);
      if (btnNavbarRight == null) {
        break missingId;
      }

      id = R.id.con_obser_header;
      ConstraintLayout conObserHeader = ViewBindings.findChildViewById(rootView, id);
      if (conObserHeader == null) {
        break missingId;
      }

      id = R.id.coordinator_obser;
      FrameLayout coordinatorObser = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorObser == null) {
        break missingId;
      }

      id = R.id.fra_obser_contain;
      FrameLayout fraObserContain = ViewBindings.findChildViewById(rootView, id);
      if (fraObserContain == null) {
        break missingId;
      }

      id = R.id.fra_obser_single;
      FrameLayout fraObserSingle = ViewBindings.findChildViewById(rootView, id);
      if (fraObserSingle == null) {
        break missingId;
      }

      id = R.id.img_msg_back;
      ImageView imgMsgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgMsgBack == null) {
        break missingId;
      }

      id = R.id.img_obser_arrow;
      ImageView imgObserArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgObserArrow == null) {
        break missingId;
      }

      id = R.id.img_obser_bg;
      ImageView imgObserBg = ViewBindings.findChildViewById(rootView, id);
      if (imgObserBg == null) {
        break missingId;
      }

      // Unchecked cast of the root: if it is not a FrameLayout, ClassCastException is thrown here,
      // after the eight lookups above have already succeeded.
      FrameLayout frameRoot = (FrameLayout) rootView;

      id = R.id.magic_obser_course;
      MagicIndicator magicObserCourse = ViewBindings.findChildViewById(rootView, id);
      if (magicObserCourse == null) {
        break missingId;
      }

      id = R.id.rel_course_title;
      RelativeLayout relCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (relCourseTitle == null) {
        break missingId;
      }

      id = R.id.smart_obser;
      SmartRefreshLayout smartObser = ViewBindings.findChildViewById(rootView, id);
      if (smartObser == null) {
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

      id = R.id.tv_obser_course_teacher;
      TextView tvObserCourseTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvObserCourseTeacher == null) {
        break missingId;
      }

      id = R.id.tv_obser_course_teacher_name;
      TextView tvObserCourseTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvObserCourseTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_obser_course_title;
      TextView tvObserCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvObserCourseTitle == null) {
        break missingId;
      }

      id = R.id.v_obser_bg;
      View vObserBg = ViewBindings.findChildViewById(rootView, id);
      if (vObserBg == null) {
        break missingId;
      }

      id = R.id.v_obser_course_dialog;
      View vObserCourseDialog = ViewBindings.findChildViewById(rootView, id);
      if (vObserCourseDialog == null) {
        break missingId;
      }

      id = R.id.v_obser_course_line;
      View vObserCourseLine = ViewBindings.findChildViewById(rootView, id);
      if (vObserCourseLine == null) {
        break missingId;
      }

      id = R.id.v_state;
      View vState = ViewBindings.findChildViewById(rootView, id);
      if (vState == null) {
        break missingId;
      }

      // The pager is the last lookup; control reaches the return below only once all twenty-one
      // children are non-null.
      id = R.id.viewpager_course_ob;
      CustomScrollViewPager viewpagerCourseOb = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerCourseOb == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so rootView and frameRoot refer to the
      // same view.
      return new ActivityCourseObservationBinding((FrameLayout) rootView, btnNavbarRight,
          conObserHeader, coordinatorObser, fraObserContain, fraObserSingle, imgMsgBack,
          imgObserArrow, imgObserBg, frameRoot, magicObserCourse, relCourseTitle, smartObser,
          tvNavbarRight, tvNavbarTitle, tvObserCourseTeacher, tvObserCourseTeacherName,
          tvObserCourseTitle, vObserBg, vObserCourseDialog, vObserCourseLine, vState,
          viewpagerCourseOb);
    }
    // Reached only via break. getResourceName turns the int id into its full resource name, so a
    // missing smart_obser gives a name ending in id/smart_obser. It throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying that name tells the caller which view the layout lacks; bind
    // never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
