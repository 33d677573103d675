/*
 * Binds a FrameLayout root to nine child views: two text inputs, two images, a row layout and four
 * text views. bind fetches them one by one in field order inside a labeled block. The first null
 * result breaks out, and the trailing code reports that id's resource name in a
 * NullPointerException. Only a full set reaches the root cast and the private constructor, which
 * stores each reference in a final field.
 */
package com.brivonia.login_ali.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.login_ali.ViewIds;

public final class ActivityEmailBindBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final ImageView agreeCheckIcon;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final LinearLayout agreeLayout;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView titleText;

  private ActivityEmailBindBinding(@NonNull FrameLayout rootView, @NonNull EditText passwordInput,
      @NonNull EditText phoneInput, @NonNull ImageView agreeCheckIcon,
      @NonNull ImageView clearIcon, @NonNull LinearLayout agreeLayout,
      @NonNull TextView agreementText, @NonNull TextView submitText, @NonNull TextView tipText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.passwordInput = passwordInput;
    this.phoneInput = phoneInput;
    this.agreeCheckIcon = agreeCheckIcon;
    this.clearIcon = clearIcon;
    this.agreeLayout = agreeLayout;
    this.agreementText = agreementText;
    this.submitText = submitText;
    this.tipText = tipText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailBindBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = ViewIds.edt_login_email_password;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      // phoneInput holds whatever view carries edt_login_tel, the same id ActivityBindPhoneBinding
      // reads into its phoneInput, even though this root is a FrameLayout.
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

      // img_login_clean is the only image lookup here with no counterpart in
      // ActivityBindPhoneBinding, which otherwise shares the input and agree-icon ids.
      id = ViewIds.img_login_clean;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = ViewIds.lin_login_agree_talk;
      LinearLayout agreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreeLayout == null) {
        break missingId;
      }

      // agreementText here comes from tv_login_agreement_talk, not from the tv_login_agreement id
      // that ActivityBindPhoneBinding reads into its field of the same name.
      id = ViewIds.tv_login_agreement_talk;
      TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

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

      // The arguments must follow the constructor's parameter order. Several share the type
      // TextView or ImageView, so a swap would still compile but wire the wrong view to a field.
      return new ActivityEmailBindBinding((FrameLayout) rootView, passwordInput, phoneInput,
          agreeCheckIcon, clearIcon, agreeLayout, agreementText, submitText, tipText, titleText);
    }
    // With nine lookups, the reported id is the first missing one in the order above, even if
    // later ones are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
