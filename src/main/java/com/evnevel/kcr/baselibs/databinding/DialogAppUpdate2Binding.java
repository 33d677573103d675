/*
 * Binds the views of an update dialog whose root is a FrameLayout. The static bind method checks
 * ten child ids one after another against an inflated root and stops at the first missing one. It
 * reports that id in a NullPointerException, so a successful call always yields an instance whose
 * public fields are all non-null. Callers reach the views through the fields and pass getRoot to
 * whatever hosts the dialog.
 */
package com.evnevel.kcr.baselibs.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource.ViewIds;

public final class DialogAppUpdate2Binding implements ViewBinding {
  /**
   * Same object as flRoot; it is kept private and reachable only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView imgUpdateTop;

  @NonNull
  public final ConstraintLayout linUpdate;

  @NonNull
  public final RecyclerView rvUpdate;

  @NonNull
  public final TextView tvAppPermiss;

  @NonNull
  public final TextView tvUpdateCancel;

  @NonNull
  public final TextView tvUpdateSure;

  @NonNull
  public final TextView tvUpdateTitle;

  @NonNull
  public final TextView tvUpdateVersion;

  @NonNull
  public final View vUpdateBg;

  @NonNull
  public final View vUpdateTitle;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after every
   * lookup has returned a non-null view.
   */
  private DialogAppUpdate2Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull ImageView imgUpdateTop, @NonNull ConstraintLayout linUpdate,
      @NonNull RecyclerView rvUpdate, @NonNull TextView tvAppPermiss,
      @NonNull TextView tvUpdateCancel, @NonNull TextView tvUpdateSure,
      @NonNull TextView tvUpdateTitle, @NonNull TextView tvUpdateVersion, @NonNull View vUpdateBg,
      @NonNull View vUpdateTitle) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.imgUpdateTop = imgUpdateTop;
    this.linUpdate = linUpdate;
    this.rvUpdate = rvUpdate;
    this.tvAppPermiss = tvAppPermiss;
    this.tvUpdateCancel = tvUpdateCancel;
    this.tvUpdateSure = tvUpdateSure;
    this.tvUpdateTitle = tvUpdateTitle;
    this.tvUpdateVersion = tvUpdateVersion;
    this.vUpdateBg = vUpdateBg;
    this.vUpdateTitle = vUpdateTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppUpdate2Binding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root is cast first, so a wrong root type throws ClassCastException before any child is
      // searched.
      FrameLayout flRoot = (FrameLayout) rootView;

      // Lookups run in this fixed order and each one stops the block at its first null. If both
      // img_update_top and rv_update were absent, only img_update_top would be reported.
      id = ViewIds.img_update_top;
      ImageView imgUpdateTop = ViewBindings.findChildViewById(rootView, id);
      if (imgUpdateTop == null) {
        break missingId;
      }

      id = ViewIds.lin_update;
      ConstraintLayout linUpdate = ViewBindings.findChildViewById(rootView, id);
      if (linUpdate == null) {
        break missingId;
      }

      id = ViewIds.rv_update;
      // The generic result of findChildViewById is cast to the variable's type, so a view of
      // another class under rv_update fails with ClassCastException rather than the missing-view
      // message.
      RecyclerView rvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (rvUpdate == null) {
        break missingId;
      }

      id = ViewIds.tv_app_permiss;
      TextView tvAppPermiss = ViewBindings.findChildViewById(rootView, id);
      if (tvAppPermiss == null) {
        break missingId;
      }

      id = ViewIds.tv_update_cancel;
      TextView tvUpdateCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateCancel == null) {
        break missingId;
      }

      id = ViewIds.tv_update_sure;
      TextView tvUpdateSure = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateSure == null) {
        break missingId;
      }

      id = ViewIds.tv_update_title;
      TextView tvUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_update_version;
      TextView tvUpdateVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateVersion == null) {
        break missingId;
      }

      id = ViewIds.v_update_bg;
      View vUpdateBg = ViewBindings.findChildViewById(rootView, id);
      if (vUpdateBg == null) {
        break missingId;
      }

      id = ViewIds.v_update_title;
      View vUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (vUpdateTitle == null) {
        break missingId;
      }

      // Reaching this return means all ten lookups found a view; because the block returns here,
      // the code after it runs only through a break.
      return new DialogAppUpdate2Binding((FrameLayout) rootView, flRoot, imgUpdateTop, linUpdate,
          rvUpdate, tvAppPermiss, tvUpdateCancel, tvUpdateSure, tvUpdateTitle, tvUpdateVersion,
          vUpdateBg, vUpdateTitle);
    }
    // id still holds the failed lookup, so the message names exactly that view in its qualified
    // "package:id/name" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
