/*
 * Binds a layout whose root is itself the ImageView, so bind only checks for null and casts; image
 * and getRoot() return the same object.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemRecomBannerImgBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView image;

  private ItemRecomBannerImgBinding(@NonNull ImageView rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecomBannerImgBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView fails here with ClassCastException, and there are no child
    // lookups.
    ImageView image = (ImageView) rootView;

    return new ItemRecomBannerImgBinding((ImageView) rootView, image);
  }
}
