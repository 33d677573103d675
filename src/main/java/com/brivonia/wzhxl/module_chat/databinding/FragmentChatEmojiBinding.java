/*
 * Binds a FrameLayout root to a RecyclerView, a ViewPager and a WormDotsIndicator found beneath
 * it. bind looks the three ids up in that order and throws a NullPointerException naming the first
 * one that is missing. Otherwise it returns a binding whose getRoot is the same root.
 */
package com.brivonia.wzhxl.module_chat.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import app.ids.ViewIds;

public final class FragmentChatEmojiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView emojiRecycler;

  @NonNull
  public final ViewPager emojiPager;

  @NonNull
  public final WormDotsIndicator dotsIndicator;

  private FragmentChatEmojiBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView emojiRecycler, @NonNull ViewPager emojiPager,
      @NonNull WormDotsIndicator dotsIndicator) {
    this.rootView = rootView;
    this.emojiRecycler = emojiRecycler;
    this.emojiPager = emojiPager;
    this.dotsIndicator = dotsIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Example: if viewPager_emoji is missing, rv_emoji was already found but worm_dot_face is never
   * searched, and the exception reports viewPager_emoji.
   */
  @NonNull
  public static FragmentChatEmojiBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = ViewIds.rv_emoji;
      RecyclerView emojiRecycler = ViewBindings.findChildViewById(rootView, id);
      if (emojiRecycler == null) {
        break missingId;
      }

      id = ViewIds.viewPager_emoji;
      ViewPager emojiPager = ViewBindings.findChildViewById(rootView, id);
      if (emojiPager == null) {
        break missingId;
      }

      id = ViewIds.worm_dot_face;
      WormDotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      // Only reached when all three lookups returned non-null; the root must be a FrameLayout for
      // the cast.
      return new FragmentChatEmojiBinding((FrameLayout) rootView, emojiRecycler, emojiPager,
          dotsIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
