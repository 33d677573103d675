/*
 * Gives typed access to a FrameLayout root and the one image found under it by img_emoji_icon.
 * contentLayout is the root itself. bind throws, naming that id, when the image is absent.
 */
package com.brivonia.wzhxl.module_chat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;

public final class ItemEmojiSmallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not looked up: bind assigns the root itself cast to FrameLayout, so this and getRoot are one
   * object.
   */
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ImageView imgEmojiIcon;

  private ItemEmojiSmallBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull ImageView imgEmojiIcon) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imgEmojiIcon = imgEmojiIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmojiSmallBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast comes before the lookup, so a non-FrameLayout root fails with ClassCastException
      // before img_emoji_icon is searched.
      FrameLayout contentLayout = (FrameLayout) rootView;

      id = ViewIds.img_emoji_icon;
      ImageView imgEmojiIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgEmojiIcon == null) {
        break missingId;
      }

      // Reached only after img_emoji_icon was found; the repeated cast cannot fail here.
      return new ItemEmojiSmallBinding((FrameLayout) rootView, contentLayout, imgEmojiIcon);
    }
    // Always names img_emoji_icon, the only id this method checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
