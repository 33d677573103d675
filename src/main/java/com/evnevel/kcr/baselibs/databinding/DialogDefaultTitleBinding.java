/*
 * Wraps an inflated layout whose root is a FrameLayout and exposes ten of its descendant views as
 * typed, non-null public fields. bind() looks the views up by id in a fixed order, and only when
 * all ten are found does it cast the root and call the private constructor, so a binding never
 * holds a null field. If any lookup fails it throws, and the message names the first id that could
 * not be found.
 */
package com.evnevel.kcr.baselibs.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource.ViewIds;

public final class DialogDefaultTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgNotify;

  @NonNull
  public final ImageView imgTipClose;

  @NonNull
  public final LinearLayout linTip;

  @NonNull
  public final Space tvSpace;

  @NonNull
  public final TextView tvTipContent;

  @NonNull
  public final TextView tvTipLeft;

  @NonNull
  public final TextView tvTipRight;

  @NonNull
  public final TextView tvTipTitle;

  @NonNull
  public final View vTipBg;

  @NonNull
  public final View vTipBgTwo;

  private DialogDefaultTitleBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgNotify,
      @NonNull ImageView imgTipClose, @NonNull LinearLayout linTip, @NonNull Space tvSpace,
      @NonNull TextView tvTipContent, @NonNull TextView tvTipLeft, @NonNull TextView tvTipRight,
      @NonNull TextView tvTipTitle, @NonNull View vTipBg, @NonNull View vTipBgTwo) {
    this.rootView = rootView;
    this.imgNotify = imgNotify;
    this.imgTipClose = imgTipClose;
    this.linTip = linTip;
    this.tvSpace = tvSpace;
    this.tvTipContent = tvTipContent;
    this.tvTipLeft = tvTipLeft;
    this.tvTipRight = tvTipRight;
    this.tvTipTitle = tvTipTitle;
    this.vTipBg = vTipBg;
    this.vTipBgTwo = vTipBgTwo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDefaultTitleBinding bind(@NonNull View view) {
    int id;
    // Any failed lookup breaks out of this labeled block. That skips the return below and reaches
    // the throw while id still holds the id being searched for.
    missingId: {
      id = ViewIds.img_notify;
      // findChildViewById searches the root's children, not the root itself, so an id set only on
      // the root view would not satisfy this lookup.
      ImageView imgNotify = ViewBindings.findChildViewById(view, id);
      if (imgNotify == null) {
        break missingId;
      }

      id = ViewIds.img_tip_close;
      ImageView imgTipClose = ViewBindings.findChildViewById(view, id);
      if (imgTipClose == null) {
        break missingId;
      }

      id = ViewIds.lin_tip;
      LinearLayout linTip = ViewBindings.findChildViewById(view, id);
      if (linTip == null) {
        break missingId;
      }

      id = ViewIds.tv_space;
      Space tvSpace = ViewBindings.findChildViewById(view, id);
      if (tvSpace == null) {
        break missingId;
      }

      id = ViewIds.tv_tip_content;
      TextView tvTipContent = ViewBindings.findChildViewById(view, id);
      if (tvTipContent == null) {
        break missingId;
      }

      id = ViewIds.tv_tip_left;
      TextView tvTipLeft = ViewBindings.findChildViewById(view, id);
      if (tvTipLeft == null) {
        break missingId;
      }

      id = ViewIds.tv_tip_right;
      TextView tvTipRight = ViewBindings.findChildViewById(view, id);
      if (tvTipRight == null) {
        break missingId;
      }

      id = ViewIds.tv_tip_title;
      TextView tvTipTitle = ViewBindings.findChildViewById(view, id);
      if (tvTipTitle == null) {
        break missingId;
      }

      id = ViewIds.v_tip_bg;
      View vTipBg = ViewBindings.findChildViewById(view, id);
      if (vTipBg == null) {
        break missingId;
      }

      id = ViewIds.v_tip_bg_two;
      View vTipBgTwo = ViewBindings.findChildViewById(view, id);
      if (vTipBgTwo == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root that is not a FrameLayout fails
      // here with ClassCastException rather than with the missing-view exception.
      return new DialogDefaultTitleBinding((FrameLayout) view, imgNotify, imgTipClose, linTip,
          tvSpace, tvTipContent, tvTipLeft, tvTipRight, tvTipTitle, vTipBg, vTipBgTwo);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = view.getResources().getResourceName(id);
    // Example: if both tv_tip_left and v_tip_bg are absent, the chain stops at tv_tip_left, so
    // only that name appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
