/*
 * Wraps a banner item whose root is a ConstraintLayout, so callers get its indicator FrameLayout
 * and BannerViewPager as typed fields. Callers pass an already inflated view to bind. bind
 * searches below the root for both children in a fixed order. It either builds an immutable
 * binding or throws, naming the first id it could not find.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;
import com.melrenia.des.widget.views.BannerViewPager;

public final class ItemRecomBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fraIndicatorBanner;

  @NonNull
  public final BannerViewPager viewpagerBannerRecom;

  private ItemRecomBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fraIndicatorBanner, @NonNull BannerViewPager viewpagerBannerRecom) {
    this.rootView = rootView;
    this.fraIndicatorBanner = fraIndicatorBanner;
    this.viewpagerBannerRecom = viewpagerBannerRecom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups use ViewBindings.findChildViewById, which searches the root's descendants but not the
   * root itself, so both ids must sit below it.
   */
  @NonNull
  public static ItemRecomBannerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.fra_indicator_banner;
      FrameLayout fraIndicatorBanner = ViewBindings.findChildViewById(rootView, id);
      if (fraIndicatorBanner == null) {
        break missingId;
      }

      id = R.id.viewpager_banner_recom;
      BannerViewPager viewpagerBannerRecom = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerBannerRecom == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups succeed, so a non-ConstraintLayout root
      // that holds both children fails with ClassCastException rather than the missing-id message.
      return new ItemRecomBannerBinding((ConstraintLayout) rootView, fraIndicatorBanner,
          viewpagerBannerRecom);
    }
    // Reached only through a break; if the pager is absent, id still holds
    // R.id.viewpager_banner_recom and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
