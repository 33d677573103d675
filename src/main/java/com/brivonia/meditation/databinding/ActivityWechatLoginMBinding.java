/*
 * Holds typed references to the seven child views of a login layout whose root is a FrameLayout.
 * bind looks up each one by id in declaration order, stops at the first one missing and throws an
 * error naming it. Otherwise bind passes them all to the private constructor, which stores them.
 * getRoot then returns the root that bind received.
 */
package com.brivonia.meditation.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.meditation.ViewIds;

public final class ActivityWechatLoginMBinding implements ViewBinding {
  /**
   * Root handed to bind and returned unchanged by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgLoginAgreeChose;

  @NonNull
  public final ImageView imgLoginBg;

  @NonNull
  public final ImageView imgWechatClose;

  @NonNull
  public final LinearLayout linLoginText;

  @NonNull
  public final TextView tvLoginAgreement;

  @NonNull
  public final TextView tvWechatLogin;

  @NonNull
  public final TextView tvWechatPhone;

  /**
   * Private, so the only path to an instance is bind, which has already confirmed that each view
   * is present.
   */
  private ActivityWechatLoginMBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgLoginAgreeChose, @NonNull ImageView imgLoginBg,
      @NonNull ImageView imgWechatClose, @NonNull LinearLayout linLoginText,
      @NonNull TextView tvLoginAgreement, @NonNull TextView tvWechatLogin,
      @NonNull TextView tvWechatPhone) {
    this.rootView = rootView;
    this.imgLoginAgreeChose = imgLoginAgreeChose;
    this.imgLoginBg = imgLoginBg;
    this.imgWechatClose = imgWechatClose;
    this.linLoginText = linLoginText;
    this.tvLoginAgreement = tvLoginAgreement;
    this.tvWechatLogin = tvWechatLogin;
    this.tvWechatPhone = tvWechatPhone;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Requires a FrameLayout root: the cast in the return throws ClassCastException otherwise, and
   * it runs only after all seven lookups succeed. A found view whose class differs from its field
   * type also throws ClassCastException.
   */
  @NonNull
  public static ActivityWechatLoginMBinding bind(@NonNull View rootView) {
    int id;
    // Every break leaves id at the value whose lookup failed, which the code after the block
    // reports.
    missingId: {
      id = ViewIds.img_login_agree_chose;
      ImageView imgLoginAgreeChose = ViewBindings.findChildViewById(rootView, id);
      if (imgLoginAgreeChose == null) {
        break missingId;
      }

      id = ViewIds.img_login_bg;
      ImageView imgLoginBg = ViewBindings.findChildViewById(rootView, id);
      if (imgLoginBg == null) {
        break missingId;
      }

      id = ViewIds.img_wechat_close;
      ImageView imgWechatClose = ViewBindings.findChildViewById(rootView, id);
      if (imgWechatClose == null) {
        break missingId;
      }

      id = ViewIds.lin_login_text;
      LinearLayout linLoginText = ViewBindings.findChildViewById(rootView, id);
      if (linLoginText == null) {
        break missingId;
      }

      id = ViewIds.tv_login_agreement;
      TextView tvLoginAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginAgreement == null) {
        break missingId;
      }

      id = ViewIds.tv_wechat_login;
      TextView tvWechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatLogin == null) {
        break missingId;
      }

      id = ViewIds.tv_wechat_phone;
      TextView tvWechatPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatPhone == null) {
        break missingId;
      }

      return new ActivityWechatLoginMBinding((FrameLayout) rootView, imgLoginAgreeChose,
          imgLoginBg, imgWechatClose, linLoginText, tvLoginAgreement, tvWechatLogin, tvWechatPhone);
    }
    // Reached only after a break; it turns the failed id into its resource name, so a missing
    // tv_wechat_phone is reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
