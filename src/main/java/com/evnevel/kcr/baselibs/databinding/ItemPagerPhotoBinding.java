/*
 * Binds a FrameLayout-rooted page to its PhotoView and a TextView, both looked up by ID. bind
 * resolves the PhotoView first, then the TextView, and throws a NullPointerException naming the
 * first ID it cannot find.
 */
package com.evnevel.kcr.baselibs.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;

import app.resource.ViewIds;

public final class ItemPagerPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final TextView downloadText;

  private ItemPagerPhotoBinding(@NonNull FrameLayout rootView, @NonNull PhotoView photoView,
      @NonNull TextView downloadText) {
    this.rootView = rootView;
    this.photoView = photoView;
    this.downloadText = downloadText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPagerPhotoBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves id set to the missing ID and jumps past the return to the error path
    // below.
    missingId: {
      id = ViewIds.photo_view;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = ViewIds.tv_photo_download;
      TextView downloadText = ViewBindings.findChildViewById(rootView, id);
      if (downloadText == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root must be a FrameLayout or the cast throws
      // ClassCastException.
      return new ItemPagerPhotoBinding((FrameLayout) rootView, photoView, downloadText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
