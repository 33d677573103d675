/*
 * Binds a ranking row rooted in a ConstraintLayout to two images and two text views. bind looks
 * them up by id in field order. Each null result jumps past the constructor call to code that
 * converts the current id into its resource name and throws a NullPointerException. A successful
 * bind returns an object whose four public fields are all non-null and never reassigned.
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

/**
 * 排行榜子项
 */
public final class ItemMainRankItemBinding implements ViewBinding {
  /**
   * Private root, returned unchanged by getRoot.
   */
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

  private ItemMainRankItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgTopList, @NonNull ImageView imgTopRank,
      @NonNull TextView tvTopListSub, @NonNull TextView tvTopListTitle) {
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
   * The two ImageView lookups come first and the two TextView lookups after, so the reported id
   * follows this order, not the visual layout.
   */
  @NonNull
  public static ItemMainRankItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_top_list;
      ImageView imgTopList = ViewBindings.findChildViewById(rootView, id);
      if (imgTopList == null) {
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

      return new ItemMainRankItemBinding((ConstraintLayout) rootView, imgTopList, imgTopRank,
          tvTopListSub, tvTopListTitle);
    }
    // Reached only through a break, with id equal to the failing lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
