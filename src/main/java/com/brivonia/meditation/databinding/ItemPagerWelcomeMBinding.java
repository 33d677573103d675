/*
 * Binds a pager page layout rooted at a FrameLayout to its two ImageViews. bind looks up
 * img_welcome and then tv_welcome_feel and throws NullPointerException with the name of the first
 * absent ID. Otherwise it wraps the root and both views.
 */
package com.brivonia.meditation.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.meditation.ViewIds;

public final class ItemPagerWelcomeMBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgWelcome;

  /**
   * Declared as ImageView, so the layout must place an ImageView, or a subclass, under
   * tv_welcome_feel; any other view class there makes bind throw ClassCastException.
   */
  @NonNull
  public final ImageView tvWelcomeFeel;

  private ItemPagerWelcomeMBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgWelcome, @NonNull ImageView tvWelcomeFeel) {
    this.rootView = rootView;
    this.imgWelcome = imgWelcome;
    this.tvWelcomeFeel = tvWelcomeFeel;
  }

  @NonNull
  public static ItemPagerWelcomeMBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is missing.
    int id;
    missingId: {
      id = ViewIds.img_welcome;
      ImageView imgWelcome = ViewBindings.findChildViewById(rootView, id);
      if (imgWelcome == null) {
        break missingId;
      }

      id = ViewIds.tv_welcome_feel;
      ImageView tvWelcomeFeel = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeFeel == null) {
        break missingId;
      }

      return new ItemPagerWelcomeMBinding((FrameLayout) rootView, imgWelcome, tvWelcomeFeel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
