/*
 * Binds a view tree whose root must be a ConstraintLayout and which holds one ImageView and seven
 * TextViews. bind looks the eight views up one at a time in a fixed order, stops at the first that
 * is absent and throws with its resource name. Only when all eight are found does it call the
 * private constructor, which copies them into public final fields that callers read directly.
 * getRoot hands back the same root that was passed to bind, typed as ConstraintLayout.
 */
package com.brivonia.livelibrary.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.livelibrary.ResourceIds;

public final class ItemLiveGoodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgGoodListPhoto;

  @NonNull
  public final TextView tvGoodBuy;

  @NonNull
  public final TextView tvGoodBuyNumb;

  @NonNull
  public final TextView tvGoodCate;

  @NonNull
  public final TextView tvGoodPrice;

  @NonNull
  public final TextView tvGoodPriceOver;

  @NonNull
  public final TextView tvGoodTitle;

  @NonNull
  public final TextView tvGoodType;

  /**
   * Private, so every instance comes from bind and all nine fields are non-null once built.
   */
  private ItemLiveGoodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgGoodListPhoto, @NonNull TextView tvGoodBuy,
      @NonNull TextView tvGoodBuyNumb, @NonNull TextView tvGoodCate,
      @NonNull TextView tvGoodPrice, @NonNull TextView tvGoodPriceOver,
      @NonNull TextView tvGoodTitle, @NonNull TextView tvGoodType) {
    this.rootView = rootView;
    this.imgGoodListPhoto = imgGoodListPhoto;
    this.tvGoodBuy = tvGoodBuy;
    this.tvGoodBuyNumb = tvGoodBuyNumb;
    this.tvGoodCate = tvGoodCate;
    this.tvGoodPrice = tvGoodPrice;
    this.tvGoodPriceOver = tvGoodPriceOver;
    this.tvGoodTitle = tvGoodTitle;
    this.tvGoodType = tvGoodType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveGoodBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // The ImageView is searched first, so a missing image is reported even when later TextViews
      // are missing too.
      id = ResourceIds.img_good_list_photo;
      ImageView imgGoodListPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgGoodListPhoto == null) {
        break missingId;
      }

      id = ResourceIds.tv_good_buy;
      TextView tvGoodBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodBuy == null) {
        break missingId;
      }

      id = ResourceIds.tv_good_buy_numb;
      TextView tvGoodBuyNumb = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodBuyNumb == null) {
        break missingId;
      }

      id = ResourceIds.tv_good_cate;
      TextView tvGoodCate = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodCate == null) {
        break missingId;
      }

      id = ResourceIds.tv_good_price;
      TextView tvGoodPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodPrice == null) {
        break missingId;
      }

      id = ResourceIds.tv_good_price_over;
      TextView tvGoodPriceOver = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodPriceOver == null) {
        break missingId;
      }

      id = ResourceIds.tv_good_title;
      TextView tvGoodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodTitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_good_type;
      TextView tvGoodType = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodType == null) {
        break missingId;
      }

      // The root cast runs last, so a wrong root type shows up as ClassCastException only after
      // all eight ids resolve.
      return new ItemLiveGoodBinding((ConstraintLayout) rootView, imgGoodListPhoto, tvGoodBuy,
          tvGoodBuyNumb, tvGoodCate, tvGoodPrice, tvGoodPriceOver, tvGoodTitle, tvGoodType);
    }
    // Example: if tv_good_price_over is the first absent view, id was last set to it, and the
    // message names that id; tv_good_title and tv_good_type were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
