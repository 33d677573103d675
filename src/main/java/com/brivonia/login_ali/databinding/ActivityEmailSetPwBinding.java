/*
 * Binds four children under a FrameLayout root: one EditText and three TextViews. bind looks each
 * up by ViewIds constant and builds the instance only when none is null. Otherwise it throws a
 * NullPointerException naming the first missing id. getRoot returns the original root view.
 */
package com.brivonia.login_ali.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.login_ali.ViewIds;

public final class ActivityEmailSetPwBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText edtLoginTel;

  @NonNull
  public final TextView tvLoginSubmit;

  @NonNull
  public final TextView tvLoginTip;

  @NonNull
  public final TextView tvLoginTitle;

  /**
   * Called only from bind with already-checked references; the fields stay final and non-null for
   * the life of the binding.
   */
  private ActivityEmailSetPwBinding(@NonNull FrameLayout rootView, @NonNull EditText edtLoginTel,
      @NonNull TextView tvLoginSubmit, @NonNull TextView tvLoginTip,
      @NonNull TextView tvLoginTitle) {
    this.rootView = rootView;
    this.edtLoginTel = edtLoginTel;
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
  public static ActivityEmailSetPwBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // The lookups run in a fixed order: edt_login_tel, then tv_login_submit, tv_login_tip and
    // tv_login_title. When several ids are absent, the first one in that order is reported.
    missingId: {
      id = ViewIds.edt_login_tel;
      EditText edtLoginTel = ViewBindings.findChildViewById(rootView, id);
      if (edtLoginTel == null) {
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

      // The root is cast here, after all four children are found. A non-FrameLayout root therefore
      // throws ClassCastException instead of the missing-view exception.
      return new ActivityEmailSetPwBinding((FrameLayout) rootView, edtLoginTel, tvLoginSubmit,
          tvLoginTip, tvLoginTitle);
    }
    // id still holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
