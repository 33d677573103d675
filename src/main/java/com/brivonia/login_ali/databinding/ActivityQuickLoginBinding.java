/*
 * Binds a FrameLayout-rooted login screen to three ImageViews (background, icon and close) and two
 * TextViews. bind looks up each view beneath the root in a fixed order and throws a
 * NullPointerException naming the first one absent. Otherwise it casts the root and stores all
 * five views plus the root in final fields, which getRoot and callers read directly.
 */
package com.brivonia.login_ali.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.login_ali.ViewIds;

public final class ActivityQuickLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView wechatCloseImage;

  @NonNull
  public final TextView wechatLoginText;

  @NonNull
  public final TextView wechatPhoneText;

  /**
   * Private; only bind calls it, after confirming that every view is non-null.
   */
  private ActivityQuickLoginBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull ImageView iconImage,
      @NonNull ImageView wechatCloseImage, @NonNull TextView wechatLoginText,
      @NonNull TextView wechatPhoneText) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.iconImage = iconImage;
    this.wechatCloseImage = wechatCloseImage;
    this.wechatLoginText = wechatLoginText;
    this.wechatPhoneText = wechatPhoneText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickLoginBinding bind(@NonNull View rootView) {
    // After a break, id is the one whose lookup failed. For example, if tv_wechat_login is absent,
    // all three images were found and the message names tv_wechat_login.
    int id;
    missingId: {
      id = ViewIds.img_quick_bg;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = ViewIds.img_quick_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.img_wechat_close;
      ImageView wechatCloseImage = ViewBindings.findChildViewById(rootView, id);
      if (wechatCloseImage == null) {
        break missingId;
      }

      id = ViewIds.tv_wechat_login;
      TextView wechatLoginText = ViewBindings.findChildViewById(rootView, id);
      if (wechatLoginText == null) {
        break missingId;
      }

      id = ViewIds.tv_wechat_phone;
      TextView wechatPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (wechatPhoneText == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root that is not a FrameLayout gives
      // ClassCastException rather than the missing-view error.
      return new ActivityQuickLoginBinding((FrameLayout) rootView, backgroundImage, iconImage,
          wechatCloseImage, wechatLoginText, wechatPhoneText);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
