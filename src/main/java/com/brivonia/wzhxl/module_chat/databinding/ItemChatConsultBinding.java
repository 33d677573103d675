/*
 * Gives typed access to the views of one consult-card chat item. bind takes an already inflated
 * root, looks up each child by id in a fixed order, and either builds an instance holding them all
 * or throws naming the first id it could not find. The root must be a ConstraintLayout. It is
 * exposed through getRoot and also as itemLayout, so both refer to one object. Instances come only
 * from bind, and every field is final, so a binding never changes which views it points at once it
 * is made.
 */
package com.brivonia.wzhxl.module_chat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;

public final class ItemChatConsultBinding implements ViewBinding {
  /**
   * The inflated root handed to bind, kept private and returned by getRoot; it is the same object
   * as itemLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bubbleChat;

  @NonNull
  public final ImageView imgChatChoose;

  /**
   * Filled from the id img_chat_left_avater and typed as AppCompatImageView, unlike the other
   * image fields, so the view under that id must be an AppCompatImageView or a subclass or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView imgChatLeftAvatar;

  @NonNull
  public final ImageView imgConsultAvatar;

  @NonNull
  public final ImageView imgConsultType;

  /**
   * Not looked up: bind sets it to the root itself cast to ConstraintLayout, so anything done to
   * it acts on the whole item.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  /**
   * Filled from the id lin_width; the view under that id must be a FrameLayout.
   */
  @NonNull
  public final FrameLayout widthLayout;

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
   * Private so that bind is the only way to build one, which means every argument has already been
   * checked for null before this runs.
   */
  private ItemChatConsultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bubbleChat, @NonNull ImageView imgChatChoose,
      @NonNull AppCompatImageView imgChatLeftAvatar, @NonNull ImageView imgConsultAvatar,
      @NonNull ImageView imgConsultType, @NonNull ConstraintLayout itemLayout,
      @NonNull FrameLayout widthLayout, @NonNull TextView tvConsultLevel,
      @NonNull TextView tvConsultLocation, @NonNull TextView tvConsultName,
      @NonNull TextView tvConsultPrice, @NonNull TextView tvConsultType,
      @NonNull TextView tvConsultWay) {
    this.rootView = rootView;
    this.bubbleChat = bubbleChat;
    this.imgChatChoose = imgChatChoose;
    this.imgChatLeftAvatar = imgChatLeftAvatar;
    this.imgConsultAvatar = imgConsultAvatar;
    this.imgConsultType = imgConsultType;
    this.itemLayout = itemLayout;
    this.widthLayout = widthLayout;
    this.tvConsultLevel = tvConsultLevel;
    this.tvConsultLocation = tvConsultLocation;
    this.tvConsultName = tvConsultName;
    this.tvConsultPrice = tvConsultPrice;
    this.tvConsultType = tvConsultType;
    this.tvConsultWay = tvConsultWay;
  }

  /**
   * Narrowed to ConstraintLayout rather than plain View, so callers can use layout methods on it
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatConsultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the view that was not
    // found, skipping the return and falling through to the throw. Lookups after the first missing
    // one never run, so only that one is reported. findChildViewById searches the root's children
    // and their descendants, and with a duplicate id the match under the earliest child wins.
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

      id = ViewIds.img_chat_left_avater;
      AppCompatImageView imgChatLeftAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgChatLeftAvatar == null) {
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

      // This cast sits between lookups, so a root that is not a ConstraintLayout fails here with
      // ClassCastException before lin_width and the later ids are checked.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = ViewIds.lin_width;
      FrameLayout widthLayout = ViewBindings.findChildViewById(rootView, id);
      if (widthLayout == null) {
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

      // Reached only when all twelve lookups returned non-null; casting the root again cannot
      // fail, because the same cast already succeeded above.
      return new ItemChatConsultBinding((ConstraintLayout) rootView, bubbleChat, imgChatChoose,
          imgChatLeftAvatar, imgConsultAvatar, imgConsultType, itemLayout, widthLayout,
          tvConsultLevel, tvConsultLocation, tvConsultName, tvConsultPrice, tvConsultType,
          tvConsultWay);
    }
    // getResourceName turns the saved id into its package:type/entry name for the message. For
    // example, if tv_consult_price is absent, the nine views already found are discarded and the
    // message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
