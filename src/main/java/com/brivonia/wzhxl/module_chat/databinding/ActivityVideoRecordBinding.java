/*
 * Keeps typed references to the views of a video recording layout, built only through bind from a
 * root the caller has already inflated. bind casts that root to ConstraintLayout, looks up eleven
 * children by id in a fixed order, and either returns a holder with all of them or throws
 * NullPointerException naming the first id it did not find. Besides platform views, the fields
 * include a media3 PlayerView and a MagicProgressCircle from the magicprogresswidget library, and
 * each found view must match its declared class.
 */
package com.brivonia.wzhxl.module_chat.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.liulishuo.magicprogresswidget.MagicProgressCircle;

import app.ids.ViewIds;

/**
 * The constructor is private and bind is the only factory here, so a caller inflates the layout
 * itself and passes its root in.
 */
public final class ActivityVideoRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, taken from the root by a cast and not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imgVideoRecordBack;

  @NonNull
  public final ImageView imgVideoRecordCancel;

  @NonNull
  public final ImageView imgVideoRecordSwitch;

  @NonNull
  public final ImageView imgVideoTalkPhoto;

  @NonNull
  public final MagicProgressCircle magicRecord;

  @NonNull
  public final SurfaceView surfaceRecord;

  @NonNull
  public final PlayerView surfaceRecordPlay;

  @NonNull
  public final TextView tvVideoRecordText;

  @NonNull
  public final TextView tvVideoSent;

  @NonNull
  public final View vVideoInline;

  @NonNull
  public final View vVideoOut;

  private ActivityVideoRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView imgVideoRecordBack,
      @NonNull ImageView imgVideoRecordCancel, @NonNull ImageView imgVideoRecordSwitch,
      @NonNull ImageView imgVideoTalkPhoto, @NonNull MagicProgressCircle magicRecord,
      @NonNull SurfaceView surfaceRecord, @NonNull PlayerView surfaceRecordPlay,
      @NonNull TextView tvVideoRecordText, @NonNull TextView tvVideoSent, @NonNull View vVideoInline,
      @NonNull View vVideoOut) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.imgVideoRecordBack = imgVideoRecordBack;
    this.imgVideoRecordCancel = imgVideoRecordCancel;
    this.imgVideoRecordSwitch = imgVideoRecordSwitch;
    this.imgVideoTalkPhoto = imgVideoTalkPhoto;
    this.magicRecord = magicRecord;
    this.surfaceRecord = surfaceRecord;
    this.surfaceRecordPlay = surfaceRecordPlay;
    this.tvVideoRecordText = tvVideoRecordText;
    this.tvVideoSent = tvVideoSent;
    this.vVideoInline = vVideoInline;
    this.vVideoOut = vVideoOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a ConstraintLayout, or the first statement throws ClassCastException before
   * any child is checked.
   */
  @NonNull
  public static ActivityVideoRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // The id is written before each lookup so that a break leaves it naming the missing view.
      // For example, if the back and cancel images are found but img_video_record_switch is
      // absent, the error names that id and the other lookups are skipped.
      id = ViewIds.img_video_record_back;
      ImageView imgVideoRecordBack = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoRecordBack == null) {
        break missingId;
      }

      id = ViewIds.img_video_record_cancel;
      ImageView imgVideoRecordCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoRecordCancel == null) {
        break missingId;
      }

      id = ViewIds.img_video_record_switch;
      ImageView imgVideoRecordSwitch = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoRecordSwitch == null) {
        break missingId;
      }

      id = ViewIds.img_video_talk_photo;
      ImageView imgVideoTalkPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoTalkPhoto == null) {
        break missingId;
      }

      // The library widget is found like any other View. The lookup needs only the id, and the
      // cast then requires the found view to be a MagicProgressCircle.
      id = ViewIds.magic_record;
      MagicProgressCircle magicRecord = ViewBindings.findChildViewById(rootView, id);
      if (magicRecord == null) {
        break missingId;
      }

      id = ViewIds.surface_record;
      SurfaceView surfaceRecord = ViewBindings.findChildViewById(rootView, id);
      if (surfaceRecord == null) {
        break missingId;
      }

      // The view under surface_record_play must be a PlayerView or a subclass, unlike the
      // SurfaceView under surface_record, or the assignment throws ClassCastException.
      id = ViewIds.surface_record_play;
      PlayerView surfaceRecordPlay = ViewBindings.findChildViewById(rootView, id);
      if (surfaceRecordPlay == null) {
        break missingId;
      }

      id = ViewIds.tv_video_record_text;
      TextView tvVideoRecordText = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoRecordText == null) {
        break missingId;
      }

      id = ViewIds.tv_video_sent;
      TextView tvVideoSent = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSent == null) {
        break missingId;
      }

      id = ViewIds.v_video_inline;
      View vVideoInline = ViewBindings.findChildViewById(rootView, id);
      if (vVideoInline == null) {
        break missingId;
      }

      id = ViewIds.v_video_out;
      View vVideoOut = ViewBindings.findChildViewById(rootView, id);
      if (vVideoOut == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. rootView and rootLayout are passed as the
      // same instance.
      return new ActivityVideoRecordBinding((ConstraintLayout) rootView, rootLayout,
          imgVideoRecordBack, imgVideoRecordCancel, imgVideoRecordSwitch, imgVideoTalkPhoto,
          magicRecord, surfaceRecord, surfaceRecordPlay, tvVideoRecordText, tvVideoSent,
          vVideoInline, vVideoOut);
    }
    // getResourceName turns the stored id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
