/*
 * Binds a hot-list item variant with a picture ImageView, a title TextView and a background View
 * under a ConstraintLayout root. bind resolves these three in order. It returns an immutable
 * binding when all are present and otherwise throws with the resource name of the first one
 * missing.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

public final class ItemRecomHotItemFirstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgHotPictureFirst;

  @NonNull
  public final TextView tvHotTitleFirst;

  /**
   * Typed as plain View, so any view class carrying v_hot_first_bg satisfies the lookup.
   */
  @NonNull
  public final View vHotFirstBg;

  private ItemRecomHotItemFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgHotPictureFirst, @NonNull TextView tvHotTitleFirst,
      @NonNull View vHotFirstBg) {
    this.rootView = rootView;
    this.imgHotPictureFirst = imgHotPictureFirst;
    this.tvHotTitleFirst = tvHotTitleFirst;
    this.vHotFirstBg = vHotFirstBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecomHotItemFirstBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.img_hot_picture_first;
      ImageView imgHotPictureFirst = ViewBindings.findChildViewById(rootView, id);
      if (imgHotPictureFirst == null) {
        break missingId;
      }

      id = R.id.tv_hot_title_first;
      TextView tvHotTitleFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvHotTitleFirst == null) {
        break missingId;
      }

      id = R.id.v_hot_first_bg;
      View vHotFirstBg = ViewBindings.findChildViewById(rootView, id);
      if (vHotFirstBg == null) {
        break missingId;
      }

      // The cast happens after the three lookups, so a non-ConstraintLayout root holding all
      // children fails here with ClassCastException.
      return new ItemRecomHotItemFirstBinding((ConstraintLayout) rootView, imgHotPictureFirst,
          tvHotTitleFirst, vHotFirstBg);
    }
    // With the picture and title present but the background missing, id is R.id.v_hot_first_bg
    // when control breaks out to this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
