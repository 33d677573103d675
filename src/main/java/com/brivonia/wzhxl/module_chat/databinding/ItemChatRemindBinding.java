/*
 * Gives typed access to an image and two text views under a ConstraintLayout root. bind checks
 * img_chat_remind, then tv_chat_remind_tips, then tv_chat_remind_title, and stops at the first one
 * missing. It throws with that id's resource name; views found before it are discarded.
 */
package com.brivonia.wzhxl.module_chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;

/**
 * Typed references to the views of this layout that its callers look up; bind finds each one
 * by id and throws if one is missing.
 */
public final class ItemChatRemindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from img_chat_remind, the first id checked.
   */
  @NonNull
  public final ImageView imgChatRemind;

  @NonNull
  public final TextView tvChatRemindTips;

  @NonNull
  public final TextView tvChatRemindTitle;

  /**
   * Private; bind calls it only after all three lookups succeeded.
   */
  private ItemChatRemindBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgChatRemind, @NonNull TextView tvChatRemindTips, @NonNull TextView tvChatRemindTitle) {
    this.rootView = rootView;
    this.imgChatRemind = imgChatRemind;
    this.tvChatRemindTips = tvChatRemindTips;
    this.tvChatRemindTitle = tvChatRemindTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatRemindBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id on the view that failed, so for example a layout lacking only the title
    // reports tv_chat_remind_title after both earlier views were found.
    missingId: {
      id = ViewIds.img_chat_remind;
      ImageView imgChatRemind = ViewBindings.findChildViewById(rootView, id);
      if (imgChatRemind == null) {
        break missingId;
      }

      id = ViewIds.tv_chat_remind_tips;
      TextView tvChatRemindTips = ViewBindings.findChildViewById(rootView, id);
      if (tvChatRemindTips == null) {
        break missingId;
      }

      // Checked last, so it is named only when the image and tips were both present.
      id = ViewIds.tv_chat_remind_title;
      TextView tvChatRemindTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChatRemindTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all three children were found.
      return new ItemChatRemindBinding((ConstraintLayout) rootView, imgChatRemind, tvChatRemindTips, tvChatRemindTitle);
    }
    // Turns the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
