/*
 * Binds the main page's icon strip: a ConstraintLayout root holding five slots, each made of an
 * icon image, a tag image and a label. bind checks all fifteen child ids in a fixed order inside a
 * labeled block that exits on the first null: first the five icon and tag image pairs, then the
 * five labels. After an exit, the id variable still names the failed lookup, and its resource name
 * goes into the NullPointerException. getRoot and layout both return the root the caller supplied.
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

/**
 * 主页,icon列表
 */
public final class ItemMainIconNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  /**
   * Fields come three per slot, imgIconN, imgIconNTag and tvIconN for N from 1 to 5, so the shared
   * number ties an icon to its tag image and its label.
   */
  @NonNull
  public final ImageView imgIcon1;

  @NonNull
  public final ImageView imgIcon1Tag;

  @NonNull
  public final ImageView imgIcon2;

  @NonNull
  public final ImageView imgIcon2Tag;

  @NonNull
  public final ImageView imgIcon3;

  @NonNull
  public final ImageView imgIcon3Tag;

  @NonNull
  public final ImageView imgIcon4;

  @NonNull
  public final ImageView imgIcon4Tag;

  @NonNull
  public final ImageView imgIcon5;

  @NonNull
  public final ImageView imgIcon5Tag;

  /**
   * Labels are looked up after all ten images, so a missing image is reported even when a label is
   * also absent.
   */
  @NonNull
  public final TextView tvIcon1;

  @NonNull
  public final TextView tvIcon2;

  @NonNull
  public final TextView tvIcon3;

  @NonNull
  public final TextView tvIcon4;

  @NonNull
  public final TextView tvIcon5;

  /**
   * Private, so bind is the only way to get an instance, and every field is non-null when it is
   * built.
   */
  private ItemMainIconNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ImageView imgIcon1,
      @NonNull ImageView imgIcon1Tag, @NonNull ImageView imgIcon2,
      @NonNull ImageView imgIcon2Tag, @NonNull ImageView imgIcon3,
      @NonNull ImageView imgIcon3Tag, @NonNull ImageView imgIcon4,
      @NonNull ImageView imgIcon4Tag, @NonNull ImageView imgIcon5,
      @NonNull ImageView imgIcon5Tag, @NonNull TextView tvIcon1, @NonNull TextView tvIcon2,
      @NonNull TextView tvIcon3, @NonNull TextView tvIcon4, @NonNull TextView tvIcon5) {
    this.rootView = rootView;
    this.layout = layout;
    this.imgIcon1 = imgIcon1;
    this.imgIcon1Tag = imgIcon1Tag;
    this.imgIcon2 = imgIcon2;
    this.imgIcon2Tag = imgIcon2Tag;
    this.imgIcon3 = imgIcon3;
    this.imgIcon3Tag = imgIcon3Tag;
    this.imgIcon4 = imgIcon4;
    this.imgIcon4Tag = imgIcon4Tag;
    this.imgIcon5 = imgIcon5;
    this.imgIcon5Tag = imgIcon5Tag;
    this.tvIcon1 = tvIcon1;
    this.tvIcon2 = tvIcon2;
    this.tvIcon3 = tvIcon3;
    this.tvIcon4 = tvIcon4;
    this.tvIcon5 = tvIcon5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainIconNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, so a root of the wrong type fails with ClassCastException before any
      // of the fifteen lookups.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // Each step stores the id before it searches, which lets the code after the block name the
      // exact missing view.
      id = R.id.img_icon_1;
      ImageView imgIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon1 == null) {
        break missingId;
      }

      id = R.id.img_icon_1_tag;
      ImageView imgIcon1Tag = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon1Tag == null) {
        break missingId;
      }

      id = R.id.img_icon_2;
      ImageView imgIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon2 == null) {
        break missingId;
      }

      id = R.id.img_icon_2_tag;
      ImageView imgIcon2Tag = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon2Tag == null) {
        break missingId;
      }

      id = R.id.img_icon_3;
      ImageView imgIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon3 == null) {
        break missingId;
      }

      id = R.id.img_icon_3_tag;
      ImageView imgIcon3Tag = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon3Tag == null) {
        break missingId;
      }

      id = R.id.img_icon_4;
      ImageView imgIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon4 == null) {
        break missingId;
      }

      id = R.id.img_icon_4_tag;
      ImageView imgIcon4Tag = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon4Tag == null) {
        break missingId;
      }

      id = R.id.img_icon_5;
      ImageView imgIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon5 == null) {
        break missingId;
      }

      id = R.id.img_icon_5_tag;
      ImageView imgIcon5Tag = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon5Tag == null) {
        break missingId;
      }

      id = R.id.tv_icon_1;
      TextView tvIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon1 == null) {
        break missingId;
      }

      id = R.id.tv_icon_2;
      TextView tvIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon2 == null) {
        break missingId;
      }

      id = R.id.tv_icon_3;
      TextView tvIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon3 == null) {
        break missingId;
      }

      id = R.id.tv_icon_4;
      TextView tvIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon4 == null) {
        break missingId;
      }

      id = R.id.tv_icon_5;
      TextView tvIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon5 == null) {
        break missingId;
      }

      // The argument order mirrors the constructor: image and tag alternate for each slot, then
      // the five labels follow. All ten images share the ImageView type, so a misplaced one would
      // still compile.
      return new ItemMainIconNewBinding((ConstraintLayout) rootView, layout, imgIcon1, imgIcon1Tag,
          imgIcon2, imgIcon2Tag, imgIcon3, imgIcon3Tag, imgIcon4, imgIcon4Tag, imgIcon5,
          imgIcon5Tag, tvIcon1, tvIcon2, tvIcon3, tvIcon4, tvIcon5);
    }
    // Example: if img_icon_1 through img_icon_3_tag resolve but img_icon_4 is null, id is
    // R.id.img_icon_4 and the message names that resource. The remaining eight lookups are
    // skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
