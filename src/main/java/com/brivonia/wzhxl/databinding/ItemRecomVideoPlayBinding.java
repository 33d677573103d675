/*
 * Binds a video player card: a ConstraintLayout root with a loading indicator, two frames, two
 * images, a seek bar, three text views and a gradient view. bind tries each child id in a fixed
 * order and stops at the first one it cannot find, throwing a NullPointerException with that id's
 * resource name. The root is used twice: once as the container field and once as rootView. As a
 * result getRoot and container return the same object.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;
import com.melrenia.des.widget.stateview.AVLoadingIndicatorView;

public final class ItemRecomVideoPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the custom AVLoadingIndicatorView, so the view found under
   * av_loading_indication_video must be of that class or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final AVLoadingIndicatorView avLoadingIndicationVideo;

  /**
   * Not a child lookup: bind fills it by casting the root itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout cutcornerview;

  @NonNull
  public final FrameLayout fraVideoPlay;

  @NonNull
  public final ImageView imgVideoPlayIcon;

  @NonNull
  public final ImageView imgVideoPlayPhoto;

  /**
   * Typed as AppCompatSeekBar; a view of another type at seekbar_video_adapter fails the cast in
   * bind.
   */
  @NonNull
  public final AppCompatSeekBar seekbarVideoAdapter;

  /**
   * Declared as ImageView, so the view under tv_video_play_close must be an image view for bind to
   * succeed.
   */
  @NonNull
  public final ImageView tvVideoPlayClose;

  @NonNull
  public final TextView tvVideoPlayLook;

  @NonNull
  public final TextView tvVideoPlayTime;

  @NonNull
  public final TextView tvVideoPlayTitle;

  @NonNull
  public final View vVideoPlayGrad;

  private ItemRecomVideoPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AVLoadingIndicatorView avLoadingIndicationVideo,
      @NonNull ConstraintLayout container, @NonNull FrameLayout cutcornerview,
      @NonNull FrameLayout fraVideoPlay, @NonNull ImageView imgVideoPlayIcon,
      @NonNull ImageView imgVideoPlayPhoto, @NonNull AppCompatSeekBar seekbarVideoAdapter,
      @NonNull ImageView tvVideoPlayClose, @NonNull TextView tvVideoPlayLook,
      @NonNull TextView tvVideoPlayTime, @NonNull TextView tvVideoPlayTitle,
      @NonNull View vVideoPlayGrad) {
    this.rootView = rootView;
    this.avLoadingIndicationVideo = avLoadingIndicationVideo;
    this.container = container;
    this.cutcornerview = cutcornerview;
    this.fraVideoPlay = fraVideoPlay;
    this.imgVideoPlayIcon = imgVideoPlayIcon;
    this.imgVideoPlayPhoto = imgVideoPlayPhoto;
    this.seekbarVideoAdapter = seekbarVideoAdapter;
    this.tvVideoPlayClose = tvVideoPlayClose;
    this.tvVideoPlayLook = tvVideoPlayLook;
    this.tvVideoPlayTime = tvVideoPlayTime;
    this.tvVideoPlayTitle = tvVideoPlayTitle;
    this.vVideoPlayGrad = vVideoPlayGrad;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout that contains all eleven child ids; the first absent id
   * aborts binding with a NullPointerException.
   */
  @NonNull
  public static ItemRecomVideoPlayBinding bind(@NonNull View rootView) {
    // Always set just before each lookup, so the throw can name the view that was missing.
    int id;
    missingId: {
      // This lookup runs before the root is cast. If the indicator is missing, the exception is
      // raised even when the root is not a ConstraintLayout.
      id = R.id.av_loading_indication_video;
      AVLoadingIndicatorView avLoadingIndicationVideo = ViewBindings.findChildViewById(rootView, id);
      if (avLoadingIndicationVideo == null) {
        break missingId;
      }

      // Casting here means a wrong root type throws ClassCastException only after the indicator
      // has been found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.cutcornerview;
      FrameLayout cutcornerview = ViewBindings.findChildViewById(rootView, id);
      if (cutcornerview == null) {
        // Breaks to the throw with id equal to R.id.cutcornerview; none of the remaining nine
        // lookups run.
        break missingId;
      }

      id = R.id.fra_video_play;
      FrameLayout fraVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (fraVideoPlay == null) {
        break missingId;
      }

      id = R.id.img_video_play_icon;
      ImageView imgVideoPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoPlayIcon == null) {
        break missingId;
      }

      id = R.id.img_video_play_photo;
      ImageView imgVideoPlayPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoPlayPhoto == null) {
        break missingId;
      }

      id = R.id.seekbar_video_adapter;
      AppCompatSeekBar seekbarVideoAdapter = ViewBindings.findChildViewById(rootView, id);
      if (seekbarVideoAdapter == null) {
        break missingId;
      }

      id = R.id.tv_video_play_close;
      ImageView tvVideoPlayClose = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoPlayClose == null) {
        break missingId;
      }

      id = R.id.tv_video_play_look;
      TextView tvVideoPlayLook = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoPlayLook == null) {
        break missingId;
      }

      id = R.id.tv_video_play_time;
      TextView tvVideoPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoPlayTime == null) {
        break missingId;
      }

      id = R.id.tv_video_play_title;
      TextView tvVideoPlayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoPlayTitle == null) {
        break missingId;
      }

      id = R.id.v_video_play_grad;
      View vVideoPlayGrad = ViewBindings.findChildViewById(rootView, id);
      if (vVideoPlayGrad == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and container are the same
      // ConstraintLayout.
      return new ItemRecomVideoPlayBinding((ConstraintLayout) rootView, avLoadingIndicationVideo,
          container, cutcornerview, fraVideoPlay, imgVideoPlayIcon, imgVideoPlayPhoto,
          seekbarVideoAdapter, tvVideoPlayClose, tvVideoPlayLook, tvVideoPlayTime, tvVideoPlayTitle,
          vVideoPlayGrad);
    }
    // Example: with tv_video_play_time absent, id holds R.id.tv_video_play_time here, and the
    // message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
