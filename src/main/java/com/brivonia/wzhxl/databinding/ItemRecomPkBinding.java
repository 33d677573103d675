/*
 * Holds typed references to a ConstraintLayout root with a banner pager, an indicator frame and
 * two text views. bind looks up the banner, frame, more text and title text by id in that order.
 * The first one absent stops the search and its resource name is thrown in a NullPointerException;
 * otherwise the root is cast and all four are returned.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;
import com.melrenia.des.widget.views.BannerViewPager;

public final class ItemRecomPkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the imported BannerViewPager; the binding only stores the instance found under the
   * root and does no setup on it.
   */
  @NonNull
  public final BannerViewPager bannerPk;

  @NonNull
  public final FrameLayout fraIndicatorBanner;

  @NonNull
  public final TextView tvPkMore;

  @NonNull
  public final TextView tvPkTitle;

  private ItemRecomPkBinding(@NonNull ConstraintLayout rootView, @NonNull BannerViewPager bannerPk,
      @NonNull FrameLayout fraIndicatorBanner, @NonNull TextView tvPkMore,
      @NonNull TextView tvPkTitle) {
    this.rootView = rootView;
    this.bannerPk = bannerPk;
    this.fraIndicatorBanner = fraIndicatorBanner;
    this.tvPkMore = tvPkMore;
    this.tvPkTitle = tvPkTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecomPkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.banner_pk;
      BannerViewPager bannerPk = ViewBindings.findChildViewById(rootView, id);
      if (bannerPk == null) {
        break missingId;
      }

      id = R.id.fra_indicator_banner;
      FrameLayout fraIndicatorBanner = ViewBindings.findChildViewById(rootView, id);
      if (fraIndicatorBanner == null) {
        break missingId;
      }

      id = R.id.tv_pk_more;
      TextView tvPkMore = ViewBindings.findChildViewById(rootView, id);
      if (tvPkMore == null) {
        break missingId;
      }

      id = R.id.tv_pk_title;
      TextView tvPkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPkTitle == null) {
        break missingId;
      }

      return new ItemRecomPkBinding((ConstraintLayout) rootView, bannerPk, fraIndicatorBanner,
          tvPkMore, tvPkTitle);
    }
    // getResourceName yields the full package:type/entry form, so the message names the exact
    // missing id, such as tv_pk_title when only that text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
