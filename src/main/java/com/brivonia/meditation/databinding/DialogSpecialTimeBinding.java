/*
 * Binds a dialog layout rooted at a ConstraintLayout to an ImageView, two TextViews and a
 * NumberPickerView from the numberpickerview library. bind checks the four IDs in sequence and
 * constructs the binding only if all of them resolve. Otherwise it throws, naming the first ID
 * that did not resolve.
 */
package com.brivonia.meditation.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.brivonia.meditation.ViewIds;

public final class DialogSpecialTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgTimeClose;

  @NonNull
  public final TextView tvTimeClose;

  @NonNull
  public final TextView tvTimeSure;

  /**
   * The layout must declare this picker class, or a subclass, under wheelview_time, or the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NumberPickerView wheelviewTime;

  private DialogSpecialTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgTimeClose, @NonNull TextView tvTimeClose, @NonNull TextView tvTimeSure,
      @NonNull NumberPickerView wheelviewTime) {
    this.rootView = rootView;
    this.imgTimeClose = imgTimeClose;
    this.tvTimeClose = tvTimeClose;
    this.tvTimeSure = tvTimeSure;
    this.wheelviewTime = wheelviewTime;
  }

  @NonNull
  public static DialogSpecialTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is missing.
    int id;
    missingId: {
      id = ViewIds.img_time_close;
      ImageView imgTimeClose = ViewBindings.findChildViewById(rootView, id);
      if (imgTimeClose == null) {
        break missingId;
      }

      id = ViewIds.tv_time_close;
      TextView tvTimeClose = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeClose == null) {
        break missingId;
      }

      id = ViewIds.tv_time_sure;
      TextView tvTimeSure = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSure == null) {
        break missingId;
      }

      // Checked last, so if both this ID and an earlier one are missing, the message reports the
      // earlier one.
      id = ViewIds.wheelview_time;
      NumberPickerView wheelviewTime = ViewBindings.findChildViewById(rootView, id);
      if (wheelviewTime == null) {
        break missingId;
      }

      // The root cast happens only after all four children are found; a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new DialogSpecialTimeBinding((ConstraintLayout) rootView, imgTimeClose, tvTimeClose,
          tvTimeSure, wheelviewTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
