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

/**
 * Eleven required children under a FrameLayout root. Compared with ActivityEmailBinding, it adds
 * imgEmailLogin and tvLoginGetAuthCode and has no tvEmailRegister. Every field is non-null once
 * bind returns.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText edtLoginEmailPassword;

  @NonNull
  public final EditText edtLoginTel;

  @NonNull
  public final ImageView imgEmailLogin;

  @NonNull
  public final ImageView imgLoginAgreeChose;

  @NonNull
  public final ImageView imgLoginClean;

  @NonNull
  public final LinearLayout linLoginAgreeTalk;

  @NonNull
  public final TextView tvLoginAgreementTalk;

  @NonNull
  public final TextView tvLoginGetAuthCode;

  @NonNull
  public final TextView tvLoginSubmit;

  @NonNull
  public final TextView tvLoginTip;

  @NonNull
  public final TextView tvLoginTitle;

  /**
   * Private, so that the only way to get an instance is through bind, after all lookups pass.
   */
  private ActivityLoginBinding(@NonNull FrameLayout rootView,
      @NonNull EditText edtLoginEmailPassword, @NonNull EditText edtLoginTel,
      @NonNull ImageView imgEmailLogin, @NonNull ImageView imgLoginAgreeChose,
      @NonNull ImageView imgLoginClean, @NonNull LinearLayout linLoginAgreeTalk,
      @NonNull TextView tvLoginAgreementTalk, @NonNull TextView tvLoginGetAuthCode,
      @NonNull TextView tvLoginSubmit, @NonNull TextView tvLoginTip, @NonNull TextView tvLoginTitle) {
    this.rootView = rootView;
    this.edtLoginEmailPassword = edtLoginEmailPassword;
    this.edtLoginTel = edtLoginTel;
    this.imgEmailLogin = imgEmailLogin;
    this.imgLoginAgreeChose = imgLoginAgreeChose;
    this.imgLoginClean = imgLoginClean;
    this.linLoginAgreeTalk = linLoginAgreeTalk;
    this.tvLoginAgreementTalk = tvLoginAgreementTalk;
    this.tvLoginGetAuthCode = tvLoginGetAuthCode;
    this.tvLoginSubmit = tvLoginSubmit;
    this.tvLoginTip = tvLoginTip;
    this.tvLoginTitle = tvLoginTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException with the resource name of the first absent view. No partial
   * binding is returned, and no found view is kept.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // Each step sets id before its lookup, so a break leaves the failing ID in place for the
    // message. The order of these steps decides which ID is named when more than one is missing.
    missingId: {
      id = ViewIds.edt_login_email_password;
      EditText edtLoginEmailPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtLoginEmailPassword == null) {
        break missingId;
      }

      id = ViewIds.edt_login_tel;
      EditText edtLoginTel = ViewBindings.findChildViewById(rootView, id);
      if (edtLoginTel == null) {
        break missingId;
      }

      id = ViewIds.img_email_login;
      ImageView imgEmailLogin = ViewBindings.findChildViewById(rootView, id);
      if (imgEmailLogin == null) {
        break missingId;
      }

      id = ViewIds.img_login_agree_chose;
      ImageView imgLoginAgreeChose = ViewBindings.findChildViewById(rootView, id);
      if (imgLoginAgreeChose == null) {
        break missingId;
      }

      id = ViewIds.img_login_clean;
      ImageView imgLoginClean = ViewBindings.findChildViewById(rootView, id);
      if (imgLoginClean == null) {
        break missingId;
      }

      id = ViewIds.lin_login_agree_talk;
      LinearLayout linLoginAgreeTalk = ViewBindings.findChildViewById(rootView, id);
      if (linLoginAgreeTalk == null) {
        break missingId;
      }

      id = ViewIds.tv_login_agreement_talk;
      TextView tvLoginAgreementTalk = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginAgreementTalk == null) {
        break missingId;
      }

      id = ViewIds.tv_login_get_auth_code;
      TextView tvLoginGetAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginGetAuthCode == null) {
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

      // The cast runs only once every child is found. A root of another type fails here with
      // ClassCastException instead of the missing-view error.
      return new ActivityLoginBinding((FrameLayout) rootView, edtLoginEmailPassword, edtLoginTel,
          imgEmailLogin, imgLoginAgreeChose, imgLoginClean, linLoginAgreeTalk,
          tvLoginAgreementTalk, tvLoginGetAuthCode, tvLoginSubmit, tvLoginTip, tvLoginTitle);
    }
    // Only a break reaches this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
