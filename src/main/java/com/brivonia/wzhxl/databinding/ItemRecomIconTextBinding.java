/*
 * Holds typed references to a ConstraintLayout root with one image child and one text child. bind
 * looks up the image first, then the text, and throws a NullPointerException carrying the resource
 * name of the first one missing. The root is cast to ConstraintLayout only once both are found.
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

public final class ItemRecomIconTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgRecomIcon;

  @NonNull
  public final TextView tvRecomIcon;

  private ItemRecomIconTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgRecomIcon, @NonNull TextView tvRecomIcon) {
    this.rootView = rootView;
    this.imgRecomIcon = imgRecomIcon;
    this.tvRecomIcon = tvRecomIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecomIconTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.img_recom_icon;
      ImageView imgRecomIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgRecomIcon == null) {
        break missingId;
      }

      id = R.id.tv_recom_icon;
      TextView tvRecomIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvRecomIcon == null) {
        break missingId;
      }

      // Reaching here means both lookups returned non-null, which is what the @NonNull fields rely
      // on.
      return new ItemRecomIconTextBinding((ConstraintLayout) rootView, imgRecomIcon, tvRecomIcon);
    }
    // This line is reached only through a break, so id is always the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
