/*
 * Binds a ranked list row: a ConstraintLayout with two images and two text views. bind looks up
 * the four children by id one after another. If all are found it builds the binding around the
 * root cast to ConstraintLayout; the first missing id instead ends in a NullPointerException
 * carrying that id's resource name.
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

public final class ItemRecomTopListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgTopList;

  @NonNull
  public final ImageView imgTopRank;

  @NonNull
  public final TextView tvTopListSub;

  @NonNull
  public final TextView tvTopListTitle;

  private ItemRecomTopListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgTopList, @NonNull ImageView imgTopRank, @NonNull TextView tvTopListSub,
      @NonNull TextView tvTopListTitle) {
    this.rootView = rootView;
    this.imgTopList = imgTopList;
    this.imgTopRank = imgTopRank;
    this.tvTopListSub = tvTopListSub;
    this.tvTopListTitle = tvTopListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The lookups run in a fixed order, and only the first absent view is reported; fixing it may
   * reveal another one missing on the next call.
   */
  @NonNull
  public static ItemRecomTopListItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that it names the failing view when control reaches the throw.
    int id;
    missingId: {
      id = R.id.img_top_list;
      ImageView imgTopList = ViewBindings.findChildViewById(rootView, id);
      if (imgTopList == null) {
        // Skips the remaining lookups and the return, jumping to the throw after the labelled
        // block.
        break missingId;
      }

      id = R.id.img_top_rank;
      ImageView imgTopRank = ViewBindings.findChildViewById(rootView, id);
      if (imgTopRank == null) {
        break missingId;
      }

      id = R.id.tv_top_list_sub;
      TextView tvTopListSub = ViewBindings.findChildViewById(rootView, id);
      if (tvTopListSub == null) {
        break missingId;
      }

      id = R.id.tv_top_list_title;
      TextView tvTopListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopListTitle == null) {
        break missingId;
      }

      return new ItemRecomTopListItemBinding((ConstraintLayout) rootView, imgTopList, imgTopRank,
          tvTopListSub, tvTopListTitle);
    }
    // Example: if img_top_rank is absent, the break leaves id equal to R.id.img_top_rank, and the
    // exception message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
