/*
 * Binds a book-list entry row with a photo ImageView and a time TextView under a ConstraintLayout
 * root. bind finds the photo first and then the time label. It builds the binding only when both
 * are present; otherwise it throws with the missing id's resource name.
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

public final class ItemRecomBookListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBookListPhoto;

  @NonNull
  public final TextView tvBookListTime;

  private ItemRecomBookListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBookListPhoto, @NonNull TextView tvBookListTime) {
    this.rootView = rootView;
    this.imgBookListPhoto = imgBookListPhoto;
    this.tvBookListTime = tvBookListTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecomBookListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.img_book_list_photo;
      ImageView imgBookListPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgBookListPhoto == null) {
        break missingId;
      }

      id = R.id.tv_book_list_time;
      TextView tvBookListTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBookListTime == null) {
        break missingId;
      }

      // The root cast happens only after both lookups, so a missing child is reported before a
      // root of the wrong type would be.
      return new ItemRecomBookListItemBinding((ConstraintLayout) rootView, imgBookListPhoto,
          tvBookListTime);
    }
    // For example, with the photo found and the time label absent, id is R.id.tv_book_list_time
    // when control breaks out to here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
