/*
 * Binds a cartoon recommendation item under a ConstraintLayout root: a photo ImageView, an overlay
 * View, and two TextViews for a look label and a title. bind resolves the four children in a fixed
 * order, and each step overwrites id before its lookup runs. Whichever child is found missing
 * first therefore decides the exception message. Once built, every field is final and non-null.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

public final class ItemRecomCartoonItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgRecomCartoonPhoto;

  @NonNull
  public final TextView tvRecomCartoonLook;

  @NonNull
  public final TextView tvRecomCartoonTitle;

  /**
   * Declared as plain View, so this field offers no widget-specific API to callers.
   */
  @NonNull
  public final View vRecomCartoonPhoto;

  private ItemRecomCartoonItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgRecomCartoonPhoto, @NonNull TextView tvRecomCartoonLook,
      @NonNull TextView tvRecomCartoonTitle, @NonNull View vRecomCartoonPhoto) {
    this.rootView = rootView;
    this.imgRecomCartoonPhoto = imgRecomCartoonPhoto;
    this.tvRecomCartoonLook = tvRecomCartoonLook;
    this.tvRecomCartoonTitle = tvRecomCartoonTitle;
    this.vRecomCartoonPhoto = vRecomCartoonPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecomCartoonItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.img_recom_cartoon_photo;
      ImageView imgRecomCartoonPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgRecomCartoonPhoto == null) {
        break missingId;
      }

      id = R.id.tv_recom_cartoon_look;
      TextView tvRecomCartoonLook = ViewBindings.findChildViewById(rootView, id);
      if (tvRecomCartoonLook == null) {
        break missingId;
      }

      id = R.id.tv_recom_cartoon_title;
      TextView tvRecomCartoonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecomCartoonTitle == null) {
        break missingId;
      }

      // Because of the plain View type, any view with this id satisfies the lookup regardless of
      // its class.
      id = R.id.v_recom_cartoon_photo;
      View vRecomCartoonPhoto = ViewBindings.findChildViewById(rootView, id);
      if (vRecomCartoonPhoto == null) {
        break missingId;
      }

      return new ItemRecomCartoonItemBinding((ConstraintLayout) rootView, imgRecomCartoonPhoto,
          tvRecomCartoonLook, tvRecomCartoonTitle, vRecomCartoonPhoto);
    }
    // If both the title and the overlay are missing, only the title is reported, because its check
    // breaks out first with id set to R.id.tv_recom_cartoon_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
