/*
 * Binds a FrameLayout root to four text views and a VerifyEditText. bind walks the ids in field
 * order inside a labeled block. Each miss breaks out with id still holding the failing lookup, and
 * the shared tail reports that id's resource name in a NullPointerException. The root is cast to
 * FrameLayout only after all five views are found.
 */
package com.brivonia.login_ali.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.login_ali.ViewIds;
import com.melrenia.des.widget.views.verify.VerifyEditText;

public final class ActivityEmailAuthPwBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView authCodeText;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final VerifyEditText codeInput;

  private ActivityEmailAuthPwBinding(@NonNull FrameLayout rootView,
      @NonNull TextView authCodeText, @NonNull TextView submitText, @NonNull TextView tipText,
      @NonNull TextView titleText, @NonNull VerifyEditText codeInput) {
    this.rootView = rootView;
    this.authCodeText = authCodeText;
    this.submitText = submitText;
    this.tipText = tipText;
    this.titleText = titleText;
    this.codeInput = codeInput;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailAuthPwBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = ViewIds.tv_email_auth_code;
      TextView authCodeText = ViewBindings.findChildViewById(rootView, id);
      if (authCodeText == null) {
        break missingId;
      }

      // tv_login_submit, tv_login_tip and tv_login_title are the same ids ActivityEmailBindBinding
      // reads. Each of the two layouts must define them as text views for its own bind to succeed.
      id = ViewIds.tv_login_submit;
      TextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      id = ViewIds.tv_login_tip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = ViewIds.tv_login_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // A VerifyEditText is required here. Any other view class under vet_code fails the inferred
      // cast with ClassCastException.
      id = ViewIds.vet_code;
      VerifyEditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      return new ActivityEmailAuthPwBinding((FrameLayout) rootView, authCodeText, submitText,
          tipText, titleText, codeInput);
    }
    // Reached only through a break, since the successful path has already returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
