/*
 * Binds a dialog layout whose root is a FrameLayout, collecting eight child views found by id plus
 * container, which is the root itself. bind checks them in declaration order and leaves its
 * labeled block at the first one missing, then throws a NullPointerException naming that id. When
 * every lookup succeeds, the views go through the private constructor. getRoot returns the view
 * that bind received.
 */
package com.brivonia.meditation.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.meditation.ViewIds;

public final class DialogClipMBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout conClip;

  @NonNull
  public final ImageView imgClipClose;

  @NonNull
  public final ImageView imgClipImg;

  @NonNull
  public final ImageView imgClipProgress;

  @NonNull
  public final ImageView imgClipVip;

  /**
   * Not an id lookup: bind casts the root into it, so container and getRoot refer to one view.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView tvClipGo;

  @NonNull
  public final TextView tvClipOpen;

  @NonNull
  public final TextView tvClipTitle;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private DialogClipMBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout conClip,
      @NonNull ImageView imgClipClose, @NonNull ImageView imgClipImg,
      @NonNull ImageView imgClipProgress, @NonNull ImageView imgClipVip,
      @NonNull FrameLayout container, @NonNull TextView tvClipGo, @NonNull TextView tvClipOpen,
      @NonNull TextView tvClipTitle) {
    this.rootView = rootView;
    this.conClip = conClip;
    this.imgClipClose = imgClipClose;
    this.imgClipImg = imgClipImg;
    this.imgClipProgress = imgClipProgress;
    this.imgClipVip = imgClipVip;
    this.container = container;
    this.tvClipGo = tvClipGo;
    this.tvClipOpen = tvClipOpen;
    this.tvClipTitle = tvClipTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Besides the missing-id error, throws ClassCastException when the root is not a FrameLayout or
   * a found view does not match its declared type.
   */
  @NonNull
  public static DialogClipMBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.con_clip;
      ConstraintLayout conClip = ViewBindings.findChildViewById(rootView, id);
      if (conClip == null) {
        break missingId;
      }

      id = ViewIds.img_clip_close;
      ImageView imgClipClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClipClose == null) {
        break missingId;
      }

      id = ViewIds.img_clip_img;
      ImageView imgClipImg = ViewBindings.findChildViewById(rootView, id);
      if (imgClipImg == null) {
        break missingId;
      }

      id = ViewIds.img_clip_progress;
      ImageView imgClipProgress = ViewBindings.findChildViewById(rootView, id);
      if (imgClipProgress == null) {
        break missingId;
      }

      id = ViewIds.img_clip_vip;
      ImageView imgClipVip = ViewBindings.findChildViewById(rootView, id);
      if (imgClipVip == null) {
        break missingId;
      }

      // Runs after the five image and layout lookups, so those ids are checked before the root's
      // type is.
      FrameLayout container = (FrameLayout) rootView;

      id = ViewIds.tv_clip_go;
      TextView tvClipGo = ViewBindings.findChildViewById(rootView, id);
      if (tvClipGo == null) {
        break missingId;
      }

      id = ViewIds.tv_clip_open;
      TextView tvClipOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvClipOpen == null) {
        break missingId;
      }

      id = ViewIds.tv_clip_title;
      TextView tvClipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClipTitle == null) {
        break missingId;
      }

      return new DialogClipMBinding((FrameLayout) rootView, conClip, imgClipClose, imgClipImg,
          imgClipProgress, imgClipVip, container, tvClipGo, tvClipOpen, tvClipTitle);
    }
    // Only a break reaches this, and id names the first lookup that returned null. For example,
    // with img_clip_vip and tv_clip_go both absent, img_clip_vip is reported because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
