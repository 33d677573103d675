/*
 * Binds a video list row: a ConstraintLayout with one image, three text views and a background
 * view. bind searches for the five ids in declaration order and collects each result. Any null
 * breaks out to a NullPointerException naming that id. When all five are present, the root is cast
 * to ConstraintLayout and passed with them to the private constructor, and getRoot later returns
 * it.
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

public final class ItemRecomVideoLearnItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgVideoLearn;

  @NonNull
  public final TextView tvVideoLearnName;

  @NonNull
  public final TextView tvVideoLearnPlay;

  @NonNull
  public final TextView tvVideoLearnTime;

  /**
   * Declared as a plain View, so any view type under v_video_learn_bg satisfies the lookup.
   */
  @NonNull
  public final View vVideoLearnBg;

  private ItemRecomVideoLearnItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgVideoLearn, @NonNull TextView tvVideoLearnName,
      @NonNull TextView tvVideoLearnPlay, @NonNull TextView tvVideoLearnTime,
      @NonNull View vVideoLearnBg) {
    this.rootView = rootView;
    this.imgVideoLearn = imgVideoLearn;
    this.tvVideoLearnName = tvVideoLearnName;
    this.tvVideoLearnPlay = tvVideoLearnPlay;
    this.tvVideoLearnTime = tvVideoLearnTime;
    this.vVideoLearnBg = vVideoLearnBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a ConstraintLayout for the cast at the return to succeed, and every one of
   * the five ids must exist beneath it.
   */
  @NonNull
  public static ItemRecomVideoLearnItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is the only state shared between the labelled
    // block and the error path below it.
    int id;
    missingId: {
      id = R.id.img_video_learn;
      ImageView imgVideoLearn = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoLearn == null) {
        // A missing image ends binding at once: none of the later ids are searched, and id keeps
        // R.id.img_video_learn for the message.
        break missingId;
      }

      id = R.id.tv_video_learn_name;
      TextView tvVideoLearnName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoLearnName == null) {
        break missingId;
      }

      id = R.id.tv_video_learn_play;
      TextView tvVideoLearnPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoLearnPlay == null) {
        break missingId;
      }

      id = R.id.tv_video_learn_time;
      TextView tvVideoLearnTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoLearnTime == null) {
        break missingId;
      }

      id = R.id.v_video_learn_bg;
      View vVideoLearnBg = ViewBindings.findChildViewById(rootView, id);
      if (vVideoLearnBg == null) {
        break missingId;
      }

      // All five children are known to be non-null here, which matches the @NonNull fields the
      // constructor fills.
      return new ItemRecomVideoLearnItemBinding((ConstraintLayout) rootView, imgVideoLearn,
          tvVideoLearnName, tvVideoLearnPlay, tvVideoLearnTime, vVideoLearnBg);
    }
    // For example, if tv_video_learn_time were absent, id would hold R.id.tv_video_learn_time and
    // its resource name would appear after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
