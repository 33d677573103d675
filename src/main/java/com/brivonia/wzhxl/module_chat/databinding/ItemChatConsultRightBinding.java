/*
 * Gives typed access to the views of a consult-card chat item that carries img_chat_fail and
 * tv_msg_read. It has no left avatar, item layout or width frame. bind looks up twelve children of
 * the root in a fixed order and builds the binding only when every one is found. Otherwise it
 * throws with the resource name of the first missing id. The root is cast to ConstraintLayout only
 * in the final return, after every lookup has passed.
 */
package com.brivonia.wzhxl.module_chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;

public final class ItemChatConsultRightBinding implements ViewBinding {
  /**
   * The root given to bind, exposed only through getRoot; no field in this class aliases it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bubbleChat;

  @NonNull
  public final ImageView imgChatChoose;

  /**
   * Typed as AppCompatImageView, so the view under img_chat_fail must be that class or a subclass,
   * otherwise the assignment in bind throws ClassCastException rather than reporting a missing
   * view.
   */
  @NonNull
  public final AppCompatImageView imgChatFail;

  @NonNull
  public final ImageView imgConsultAvatar;

  @NonNull
  public final ImageView imgConsultType;

  @NonNull
  public final TextView tvConsultLevel;

  @NonNull
  public final TextView tvConsultLocation;

  @NonNull
  public final TextView tvConsultName;

  @NonNull
  public final TextView tvConsultPrice;

  @NonNull
  public final TextView tvConsultType;

  @NonNull
  public final TextView tvConsultWay;

  /**
   * Filled from tv_msg_read, the last id bind checks, so it is looked up only after all eleven
   * earlier views were found.
   */
  @NonNull
  public final TextView tvMsgRead;

  /**
   * Private; bind is the only caller, and it passes nothing until all twelve lookups have
   * succeeded.
   */
  private ItemChatConsultRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bubbleChat, @NonNull ImageView imgChatChoose,
      @NonNull AppCompatImageView imgChatFail, @NonNull ImageView imgConsultAvatar,
      @NonNull ImageView imgConsultType, @NonNull TextView tvConsultLevel,
      @NonNull TextView tvConsultLocation, @NonNull TextView tvConsultName,
      @NonNull TextView tvConsultPrice, @NonNull TextView tvConsultType,
      @NonNull TextView tvConsultWay, @NonNull TextView tvMsgRead) {
    this.rootView = rootView;
    this.bubbleChat = bubbleChat;
    this.imgChatChoose = imgChatChoose;
    this.imgChatFail = imgChatFail;
    this.imgConsultAvatar = imgConsultAvatar;
    this.imgConsultType = imgConsultType;
    this.tvConsultLevel = tvConsultLevel;
    this.tvConsultLocation = tvConsultLocation;
    this.tvConsultName = tvConsultName;
    this.tvConsultPrice = tvConsultPrice;
    this.tvConsultType = tvConsultType;
    this.tvConsultWay = tvConsultWay;
    this.tvMsgRead = tvMsgRead;
  }

  /**
   * Returns the root narrowed to ConstraintLayout, matching the cast done in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatConsultRightBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id left on the view that failed, so the code after the block
    // always knows which view to name.
    missingId: {
      id = ViewIds.bubble_chat;
      ConstraintLayout bubbleChat = ViewBindings.findChildViewById(rootView, id);
      if (bubbleChat == null) {
        break missingId;
      }

      id = ViewIds.img_chat_choose;
      ImageView imgChatChoose = ViewBindings.findChildViewById(rootView, id);
      if (imgChatChoose == null) {
        break missingId;
      }

      // Checked third, so an item lacking both img_chat_fail and a later view such as tv_msg_read
      // is reported for img_chat_fail only.
      id = ViewIds.img_chat_fail;
      AppCompatImageView imgChatFail = ViewBindings.findChildViewById(rootView, id);
      if (imgChatFail == null) {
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

      // Any other view type under this id fails with ClassCastException here instead of the
      // named-id error.
      id = ViewIds.tv_msg_read;
      TextView tvMsgRead = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgRead == null) {
        break missingId;
      }

      // The root is cast only at this point, so a wrong root type surfaces after all twelve
      // children were found, as ClassCastException, not as a missing-view error.
      return new ItemChatConsultRightBinding((ConstraintLayout) rootView, bubbleChat, imgChatChoose,
          imgChatFail, imgConsultAvatar, imgConsultType, tvConsultLevel, tvConsultLocation,
          tvConsultName, tvConsultPrice, tvConsultType, tvConsultWay, tvMsgRead);
    }
    // Resolves the failed id to its resource name for the message. If the id is not a resource in
    // these Resources, getResourceName throws its own exception first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
