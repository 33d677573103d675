/*
 * Binds a FrameLayout-rooted item to its single TextView. bind either returns the binding or
 * throws a NullPointerException carrying the resource name of the missing ID.
 */
package com.evnevel.kcr.baselibs.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource.ViewIds;

public final class ItemPermissionTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView permissionNameText;

  private ItemPermissionTextBinding(@NonNull FrameLayout rootView,
      @NonNull TextView permissionNameText) {
    this.rootView = rootView;
    this.permissionNameText = permissionNameText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPermissionTextBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, breaking out of this block always means ViewIds.tv_permission_name was
    // not found under rootView.
    missingId: {
      id = ViewIds.tv_permission_name;
      TextView permissionNameText = ViewBindings.findChildViewById(rootView, id);
      if (permissionNameText == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a FrameLayout.
      return new ItemPermissionTextBinding((FrameLayout) rootView, permissionNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
