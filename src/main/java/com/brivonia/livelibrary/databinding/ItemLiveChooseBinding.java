/*
 * Binds a FrameLayout-rooted view tree with a single TextView: bind finds it by
 * ResourceIds.tv_live_choose and wraps it with the root, or throws if it is absent.
 */
package com.brivonia.livelibrary.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.livelibrary.ResourceIds;

public final class ItemLiveChooseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvLiveChoose;

  private ItemLiveChooseBinding(@NonNull FrameLayout rootView, @NonNull TextView tvLiveChoose) {
    this.rootView = rootView;
    this.tvLiveChoose = tvLiveChoose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveChooseBinding bind(@NonNull View rootView) {
    // Leaves the block when the view is missing; id then holds that view's id.
    int id;
    missingId: {
      id = ResourceIds.tv_live_choose;
      TextView tvLiveChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveChoose == null) {
        break missingId;
      }

      // Reached only when the TextView is found; the cast fails with ClassCastException if the
      // root is not a FrameLayout.
      return new ItemLiveChooseBinding((FrameLayout) rootView, tvLiveChoose);
    }
    // There is only one lookup, so id here is always tv_live_choose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
