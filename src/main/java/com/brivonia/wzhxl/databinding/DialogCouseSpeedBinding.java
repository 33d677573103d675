/*
 * Wraps an already inflated speed-popup layout whose root is a FrameLayout and holds one final
 * reference to each of its fourteen required child views. Callers pass the root to the static
 * bind, which looks up each view by id in a fixed order. It either builds the binding or throws
 * for the first id it cannot find. The fields never change after that, and getRoot hands back the
 * same root.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

/**
 * Binding for the play-speed popup: the speed rows, the timer row and two close icons.
 */
public final class DialogCouseSpeedBinding implements ViewBinding {
  /**
   * bind casts the passed view to FrameLayout, so a layout whose root is another class fails with
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivClose2;

  @NonNull
  public final LinearLayout linCouseSpeed;

  @NonNull
  public final RelativeLayout rlSpeed05;

  @NonNull
  public final RelativeLayout rlSpeed08;

  @NonNull
  public final RelativeLayout rlSpeed10;

  @NonNull
  public final RelativeLayout rlSpeed14;

  @NonNull
  public final RelativeLayout rlSpeed15;

  @NonNull
  public final RelativeLayout rlSpeed16;

  @NonNull
  public final RelativeLayout rlSpeed20;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final RecyclerView rvCouseSpeed;

  @NonNull
  public final TextView tvCouseClose;

  @NonNull
  public final TextView tvSpeedTitle;

  /**
   * Private, so bind is the only way to build one, and bind has already checked every argument for
   * null.
   */
  private DialogCouseSpeedBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivClose,
      @NonNull ImageView ivClose2,
      @NonNull LinearLayout linCouseSpeed,
      @NonNull RelativeLayout rlSpeed05,
      @NonNull RelativeLayout rlSpeed08,
      @NonNull RelativeLayout rlSpeed10,
      @NonNull RelativeLayout rlSpeed14,
      @NonNull RelativeLayout rlSpeed15,
      @NonNull RelativeLayout rlSpeed16,
      @NonNull RelativeLayout rlSpeed20,
      @NonNull RelativeLayout rlTime,
      @NonNull RecyclerView rvCouseSpeed,
      @NonNull TextView tvCouseClose,
      @NonNull TextView tvSpeedTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivClose2 = ivClose2;
    this.linCouseSpeed = linCouseSpeed;
    this.rlSpeed05 = rlSpeed05;
    this.rlSpeed08 = rlSpeed08;
    this.rlSpeed10 = rlSpeed10;
    this.rlSpeed14 = rlSpeed14;
    this.rlSpeed15 = rlSpeed15;
    this.rlSpeed16 = rlSpeed16;
    this.rlSpeed20 = rlSpeed20;
    this.rlTime = rlTime;
    this.rvCouseSpeed = rvCouseSpeed;
    this.tvCouseClose = tvCouseClose;
    this.tvSpeedTitle = tvSpeedTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The same view object that was passed to bind, not a copy.
    return rootView;
  }

  @NonNull
  public static DialogCouseSpeedBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when the block is left early it still holds the id that failed;
    // the message after the block is built from it.
    int id;
    // Any null lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the throw; only the return inside leaves the method normally.
    missingId: {
      id = R.id.iv_close;
      // Searches the root's descendants, not the root itself; a view of another class under this
      // id fails with ClassCastException at this assignment before reaching the null check.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_close_2;
      ImageView ivClose2 = ViewBindings.findChildViewById(rootView, id);
      if (ivClose2 == null) {
        break missingId;
      }

      id = R.id.lin_couse_speed;
      LinearLayout linCouseSpeed = ViewBindings.findChildViewById(rootView, id);
      if (linCouseSpeed == null) {
        break missingId;
      }

      // The seven speed rows are looked up one after another; if several are missing, only the
      // first in this order is reported, e.g. lacking both rl_speed_08 and rl_speed_16 names
      // rl_speed_08.
      id = R.id.rl_speed_05;
      RelativeLayout rlSpeed05 = ViewBindings.findChildViewById(rootView, id);
      if (rlSpeed05 == null) {
        break missingId;
      }

      id = R.id.rl_speed_08;
      RelativeLayout rlSpeed08 = ViewBindings.findChildViewById(rootView, id);
      if (rlSpeed08 == null) {
        break missingId;
      }

      id = R.id.rl_speed_10;
      RelativeLayout rlSpeed10 = ViewBindings.findChildViewById(rootView, id);
      if (rlSpeed10 == null) {
        break missingId;
      }

      id = R.id.rl_speed_14;
      RelativeLayout rlSpeed14 = ViewBindings.findChildViewById(rootView, id);
      if (rlSpeed14 == null) {
        break missingId;
      }

      id = R.id.rl_speed_15;
      RelativeLayout rlSpeed15 = ViewBindings.findChildViewById(rootView, id);
      if (rlSpeed15 == null) {
        break missingId;
      }

      id = R.id.rl_speed_16;
      RelativeLayout rlSpeed16 = ViewBindings.findChildViewById(rootView, id);
      if (rlSpeed16 == null) {
        break missingId;
      }

      id = R.id.rl_speed_20;
      RelativeLayout rlSpeed20 = ViewBindings.findChildViewById(rootView, id);
      if (rlSpeed20 == null) {
        break missingId;
      }

      id = R.id.rl_time;
      RelativeLayout rlTime = ViewBindings.findChildViewById(rootView, id);
      if (rlTime == null) {
        break missingId;
      }

      // Only found here; bind sets no adapter or layout manager on the list.
      id = R.id.rv_couse_speed;
      RecyclerView rvCouseSpeed = ViewBindings.findChildViewById(rootView, id);
      if (rvCouseSpeed == null) {
        break missingId;
      }

      id = R.id.tv_couse_close;
      TextView tvCouseClose = ViewBindings.findChildViewById(rootView, id);
      if (tvCouseClose == null) {
        break missingId;
      }

      id = R.id.tv_speed_title;
      TextView tvSpeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedTitle == null) {
        break missingId;
      }

      return new DialogCouseSpeedBinding((FrameLayout) rootView, ivClose, ivClose2, linCouseSpeed, rlSpeed05, rlSpeed08, rlSpeed10, rlSpeed14, rlSpeed15, rlSpeed16, rlSpeed20, rlTime, rvCouseSpeed, tvCouseClose, tvSpeedTitle);
    }
    // getResourceName gives the full package:type/entry name, so the message shows the layout id
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view fails here at bind time, and no partly filled binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
