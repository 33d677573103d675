/*
 * Binds a floating video dialog layout whose root is a ConstraintLayout. The static bind method
 * looks up ten child views by resource ID in a fixed order and passes them, with the root, to a
 * private constructor that stores them in final fields. Callers reach the views through those
 * public fields and the root through getRoot. If any lookup returns null, bind stops at that view
 * and throws a NullPointerException naming its ID.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

public final class DialogFloatVideoBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot; bind casts the view it was given to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout floatFrame;

  @NonNull
  public final FrameLayout floatSurface;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView fullscreenImage;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final ImageView videoPhotoImage;

  @NonNull
  public final ImageView zoomImage;

  @NonNull
  public final ImageView surfacePhotoWaterImage;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final FrameLayout maskFrame;

  private DialogFloatVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout floatFrame, @NonNull FrameLayout floatSurface,
      @NonNull ImageView closeImage, @NonNull ImageView fullscreenImage,
      @NonNull ImageView playImage, @NonNull ImageView videoPhotoImage,
      @NonNull ImageView zoomImage, @NonNull ImageView surfacePhotoWaterImage,
      @NonNull AppCompatSeekBar seekBar, @NonNull FrameLayout maskFrame) {
    this.rootView = rootView;
    this.floatFrame = floatFrame;
    this.floatSurface = floatSurface;
    this.closeImage = closeImage;
    this.fullscreenImage = fullscreenImage;
    this.playImage = playImage;
    this.videoPhotoImage = videoPhotoImage;
    this.zoomImage = zoomImage;
    this.surfacePhotoWaterImage = surfacePhotoWaterImage;
    this.seekBar = seekBar;
    this.maskFrame = maskFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Takes an already inflated layout root. ViewBindings.findChildViewById searches the root's
   * children rather than matching the root itself. A view found with a different class than the
   * one declared fails with a ClassCastException at its assignment.
   */
  @NonNull
  public static DialogFloatVideoBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labelled block, while success returns from inside it, so
    // the code after the block runs only for a missing view. Lookups stop at the first miss: if
    // fra_float is found but fra_float_surface is not, id holds R.id.fra_float_surface and the
    // message names that view, even if later ones are missing too.
    missingId: {
      id = R.id.fra_float;
      FrameLayout floatFrame = ViewBindings.findChildViewById(rootView, id);
      if (floatFrame == null) {
        break missingId;
      }

      id = R.id.fra_float_surface;
      FrameLayout floatSurface = ViewBindings.findChildViewById(rootView, id);
      if (floatSurface == null) {
        break missingId;
      }

      id = R.id.img_float_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.img_float_fullscreen;
      ImageView fullscreenImage = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenImage == null) {
        break missingId;
      }

      id = R.id.img_float_play;
      ImageView playImage = ViewBindings.findChildViewById(rootView, id);
      if (playImage == null) {
        break missingId;
      }

      id = R.id.img_float_video_photo;
      ImageView videoPhotoImage = ViewBindings.findChildViewById(rootView, id);
      if (videoPhotoImage == null) {
        break missingId;
      }

      id = R.id.img_float_zoom;
      ImageView zoomImage = ViewBindings.findChildViewById(rootView, id);
      if (zoomImage == null) {
        break missingId;
      }

      id = R.id.img_surface_photo_water;
      ImageView surfacePhotoWaterImage = ViewBindings.findChildViewById(rootView, id);
      if (surfacePhotoWaterImage == null) {
        break missingId;
      }

      id = R.id.seekbar_video_float;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.v_float_mask;
      FrameLayout maskFrame = ViewBindings.findChildViewById(rootView, id);
      if (maskFrame == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and it runs only
      // after all ten lookups succeed.
      return new DialogFloatVideoBinding((ConstraintLayout) rootView, floatFrame, floatSurface,
          closeImage, fullscreenImage, playImage, videoPhotoImage, zoomImage,
          surfacePhotoWaterImage, seekBar, maskFrame);
    }
    // Turns the numeric ID into its resource name for the message; getResourceName throws
    // Resources.NotFoundException for an ID these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
