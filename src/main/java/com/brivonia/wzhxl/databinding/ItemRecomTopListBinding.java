/*
 * Binds a ConstraintLayout holding a background image, a RecyclerView and two plain views. bind
 * resolves the four children by id in order. The first null aborts with a NullPointerException
 * naming that id; on success, bind casts the root and hands all five references to the private
 * constructor.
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

public final class ItemRecomTopListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgRecomTopBg;

  @NonNull
  public final RecyclerView rvRecomTopList;

  /**
   * Plain View fields: bind only needs some view with this id to exist, whatever its subclass.
   */
  @NonNull
  public final View vRecomTopBg;

  @NonNull
  public final View vRecomTopClick;

  private ItemRecomTopListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgRecomTopBg, @NonNull RecyclerView rvRecomTopList,
      @NonNull View vRecomTopBg, @NonNull View vRecomTopClick) {
    this.rootView = rootView;
    this.imgRecomTopBg = imgRecomTopBg;
    this.rvRecomTopList = rvRecomTopList;
    this.vRecomTopBg = vRecomTopBg;
    this.vRecomTopClick = vRecomTopClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecomTopListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_recom_top_bg;
      ImageView imgRecomTopBg = ViewBindings.findChildViewById(rootView, id);
      if (imgRecomTopBg == null) {
        break missingId;
      }

      // The generic lookup's result is cast to RecyclerView when assigned. A view of another type
      // under this id fails with ClassCastException rather than the missing-view error.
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

      id = R.id.v_recom_top_click;
      View vRecomTopClick = ViewBindings.findChildViewById(rootView, id);
      if (vRecomTopClick == null) {
        break missingId;
      }

      return new ItemRecomTopListBinding((ConstraintLayout) rootView, imgRecomTopBg, rvRecomTopList,
          vRecomTopBg, vRecomTopClick);
    }
    // id still holds the last id tried, for example R.id.v_recom_top_bg if that view was absent,
    // so its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
