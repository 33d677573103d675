/*
 * Binds a FrameLayout-rooted layout to two required children, an ImageView and an inner
 * FrameLayout. bind finds both by ID, or throws with the name of the first one missing.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

public final class GuideFunDragBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView imgGuidePicture;

  /**
   * A FrameLayout found by ID under the root, so it is a separate view from getRoot().
   */
  @NonNull
  public final FrameLayout vFirst;

  private GuideFunDragBinding(@NonNull FrameLayout root, @NonNull ImageView imgGuidePicture,
      @NonNull FrameLayout vFirst) {
    this.root = root;
    this.imgGuidePicture = imgGuidePicture;
    this.vFirst = vFirst;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static GuideFunDragBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a failure, it names the child that was absent.
    int id;
    missingId: {
      id = R.id.img_guide_picture;
      ImageView imgGuidePicture = ViewBindings.findChildViewById(rootView, id);
      if (imgGuidePicture == null) {
        break missingId;
      }

      id = R.id.v_first;
      FrameLayout vFirst = ViewBindings.findChildViewById(rootView, id);
      if (vFirst == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after both children are found.
      return new GuideFunDragBinding((FrameLayout) rootView, imgGuidePicture, vFirst);
    }
    // If v_first is absent, img_guide_picture was already found and id equals R.id.v_first, so
    // that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
