/*
 * Binds an inflated share dialog layout, rooted at a FrameLayout, to typed references for six
 * required child views. The static bind method looks up each child by ID in a fixed order and
 * throws with the resource name of the first one that is absent. Otherwise it builds the binding
 * through the private constructor, and callers then use the public fields and getRoot.
 */
package com.brivonia.meditation.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.meditation.ViewIds;

public final class DialogShareMBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout conDefaultDialog;

  @NonNull
  public final AppCompatImageView imgShareClose;

  @NonNull
  public final LinearLayout imgShareFriend;

  @NonNull
  public final LinearLayout imgShareSpace;

  @NonNull
  public final TextView tvShareTitle;

  @NonNull
  public final View vShareMiddle;

  private DialogShareMBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout conDefaultDialog,
      @NonNull AppCompatImageView imgShareClose, @NonNull LinearLayout imgShareFriend,
      @NonNull LinearLayout imgShareSpace, @NonNull TextView tvShareTitle,
      @NonNull View vShareMiddle) {
    this.rootView = rootView;
    this.conDefaultDialog = conDefaultDialog;
    this.imgShareClose = imgShareClose;
    this.imgShareFriend = imgShareFriend;
    this.imgShareSpace = imgShareSpace;
    this.tvShareTitle = tvShareTitle;
    this.vShareMiddle = vShareMiddle;
  }

  /**
   * Requires a FrameLayout root with all six IDs below it; id is reassigned just before each
   * lookup, so at the break it holds the ID that returned null.
   */
  @NonNull
  public static DialogShareMBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is missing.
    int id;
    missingId: {
      id = ViewIds.con_default_dialog;
      // findChildViewById is generic, so the result is cast to ConstraintLayout on assignment; a
      // view of another class under this ID throws ClassCastException rather than breaking out.
      ConstraintLayout conDefaultDialog = ViewBindings.findChildViewById(rootView, id);
      if (conDefaultDialog == null) {
        break missingId;
      }

      id = ViewIds.img_share_close;
      AppCompatImageView imgShareClose = ViewBindings.findChildViewById(rootView, id);
      if (imgShareClose == null) {
        break missingId;
      }

      id = ViewIds.img_share_friend;
      LinearLayout imgShareFriend = ViewBindings.findChildViewById(rootView, id);
      if (imgShareFriend == null) {
        break missingId;
      }

      id = ViewIds.img_share_space;
      LinearLayout imgShareSpace = ViewBindings.findChildViewById(rootView, id);
      if (imgShareSpace == null) {
        break missingId;
      }

      id = ViewIds.tv_share_title;
      TextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      id = ViewIds.v_share_middle;
      View vShareMiddle = ViewBindings.findChildViewById(rootView, id);
      if (vShareMiddle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root cast throws ClassCastException if the
      // inflated root is not a FrameLayout.
      return new DialogShareMBinding((FrameLayout) rootView, conDefaultDialog, imgShareClose,
          imgShareFriend, imgShareSpace, tvShareTitle, vShareMiddle);
    }
    // Converts the numeric ID into its package:type/entry name. For example, if img_share_close is
    // absent the message names that entry and the four later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
