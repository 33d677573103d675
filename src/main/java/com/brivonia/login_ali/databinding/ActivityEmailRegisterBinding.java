/*
 * Binds the same ten child views as ActivityEmailBinding, under the same ids, in the same lookup
 * order and with the same field names and types, to a FrameLayout root. bind resolves each child
 * in turn and constructs the binding only after all succeed. The first failed lookup jumps past
 * the return and becomes a NullPointerException naming that id. getRoot returns the view handed to
 * bind.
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

public final class ActivityEmailRegisterBinding implements ViewBinding {
  /**
   * Same object that was passed to bind; a binding created from a non-FrameLayout root never
   * exists because the cast in bind throws first.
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
   * Argument order must match the call in bind exactly; several parameters share a type, so
   * swapping two TextViews would compile but bind the wrong widgets.
   */
  private ActivityEmailRegisterBinding(@NonNull FrameLayout rootView,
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
   * Each call searches the view tree again and returns a new instance; nothing is cached between
   * calls.
   */
  @NonNull
  public static ActivityEmailRegisterBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // The label and the String declared after the block are both called missingId, which Java
    // allows because labels and variables use separate namespaces. The label is only a jump target
    // for the null checks.
    missingId: {
      id = ViewIds.edt_login_email_password;
      // The returned view is only as current as the tree at bind time; views added later under
      // this id are not picked up.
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

      // Reached only if no break fired, meaning all ten locals are non-null, which matches the
      // @NonNull fields.
      return new ActivityEmailRegisterBinding((FrameLayout) rootView, edtLoginEmailPassword,
          edtLoginTel, imgLoginAgreeChose, imgLoginClean, linLoginAgreeTalk, tvEmailRegister,
          tvLoginAgreementTalk, tvLoginSubmit, tvLoginTip, tvLoginTitle);
    }
    // The message has the form "Missing required view with ID: " followed by the full resource
    // name of the first absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
