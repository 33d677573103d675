/*
 * Binds a share dialog layout rooted at a FrameLayout. bind looks up five required child views by
 * id, one after another, and either builds the binding from them or throws with the first id it
 * could not find. All fields are final and set once in the constructor, so a binding keeps the
 * views it was built from.
 */
package com.brivonia.commonlibrary.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.commonlibrary.ResourceIds;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ImageView closeImage;

  /**
   * Same object as the root: bind fills it from the cast rootView, not from a child lookup.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView friendText;

  @NonNull
  public final TextView spaceText;

  @NonNull
  public final TextView titleText;

  private DialogShareBinding(@NonNull FrameLayout root, @NonNull LinearLayout containerLayout,
      @NonNull ImageView closeImage, @NonNull FrameLayout frameLayout,
      @NonNull TextView friendText, @NonNull TextView spaceText, @NonNull TextView titleText) {
    this.root = root;
    this.containerLayout = containerLayout;
    this.closeImage = closeImage;
    this.frameLayout = frameLayout;
    this.friendText = friendText;
    this.spaceText = spaceText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = ResourceIds.con_default_dialog;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = ResourceIds.img_share_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      // Taken from rootView itself, so it needs no null check; a root that is not a FrameLayout
      // fails here with ClassCastException before the remaining lookups run.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = ResourceIds.tv_share_friend;
      TextView friendText = ViewBindings.findChildViewById(rootView, id);
      if (friendText == null) {
        break missingId;
      }

      id = ResourceIds.tv_share_space;
      TextView spaceText = ViewBindings.findChildViewById(rootView, id);
      if (spaceText == null) {
        break missingId;
      }

      id = ResourceIds.tv_share_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; three arguments are TextViews, so swapping two
      // of them would still compile but bind the wrong views.
      return new DialogShareBinding((FrameLayout) rootView, containerLayout, closeImage,
          frameLayout, friendText, spaceText, titleText);
    }
    // id still holds the lookup that broke out; for example, a missing close image leaves
    // img_share_close here, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
