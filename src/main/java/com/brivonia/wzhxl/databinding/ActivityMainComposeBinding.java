/*
 * Binds a FrameLayout root that holds a single ComposeView, so a caller can set Compose content on
 * composeViewMain. bind resolves that one child or throws, and getRoot returns the frame.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

public final class ActivityMainComposeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView composeViewMain;

  private ActivityMainComposeBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView composeViewMain) {
    this.rootView = rootView;
    this.composeViewMain = composeViewMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With only one lookup, the labeled block either returns a binding or falls through with id set
   * to R.id.compose_view_main. A root that is not a FrameLayout fails at the cast.
   */
  @NonNull
  public static ActivityMainComposeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.compose_view_main;
      ComposeView composeViewMain = ViewBindings.findChildViewById(rootView, id);
      if (composeViewMain == null) {
        break missingId;
      }

      return new ActivityMainComposeBinding((FrameLayout) rootView, composeViewMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
