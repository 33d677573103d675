/*
 * Holds typed references to six required child views of a layout whose root is a FrameLayout, and
 * builds them in one pass through bind. bind looks each view up by id in field order. It calls the
 * private constructor only after all six are found, so every public field of a returned instance
 * is non-null. At the first id that is not found it stops and throws with that id's resource name.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

/**
 * Binding for the course period list popup: header with update time and sort toggle, close icon and the period list.
 */
public final class DialogCouseListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout conCouseDialog;

  @NonNull
  public final ImageView ivCouseClose;

  @NonNull
  public final RecyclerView rvCouseList;

  @NonNull
  public final TextView tvCouseSort;

  @NonNull
  public final TextView tvCouseUpdateTime;

  @NonNull
  public final View vCouseList;

  /**
   * Private, so bind is the only way to get an instance; it stores the references as given and
   * checks none of them.
   */
  private DialogCouseListBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout conCouseDialog,
      @NonNull ImageView ivCouseClose,
      @NonNull RecyclerView rvCouseList,
      @NonNull TextView tvCouseSort,
      @NonNull TextView tvCouseUpdateTime,
      @NonNull View vCouseList) {
    this.rootView = rootView;
    this.conCouseDialog = conCouseDialog;
    this.ivCouseClose = ivCouseClose;
    this.rvCouseList = rvCouseList;
    this.tvCouseSort = tvCouseSort;
    this.tvCouseUpdateTime = tvCouseUpdateTime;
    this.vCouseList = vCouseList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouseListBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break out of the block it still holds the id that was not
    // found.
    int id;
    missingId: {
      id = R.id.con_couse_dialog;
      ConstraintLayout conCouseDialog = ViewBindings.findChildViewById(rootView, id);
      if (conCouseDialog == null) {
        break missingId;
      }

      id = R.id.iv_couse_close;
      ImageView ivCouseClose = ViewBindings.findChildViewById(rootView, id);
      if (ivCouseClose == null) {
        break missingId;
      }

      id = R.id.rv_couse_list;
      RecyclerView rvCouseList = ViewBindings.findChildViewById(rootView, id);
      if (rvCouseList == null) {
        break missingId;
      }

      id = R.id.tv_couse_sort;
      TextView tvCouseSort = ViewBindings.findChildViewById(rootView, id);
      if (tvCouseSort == null) {
        break missingId;
      }

      id = R.id.tv_couse_update_time;
      TextView tvCouseUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCouseUpdateTime == null) {
        break missingId;
      }

      id = R.id.v_couse_list;
      View vCouseList = ViewBindings.findChildViewById(rootView, id);
      if (vCouseList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, even when all six
      // children were found.
      return new DialogCouseListBinding((FrameLayout) rootView, conCouseDialog, ivCouseClose, rvCouseList, tvCouseSort, tvCouseUpdateTime, vCouseList);
    }
    // Reached only through a break. For example, if tv_couse_sort is absent, id holds
    // R.id.tv_couse_sort and the message ends with its full "package:id/tv_couse_sort" resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
