/*
 * Binds a dialog layout whose root is a LinearLayout to typed fields for its container, two images
 * and three text views. bind finds each child id in order against an inflated root and stops at
 * the first one missing. It throws with that id's resource name, or otherwise returns a binding
 * whose fields are all non-null. getRoot returns the same LinearLayout that linearLayout holds.
 */
package com.evnevel.kcr.baselibs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource.ViewIds;

public final class DialogClipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout conClip;

  @NonNull
  public final ImageView imgClipClose;

  @NonNull
  public final ImageView imgClipImg;

  /**
   * Refers to the root itself rather than a looked-up child; bind fills it by casting rootView.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvClipGo;

  @NonNull
  public final TextView tvClipOpen;

  @NonNull
  public final TextView tvClipTitle;

  private DialogClipBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout conClip,
      @NonNull ImageView imgClipClose, @NonNull ImageView imgClipImg,
      @NonNull LinearLayout linearLayout, @NonNull TextView tvClipGo, @NonNull TextView tvClipOpen,
      @NonNull TextView tvClipTitle) {
    this.rootView = rootView;
    this.conClip = conClip;
    this.imgClipClose = imgClipClose;
    this.imgClipImg = imgClipImg;
    this.linearLayout = linearLayout;
    this.tvClipGo = tvClipGo;
    this.tvClipOpen = tvClipOpen;
    this.tvClipTitle = tvClipTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClipBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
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

      // The cast sits between lookups: a missing con_clip, img_clip_close or img_clip_img is
      // reported first, and a non-LinearLayout root is only caught once those three are found.
      LinearLayout linearLayout = (LinearLayout) rootView;

      // The remaining three text views are checked in this order, so with tv_clip_go and
      // tv_clip_title both absent, tv_clip_go is named.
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

      // rootView is cast a second time here, which always succeeds because the same object already
      // passed the cast above.
      return new DialogClipBinding((LinearLayout) rootView, conClip, imgClipClose, imgClipImg,
          linearLayout, tvClipGo, tvClipOpen, tvClipTitle);
    }
    // id holds whichever lookup broke out of the block; getResourceName turns it into a readable
    // "package:id/name" string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
