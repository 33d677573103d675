/*
 * Binds five children under a FrameLayout root: one EditText, one ImageView and three TextViews.
 * The static bind method looks them up by ViewIds constant, and the private constructor stores
 * them once all are present. A missing id ends in a NullPointerException that names it, so callers
 * either get a fully populated binding or none. getRoot returns the view that bind received.
 */
package com.brivonia.login_ali.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.login_ali.ViewIds;

public final class ActivityEmailChangePwBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText edtLoginTel;

  @NonNull
  public final ImageView imgLoginClean;

  @NonNull
  public final TextView tvLoginSubmit;

  @NonNull
  public final TextView tvLoginTip;

  @NonNull
  public final TextView tvLoginTitle;

  /**
   * Only bind calls this, after every lookup is non-null; the fields are final, so the references
   * never change afterwards.
   */
  private ActivityEmailChangePwBinding(@NonNull FrameLayout rootView,
      @NonNull EditText edtLoginTel, @NonNull ImageView imgLoginClean,
      @NonNull TextView tvLoginSubmit, @NonNull TextView tvLoginTip, @NonNull TextView tvLoginTitle) {
    this.rootView = rootView;
    this.edtLoginTel = edtLoginTel;
    this.imgLoginClean = imgLoginClean;
    this.tvLoginSubmit = tvLoginSubmit;
    this.tvLoginTip = tvLoginTip;
    this.tvLoginTitle = tvLoginTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailChangePwBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // The order of these checks decides which id is reported when several are absent. With both
    // img_login_clean and tv_login_tip missing, the break happens at img_login_clean, so that is
    // the name shown.
    missingId: {
      id = ViewIds.edt_login_tel;
      EditText edtLoginTel = ViewBindings.findChildViewById(rootView, id);
      if (edtLoginTel == null) {
        break missingId;
      }

      id = ViewIds.img_login_clean;
      ImageView imgLoginClean = ViewBindings.findChildViewById(rootView, id);
      if (imgLoginClean == null) {
        break missingId;
      }

      id = ViewIds.tv_login_submit;
      TextView tvLoginSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginSubmit == null) {
        break missingId;
      }

      id = ViewIds.tv_login_tip;
      TextView tvLoginTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTip == null) {
        break missingId;
      }

      id = ViewIds.tv_login_title;
      TextView tvLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a FrameLayout, even though every
      // child was found.
      return new ActivityEmailChangePwBinding((FrameLayout) rootView, edtLoginTel, imgLoginClean,
          tvLoginSubmit, tvLoginTip, tvLoginTitle);
    }
    // id is always assigned before the first possible break, so it is defined here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
