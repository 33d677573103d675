/*
 * Binds a ConstraintLayout-rooted layout to two ImageViews and a RoundRectView. bind looks up the
 * three by ID in declaration order and constructs the binding only when all are found. The first
 * one that is missing is named in the NullPointerException it throws.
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

public final class ItemBannerMineImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView imgBannerMineClose;

  @NonNull
  public final ImageView imgBannerRecom;

  @NonNull
  public final RoundRectView roundView;

  /**
   * Only bind calls this, passing children that have each passed a null check.
   */
  private ItemBannerMineImgBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView imgBannerMineClose, @NonNull ImageView imgBannerRecom,
      @NonNull RoundRectView roundView) {
    this.root = root;
    this.imgBannerMineClose = imgBannerMineClose;
    this.imgBannerRecom = imgBannerRecom;
    this.roundView = roundView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * rootView must be this layout's inflated root; the search covers views beneath it.
   */
  @NonNull
  public static ItemBannerMineImgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if this ID is missing, the error names it even when the other two
      // children are also absent.
      id = R.id.img_banner_mine_close;
      ImageView imgBannerMineClose = ViewBindings.findChildViewById(rootView, id);
      if (imgBannerMineClose == null) {
        break missingId;
      }

      // Uses the same ID name as the image in ItemBannerMainImgBinding, but it resolves through
      // this layout's root, so the two bindings do not share views.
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

      // The cast to ConstraintLayout runs only after all three children are found.
      return new ItemBannerMineImgBinding((ConstraintLayout) rootView, imgBannerMineClose,
          imgBannerRecom, roundView);
    }
    // id holds the ID of the failed lookup; for example, a missing img_banner_recom is reported by
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
