/*
 * Holds direct references to the views of a layout whose root is a LinearLayout: four text views
 * and a VerifyEditText. The static bind method looks each child up by id in a fixed order. It
 * builds the holder only after every lookup succeeds. The first view it cannot find stops the
 * search and is reported by its resource name.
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
public final class ActivityAccountCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAccoutTip;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneCode;

  @NonNull
  public final TextView tvPhotoNext;

  @NonNull
  public final VerifyEditText vetCode;

  private ActivityAccountCancelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAccoutTip, @NonNull TextView tvPhone, @NonNull TextView tvPhoneCode,
      @NonNull TextView tvPhotoNext, @NonNull VerifyEditText vetCode) {
    this.rootView = rootView;
    this.tvAccoutTip = tvAccoutTip;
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

  /**
   * The root must already be inflated. The cast at the end assumes it is a LinearLayout, so any
   * other root type fails with ClassCastException, but only after all five lookups succeed.
   */
  @NonNull
  public static ActivityAccountCancelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and leaves id holding the lookup that
    // failed. For example, if tv_phone is absent, id is ViewIds.tv_phone when control reaches the
    // error path.
    missingId: {
      id = ViewIds.tv_accout_tip;
      TextView tvAccoutTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAccoutTip == null) {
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

      return new ActivityAccountCancelBinding((LinearLayout) rootView, tvAccoutTip, tvPhone,
          tvPhoneCode, tvPhotoNext, vetCode);
    }
    // getResourceName turns the failed numeric id into its full resource name for the message, and
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
