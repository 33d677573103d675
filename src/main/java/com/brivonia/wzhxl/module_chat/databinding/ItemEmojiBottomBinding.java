/*
 * Gives typed access to a FrameLayout root and the one image found under it by img_emoji_bottom.
 * contentLayout is the root itself. bind throws with that id's resource name when the image is
 * absent.
 */
package com.brivonia.wzhxl.module_chat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;

public final class ItemEmojiBottomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not looked up: bind sets it to the root cast to FrameLayout, so it and getRoot return the same
   * object.
   */
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ImageView imgEmojiBottom;

  private ItemEmojiBottomBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull ImageView imgEmojiBottom) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imgEmojiBottom = imgEmojiBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmojiBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException before img_emoji_bottom is checked.
      FrameLayout contentLayout = (FrameLayout) rootView;

      id = ViewIds.img_emoji_bottom;
      ImageView imgEmojiBottom = ViewBindings.findChildViewById(rootView, id);
      if (imgEmojiBottom == null) {
        break missingId;
      }

      // Reached only when img_emoji_bottom was found; the second cast of the same root cannot fail
      // after the first.
      return new ItemEmojiBottomBinding((FrameLayout) rootView, contentLayout, imgEmojiBottom);
    }
    // The only id that can reach here is img_emoji_bottom, the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
