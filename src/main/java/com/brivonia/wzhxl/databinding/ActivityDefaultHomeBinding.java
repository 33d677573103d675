/*
 * Binds the default home screen's layout. bind takes an already inflated root view, looks up five
 * ImageView and five RelativeLayout children by ID in a fixed order, and wraps them with the root
 * in an immutable holder. The lookups sit inside a labelled block, and the first one that returns
 * null breaks out of it. The code after the block turns the ID last stored in id into a resource
 * name for the exception message. Only when all ten lookups succeed is the root cast and passed to
 * the private constructor, so callers get either a fully populated binding or an exception.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

/**
 * The constructor is private, so instances come only from bind, and every field is final, so the
 * view references never change once bound.
 */
public final class ActivityDefaultHomeBinding implements ViewBinding {
  /**
   * Held as LinearLayout because bind casts the root to that type; getRoot hands back this same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each image field is set from an img_default_* ID and each layout field from the rel_default_*
   * ID with the same suffix.
   */
  @NonNull
  public final ImageView consultImage;

  @NonNull
  public final ImageView courseImage;

  @NonNull
  public final ImageView homeImage;

  @NonNull
  public final ImageView myImage;

  @NonNull
  public final ImageView studyImage;

  @NonNull
  public final RelativeLayout consultLayout;

  @NonNull
  public final RelativeLayout courseLayout;

  @NonNull
  public final RelativeLayout homeLayout;

  @NonNull
  public final RelativeLayout myLayout;

  @NonNull
  public final RelativeLayout studyLayout;

  private ActivityDefaultHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView consultImage, @NonNull ImageView courseImage, @NonNull ImageView homeImage,
      @NonNull ImageView myImage, @NonNull ImageView studyImage,
      @NonNull RelativeLayout consultLayout, @NonNull RelativeLayout courseLayout,
      @NonNull RelativeLayout homeLayout, @NonNull RelativeLayout myLayout,
      @NonNull RelativeLayout studyLayout) {
    this.rootView = rootView;
    this.consultImage = consultImage;
    this.courseImage = courseImage;
    this.homeImage = homeImage;
    this.myImage = myImage;
    this.studyImage = studyImage;
    this.consultLayout = consultLayout;
    this.courseLayout = courseLayout;
    this.homeLayout = homeLayout;
    this.myLayout = myLayout;
    this.studyLayout = studyLayout;
  }

  /**
   * Meets the ViewBinding contract by returning the root given to bind, without another lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDefaultHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The labelled block works as an early exit: a break skips the constructor call and lands on
    // the exception code below, with id still holding the ID that failed.
    missingId: {
      // Example: if this lookup succeeds but img_default_home is absent, execution breaks with id
      // equal to R.id.img_default_home, and the later lookups never run.
      id = R.id.img_default_consult;
      ImageView consultImage = ViewBindings.findChildViewById(rootView, id);
      if (consultImage == null) {
        break missingId;
      }

      id = R.id.img_default_couse;
      ImageView courseImage = ViewBindings.findChildViewById(rootView, id);
      if (courseImage == null) {
        break missingId;
      }

      id = R.id.img_default_home;
      ImageView homeImage = ViewBindings.findChildViewById(rootView, id);
      if (homeImage == null) {
        break missingId;
      }

      id = R.id.img_default_my;
      ImageView myImage = ViewBindings.findChildViewById(rootView, id);
      if (myImage == null) {
        break missingId;
      }

      id = R.id.img_default_study;
      ImageView studyImage = ViewBindings.findChildViewById(rootView, id);
      if (studyImage == null) {
        break missingId;
      }

      id = R.id.rel_default_consult;
      RelativeLayout consultLayout = ViewBindings.findChildViewById(rootView, id);
      if (consultLayout == null) {
        break missingId;
      }

      id = R.id.rel_default_couse;
      RelativeLayout courseLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseLayout == null) {
        break missingId;
      }

      id = R.id.rel_default_home;
      RelativeLayout homeLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeLayout == null) {
        break missingId;
      }

      id = R.id.rel_default_my;
      RelativeLayout myLayout = ViewBindings.findChildViewById(rootView, id);
      if (myLayout == null) {
        break missingId;
      }

      id = R.id.rel_default_study;
      RelativeLayout studyLayout = ViewBindings.findChildViewById(rootView, id);
      if (studyLayout == null) {
        break missingId;
      }

      // The cast runs only after all ten children are found, so a root of another type throws
      // ClassCastException here rather than the missing-view exception.
      return new ActivityDefaultHomeBinding((LinearLayout) rootView, consultImage, courseImage,
          homeImage, myImage, studyImage, consultLayout, courseLayout, homeLayout, myLayout,
          studyLayout);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name so the message names the layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
