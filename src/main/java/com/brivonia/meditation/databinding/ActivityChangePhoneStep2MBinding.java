/*
 * Binds a LinearLayout root with three TextViews and one VerifyEditText, each looked up under the
 * root by an id from ViewIds. bind runs the four lookups in field order and stops at the first id
 * with no matching view. It then throws a NullPointerException with that id's resource name. Only
 * when all four are found does it build the binding, whose getRoot returns the passed view.
 */
package com.brivonia.meditation.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.meditation.ViewIds;
import com.melrenia.des.widget.views.verify.VerifyEditText;

/**
 * The type Activity change phone step 2 m binding.
 */
public final class ActivityChangePhoneStep2MBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneCode;

  @NonNull
  public final TextView tvPhotoNext;

  @NonNull
  public final VerifyEditText verifyCode;

  private ActivityChangePhoneStep2MBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPhone, @NonNull TextView tvPhoneCode, @NonNull TextView tvPhotoNext,
      @NonNull VerifyEditText verifyCode) {
    this.rootView = rootView;
    this.tvPhone = tvPhone;
    this.tvPhoneCode = tvPhoneCode;
    this.tvPhotoNext = tvPhotoNext;
    this.verifyCode = verifyCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * @param view View
   * @return the ActivityChangePhoneStep2MBinding
   */
  @NonNull
  public static ActivityChangePhoneStep2MBinding bind(@NonNull View view) {

    int id;
    // id is reassigned before each lookup. When a break jumps past the return, it therefore holds
    // the id of the first view not found, and the views after it are never searched.
    missingId: {
      id = ViewIds.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(view, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = ViewIds.tv_phone_code;
      TextView tvPhoneCode = ViewBindings.findChildViewById(view, id);
      if (tvPhoneCode == null) {
        break missingId;
      }

      id = ViewIds.tv_photo_next;
      TextView tvPhotoNext = ViewBindings.findChildViewById(view, id);
      if (tvPhotoNext == null) {
        break missingId;
      }

      id = ViewIds.vet_code;
      // findChildViewById is generic, so the result is cast to VerifyEditText at this assignment.
      // A view that has this id but another class fails with ClassCastException, not with the
      // missing-view message.
      VerifyEditText verifyCode = ViewBindings.findChildViewById(view, id);
      if (verifyCode == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a wrong root type is reported only after all four
      // children were found.
      return new ActivityChangePhoneStep2MBinding((LinearLayout) view, tvPhone, tvPhoneCode,
          tvPhotoNext, verifyCode);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
