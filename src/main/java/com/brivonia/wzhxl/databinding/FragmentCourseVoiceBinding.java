/*
 * Binds a layout whose root is a FrameLayout to typed fields, one per child view it requires.
 * Callers pass an already inflated view to bind, which looks up each child by resource ID in a
 * fixed order and builds the binding only when every lookup succeeds. The first missing child ends
 * the lookups, and the method throws a NullPointerException that names that child's resource.
 * getRoot returns the view that was passed in, and rootFrame refers to that same object.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

public final class FragmentCourseVoiceBinding implements ViewBinding {
  /**
   * The view handed to bind, kept as a FrameLayout so getRoot can return it without a cast.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ConstraintLayout conCourseVoice;

  @NonNull
  public final ConstraintLayout conCourseVoiceHandle;

  /**
   * Not found by ID: bind fills it with the root view itself, so rootFrame and getRoot() are the
   * same instance.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final FrameLayout fraCourseH5;

  /**
   * Declared as a LinearLayout even though its ID starts with fra, so the layout must use a
   * LinearLayout under that ID or the assignment in bind fails.
   */
  @NonNull
  public final LinearLayout fraCourseVoice;

  @NonNull
  public final AppCompatImageView imgCounsultDown;

  @NonNull
  public final AppCompatImageView imgCourseSpeet;

  @NonNull
  public final ImageView imgCourseVoiceBack;

  @NonNull
  public final ImageView imgCourseVoiceNext;

  @NonNull
  public final ImageView imgCourseVoicePlay;

  @NonNull
  public final AppCompatSeekBar seekbarVoice;

  @NonNull
  public final AppCompatSeekBar seekbarVoiceBottom;

  @NonNull
  public final TextView tvConsultDownNumb;

  @NonNull
  public final TextView tvCourseSeekerTime;

  @NonNull
  public final TextView tvCourseSeekerTimeTotal;

  @NonNull
  public final TextView tvCourseSpeet;

  @NonNull
  public final TextView tvCourseVoiceName;

  /**
   * Typed as a plain View, so any widget class with this ID satisfies bind; code that needs more
   * than View methods must cast.
   */
  @NonNull
  public final View vCourseVoiceLine;

  /**
   * Private, so bind is the only way to build an instance; every argument has already passed a
   * null check there, apart from the root, which is the caller's view.
   */
  private FragmentCourseVoiceBinding(@NonNull FrameLayout root,
      @NonNull ConstraintLayout conCourseVoice, @NonNull ConstraintLayout conCourseVoiceHandle,
      @NonNull FrameLayout rootFrame, @NonNull FrameLayout fraCourseH5,
      @NonNull LinearLayout fraCourseVoice, @NonNull AppCompatImageView imgCounsultDown,
      @NonNull AppCompatImageView imgCourseSpeet, @NonNull ImageView imgCourseVoiceBack,
      @NonNull ImageView imgCourseVoiceNext, @NonNull ImageView imgCourseVoicePlay,
      @NonNull AppCompatSeekBar seekbarVoice, @NonNull AppCompatSeekBar seekbarVoiceBottom,
      @NonNull TextView tvConsultDownNumb, @NonNull TextView tvCourseSeekerTime,
      @NonNull TextView tvCourseSeekerTimeTotal, @NonNull TextView tvCourseSpeet,
      @NonNull TextView tvCourseVoiceName, @NonNull View vCourseVoiceLine) {
    this.root = root;
    this.conCourseVoice = conCourseVoice;
    this.conCourseVoiceHandle = conCourseVoiceHandle;
    this.rootFrame = rootFrame;
    this.fraCourseH5 = fraCourseH5;
    this.fraCourseVoice = fraCourseVoice;
    this.imgCounsultDown = imgCounsultDown;
    this.imgCourseSpeet = imgCourseSpeet;
    this.imgCourseVoiceBack = imgCourseVoiceBack;
    this.imgCourseVoiceNext = imgCourseVoiceNext;
    this.imgCourseVoicePlay = imgCourseVoicePlay;
    this.seekbarVoice = seekbarVoice;
    this.seekbarVoiceBottom = seekbarVoiceBottom;
    this.tvConsultDownNumb = tvConsultDownNumb;
    this.tvCourseSeekerTime = tvCourseSeekerTime;
    this.tvCourseSeekerTimeTotal = tvCourseSeekerTimeTotal;
    this.tvCourseSpeet = tvCourseSpeet;
    this.tvCourseVoiceName = tvCourseVoiceName;
    this.vCourseVoiceLine = vCourseVoiceLine;
  }

  /**
   * Overrides the ViewBinding method with the narrower FrameLayout return type, so callers can use
   * FrameLayout methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Throws a NullPointerException if any required child is absent, and a ClassCastException if a
   * child or the root has the wrong widget class; nothing is built in either case.
   */
  @NonNull
  public static FragmentCourseVoiceBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the child that was
    // not found.
    int id;
    // Each failed lookup jumps past the return to the error code below; reaching the return means
    // all seventeen lookups found a view.
    missingId: {
      id = R.id.con_course_voice;
      // The generic result is cast to the declared type at this assignment, so a view of another
      // class under this ID throws ClassCastException here rather than returning null.
      ConstraintLayout conCourseVoice = ViewBindings.findChildViewById(rootView, id);
      if (conCourseVoice == null) {
        break missingId;
      }

      id = R.id.con_course_voice_handle;
      ConstraintLayout conCourseVoiceHandle = ViewBindings.findChildViewById(rootView, id);
      if (conCourseVoiceHandle == null) {
        break missingId;
      }

      // This cast comes after the first two lookups, so a root that is not a FrameLayout fails
      // only if those two children were found.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.fra_course_h5;
      FrameLayout fraCourseH5 = ViewBindings.findChildViewById(rootView, id);
      if (fraCourseH5 == null) {
        break missingId;
      }

      id = R.id.fra_course_voice;
      LinearLayout fraCourseVoice = ViewBindings.findChildViewById(rootView, id);
      if (fraCourseVoice == null) {
        break missingId;
      }

      id = R.id.img_counsult_down;
      AppCompatImageView imgCounsultDown = ViewBindings.findChildViewById(rootView, id);
      if (imgCounsultDown == null) {
        break missingId;
      }

      id = R.id.img_course_speet;
      AppCompatImageView imgCourseSpeet = ViewBindings.findChildViewById(rootView, id);
      if (imgCourseSpeet == null) {
        break missingId;
      }

      id = R.id.img_course_voice_back;
      ImageView imgCourseVoiceBack = ViewBindings.findChildViewById(rootView, id);
      if (imgCourseVoiceBack == null) {
        break missingId;
      }

      id = R.id.img_course_voice_next;
      ImageView imgCourseVoiceNext = ViewBindings.findChildViewById(rootView, id);
      if (imgCourseVoiceNext == null) {
        break missingId;
      }

      id = R.id.img_course_voice_play;
      ImageView imgCourseVoicePlay = ViewBindings.findChildViewById(rootView, id);
      if (imgCourseVoicePlay == null) {
        break missingId;
      }

      // The two seek bars have separate IDs and both are required; removing either from the layout
      // makes bind fail at its lookup.
      id = R.id.seekbar_voice;
      AppCompatSeekBar seekbarVoice = ViewBindings.findChildViewById(rootView, id);
      if (seekbarVoice == null) {
        break missingId;
      }

      id = R.id.seekbar_voice_bottom;
      AppCompatSeekBar seekbarVoiceBottom = ViewBindings.findChildViewById(rootView, id);
      if (seekbarVoiceBottom == null) {
        break missingId;
      }

      id = R.id.tv_consult_down_numb;
      TextView tvConsultDownNumb = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultDownNumb == null) {
        break missingId;
      }

      id = R.id.tv_course_seeker_time;
      TextView tvCourseSeekerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseSeekerTime == null) {
        break missingId;
      }

      id = R.id.tv_course_seeker_time_total;
      TextView tvCourseSeekerTimeTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseSeekerTimeTotal == null) {
        break missingId;
      }

      id = R.id.tv_course_speet;
      TextView tvCourseSpeet = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseSpeet == null) {
        break missingId;
      }

      id = R.id.tv_course_voice_name;
      TextView tvCourseVoiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseVoiceName == null) {
        break missingId;
      }

      id = R.id.v_course_voice_line;
      View vCourseVoiceLine = ViewBindings.findChildViewById(rootView, id);
      if (vCourseVoiceLine == null) {
        break missingId;
      }

      // The root is passed twice, as root and as rootFrame, which keeps the two fields pointing at
      // one object.
      return new FragmentCourseVoiceBinding((FrameLayout) rootView, conCourseVoice,
          conCourseVoiceHandle, rootFrame, fraCourseH5, fraCourseVoice, imgCounsultDown,
          imgCourseSpeet, imgCourseVoiceBack, imgCourseVoiceNext, imgCourseVoicePlay, seekbarVoice,
          seekbarVoiceBottom, tvConsultDownNumb, tvCourseSeekerTime, tvCourseSeekerTimeTotal,
          tvCourseSpeet, tvCourseVoiceName, vCourseVoiceLine);
    }
    // Reached only through a break; for example, if seekbar_voice is absent, id still equals
    // R.id.seekbar_voice and the name is in package:id/entry form, such as
    // com.brivonia.wzhxl:id/seekbar_voice.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix and the resource name, so it reads "Missing required view
    // with ID: " followed by that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
