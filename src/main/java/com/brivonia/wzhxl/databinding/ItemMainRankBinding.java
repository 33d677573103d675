/*
 * Binds a ranking item rooted in a ConstraintLayout to three child views: a background image, a
 * RecyclerView for the list and a plain background View. bind finds the three by id in order and
 * builds the binding only when all of them exist. The first missing one is reported by name in a
 * NullPointerException.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

/**
 * 组合排行榜控件
 */
public final class ItemMainRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgRecomTopBg;

  @NonNull
  public final RecyclerView rvRecomTopList;

  /**
   * Plain View type, so any view class carrying this id is accepted.
   */
  @NonNull
  public final View vRecomTopBg;

  private ItemMainRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgRecomTopBg, @NonNull RecyclerView rvRecomTopList,
      @NonNull View vRecomTopBg) {
    this.rootView = rootView;
    this.imgRecomTopBg = imgRecomTopBg;
    this.rvRecomTopList = rvRecomTopList;
    this.vRecomTopBg = vRecomTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * If img_recom_top_bg and rv_recom_top_list are both absent, the block exits at img_recom_top_bg
   * and reports only that id.
   */
  @NonNull
  public static ItemMainRankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_recom_top_bg;
      ImageView imgRecomTopBg = ViewBindings.findChildViewById(rootView, id);
      if (imgRecomTopBg == null) {
        break missingId;
      }

      id = R.id.rv_recom_top_list;
      RecyclerView rvRecomTopList = ViewBindings.findChildViewById(rootView, id);
      if (rvRecomTopList == null) {
        break missingId;
      }

      id = R.id.v_recom_top_bg;
      View vRecomTopBg = ViewBindings.findChildViewById(rootView, id);
      if (vRecomTopBg == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens last; any other root type throws ClassCastException.
      return new ItemMainRankBinding((ConstraintLayout) rootView, imgRecomTopBg, rvRecomTopList,
          vRecomTopBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
