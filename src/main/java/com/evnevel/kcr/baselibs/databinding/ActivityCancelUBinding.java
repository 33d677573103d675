/*
 * Holds references to a layout rooted at a LinearLayout: a title, the phone text views and a
 * VerifyEditText. The static bind method casts the root first, then looks up each child by id in a
 * fixed order. A missing child stops the search and is reported by resource name. The phone, code
 * and next views use the same ViewIds entries as ActivityAccountCancelBinding, so both layouts
 * must define those ids.
 */
package com.evnevel.kcr.baselibs.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrenia.des.widget.views.verify.VerifyEditText;

import app.resource.ViewIds;

/**
 * This class holds a reference to the views in the provided layout XML and will ensure all of the
 * fields are assigned.
 */
public final class ActivityCancelUBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, because bind takes it from the root rather than from an id
   * lookup.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView tvCancelTitle;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneCode;

  @NonNull
  public final TextView tvPhotoNext;

  @NonNull
  public final VerifyEditText vetCode;

  private ActivityCancelUBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView tvCancelTitle,
      @NonNull TextView tvPhone, @NonNull TextView tvPhoneCode, @NonNull TextView tvPhotoNext,
      @NonNull VerifyEditText vetCode) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.tvCancelTitle = tvCancelTitle;
    this.tvPhone = tvPhone;
    this.tvPhoneCode = tvPhoneCode;
    this.tvPhotoNext = tvPhotoNext;
    this.vetCode = vetCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelUBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and keeps id at the lookup that failed.
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any child id is checked.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = ViewIds.tv_cancel_title;
      TextView tvCancelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = ViewIds.tv_phone_code;
      TextView tvPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneCode == null) {
        break missingId;
      }

      id = ViewIds.tv_photo_next;
      TextView tvPhotoNext = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoNext == null) {
        break missingId;
      }

      id = ViewIds.vet_code;
      VerifyEditText vetCode = ViewBindings.findChildViewById(rootView, id);
      if (vetCode == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, giving the constructor one
      // object for both of its first two parameters.
      return new ActivityCancelUBinding((LinearLayout) rootView, contentLayout, tvCancelTitle,
          tvPhone, tvPhoneCode, tvPhotoNext, vetCode);
    }
    // Reached only through a break, with id set to the first missing child. For example, a missing
    // vet_code is reported by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
