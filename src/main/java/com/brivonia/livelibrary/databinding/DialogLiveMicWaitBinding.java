/*
 * Builds a typed handle to a FrameLayout-rooted view tree that holds one LinearLayout and one
 * TextView. bind looks them up in that order and returns a new instance only when both are
 * present; otherwise it throws and names the absent one.
 */
package com.brivonia.livelibrary.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.livelibrary.ResourceIds;

public final class DialogLiveMicWaitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout linLiveMicWait;

  @NonNull
  public final TextView tvLiveMicCancel;

  private DialogLiveMicWaitBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout linLiveMicWait, @NonNull TextView tvLiveMicCancel) {
    this.rootView = rootView;
    this.linLiveMicWait = linLiveMicWait;
    this.tvLiveMicCancel = tvLiveMicCancel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveMicWaitBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = ResourceIds.lin_live_mic_wait;
      // If a view with this id exists but is not a LinearLayout, this assignment throws
      // ClassCastException rather than taking the null branch.
      LinearLayout linLiveMicWait = ViewBindings.findChildViewById(rootView, id);
      if (linLiveMicWait == null) {
        break missingId;
      }

      id = ResourceIds.tv_live_mic_cancel;
      TextView tvLiveMicCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveMicCancel == null) {
        break missingId;
      }

      return new DialogLiveMicWaitBinding((FrameLayout) rootView, linLiveMicWait, tvLiveMicCancel);
    }
    // Example: with the LinearLayout present and the TextView absent, id equals tv_live_mic_cancel
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
