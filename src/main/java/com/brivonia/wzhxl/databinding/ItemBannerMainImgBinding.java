/*
 * Binds a ConstraintLayout-rooted layout to an ImageView and a RoundRectView from the shapeofview
 * library. bind finds both by ID and builds the binding, or throws naming the first one absent.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public final class ItemBannerMainImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView imgBannerRecom;

  /**
   * The declared type is the library's RoundRectView, so the layout must use that class under
   * round_view or the assignment in bind fails.
   */
  @NonNull
  public final RoundRectView roundView;

  private ItemBannerMainImgBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView imgBannerRecom, @NonNull RoundRectView roundView) {
    this.root = root;
    this.imgBannerRecom = imgBannerRecom;
    this.roundView = roundView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Child lookups run first; the root is cast to ConstraintLayout only once both are found.
   */
  @NonNull
  public static ItemBannerMainImgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_banner_recom;
      ImageView imgBannerRecom = ViewBindings.findChildViewById(rootView, id);
      if (imgBannerRecom == null) {
        break missingId;
      }

      id = R.id.round_view;
      RoundRectView roundView = ViewBindings.findChildViewById(rootView, id);
      if (roundView == null) {
        break missingId;
      }

      // A root of another class throws ClassCastException here, not the missing-view error.
      return new ItemBannerMainImgBinding((ConstraintLayout) rootView, imgBannerRecom, roundView);
    }
    // If round_view is absent, id still holds R.id.round_view and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
