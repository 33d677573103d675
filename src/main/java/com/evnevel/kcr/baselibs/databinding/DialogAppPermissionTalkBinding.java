/*
 * Gives typed access to the four views of a dialog layout with a FrameLayout root. The static bind
 * method takes an already inflated root and looks up each required child by id in a fixed order.
 * It builds an instance only when every lookup succeeds, and otherwise throws naming the first id
 * it could not find. getRoot hands the root back to whoever shows the dialog.
 */
package com.evnevel.kcr.baselibs.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource.ViewIds;

public final class DialogAppPermissionTalkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final LinearLayout linPermission;

  @NonNull
  public final TextView tvPermissionOpen;

  @NonNull
  public final TextView tvPermissionText;

  private DialogAppPermissionTalkBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRoot, @NonNull LinearLayout linPermission,
      @NonNull TextView tvPermissionOpen, @NonNull TextView tvPermissionText) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.linPermission = linPermission;
    this.tvPermissionOpen = tvPermissionOpen;
    this.tvPermissionText = tvPermissionText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppPermissionTalkBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException even when every child exists; flRoot and rootView end up as the same
      // object.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = ViewIds.lin_permission;
      LinearLayout linPermission = ViewBindings.findChildViewById(rootView, id);
      if (linPermission == null) {
        break missingId;
      }

      id = ViewIds.tv_permission_open;
      TextView tvPermissionOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionOpen == null) {
        break missingId;
      }

      id = ViewIds.tv_permission_text;
      TextView tvPermissionText = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionText == null) {
        break missingId;
      }

      return new DialogAppPermissionTalkBinding((FrameLayout) rootView, flRoot, linPermission,
          tvPermissionOpen, tvPermissionText);
    }
    // getResourceName gives the qualified form, so a missing tv_permission_open reads as
    // "<package>:id/tv_permission_open" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
