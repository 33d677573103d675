/*
 * Binds a layout rooted at a LinearLayout to seven child views of mixed types: a ConstraintLayout,
 * a FrameLayout, two ImageViews, two TextViews and a plain View. bind looks up each id in sequence
 * inside a labeled block and builds the instance only after all seven resolve. The private
 * constructor copies the views into final public fields, and getRoot returns the root passed to
 * bind.
 */
package com.evnevel.kcr.baselibs.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource.ViewIds;

public final class DialogServiceUBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ConstraintLayout conWechat;

  @NonNull
  public final FrameLayout frameServiceCode;

  @NonNull
  public final ImageView imgServiceBg;

  @NonNull
  public final ImageView imgServiceCode;

  @NonNull
  public final TextView tvServiceTitle;

  @NonNull
  public final TextView tvServiceToWechat;

  /**
   * Held as a plain View because bind looks it up without a narrower type; it is bound to the id
   * v_mine_share_top.
   */
  @NonNull
  public final View mineShareTopView;

  private DialogServiceUBinding(@NonNull LinearLayout root, @NonNull ConstraintLayout conWechat,
      @NonNull FrameLayout frameServiceCode, @NonNull ImageView imgServiceBg,
      @NonNull ImageView imgServiceCode, @NonNull TextView tvServiceTitle,
      @NonNull TextView tvServiceToWechat, @NonNull View mineShareTopView) {
    this.root = root;
    this.conWechat = conWechat;
    this.frameServiceCode = frameServiceCode;
    this.imgServiceBg = imgServiceBg;
    this.imgServiceCode = imgServiceCode;
    this.tvServiceTitle = tvServiceTitle;
    this.tvServiceToWechat = tvServiceToWechat;
    this.mineShareTopView = mineShareTopView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogServiceUBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.con_wechat;
      ConstraintLayout conWechat = ViewBindings.findChildViewById(rootView, id);
      if (conWechat == null) {
        break missingId;
      }

      // findChildViewById takes its return type from the assignment. A view with this id that is
      // not a FrameLayout therefore throws ClassCastException here instead of reaching the
      // missing-view path.
      id = ViewIds.fra_service_code;
      FrameLayout frameServiceCode = ViewBindings.findChildViewById(rootView, id);
      if (frameServiceCode == null) {
        break missingId;
      }

      id = ViewIds.img_service_bg;
      ImageView imgServiceBg = ViewBindings.findChildViewById(rootView, id);
      if (imgServiceBg == null) {
        break missingId;
      }

      id = ViewIds.img_service_code;
      ImageView imgServiceCode = ViewBindings.findChildViewById(rootView, id);
      if (imgServiceCode == null) {
        break missingId;
      }

      id = ViewIds.tv_service_title;
      TextView tvServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_service_to_wechat;
      TextView tvServiceToWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceToWechat == null) {
        break missingId;
      }

      id = ViewIds.v_mine_share_top;
      View mineShareTopView = ViewBindings.findChildViewById(rootView, id);
      if (mineShareTopView == null) {
        break missingId;
      }

      return new DialogServiceUBinding((LinearLayout) rootView, conWechat, frameServiceCode,
          imgServiceBg, imgServiceCode, tvServiceTitle, tvServiceToWechat, mineShareTopView);
    }
    // Runs only on a break, while id still holds the value set just before the failed lookup. For
    // instance, when the first four lookups succeed and the fifth returns null, the message names
    // tv_service_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
