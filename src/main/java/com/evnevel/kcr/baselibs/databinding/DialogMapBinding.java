/*
 * Binds an inflated layout with a LinearLayout root to a RecyclerView and a TextView found by id.
 * bind() returns a binding only when both exist, and otherwise throws with the first missing id's
 * name.
 */
package com.evnevel.kcr.baselibs.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource.ViewIds;

public final class DialogMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMapList;

  @NonNull
  public final TextView tvMapCancel;

  /**
   * The mapList parameter is stored in the public field rvMapList.
   */
  private DialogMapBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView mapList,
      @NonNull TextView tvMapCancel) {
    this.rootView = rootView;
    this.rvMapList = mapList;
    this.tvMapCancel = tvMapCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMapBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = ViewIds.rv_map_list;
      RecyclerView mapList = ViewBindings.findChildViewById(view, id);
      if (mapList == null) {
        break missingId;
      }

      id = ViewIds.tv_map_cancel;
      TextView tvMapCancel = ViewBindings.findChildViewById(view, id);
      if (tvMapCancel == null) {
        break missingId;
      }

      return new DialogMapBinding((LinearLayout) view, mapList, tvMapCancel);
    }
    // id still holds the lookup that failed: rv_map_list when the list is absent, even if the
    // TextView is also absent.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
