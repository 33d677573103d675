/*
 * Binds a LinearLayout root to two children, an EditText and a TextView. bind looks them up in
 * order and fails fast on the first missing id, and the private constructor stores the non-null
 * references in final fields.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

public final class ActivityMigrationFourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView tvPhotoNext;

  private ActivityMigrationFourBinding(@NonNull LinearLayout rootView, @NonNull EditText etPhone,
      @NonNull TextView tvPhotoNext) {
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
   * Checks et_phone before tv_photo_next. For example, if et_phone is missing, the break happens
   * right away, tv_photo_next is never searched for, and the exception names et_phone. The root
   * must also be a LinearLayout for the final cast.
   */
  @NonNull
  public static ActivityMigrationFourBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.tv_photo_next;
      TextView tvPhotoNext = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoNext == null) {
        break missingId;
      }

      return new ActivityMigrationFourBinding((LinearLayout) rootView, etPhone, tvPhotoNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
