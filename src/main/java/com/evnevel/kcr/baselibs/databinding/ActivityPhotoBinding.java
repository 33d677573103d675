/*
 * Holds references to a layout rooted at a FrameLayout: an image, a media3 PlayerView, a text view
 * and a plain View. The static bind method looks up these four children in order and builds the
 * holder only once all of them exist. The first one missing aborts the search with an exception
 * naming its resource.
 */
package com.evnevel.kcr.baselibs.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource.ViewIds;

/**
 * This class holds a reference to the views in the provided layout XML and will ensure all of the
 * fields are assigned.
 */
public final class ActivityPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgPhoto;

  /**
   * Looked up under the surfaceview_photo id. Because the result is assigned to a PlayerView, the
   * view with that id must be a PlayerView or the assignment throws ClassCastException.
   */
  @NonNull
  public final PlayerView playerPhoto;

  @NonNull
  public final TextView tvPhotoSkip;

  /**
   * Typed as plain View, so a view of any class under v_photo_click satisfies the lookup.
   */
  @NonNull
  public final View vPhotoClick;

  private ActivityPhotoBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgPhoto,
      @NonNull PlayerView playerPhoto, @NonNull TextView tvPhotoSkip, @NonNull View vPhotoClick) {
    this.rootView = rootView;
    this.imgPhoto = imgPhoto;
    this.playerPhoto = playerPhoto;
    this.tvPhotoSkip = tvPhotoSkip;
    this.vPhotoClick = vPhotoClick;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and leaves id at the view that was not
    // found.
    missingId: {
      id = ViewIds.img_photo;
      ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = ViewIds.surfaceview_photo;
      PlayerView playerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (playerPhoto == null) {
        break missingId;
      }

      id = ViewIds.tv_photo_skip;
      TextView tvPhotoSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoSkip == null) {
        break missingId;
      }

      id = ViewIds.v_photo_click;
      View vPhotoClick = ViewBindings.findChildViewById(rootView, id);
      if (vPhotoClick == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all four lookups have succeeded.
      return new ActivityPhotoBinding((FrameLayout) rootView, imgPhoto, playerPhoto, tvPhotoSkip,
          vPhotoClick);
    }
    // getResourceName turns the failed id into its full name for the exception message, and throws
    // Resources.NotFoundException if the id itself is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
