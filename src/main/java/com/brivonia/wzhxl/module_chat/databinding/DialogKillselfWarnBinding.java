/*
 * Binds a layout with a LinearLayout root to two ImageViews, a nested LinearLayout and four
 * TextViews, each found by id. bind runs the lookups in a fixed order and stops at the first one
 * that fails. Only then does it build the binding through the private constructor, or throw a
 * NullPointerException naming the missing id.
 */
package com.brivonia.wzhxl.module_chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;

public final class DialogKillselfWarnBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgKillClose;

  @NonNull
  public final ImageView imgTimeIcon;

  /**
   * Found among the root's children, so it is a different LinearLayout from rootView.
   */
  @NonNull
  public final LinearLayout linForbid;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvForbidFulltime;

  @NonNull
  public final TextView tvTimeTitle;

  /**
   * Only bind calls this, with views that have already been checked for null.
   */
  private DialogKillselfWarnBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgKillClose, @NonNull ImageView imgTimeIcon,
      @NonNull LinearLayout linForbid, @NonNull TextView tvCancel, @NonNull TextView tvCheck,
      @NonNull TextView tvForbidFulltime, @NonNull TextView tvTimeTitle) {
    this.rootView = rootView;
    this.imgKillClose = imgKillClose;
    this.imgTimeIcon = imgTimeIcon;
    this.linForbid = linForbid;
    this.tvCancel = tvCancel;
    this.tvCheck = tvCheck;
    this.tvForbidFulltime = tvForbidFulltime;
    this.tvTimeTitle = tvTimeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKillselfWarnBinding bind(@NonNull View rootView) {
    // Keeps the last id searched, so after a break it names the missing view. Example: if
    // img_kill_close is present but img_time_icon is absent, img_time_icon is reported and
    // lin_forbid is never searched.
    int id;
    missingId: {
      id = ViewIds.img_kill_close;
      ImageView imgKillClose = ViewBindings.findChildViewById(rootView, id);
      if (imgKillClose == null) {
        break missingId;
      }

      id = ViewIds.img_time_icon;
      ImageView imgTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgTimeIcon == null) {
        break missingId;
      }

      id = ViewIds.lin_forbid;
      LinearLayout linForbid = ViewBindings.findChildViewById(rootView, id);
      if (linForbid == null) {
        break missingId;
      }

      id = ViewIds.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ViewIds.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = ViewIds.tv_forbid_fulltime;
      TextView tvForbidFulltime = ViewBindings.findChildViewById(rootView, id);
      if (tvForbidFulltime == null) {
        break missingId;
      }

      id = ViewIds.tv_time_title;
      TextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      // The root cast happens only after all seven lookups succeed. A root of another type throws
      // ClassCastException here.
      return new DialogKillselfWarnBinding((LinearLayout) rootView, imgKillClose, imgTimeIcon,
          linForbid, tvCancel, tvCheck, tvForbidFulltime, tvTimeTitle);
    }
    // Reached only after a break. The message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
