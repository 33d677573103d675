/*
 * Gives typed access to thirteen child views of a ConstraintLayout-rooted item layout: a Group,
 * two ImageViews, four TextViews and six fields typed View. bind looks each one up by resource id
 * in declaration order, stops at the first that is absent, and otherwise passes all thirteen plus
 * the cast root to the private constructor. The thrown NullPointerException reports the resource
 * name of the missing id, so only one absent view is reported per call even if several are
 * missing.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

public final class ItemMineFarmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references as one unit, so
   * changing groupPet's visibility affects several views in the layout at once.
   */
  @NonNull
  public final Group groupPet;

  @NonNull
  public final ImageView imgFarmBg;

  @NonNull
  public final ImageView imgFarmWait;

  @NonNull
  public final TextView tvFarmPoint;

  @NonNull
  public final TextView tvPetLevel;

  @NonNull
  public final TextView tvPetLevelRight;

  @NonNull
  public final TextView tvPetName;

  @NonNull
  public final View vLevelBottom;

  @NonNull
  public final View vLevelTop;

  @NonNull
  public final View vLocation1;

  @NonNull
  public final View vLocation2;

  @NonNull
  public final View vLocation3;

  @NonNull
  public final View vLocation4;

  /**
   * Parameters arrive in the same order bind finds them; because six are typed View and four are
   * TextView, swapping two of the same type would still compile but wire the wrong view to a
   * field.
   */
  private ItemMineFarmBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupPet,
      @NonNull ImageView imgFarmBg, @NonNull ImageView imgFarmWait, @NonNull TextView tvFarmPoint,
      @NonNull TextView tvPetLevel, @NonNull TextView tvPetLevelRight, @NonNull TextView tvPetName,
      @NonNull View vLevelBottom, @NonNull View vLevelTop, @NonNull View vLocation1,
      @NonNull View vLocation2, @NonNull View vLocation3, @NonNull View vLocation4) {
    this.rootView = rootView;
    this.groupPet = groupPet;
    this.imgFarmBg = imgFarmBg;
    this.imgFarmWait = imgFarmWait;
    this.tvFarmPoint = tvFarmPoint;
    this.tvPetLevel = tvPetLevel;
    this.tvPetLevelRight = tvPetLevelRight;
    this.tvPetName = tvPetName;
    this.vLevelBottom = vLevelBottom;
    this.vLevelTop = vLevelTop;
    this.vLocation1 = vLocation1;
    this.vLocation2 = vLocation2;
    this.vLocation3 = vLocation3;
    this.vLocation4 = vLocation4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is cast to ConstraintLayout only at the end, so a mismatched root type fails with
   * ClassCastException after all thirteen lookups succeed.
   */
  @NonNull
  public static ItemMineFarmBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned just before each lookup, so whichever break fires leaves it pointing at the
    // view that was missing; dropping a reassignment would make the error name the wrong view.
    missingId: {
      id = R.id.group_pet;
      Group groupPet = ViewBindings.findChildViewById(rootView, id);
      if (groupPet == null) {
        break missingId;
      }

      id = R.id.img_farm_bg;
      ImageView imgFarmBg = ViewBindings.findChildViewById(rootView, id);
      if (imgFarmBg == null) {
        break missingId;
      }

      id = R.id.img_farm_wait;
      ImageView imgFarmWait = ViewBindings.findChildViewById(rootView, id);
      if (imgFarmWait == null) {
        break missingId;
      }

      id = R.id.tv_farm_point;
      TextView tvFarmPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvFarmPoint == null) {
        break missingId;
      }

      id = R.id.tv_pet_level;
      TextView tvPetLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvPetLevel == null) {
        break missingId;
      }

      id = R.id.tv_pet_level_right;
      TextView tvPetLevelRight = ViewBindings.findChildViewById(rootView, id);
      if (tvPetLevelRight == null) {
        break missingId;
      }

      id = R.id.tv_pet_name;
      TextView tvPetName = ViewBindings.findChildViewById(rootView, id);
      if (tvPetName == null) {
        break missingId;
      }

      id = R.id.v_level_bottom;
      View vLevelBottom = ViewBindings.findChildViewById(rootView, id);
      if (vLevelBottom == null) {
        break missingId;
      }

      id = R.id.v_level_top;
      View vLevelTop = ViewBindings.findChildViewById(rootView, id);
      if (vLevelTop == null) {
        break missingId;
      }

      // The four location views are fetched one by one in numeric order; a layout missing only
      // vLocation4 still performs all twelve earlier lookups before failing.
      id = R.id.v_location_1;
      View vLocation1 = ViewBindings.findChildViewById(rootView, id);
      if (vLocation1 == null) {
        break missingId;
      }

      id = R.id.v_location_2;
      View vLocation2 = ViewBindings.findChildViewById(rootView, id);
      if (vLocation2 == null) {
        break missingId;
      }

      id = R.id.v_location_3;
      View vLocation3 = ViewBindings.findChildViewById(rootView, id);
      if (vLocation3 == null) {
        break missingId;
      }

      id = R.id.v_location_4;
      View vLocation4 = ViewBindings.findChildViewById(rootView, id);
      if (vLocation4 == null) {
        break missingId;
      }

      return new ItemMineFarmBinding((ConstraintLayout) rootView, groupPet, imgFarmBg, imgFarmWait,
          tvFarmPoint, tvPetLevel, tvPetLevelRight, tvPetName, vLevelBottom, vLevelTop, vLocation1,
          vLocation2, vLocation3, vLocation4);
    }
    // Runs only after a break out of the block; the resource name in the message identifies which
    // id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
