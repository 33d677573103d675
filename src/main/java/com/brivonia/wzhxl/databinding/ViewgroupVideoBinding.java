/*
 * Wraps an inflated video-player layout whose root is a ConstraintLayout and holds final
 * references to its twenty-seven required children. These are the surface, a set of image icons,
 * two seek bars, five texts, two nested ConstraintLayouts and several untyped Views. The static
 * bind looks up each one by id from the root in one fixed order and returns a binding only when
 * all are present. The first missing id becomes the message of a NullPointerException. The binding
 * sets no listeners or state on the views; it only hands them out.
 */
package com.brivonia.wzhxl.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

/**
 * Binding for the course video view: surface, controls, seek bars, landscape bar and watermark.
 */
public final class ViewgroupVideoBinding implements ViewBinding {
  /**
   * Comes from the cast in bind; layoutControl and layoutLandscape are also ConstraintLayouts, but
   * they are children found by id, not the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fraVideo;

  @NonNull
  public final ImageView icVideoScale;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackward;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPlayCenter;

  @NonNull
  public final ImageView ivSmallWindow;

  @NonNull
  public final ImageView ivSmallWindowLand;

  @NonNull
  public final ImageView ivVideoSetting;

  @NonNull
  public final ImageView ivWatermark;

  @NonNull
  public final ConstraintLayout layoutControl;

  @NonNull
  public final ConstraintLayout layoutLandscape;

  @NonNull
  public final View loadingView;

  @NonNull
  public final SeekBar seekVideo;

  @NonNull
  public final SeekBar seekVideoBottom;

  @NonNull
  public final SurfaceView surfaceVideo;

  @NonNull
  public final TextView tvSeekTime;

  @NonNull
  public final TextView tvVideoSpeed;

  @NonNull
  public final TextView tvVideoTime;

  @NonNull
  public final TextView tvVideoTimelast;

  @NonNull
  public final TextView tvVideoTimepast;

  @NonNull
  public final View viewShadowInfo;

  @NonNull
  public final View viewShadowPlay;

  @NonNull
  public final View viewTouchBlock;

  /**
   * bind is the only caller, and its argument order must match this parameter list. Many
   * parameters share a type, so swapping two ImageView arguments would still compile and bind the
   * wrong icons.
   */
  private ViewgroupVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fraVideo,
      @NonNull ImageView icVideoScale,
      @NonNull ImageView ivBack,
      @NonNull ImageView ivBackward,
      @NonNull ImageView ivCover,
      @NonNull ImageView ivForward,
      @NonNull ImageView ivNext,
      @NonNull ImageView ivPlay,
      @NonNull ImageView ivPlayCenter,
      @NonNull ImageView ivSmallWindow,
      @NonNull ImageView ivSmallWindowLand,
      @NonNull ImageView ivVideoSetting,
      @NonNull ImageView ivWatermark,
      @NonNull ConstraintLayout layoutControl,
      @NonNull ConstraintLayout layoutLandscape,
      @NonNull View loadingView,
      @NonNull SeekBar seekVideo,
      @NonNull SeekBar seekVideoBottom,
      @NonNull SurfaceView surfaceVideo,
      @NonNull TextView tvSeekTime,
      @NonNull TextView tvVideoSpeed,
      @NonNull TextView tvVideoTime,
      @NonNull TextView tvVideoTimelast,
      @NonNull TextView tvVideoTimepast,
      @NonNull View viewShadowInfo,
      @NonNull View viewShadowPlay,
      @NonNull View viewTouchBlock) {
    this.rootView = rootView;
    this.fraVideo = fraVideo;
    this.icVideoScale = icVideoScale;
    this.ivBack = ivBack;
    this.ivBackward = ivBackward;
    this.ivCover = ivCover;
    this.ivForward = ivForward;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.ivPlayCenter = ivPlayCenter;
    this.ivSmallWindow = ivSmallWindow;
    this.ivSmallWindowLand = ivSmallWindowLand;
    this.ivVideoSetting = ivVideoSetting;
    this.ivWatermark = ivWatermark;
    this.layoutControl = layoutControl;
    this.layoutLandscape = layoutLandscape;
    this.loadingView = loadingView;
    this.seekVideo = seekVideo;
    this.seekVideoBottom = seekVideoBottom;
    this.surfaceVideo = surfaceVideo;
    this.tvSeekTime = tvSeekTime;
    this.tvVideoSpeed = tvVideoSpeed;
    this.tvVideoTime = tvVideoTime;
    this.tvVideoTimelast = tvVideoTimelast;
    this.tvVideoTimepast = tvVideoTimepast;
    this.viewShadowInfo = viewShadowInfo;
    this.viewShadowPlay = viewShadowPlay;
    this.viewTouchBlock = viewTouchBlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root exactly as it was passed to bind.
    return rootView;
  }

  @NonNull
  public static ViewgroupVideoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the throw after the block can name it.
    int id;
    // Every null lookup breaks out of this labeled block to the throw below; only the final return
    // leaves the method normally.
    missingId: {
      id = R.id.fra_video;
      // Lookups search the root's whole descendant tree, so views nested inside layoutControl or
      // layoutLandscape are found from here too. Because fra_video comes first, it is the one
      // reported when it and later ids are all missing.
      FrameLayout fraVideo = ViewBindings.findChildViewById(rootView, id);
      if (fraVideo == null) {
        break missingId;
      }

      id = R.id.ic_video_scale;
      ImageView icVideoScale = ViewBindings.findChildViewById(rootView, id);
      if (icVideoScale == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_backward;
      ImageView ivBackward = ViewBindings.findChildViewById(rootView, id);
      if (ivBackward == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_forward;
      ImageView ivForward = ViewBindings.findChildViewById(rootView, id);
      if (ivForward == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_play_center;
      ImageView ivPlayCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayCenter == null) {
        break missingId;
      }

      id = R.id.iv_small_window;
      ImageView ivSmallWindow = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallWindow == null) {
        break missingId;
      }

      id = R.id.iv_small_window_land;
      ImageView ivSmallWindowLand = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallWindowLand == null) {
        break missingId;
      }

      id = R.id.iv_video_setting;
      ImageView ivVideoSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoSetting == null) {
        break missingId;
      }

      id = R.id.iv_watermark;
      ImageView ivWatermark = ViewBindings.findChildViewById(rootView, id);
      if (ivWatermark == null) {
        break missingId;
      }

      id = R.id.layout_control;
      ConstraintLayout layoutControl = ViewBindings.findChildViewById(rootView, id);
      if (layoutControl == null) {
        break missingId;
      }

      id = R.id.layout_landscape;
      ConstraintLayout layoutLandscape = ViewBindings.findChildViewById(rootView, id);
      if (layoutLandscape == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // Typed as plain View, so any view class under loading_view passes; the typed lookups, such
      // as the SeekBars below, fail with ClassCastException on a class mismatch.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.seek_video;
      // Both seek_video and seek_video_bottom are required; bind reads nothing from them, so their
      // range and progress are whatever the layout sets.
      SeekBar seekVideo = ViewBindings.findChildViewById(rootView, id);
      if (seekVideo == null) {
        break missingId;
      }

      id = R.id.seek_video_bottom;
      SeekBar seekVideoBottom = ViewBindings.findChildViewById(rootView, id);
      if (seekVideoBottom == null) {
        break missingId;
      }

      id = R.id.surface_video;
      // The SurfaceView is only found here; bind neither creates nor touches its surface.
      SurfaceView surfaceVideo = ViewBindings.findChildViewById(rootView, id);
      if (surfaceVideo == null) {
        break missingId;
      }

      id = R.id.tv_seek_time;
      TextView tvSeekTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekTime == null) {
        break missingId;
      }

      id = R.id.tv_video_speed;
      TextView tvVideoSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSpeed == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      id = R.id.tv_video_timelast;
      TextView tvVideoTimelast = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTimelast == null) {
        break missingId;
      }

      id = R.id.tv_video_timepast;
      TextView tvVideoTimepast = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTimepast == null) {
        break missingId;
      }

      // The last three lookups are plain Views as well, so only their presence is checked.
      id = R.id.view_shadow_info;
      View viewShadowInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewShadowInfo == null) {
        break missingId;
      }

      id = R.id.view_shadow_play;
      View viewShadowPlay = ViewBindings.findChildViewById(rootView, id);
      if (viewShadowPlay == null) {
        break missingId;
      }

      id = R.id.view_touch_block;
      View viewTouchBlock = ViewBindings.findChildViewById(rootView, id);
      if (viewTouchBlock == null) {
        break missingId;
      }

      // The arguments follow the lookup order, and at this point all twenty-seven locals are
      // non-null.
      return new ViewgroupVideoBinding((ConstraintLayout) rootView, fraVideo, icVideoScale, ivBack, ivBackward, ivCover, ivForward, ivNext, ivPlay, ivPlayCenter, ivSmallWindow, ivSmallWindowLand, ivVideoSetting, ivWatermark, layoutControl, layoutLandscape, loadingView, seekVideo, seekVideoBottom, surfaceVideo, tvSeekTime, tvVideoSpeed, tvVideoTime, tvVideoTimelast, tvVideoTimepast, viewShadowInfo, viewShadowPlay, viewTouchBlock);
    }
    // Builds the package:type/entry name from the id left by the last attempted lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no throws clause; a layout without, for example,
    // view_touch_block fails here at bind time instead of on first use of that field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
