/*
 * Gives typed references to the views of a layout whose root is a ConstraintLayout. One of them is
 * a BubbleView from the shapeofview library. The static bind method checks four required children
 * in order, throws a NullPointerException naming the first one that is missing, and otherwise
 * builds the instance.
 */
package com.brivonia.community.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.community.CommunityViewIds;

import io.github.florent37.shapeofview.shapes.BubbleView;

/**
 * All fields are final and assigned once; views not listed are ignored.
 */
public final class DialogTitleSampleBinding implements ViewBinding {
  /**
   * Holds the root passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgQsClose;

  @NonNull
  public final RecyclerView rvQsListTip;

  @NonNull
  public final TextView tvQsTip;

  /**
   * The lookup casts to BubbleView, so a view of another class at v_qs_bg throws
   * ClassCastException inside bind.
   */
  @NonNull
  public final BubbleView vQsBg;

  /**
   * Private, so instances come only from bind with non-null arguments.
   */
  private DialogTitleSampleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgQsClose, @NonNull RecyclerView rvQsListTip, @NonNull TextView tvQsTip,
      @NonNull BubbleView vQsBg) {
    this.rootView = rootView;
    this.imgQsClose = imgQsClose;
    this.rvQsListTip = rvQsListTip;
    this.tvQsTip = tvQsTip;
    this.vQsBg = vQsBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTitleSampleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each id is stored before its lookup, so a break leaves it naming the view that was not
    // found. For example, a missing rv_qs_list_tip stops the search before tv_qs_tip and v_qs_bg
    // are checked.
    missingId: {
      id = CommunityViewIds.img_qs_close;
      ImageView imgQsClose = ViewBindings.findChildViewById(rootView, id);
      if (imgQsClose == null) {
        break missingId;
      }

      id = CommunityViewIds.rv_qs_list_tip;
      RecyclerView rvQsListTip = ViewBindings.findChildViewById(rootView, id);
      if (rvQsListTip == null) {
        break missingId;
      }

      id = CommunityViewIds.tv_qs_tip;
      TextView tvQsTip = ViewBindings.findChildViewById(rootView, id);
      if (tvQsTip == null) {
        break missingId;
      }

      id = CommunityViewIds.v_qs_bg;
      BubbleView vQsBg = ViewBindings.findChildViewById(rootView, id);
      if (vQsBg == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The root is cast here, so a root that is not a
      // ConstraintLayout fails only after every child is found.
      return new DialogTitleSampleBinding((ConstraintLayout) rootView, imgQsClose, rvQsListTip,
          tvQsTip, vQsBg);
    }
    // Reached only via break. getResourceName renders the id as package:type/entry and throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
