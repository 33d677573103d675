/*
 * Binds a layout whose root is a RoundRectView to ten children: a ConstraintLayout, two
 * ImageViews, five TextViews and two plain Views. bind looks each child up by id in the same order
 * as the constructor's parameters, keeping the current id in a local so the first failed lookup
 * can be reported by resource name. Only a full set of ten found views yields an instance. getRoot
 * hands back the root typed as RoundRectView, so callers need no cast.
 */
package com.brivonia.login_ali.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.login_ali.ViewIds;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public final class ItemMsgBinding implements ViewBinding {
  @NonNull
  private final RoundRectView rootView;

  @NonNull
  public final ConstraintLayout conMsg;

  @NonNull
  public final ImageView imgMsgAvatar;

  @NonNull
  public final ImageView imgMsgPhotoCu;

  /**
   * Declared as plain View, so a view of any type carrying the space id satisfies the lookup
   * below.
   */
  @NonNull
  public final View space;

  @NonNull
  public final TextView tvMsgArrow;

  @NonNull
  public final TextView tvMsgDelete;

  @NonNull
  public final TextView tvMsgSubtitle;

  @NonNull
  public final TextView tvMsgTime;

  @NonNull
  public final TextView tvMsgTitle;

  @NonNull
  public final View vMsgPoint;

  private ItemMsgBinding(@NonNull RoundRectView rootView, @NonNull ConstraintLayout conMsg,
      @NonNull ImageView imgMsgAvatar, @NonNull ImageView imgMsgPhotoCu, @NonNull View space,
      @NonNull TextView tvMsgArrow, @NonNull TextView tvMsgDelete, @NonNull TextView tvMsgSubtitle,
      @NonNull TextView tvMsgTime, @NonNull TextView tvMsgTitle, @NonNull View vMsgPoint) {
    this.rootView = rootView;
    this.conMsg = conMsg;
    this.imgMsgAvatar = imgMsgAvatar;
    this.imgMsgPhotoCu = imgMsgPhotoCu;
    this.space = space;
    this.tvMsgArrow = tvMsgArrow;
    this.tvMsgDelete = tvMsgDelete;
    this.tvMsgSubtitle = tvMsgSubtitle;
    this.tvMsgTime = tvMsgTime;
    this.tvMsgTitle = tvMsgTitle;
    this.vMsgPoint = vMsgPoint;
  }

  @Override
  @NonNull
  public RoundRectView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Ten lookups run in sequence, and a break from any of them skips the remaining lookups and
    // the return; for example, if the first six are found but tv_msg_subtitle is not, id holds
    // tv_msg_subtitle when the throw below runs.
    missingId: {
      id = ViewIds.con_msg;
      ConstraintLayout conMsg = ViewBindings.findChildViewById(rootView, id);
      if (conMsg == null) {
        break missingId;
      }

      id = ViewIds.img_msg_avatar;
      ImageView imgMsgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgMsgAvatar == null) {
        break missingId;
      }

      id = ViewIds.img_msg_photo_cu;
      ImageView imgMsgPhotoCu = ViewBindings.findChildViewById(rootView, id);
      if (imgMsgPhotoCu == null) {
        break missingId;
      }

      id = ViewIds.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = ViewIds.tv_msg_arrow;
      TextView tvMsgArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgArrow == null) {
        break missingId;
      }

      id = ViewIds.tv_msg_delete;
      TextView tvMsgDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgDelete == null) {
        break missingId;
      }

      id = ViewIds.tv_msg_subtitle;
      TextView tvMsgSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgSubtitle == null) {
        break missingId;
      }

      id = ViewIds.tv_msg_time;
      TextView tvMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTime == null) {
        break missingId;
      }

      id = ViewIds.tv_msg_title;
      TextView tvMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTitle == null) {
        break missingId;
      }

      id = ViewIds.v_msg_point;
      View vMsgPoint = ViewBindings.findChildViewById(rootView, id);
      if (vMsgPoint == null) {
        break missingId;
      }

      // The unchecked cast happens last, so a root of another type throws ClassCastException only
      // after all ten children were found.
      return new ItemMsgBinding((RoundRectView) rootView, conMsg, imgMsgAvatar, imgMsgPhotoCu,
          space, tvMsgArrow, tvMsgDelete, tvMsgSubtitle, tvMsgTime, tvMsgTitle, vMsgPoint);
    }
    // Reached only through a break; getResourceName throws Resources.NotFoundException if id is
    // not a known resource, and that exception then escapes instead of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
