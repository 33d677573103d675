/*
 * Binds a LinearLayout root and two TextViews found under it by ids from ViewIds. bind looks the
 * children up in a fixed order. On success it wraps them and returns the binding, and getRoot
 * later returns the view that was passed in. At the first id that has no matching view, bind
 * throws a NullPointerException naming that resource.
 */
package com.brivonia.meditation.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.meditation.ViewIds;

/**
 * The type Activity change phone step 1 m binding.
 */
public final class ActivityChangePhoneStep1MBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvPhotoNext;

  private ActivityChangePhoneStep1MBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPhoto, @NonNull TextView tvPhotoNext) {
    this.rootView = rootView;
    this.tvPhoto = tvPhoto;
    this.tvPhotoNext = tvPhotoNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * @param view View
   * @return the ActivityChangePhoneStep1MBinding
   */
  @NonNull
  public static ActivityChangePhoneStep1MBinding bind(@NonNull View view) {

    int id;
    // A missing view leaves the labeled block with break, skipping the return. id still holds the
    // lookup that failed, so the message names it. For example, if tv_photo exists but
    // tv_photo_next does not, the message carries the resource name of tv_photo_next.
    missingId: {
      id = ViewIds.tv_photo;
      TextView tvPhoto = ViewBindings.findChildViewById(view, id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = ViewIds.tv_photo_next;
      TextView tvPhotoNext = ViewBindings.findChildViewById(view, id);
      if (tvPhotoNext == null) {
        break missingId;
      }

      // The root cast happens only after both children are found. A root that is not a
      // LinearLayout fails here with ClassCastException, not with the missing-view message.
      return new ActivityChangePhoneStep1MBinding((LinearLayout) view, tvPhoto, tvPhotoNext);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
