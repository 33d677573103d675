/*
 * Binds a FrameLayout root to twelve child views: two EditTexts, two ImageViews, a LinearLayout,
 * five TextViews and two plain Views. Each is found under the root by an id from ViewIds. bind
 * searches them one at a time in field order. At the first id with no matching view, it stops and
 * throws a NullPointerException naming that resource. Only after all twelve are found does it cast
 * the root and build the binding, whose getRoot returns the view passed to bind.
 */
package com.brivonia.meditation.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.meditation.ViewIds;

/**
 * The type Activity login m binding.
 */
public final class ActivityLoginMBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etLoginAuthCode;

  @NonNull
  public final EditText etLoginTel;

  @NonNull
  public final ImageView imgLoginAgreeChose;

  @NonNull
  public final ImageView imgLoginClean;

  @NonNull
  public final LinearLayout linLoginText;

  @NonNull
  public final TextView tvLoginAgreement;

  @NonNull
  public final TextView tvLoginGetAuthCode;

  @NonNull
  public final TextView tvLoginSubmit;

  @NonNull
  public final TextView tvLoginText;

  @NonNull
  public final TextView tvLoginWechatLogin;

  /**
   * Declared as plain View, so any view class under v_line_code satisfies the lookup. No
   * ClassCastException is possible for this field or vLineTel.
   */
  @NonNull
  public final View vLineCode;

  @NonNull
  public final View vLineTel;

  private ActivityLoginMBinding(@NonNull FrameLayout rootView, @NonNull EditText etLoginAuthCode,
      @NonNull EditText etLoginTel, @NonNull ImageView imgLoginAgreeChose,
      @NonNull ImageView imgLoginClean, @NonNull LinearLayout linLoginText,
      @NonNull TextView tvLoginAgreement, @NonNull TextView tvLoginGetAuthCode,
      @NonNull TextView tvLoginSubmit, @NonNull TextView tvLoginText,
      @NonNull TextView tvLoginWechatLogin, @NonNull View vLineCode, @NonNull View vLineTel) {
    this.rootView = rootView;
    this.etLoginAuthCode = etLoginAuthCode;
    this.etLoginTel = etLoginTel;
    this.imgLoginAgreeChose = imgLoginAgreeChose;
    this.imgLoginClean = imgLoginClean;
    this.linLoginText = linLoginText;
    this.tvLoginAgreement = tvLoginAgreement;
    this.tvLoginGetAuthCode = tvLoginGetAuthCode;
    this.tvLoginSubmit = tvLoginSubmit;
    this.tvLoginText = tvLoginText;
    this.tvLoginWechatLogin = tvLoginWechatLogin;
    this.vLineCode = vLineCode;
    this.vLineTel = vLineTel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * @param view View
   * @return the ActivityLoginMBinding
   */
  @NonNull
  public static ActivityLoginMBinding bind(@NonNull View view) {

    int id;
    // Twelve lookups run in this order, each overwriting id first. For example, if
    // edt_login_auth_code is found but edt_login_tel is not, the break leaves id equal to
    // ViewIds.edt_login_tel. The message then names that resource, and the ten later ids are never
    // searched.
    missingId: {
      // The id names here do not always match the field names. etLoginAuthCode and etLoginTel are
      // bound from ids starting with edt_, not et_, so a search by field name will not find their
      // ids.
      id = ViewIds.edt_login_auth_code;
      EditText etLoginAuthCode = ViewBindings.findChildViewById(view, id);
      if (etLoginAuthCode == null) {
        break missingId;
      }

      id = ViewIds.edt_login_tel;
      EditText etLoginTel = ViewBindings.findChildViewById(view, id);
      if (etLoginTel == null) {
        break missingId;
      }

      id = ViewIds.img_login_agree_chose;
      ImageView imgLoginAgreeChose = ViewBindings.findChildViewById(view, id);
      if (imgLoginAgreeChose == null) {
        break missingId;
      }

      id = ViewIds.img_login_clean;
      ImageView imgLoginClean = ViewBindings.findChildViewById(view, id);
      if (imgLoginClean == null) {
        break missingId;
      }

      id = ViewIds.lin_login_text;
      LinearLayout linLoginText = ViewBindings.findChildViewById(view, id);
      if (linLoginText == null) {
        break missingId;
      }

      id = ViewIds.tv_login_agreement;
      TextView tvLoginAgreement = ViewBindings.findChildViewById(view, id);
      if (tvLoginAgreement == null) {
        break missingId;
      }

      id = ViewIds.tv_login_get_auth_code;
      TextView tvLoginGetAuthCode = ViewBindings.findChildViewById(view, id);
      if (tvLoginGetAuthCode == null) {
        break missingId;
      }

      id = ViewIds.tv_login_submit;
      TextView tvLoginSubmit = ViewBindings.findChildViewById(view, id);
      if (tvLoginSubmit == null) {
        break missingId;
      }

      id = ViewIds.tv_login_text;
      TextView tvLoginText = ViewBindings.findChildViewById(view, id);
      if (tvLoginText == null) {
        break missingId;
      }

      id = ViewIds.tv_login_wechat_login;
      TextView tvLoginWechatLogin = ViewBindings.findChildViewById(view, id);
      if (tvLoginWechatLogin == null) {
        break missingId;
      }

      id = ViewIds.v_line_code;
      View vLineCode = ViewBindings.findChildViewById(view, id);
      if (vLineCode == null) {
        break missingId;
      }

      id = ViewIds.v_line_tel;
      View vLineTel = ViewBindings.findChildViewById(view, id);
      if (vLineTel == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after every child was found. A root of another type
      // therefore throws ClassCastException instead of the missing-view message.
      return new ActivityLoginMBinding((FrameLayout) view, etLoginAuthCode, etLoginTel,
          imgLoginAgreeChose, imgLoginClean, linLoginText, tvLoginAgreement, tvLoginGetAuthCode,
          tvLoginSubmit, tvLoginText, tvLoginWechatLogin, vLineCode, vLineTel);
    }
    // getResourceName turns the failing id back into its resource name for the message. On Android
    // it throws Resources.NotFoundException instead if the id is not a known resource.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
