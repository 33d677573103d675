/*
 * Holds typed references to six children of a ConstraintLayout-rooted item layout: two ImageViews
 * and four TextViews. bind looks them up in field order and passes them, with the cast root, to
 * the private constructor; a missing child ends the lookups and raises a NullPointerException
 * naming that id's resource. Every public field of a returned binding is therefore non-null.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

public final class ItemMineIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgMsgLive;

  @NonNull
  public final TextView tvMineCoupon;

  /**
   * tvMineIcon is typed ImageView; the view with id tv_mine_icon must be an ImageView or a
   * subclass, since assigning the lookup result to this type otherwise throws ClassCastException
   * inside bind.
   */
  @NonNull
  public final ImageView tvMineIcon;

  @NonNull
  public final TextView tvMineIconName;

  @NonNull
  public final TextView tvMsgNum;

  @NonNull
  public final TextView tvMsgTextCoupon;

  /**
   * Four parameters share the TextView type, so their order must match bind's call exactly; a swap
   * would compile and silently attach the wrong view to a field.
   */
  private ItemMineIconBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgMsgLive,
      @NonNull TextView tvMineCoupon, @NonNull ImageView tvMineIcon,
      @NonNull TextView tvMineIconName, @NonNull TextView tvMsgNum,
      @NonNull TextView tvMsgTextCoupon) {
    this.rootView = rootView;
    this.imgMsgLive = imgMsgLive;
    this.tvMineCoupon = tvMineCoupon;
    this.tvMineIcon = tvMineIcon;
    this.tvMineIconName = tvMineIconName;
    this.tvMsgNum = tvMsgNum;
    this.tvMsgTextCoupon = tvMsgTextCoupon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineIconBinding bind(@NonNull View rootView) {
    int id;
    // The block label is the common exit for all six null checks; id is overwritten before each
    // lookup so it always holds the most recent search.
    missingId: {
      id = R.id.img_msg_live;
      ImageView imgMsgLive = ViewBindings.findChildViewById(rootView, id);
      if (imgMsgLive == null) {
        break missingId;
      }

      id = R.id.tv_mine_coupon;
      TextView tvMineCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvMineCoupon == null) {
        break missingId;
      }

      id = R.id.tv_mine_icon;
      ImageView tvMineIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvMineIcon == null) {
        break missingId;
      }

      id = R.id.tv_mine_icon_name;
      TextView tvMineIconName = ViewBindings.findChildViewById(rootView, id);
      if (tvMineIconName == null) {
        break missingId;
      }

      id = R.id.tv_msg_num;
      TextView tvMsgNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgNum == null) {
        break missingId;
      }

      id = R.id.tv_msg_text_coupon;
      TextView tvMsgTextCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTextCoupon == null) {
        break missingId;
      }

      return new ItemMineIconBinding((ConstraintLayout) rootView, imgMsgLive, tvMineCoupon,
          tvMineIcon, tvMineIconName, tvMsgNum, tvMsgTextCoupon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
