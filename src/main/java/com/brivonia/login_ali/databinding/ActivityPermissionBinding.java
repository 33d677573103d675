/*
 * Binds a LinearLayout-rooted permission screen to a RecyclerView list and a teach TextView. bind
 * uses the root itself as containerLayout, then looks up the two children in order and throws with
 * the resource name of the first one missing.
 */
package com.brivonia.login_ali.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.login_ali.ViewIds;

public final class ActivityPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by id; it is the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final RecyclerView permissionList;

  @NonNull
  public final TextView teachText;

  private ActivityPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull RecyclerView permissionList,
      @NonNull TextView teachText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.permissionList = permissionList;
    this.teachText = teachText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // before missing views are checked.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = ViewIds.rv_permission_list;
      RecyclerView permissionList = ViewBindings.findChildViewById(rootView, id);
      if (permissionList == null) {
        break missingId;
      }

      id = ViewIds.tv_permission_teach;
      TextView teachText = ViewBindings.findChildViewById(rootView, id);
      if (teachText == null) {
        break missingId;
      }

      return new ActivityPermissionBinding((LinearLayout) rootView, containerLayout, permissionList,
          teachText);
    }
    // id still holds the failing lookup, for example rv_permission_list if the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
