/*
 * Gives typed access to a LinearLayout-rooted dialog layout with ten required children: two
 * containers, three ImageViews, four TextViews and a plain View. bind looks them up one after
 * another in a fixed order, and the first absent id ends the search and is reported by name in a
 * NullPointerException. When all are present they are passed to the private constructor, and
 * getRoot later returns the root given to bind.
 */
package com.brivonia.wzhxl.module_chat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;

public final class DialogServiceChatBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, while each child is a public final
   * field set once by the constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout wechatContainer;

  @NonNull
  public final FrameLayout serviceCodeFrame;

  @NonNull
  public final ImageView serviceBg;

  @NonNull
  public final ImageView imgServiceCode;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvServiceToWechat;

  /**
   * Typed only as View, so the layout may place this id on any view class without the assignment
   * failing.
   */
  @NonNull
  public final View shareTopDivider;

  private DialogServiceChatBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout wechatContainer, @NonNull FrameLayout serviceCodeFrame,
      @NonNull ImageView serviceBg, @NonNull ImageView imgServiceCode, @NonNull ImageView closeButton,
      @NonNull TextView tvCall, @NonNull TextView tipText, @NonNull TextView titleText,
      @NonNull TextView tvServiceToWechat, @NonNull View shareTopDivider) {
    this.rootView = rootView;
    this.wechatContainer = wechatContainer;
    this.serviceCodeFrame = serviceCodeFrame;
    this.serviceBg = serviceBg;
    this.imgServiceCode = imgServiceCode;
    this.closeButton = closeButton;
    this.tvCall = tvCall;
    this.tipText = tipText;
    this.titleText = titleText;
    this.tvServiceToWechat = tvServiceToWechat;
    this.shareTopDivider = shareTopDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogServiceChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.con_wechat;
      ConstraintLayout wechatContainer = ViewBindings.findChildViewById(rootView, id);
      if (wechatContainer == null) {
        break missingId;
      }

      id = ViewIds.fra_service_code;
      FrameLayout serviceCodeFrame = ViewBindings.findChildViewById(rootView, id);
      if (serviceCodeFrame == null) {
        break missingId;
      }

      id = ViewIds.img_service_bg;
      ImageView serviceBg = ViewBindings.findChildViewById(rootView, id);
      if (serviceBg == null) {
        break missingId;
      }

      id = ViewIds.img_service_code;
      ImageView imgServiceCode = ViewBindings.findChildViewById(rootView, id);
      if (imgServiceCode == null) {
        break missingId;
      }

      id = ViewIds.iv_dialog_service_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ViewIds.tv_call;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = ViewIds.tv_service_tip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = ViewIds.tv_service_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.tv_service_to_wechat;
      TextView tvServiceToWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceToWechat == null) {
        break missingId;
      }

      id = ViewIds.v_mine_share_top;
      View shareTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (shareTopDivider == null) {
        break missingId;
      }

      // All ten children are non-null at this point, matching the @NonNull fields; only the root
      // cast to LinearLayout can still fail, with ClassCastException.
      return new DialogServiceChatBinding((LinearLayout) rootView, wechatContainer, serviceCodeFrame,
          serviceBg, imgServiceCode, closeButton, tvCall, tipText, titleText, tvServiceToWechat,
          shareTopDivider);
    }
    // Reached only through a break, when id still holds the lookup that returned null;
    // getResourceName throws Resources.NotFoundException if that id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
