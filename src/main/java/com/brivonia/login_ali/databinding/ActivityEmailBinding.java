/*
 * Gives typed access to ten child views (two EditTexts, two ImageViews, a LinearLayout and five
 * TextViews) under a FrameLayout root. The static bind method resolves each child by its ViewIds
 * constant. Only when all ten are found does it call the private constructor, which stores them in
 * final fields; otherwise it throws. getRoot returns the same root object that bind received, so
 * each instance is tied to one view tree.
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

public final class ActivityEmailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it holds the view passed to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText edtLoginEmailPassword;

  @NonNull
  public final EditText edtLoginTel;

  @NonNull
  public final ImageView imgLoginAgreeChose;

  @NonNull
  public final ImageView imgLoginClean;

  @NonNull
  public final LinearLayout linLoginAgreeTalk;

  @NonNull
  public final TextView tvEmailRegister;

  @NonNull
  public final TextView tvLoginAgreementTalk;

  @NonNull
  public final TextView tvLoginSubmit;

  @NonNull
  public final TextView tvLoginTip;

  @NonNull
  public final TextView tvLoginTitle;

  /**
   * Private, so instances come only from bind, which has already rejected null lookups; the
   * constructor itself only assigns.
   */
  private ActivityEmailBinding(@NonNull FrameLayout rootView,
      @NonNull EditText edtLoginEmailPassword, @NonNull EditText edtLoginTel,
      @NonNull ImageView imgLoginAgreeChose, @NonNull ImageView imgLoginClean,
      @NonNull LinearLayout linLoginAgreeTalk, @NonNull TextView tvEmailRegister,
      @NonNull TextView tvLoginAgreementTalk, @NonNull TextView tvLoginSubmit,
      @NonNull TextView tvLoginTip, @NonNull TextView tvLoginTitle) {
    this.rootView = rootView;
    this.edtLoginEmailPassword = edtLoginEmailPassword;
    this.edtLoginTel = edtLoginTel;
    this.imgLoginAgreeChose = imgLoginAgreeChose;
    this.imgLoginClean = imgLoginClean;
    this.linLoginAgreeTalk = linLoginAgreeTalk;
    this.tvEmailRegister = tvEmailRegister;
    this.tvLoginAgreementTalk = tvLoginAgreementTalk;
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
   * Precondition: rootView is a FrameLayout whose subtree contains all ten ids. If one is absent,
   * a NullPointerException escapes; if the root or a child has the wrong type, a
   * ClassCastException escapes. No partial binding is ever returned.
   */
  @NonNull
  public static ActivityEmailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed. For
    // example, if edt_login_tel is absent, id was just set to it and that name appears in the
    // message.
    missingId: {
      id = ViewIds.edt_login_email_password;
      // findChildViewById is generic, so the result is cast on assignment. A view with this id but
      // another type throws ClassCastException here instead of counting as missing.
      EditText edtLoginEmailPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtLoginEmailPassword == null) {
        break missingId;
      }

      id = ViewIds.edt_login_tel;
      EditText edtLoginTel = ViewBindings.findChildViewById(rootView, id);
      if (edtLoginTel == null) {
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

      id = ViewIds.tv_email_register;
      TextView tvEmailRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailRegister == null) {
        break missingId;
      }

      id = ViewIds.tv_login_agreement_talk;
      TextView tvLoginAgreementTalk = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginAgreementTalk == null) {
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

      // The root is cast only after every child is found, so a wrong root type surfaces only when
      // no child is missing.
      return new ActivityEmailBinding((FrameLayout) rootView, edtLoginEmailPassword, edtLoginTel,
          imgLoginAgreeChose, imgLoginClean, linLoginAgreeTalk, tvEmailRegister,
          tvLoginAgreementTalk, tvLoginSubmit, tvLoginTip, tvLoginTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message; an id
    // unknown to the resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
