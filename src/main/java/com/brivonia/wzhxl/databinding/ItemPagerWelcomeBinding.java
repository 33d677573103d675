/*
 * Binds a welcome page item, rooted in a FrameLayout, to an ImageView and a TextView found beneath
 * that root. bind resolves the two children in turn and stores each ID in id before its lookup, so
 * the failure path can report it. The returned object keeps the root and both children for the
 * caller to fill, and it exists only when both lookups succeed.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

public final class ItemPagerWelcomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView welcomeImage;

  @NonNull
  public final TextView welcomeFeel;

  private ItemPagerWelcomeBinding(@NonNull FrameLayout rootView, @NonNull ImageView welcomeImage,
      @NonNull TextView welcomeFeel) {
    this.rootView = rootView;
    this.welcomeImage = welcomeImage;
    this.welcomeFeel = welcomeFeel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPagerWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first missing view stops the search, so the message names
    // only that view, e.g. "Missing required view with ID: com.brivonia.wzhxl:id/img_welcome".
    missingId: {
      id = R.id.img_welcome;
      ImageView welcomeImage = ViewBindings.findChildViewById(rootView, id);
      if (welcomeImage == null) {
        break missingId;
      }

      id = R.id.tv_welcome_feel;
      TextView welcomeFeel = ViewBindings.findChildViewById(rootView, id);
      if (welcomeFeel == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed. A root that is not a FrameLayout
      // therefore throws ClassCastException here, rather than the missing-view exception below.
      return new ItemPagerWelcomeBinding((FrameLayout) rootView, welcomeImage, welcomeFeel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
