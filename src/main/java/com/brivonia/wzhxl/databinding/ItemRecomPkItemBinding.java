/*
 * Holds typed references to sixteen views inside a FrameLayout root: a ConstraintLayout, a
 * constraint Group, six images, six texts and two plain Views. bind looks up each one by id in the
 * order of the field list. It either returns a binding with all of them or throws a
 * NullPointerException naming the first id it could not find. The root is a FrameLayout, and conPk
 * is a separate ConstraintLayout found by lookup beneath it.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

public final class ItemRecomPkItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A child of the root, not the root: getRoot returns the FrameLayout, so constraint-specific
   * calls go through this field.
   */
  @NonNull
  public final ConstraintLayout conPk;

  /**
   * A ConstraintLayout Group is a helper whose visibility applies to the views it references in
   * the layout. It is looked up like any other child.
   */
  @NonNull
  public final Group groupPkStand;

  @NonNull
  public final ImageView imgPkLeft;

  /**
   * Bound from R.id.img_pk_midlle. The field name and the id are spelled differently, so search
   * the layout for that id.
   */
  @NonNull
  public final ImageView imgPkMiddle;

  @NonNull
  public final ImageView imgPkNumbMid;

  @NonNull
  public final ImageView imgPkRight;

  @NonNull
  public final ImageView imgPkStand;

  @NonNull
  public final ImageView imgPkStandRight;

  @NonNull
  public final TextView tvPkLeft;

  @NonNull
  public final TextView tvPkLeftNumb;

  @NonNull
  public final TextView tvPkName;

  @NonNull
  public final TextView tvPkPeople;

  @NonNull
  public final TextView tvPkRight;

  @NonNull
  public final TextView tvPkRightNumb;

  /**
   * vPkLeftLine and vPkRightLine are typed only as View, so only base View methods are available
   * without a cast.
   */
  @NonNull
  public final View vPkLeftLine;

  @NonNull
  public final View vPkRightLine;

  /**
   * Takes all sixteen children in the same order as the lookups in bind. The constructor is
   * private, so instances come only from bind.
   */
  private ItemRecomPkItemBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout conPk,
      @NonNull Group groupPkStand, @NonNull ImageView imgPkLeft, @NonNull ImageView imgPkMiddle,
      @NonNull ImageView imgPkNumbMid, @NonNull ImageView imgPkRight, @NonNull ImageView imgPkStand,
      @NonNull ImageView imgPkStandRight, @NonNull TextView tvPkLeft,
      @NonNull TextView tvPkLeftNumb, @NonNull TextView tvPkName, @NonNull TextView tvPkPeople,
      @NonNull TextView tvPkRight, @NonNull TextView tvPkRightNumb, @NonNull View vPkLeftLine,
      @NonNull View vPkRightLine) {
    this.rootView = rootView;
    this.conPk = conPk;
    this.groupPkStand = groupPkStand;
    this.imgPkLeft = imgPkLeft;
    this.imgPkMiddle = imgPkMiddle;
    this.imgPkNumbMid = imgPkNumbMid;
    this.imgPkRight = imgPkRight;
    this.imgPkStand = imgPkStand;
    this.imgPkStandRight = imgPkStandRight;
    this.tvPkLeft = tvPkLeft;
    this.tvPkLeftNumb = tvPkLeftNumb;
    this.tvPkName = tvPkName;
    this.tvPkPeople = tvPkPeople;
    this.tvPkRight = tvPkRight;
    this.tvPkRightNumb = tvPkRightNumb;
    this.vPkLeftLine = vPkLeftLine;
    this.vPkRightLine = vPkRightLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecomPkItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in field order. If several views are missing, only the first in this sequence is
    // reported, so fixing one may reveal the next.
    missingId: {
      id = R.id.con_pk;
      // findChildViewById searches each child subtree of the root in turn and returns the first
      // match, so a duplicated id resolves to the earliest occurrence in child order.
      ConstraintLayout conPk = ViewBindings.findChildViewById(rootView, id);
      if (conPk == null) {
        break missingId;
      }

      id = R.id.group_pk_stand;
      Group groupPkStand = ViewBindings.findChildViewById(rootView, id);
      if (groupPkStand == null) {
        break missingId;
      }

      id = R.id.img_pk_left;
      ImageView imgPkLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgPkLeft == null) {
        break missingId;
      }

      id = R.id.img_pk_midlle;
      ImageView imgPkMiddle = ViewBindings.findChildViewById(rootView, id);
      if (imgPkMiddle == null) {
        break missingId;
      }

      id = R.id.img_pk_numb_mid;
      ImageView imgPkNumbMid = ViewBindings.findChildViewById(rootView, id);
      if (imgPkNumbMid == null) {
        break missingId;
      }

      id = R.id.img_pk_right;
      ImageView imgPkRight = ViewBindings.findChildViewById(rootView, id);
      if (imgPkRight == null) {
        break missingId;
      }

      id = R.id.img_pk_stand;
      ImageView imgPkStand = ViewBindings.findChildViewById(rootView, id);
      if (imgPkStand == null) {
        break missingId;
      }

      id = R.id.img_pk_stand_right;
      ImageView imgPkStandRight = ViewBindings.findChildViewById(rootView, id);
      if (imgPkStandRight == null) {
        break missingId;
      }

      id = R.id.tv_pk_left;
      TextView tvPkLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvPkLeft == null) {
        break missingId;
      }

      id = R.id.tv_pk_left_numb;
      TextView tvPkLeftNumb = ViewBindings.findChildViewById(rootView, id);
      if (tvPkLeftNumb == null) {
        break missingId;
      }

      id = R.id.tv_pk_name;
      TextView tvPkName = ViewBindings.findChildViewById(rootView, id);
      if (tvPkName == null) {
        break missingId;
      }

      id = R.id.tv_pk_people;
      TextView tvPkPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvPkPeople == null) {
        break missingId;
      }

      id = R.id.tv_pk_right;
      TextView tvPkRight = ViewBindings.findChildViewById(rootView, id);
      if (tvPkRight == null) {
        break missingId;
      }

      id = R.id.tv_pk_right_numb;
      TextView tvPkRightNumb = ViewBindings.findChildViewById(rootView, id);
      if (tvPkRightNumb == null) {
        break missingId;
      }

      id = R.id.v_pk_left_line;
      View vPkLeftLine = ViewBindings.findChildViewById(rootView, id);
      if (vPkLeftLine == null) {
        break missingId;
      }

      id = R.id.v_pk_right_line;
      View vPkRightLine = ViewBindings.findChildViewById(rootView, id);
      if (vPkRightLine == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all sixteen lookups succeed, so a wrong root type
      // surfaces as ClassCastException only when no child is missing.
      return new ItemRecomPkItemBinding((FrameLayout) rootView, conPk, groupPkStand, imgPkLeft,
          imgPkMiddle, imgPkNumbMid, imgPkRight, imgPkStand, imgPkStandRight, tvPkLeft, tvPkLeftNumb,
          tvPkName, tvPkPeople, tvPkRight, tvPkRightNumb, vPkLeftLine, vPkRightLine);
    }
    // Example: if img_pk_stand and tv_pk_name are both absent, the break at the img_pk_stand check
    // leaves id at R.id.img_pk_stand, and the message names only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
