/*
 * Holds typed references to the views of a layout whose root is a FrameLayout: one
 * ConstraintLayout, two ImageViews, one LinearLayout and eight TextViews. The constructor is
 * private, so the static bind method is the only way to get an instance. bind looks up each child
 * by id and stops at the first one that is absent, reporting it by resource name; otherwise it
 * passes every view to the constructor. getRoot returns the same view that bind received.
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

/**
 * Implements ViewBinding, so callers reach the whole tree through getRoot and each child through a
 * public final field.
 */
public final class DialogConsultSentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. Its FrameLayout type is why bind must cast the plain View it
   * receives.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout bubbleChat;

  @NonNull
  public final ImageView imgConsultAvatar;

  @NonNull
  public final ImageView imgConsultType;

  @NonNull
  public final LinearLayout linCousult;

  @NonNull
  public final TextView tvConsultCancel;

  @NonNull
  public final TextView tvConsultLevel;

  @NonNull
  public final TextView tvConsultLocation;

  @NonNull
  public final TextView tvConsultName;

  @NonNull
  public final TextView tvConsultPrice;

  @NonNull
  public final TextView tvConsultSent;

  @NonNull
  public final TextView tvConsultType;

  @NonNull
  public final TextView tvConsultWay;

  /**
   * Stores its arguments without checking them; the checks happen in bind, which calls this only
   * after every lookup has succeeded.
   */
  private DialogConsultSentBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout bubbleChat, @NonNull ImageView imgConsultAvatar,
      @NonNull ImageView imgConsultType, @NonNull LinearLayout linCousult,
      @NonNull TextView tvConsultCancel, @NonNull TextView tvConsultLevel,
      @NonNull TextView tvConsultLocation, @NonNull TextView tvConsultName,
      @NonNull TextView tvConsultPrice, @NonNull TextView tvConsultSent,
      @NonNull TextView tvConsultType, @NonNull TextView tvConsultWay) {
    this.rootView = rootView;
    this.bubbleChat = bubbleChat;
    this.imgConsultAvatar = imgConsultAvatar;
    this.imgConsultType = imgConsultType;
    this.linCousult = linCousult;
    this.tvConsultCancel = tvConsultCancel;
    this.tvConsultLevel = tvConsultLevel;
    this.tvConsultLocation = tvConsultLocation;
    this.tvConsultName = tvConsultName;
    this.tvConsultPrice = tvConsultPrice;
    this.tvConsultSent = tvConsultSent;
    this.tvConsultType = tvConsultType;
    this.tvConsultWay = tvConsultWay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConsultSentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the failed
    // lookup. Example: if bubble_chat and img_consult_avatar are found but img_consult_type is
    // not, id is left at ViewIds.img_consult_type and that is the name reported.
    int id;
    // Each break leaves the block at once, so later lookups are skipped and only the first absent
    // view is named.
    missingId: {
      id = ViewIds.bubble_chat;
      // findChildViewById searches the children of rootView, not rootView itself. Because the
      // generic result is checked against ConstraintLayout on assignment, a view of another class
      // under this id throws ClassCastException instead of breaking out.
      ConstraintLayout bubbleChat = ViewBindings.findChildViewById(rootView, id);
      if (bubbleChat == null) {
        break missingId;
      }

      id = ViewIds.img_consult_avatar;
      ImageView imgConsultAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgConsultAvatar == null) {
        break missingId;
      }

      id = ViewIds.img_consult_type;
      ImageView imgConsultType = ViewBindings.findChildViewById(rootView, id);
      if (imgConsultType == null) {
        break missingId;
      }

      id = ViewIds.lin_cousult;
      LinearLayout linCousult = ViewBindings.findChildViewById(rootView, id);
      if (linCousult == null) {
        break missingId;
      }

      id = ViewIds.tv_consult_cancel;
      TextView tvConsultCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultCancel == null) {
        break missingId;
      }

      id = ViewIds.tv_consult_level;
      TextView tvConsultLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultLevel == null) {
        break missingId;
      }

      id = ViewIds.tv_consult_location;
      TextView tvConsultLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultLocation == null) {
        break missingId;
      }

      id = ViewIds.tv_consult_name;
      TextView tvConsultName = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultName == null) {
        break missingId;
      }

      id = ViewIds.tv_consult_price;
      TextView tvConsultPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultPrice == null) {
        break missingId;
      }

      id = ViewIds.tv_consult_sent;
      TextView tvConsultSent = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultSent == null) {
        break missingId;
      }

      id = ViewIds.tv_consult_type;
      TextView tvConsultType = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultType == null) {
        break missingId;
      }

      id = ViewIds.tv_consult_way;
      TextView tvConsultWay = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultWay == null) {
        break missingId;
      }

      // This cast runs only after all twelve lookups have succeeded. A root of another type then
      // fails with ClassCastException rather than the missing-id error.
      return new DialogConsultSentBinding((FrameLayout) rootView, bubbleChat, imgConsultAvatar,
          imgConsultType, linCousult, tvConsultCancel, tvConsultLevel, tvConsultLocation,
          tvConsultName, tvConsultPrice, tvConsultSent, tvConsultType, tvConsultWay);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, not as a dedicated exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
