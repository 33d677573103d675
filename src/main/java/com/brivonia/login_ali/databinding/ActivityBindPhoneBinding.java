/*
 * Binds a LinearLayout root to seven child views: two text inputs, an image, a row layout and
 * three text views. bind fetches them in field order. The first one missing ends the labeled
 * block, and its resource name goes into the thrown NullPointerException. The root is cast and the
 * private constructor called only when all seven are found.
 */
package com.brivonia.login_ali.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.login_ali.ViewIds;

public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final ImageView agreeCheckIcon;

  @NonNull
  public final LinearLayout agreeLayout;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final TextView getAuthCodeText;

  @NonNull
  public final TextView submitText;

  private ActivityBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull EditText passwordInput,
      @NonNull EditText phoneInput, @NonNull ImageView agreeCheckIcon,
      @NonNull LinearLayout agreeLayout, @NonNull TextView agreementText,
      @NonNull TextView getAuthCodeText, @NonNull TextView submitText) {
    // Fields are final and set once here. The constructor is private, so bind is the only way to
    // obtain an instance, and it never passes a null view.
    this.rootView = rootView;
    this.passwordInput = passwordInput;
    this.phoneInput = phoneInput;
    this.agreeCheckIcon = agreeCheckIcon;
    this.agreeLayout = agreeLayout;
    this.agreementText = agreementText;
    this.getAuthCodeText = getAuthCodeText;
    this.submitText = submitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // passwordInput holds whatever view carries edt_login_email_password.
      // ActivityEmailBindBinding reads this same id and edt_login_tel for its own two inputs.
      id = ViewIds.edt_login_email_password;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = ViewIds.edt_login_tel;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = ViewIds.img_login_agree_chose;
      ImageView agreeCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckIcon == null) {
        break missingId;
      }

      id = ViewIds.lin_login_agree_talk;
      LinearLayout agreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreeLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_login_agreement;
      TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = ViewIds.tv_login_get_auth_code;
      TextView getAuthCodeText = ViewBindings.findChildViewById(rootView, id);
      if (getAuthCodeText == null) {
        break missingId;
      }

      id = ViewIds.tv_login_submit;
      TextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      // The root cast runs only after all seven lookups succeed. A non-LinearLayout root with a
      // missing child therefore reports the missing id rather than a ClassCastException.
      return new ActivityBindPhoneBinding((LinearLayout) rootView, passwordInput, phoneInput,
          agreeCheckIcon, agreeLayout, agreementText, getAuthCodeText, submitText);
    }
    // getResourceName throws Resources.NotFoundException when the id has no resource entry, and
    // that exception would replace the message built here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
