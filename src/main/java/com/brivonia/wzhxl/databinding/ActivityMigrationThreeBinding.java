/*
 * Binds a LinearLayout root to three TextViews and one VerifyEditText from an outside widget
 * package. bind resolves the four ids in a fixed order. The first null lookup exits the labeled
 * block and turns into a NullPointerException naming that id. When all are present, the private
 * constructor keeps the references in final fields, and getRoot returns the root.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;
import com.melrenia.des.widget.views.verify.VerifyEditText;

public final class ActivityMigrationThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneCode;

  @NonNull
  public final TextView tvPhotoNext;

  @NonNull
  public final VerifyEditText vetCode;

  private ActivityMigrationThreeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPhone,
      @NonNull TextView tvPhoneCode, @NonNull TextView tvPhotoNext,
      @NonNull VerifyEditText vetCode) {
    this.rootView = rootView;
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
   * The lookup order is tv_phone, tv_phone_code, tv_photo_next and then vet_code, and that order
   * decides which id is reported when several are missing. A non-LinearLayout root fails at the
   * cast.
   */
  @NonNull
  public static ActivityMigrationThreeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_code;
      TextView tvPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneCode == null) {
        break missingId;
      }

      id = R.id.tv_photo_next;
      TextView tvPhotoNext = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoNext == null) {
        break missingId;
      }

      id = R.id.vet_code;
      VerifyEditText vetCode = ViewBindings.findChildViewById(rootView, id);
      if (vetCode == null) {
        break missingId;
      }

      return new ActivityMigrationThreeBinding((LinearLayout) rootView, tvPhone, tvPhoneCode,
          tvPhotoNext, vetCode);
    }
    // For example, if only vet_code is absent, the three TextView lookups succeed and id still
    // holds R.id.vet_code at the break, so getResourceName returns its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
