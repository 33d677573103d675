/*
 * Binds a ConstraintLayout row holding one image and three text views, and exposes them as public
 * fields. bind searches for the four ids in declaration order and stops at the first one that is
 * absent, reporting it in a NullPointerException. Otherwise it casts the root and builds the
 * binding.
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

public final class ItemRecomQaItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgRecomQa;

  @NonNull
  public final TextView tvRecomQaLook;

  @NonNull
  public final TextView tvRecomQaTitle;

  @NonNull
  public final TextView tvRecomQaTitleLabel;

  private ItemRecomQaItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgRecomQa, @NonNull TextView tvRecomQaLook,
      @NonNull TextView tvRecomQaTitle, @NonNull TextView tvRecomQaTitleLabel) {
    this.rootView = rootView;
    this.imgRecomQa = imgRecomQa;
    this.tvRecomQaLook = tvRecomQaLook;
    this.tvRecomQaTitle = tvRecomQaTitle;
    this.tvRecomQaTitleLabel = tvRecomQaTitleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is cast to ConstraintLayout only at the return, after all four children are found. A
   * root of the wrong type therefore shows up there as ClassCastException, not as the missing-view
   * error.
   */
  @NonNull
  public static ItemRecomQaItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the throw below can name whichever view was missing first.
    int id;
    missingId: {
      id = R.id.img_recom_qa;
      ImageView imgRecomQa = ViewBindings.findChildViewById(rootView, id);
      if (imgRecomQa == null) {
        break missingId;
      }

      id = R.id.tv_recom_qa_look;
      TextView tvRecomQaLook = ViewBindings.findChildViewById(rootView, id);
      if (tvRecomQaLook == null) {
        break missingId;
      }

      id = R.id.tv_recom_qa_title;
      TextView tvRecomQaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecomQaTitle == null) {
        break missingId;
      }

      id = R.id.tv_recom_qa_title_label;
      TextView tvRecomQaTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRecomQaTitleLabel == null) {
        break missingId;
      }

      return new ItemRecomQaItemBinding((ConstraintLayout) rootView, imgRecomQa, tvRecomQaLook,
          tvRecomQaTitle, tvRecomQaTitleLabel);
    }
    // getResourceName turns the int id into its full resource name, so the message says which of
    // the four views was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
