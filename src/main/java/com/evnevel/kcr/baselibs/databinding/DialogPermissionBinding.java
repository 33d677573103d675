/*
 * Binds an inflated layout with a FrameLayout root to six descendant views: a ConstraintLayout, a
 * RecyclerView and four TextViews. bind() resolves them in a fixed order and only calls the
 * private constructor once all six are found, so every public field is non-null. When one is
 * absent it throws a NullPointerException naming the first missing id.
 */
package com.evnevel.kcr.baselibs.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource.ViewIds;

public final class DialogPermissionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout conPermissionDialog;

  @NonNull
  public final RecyclerView rvPermission;

  @NonNull
  public final TextView tvPermission;

  @NonNull
  public final TextView tvPermissionAgree;

  @NonNull
  public final TextView tvPermissionGuide;

  @NonNull
  public final TextView tvPermissionText;

  private DialogPermissionBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout conPermissionDialog, @NonNull RecyclerView rvPermission,
      @NonNull TextView tvPermission, @NonNull TextView tvPermissionAgree,
      @NonNull TextView tvPermissionGuide, @NonNull TextView tvPermissionText) {
    this.rootView = rootView;
    this.conPermissionDialog = conPermissionDialog;
    this.rvPermission = rvPermission;
    this.tvPermission = tvPermission;
    this.tvPermissionAgree = tvPermissionAgree;
    this.tvPermissionGuide = tvPermissionGuide;
    this.tvPermissionText = tvPermissionText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View view) {
    int id;
    // A failed lookup breaks out of this labeled block. The return is skipped and control reaches
    // the throw, with id still set to that lookup's id.
    missingId: {
      id = ViewIds.con_permission_dialog;
      // findChildViewById searches the root's children, not the root view itself, so an id set
      // only on the root is not matched.
      ConstraintLayout conPermissionDialog = ViewBindings.findChildViewById(view, id);
      if (conPermissionDialog == null) {
        break missingId;
      }

      id = ViewIds.rv_permission;
      RecyclerView rvPermission = ViewBindings.findChildViewById(view, id);
      if (rvPermission == null) {
        break missingId;
      }

      id = ViewIds.tv_permission;
      TextView tvPermission = ViewBindings.findChildViewById(view, id);
      if (tvPermission == null) {
        break missingId;
      }

      id = ViewIds.tv_permission_agree;
      TextView tvPermissionAgree = ViewBindings.findChildViewById(view, id);
      if (tvPermissionAgree == null) {
        break missingId;
      }

      id = ViewIds.tv_permission_guide;
      TextView tvPermissionGuide = ViewBindings.findChildViewById(view, id);
      if (tvPermissionGuide == null) {
        break missingId;
      }

      id = ViewIds.tv_permission_text;
      TextView tvPermissionText = ViewBindings.findChildViewById(view, id);
      if (tvPermissionText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all six lookups succeed, so a different root
      // type fails here with ClassCastException.
      return new DialogPermissionBinding((FrameLayout) view, conPermissionDialog, rvPermission,
          tvPermission, tvPermissionAgree, tvPermissionGuide, tvPermissionText);
    }
    // getResourceName maps the id to its full resource name for the message. It throws
    // Resources.NotFoundException if these resources do not define the id.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
