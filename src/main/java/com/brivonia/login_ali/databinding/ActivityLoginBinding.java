/*
 * Binds eleven child views under a FrameLayout root. The field names do not follow the ids they
 * are looked up by: etCode comes from edt_login_email_password, close from img_login_clean, and
 * toolbarTitle from tv_login_title. bind resolves each id in a fixed order and stops at the first
 * null, turning it into a NullPointerException that names the id. Otherwise it constructs the
 * binding and getRoot returns the root it was given.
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

/**
 * Eleven required children under a FrameLayout root. Compared with ActivityEmailBinding, it adds
 * tvEmailLogin and btnSend and has no tvEmailRegister. Every field is non-null once
 * bind returns.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  /**
   * Declared as an ImageView and filled from img_email_login, despite the tv prefix in its name.
   */
  @NonNull
  public final ImageView tvEmailLogin;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout linLoginAgreeTalk;

  /**
   * Filled from tv_login_agreement_talk.
   */
  @NonNull
  public final TextView tv;

  /**
   * Filled from tv_login_get_auth_code, an id no other binding here looks up.
   */
  @NonNull
  public final TextView btnSend;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private and assignment-only; argument order must match the call in bind, since six of the
   * parameters share types with another.
   */
  private ActivityLoginBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etCode, @NonNull EditText etPhone,
      @NonNull ImageView tvEmailLogin, @NonNull ImageView ivSelect,
      @NonNull ImageView close, @NonNull LinearLayout linLoginAgreeTalk,
      @NonNull TextView tv, @NonNull TextView btnSend,
      @NonNull TextView btnLogin, @NonNull TextView tvDesc, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.tvEmailLogin = tvEmailLogin;
    this.ivSelect = ivSelect;
    this.close = close;
    this.linLoginAgreeTalk = linLoginAgreeTalk;
    this.tv = tv;
    this.btnSend = btnSend;
    this.btnLogin = btnLogin;
    this.tvDesc = tvDesc;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    missingId: {
      // Reuses the ids that ActivityEmailBinding uses for its EditTexts, but stores the results
      // under different names, etCode and etPhone.
      id = ViewIds.edt_login_email_password;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = ViewIds.edt_login_tel;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = ViewIds.img_email_login;
      ImageView tvEmailLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailLogin == null) {
        break missingId;
      }

      id = ViewIds.img_login_agree_chose;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = ViewIds.img_login_clean;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = ViewIds.lin_login_agree_talk;
      LinearLayout linLoginAgreeTalk = ViewBindings.findChildViewById(rootView, id);
      if (linLoginAgreeTalk == null) {
        break missingId;
      }

      id = ViewIds.tv_login_agreement_talk;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // This lookup sits between tv_login_agreement_talk and tv_login_submit, so its absence is
      // reported before either of those later ids is checked.
      id = ViewIds.tv_login_get_auth_code;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = ViewIds.tv_login_submit;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = ViewIds.tv_login_tip;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_login_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Constructed only after every one of the eleven locals is non-null. The root cast here is
      // the last point that can fail, with ClassCastException.
      return new ActivityLoginBinding((FrameLayout) rootView, etCode, etPhone,
          tvEmailLogin, ivSelect, close, linLoginAgreeTalk,
          tv, btnSend, btnLogin, tvDesc, toolbarTitle);
    }
    // The message shows the resource name of the id that failed, not the field name. A missing
    // etPhone, for instance, is reported under edt_login_tel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
