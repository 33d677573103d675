/*
 * Binds a LinearLayout root to an EditText and a TextView found under it by ids from ViewIds. bind
 * returns a binding holding both only if both lookups succeed. If either fails, it throws a
 * NullPointerException carrying the resource name of the id that was not found.
 */
package com.brivonia.meditation.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.meditation.ViewIds;

/**
 * The type Activity change phone step 3 m binding.
 */
public final class ActivityChangePhoneStep3MBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView tvPhotoNext;

  private ActivityChangePhoneStep3MBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPhone, @NonNull TextView tvPhotoNext) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.tvPhotoNext = tvPhotoNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * @param view View
   * @return the ActivityChangePhoneStep3MBinding
   */
  @NonNull
  public static ActivityChangePhoneStep3MBinding bind(@NonNull View view) {

    int id;
    // Lookup order is et_phone, then tv_photo_next. If both are absent, only et_phone is reported,
    // because the break fires on the first null.
    missingId: {
      id = ViewIds.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(view, id);
      if (etPhone == null) {
        break missingId;
      }

      id = ViewIds.tv_photo_next;
      TextView tvPhotoNext = ViewBindings.findChildViewById(view, id);
      if (tvPhotoNext == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root of another type passes both lookups
      // and then throws ClassCastException.
      return new ActivityChangePhoneStep3MBinding((LinearLayout) view, etPhone, tvPhotoNext);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
