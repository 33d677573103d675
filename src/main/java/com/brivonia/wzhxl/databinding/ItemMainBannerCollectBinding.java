/*
 * Binds a FrameLayout-rooted banner item to a nested FrameLayout and a LinearLayout. bind looks up
 * fra_main_banner and then lin_indicator_banner, and builds an instance only if both exist.
 * Otherwise it throws an exception naming the first one missing, and getRoot returns the root that
 * was passed in.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

public final class ItemMainBannerCollectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fraMainBanner;

  @NonNull
  public final LinearLayout linIndicatorBanner;

  private ItemMainBannerCollectBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fraMainBanner, @NonNull LinearLayout linIndicatorBanner) {
    this.rootView = rootView;
    this.fraMainBanner = fraMainBanner;
    this.linIndicatorBanner = linIndicatorBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainBannerCollectBinding bind(@NonNull View rootView) {
    int id;
    // If fra_main_banner is missing, the break happens before lin_indicator_banner is searched
    // for, so only fra_main_banner is named even when both are absent.
    missingId: {
      id = R.id.fra_main_banner;
      FrameLayout fraMainBanner = ViewBindings.findChildViewById(rootView, id);
      if (fraMainBanner == null) {
        break missingId;
      }

      id = R.id.lin_indicator_banner;
      LinearLayout linIndicatorBanner = ViewBindings.findChildViewById(rootView, id);
      if (linIndicatorBanner == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; any other root type throws ClassCastException here.
      return new ItemMainBannerCollectBinding((FrameLayout) rootView, fraMainBanner,
          linIndicatorBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
