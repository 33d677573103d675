/*
 * Binds a layout with a LinearLayout root to five children: a FrameLayout, a SwitchCompat and
 * three TextViews. bind resolves them by id in declaration order and builds the binding only when
 * all five resolve; otherwise it throws a NullPointerException naming the first id that failed.
 * Every field is final and set once in the private constructor, so an instance never changes which
 * views it refers to.
 */
package com.brivonia.login_ali.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.login_ali.ViewIds;

public final class ItemPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fraSwitchClick;

  @NonNull
  public final SwitchCompat switchPermission;

  @NonNull
  public final TextView tvPermissionCheck;

  @NonNull
  public final TextView tvPermissionName;

  @NonNull
  public final TextView tvPermissionTip;

  private ItemPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fraSwitchClick, @NonNull SwitchCompat switchPermission,
      @NonNull TextView tvPermissionCheck, @NonNull TextView tvPermissionName,
      @NonNull TextView tvPermissionTip) {
    this.rootView = rootView;
    this.fraSwitchClick = fraSwitchClick;
    this.switchPermission = switchPermission;
    this.tvPermissionCheck = tvPermissionCheck;
    this.tvPermissionName = tvPermissionName;
    this.tvPermissionTip = tvPermissionTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPermissionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = ViewIds.fra_switch_click;
      FrameLayout fraSwitchClick = ViewBindings.findChildViewById(rootView, id);
      if (fraSwitchClick == null) {
        break missingId;
      }

      id = ViewIds.switch_permission;
      // findChildViewById is generic, so the assignment casts to SwitchCompat; a view of another
      // class with this id fails with ClassCastException here rather than reaching the null check.
      SwitchCompat switchPermission = ViewBindings.findChildViewById(rootView, id);
      if (switchPermission == null) {
        break missingId;
      }

      id = ViewIds.tv_permission_check;
      TextView tvPermissionCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionCheck == null) {
        break missingId;
      }

      id = ViewIds.tv_permission_name;
      TextView tvPermissionName = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionName == null) {
        break missingId;
      }

      id = ViewIds.tv_permission_tip;
      TextView tvPermissionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionTip == null) {
        break missingId;
      }

      // Returning from inside the labelled block skips the throw; the cast of the root to
      // LinearLayout is unchecked.
      return new ItemPermissionBinding((LinearLayout) rootView, fraSwitchClick, switchPermission,
          tvPermissionCheck, tvPermissionName, tvPermissionTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
