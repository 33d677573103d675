/*
 * Binds a FrameLayout-rooted view tree holding a single TextView found by ResourceIds.tv_live_msg,
 * returning a new holder or throwing when that TextView is absent.
 */
package com.brivonia.livelibrary.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.livelibrary.ResourceIds;

public final class ItemLiveMsgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvLiveMsg;

  private ItemLiveMsgBinding(@NonNull FrameLayout rootView, @NonNull TextView tvLiveMsg) {
    this.rootView = rootView;
    this.tvLiveMsg = tvLiveMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveMsgBinding bind(@NonNull View rootView) {
    // Leaves the block when the view is missing; id then holds that view's id.
    int id;
    missingId: {
      id = ResourceIds.tv_live_msg;
      // If a view with this id has another type, this assignment throws ClassCastException instead
      // of reaching the null check.
      TextView tvLiveMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveMsg == null) {
        break missingId;
      }

      return new ItemLiveMsgBinding((FrameLayout) rootView, tvLiveMsg);
    }
    // id can only be tv_live_msg here, so the message always names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
