/*
 * Binds an inflated layout with a FrameLayout root to two ImageViews found by id, and exposes the
 * root a second time as container. bind() throws with the first missing id's name if either image
 * is absent.
 */
package com.evnevel.kcr.baselibs.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource.ViewIds;

public final class DialogHomePopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView imgPopClose;

  @NonNull
  public final ImageView imgPopGif;

  private DialogHomePopBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageView imgPopClose, @NonNull ImageView imgPopGif) {
    this.rootView = rootView;
    this.container = container;
    this.imgPopClose = imgPopClose;
    this.imgPopGif = imgPopGif;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomePopBinding bind(@NonNull View view) {
    // container is the root itself, so it and rootView are the same object. Because this cast runs
    // first, a non-FrameLayout root fails with ClassCastException before any id lookup.
    FrameLayout container = (FrameLayout) view;

    int id;
    missingId: {
      id = ViewIds.img_pop_close;
      ImageView imgPopClose = ViewBindings.findChildViewById(view, id);
      if (imgPopClose == null) {
        break missingId;
      }

      id = ViewIds.img_pop_gif;
      ImageView imgPopGif = ViewBindings.findChildViewById(view, id);
      if (imgPopGif == null) {
        break missingId;
      }

      return new DialogHomePopBinding((FrameLayout) view, container, imgPopClose, imgPopGif);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
