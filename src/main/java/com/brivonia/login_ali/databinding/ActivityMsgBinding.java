/*
 * Binds a LinearLayout-rooted screen to its back and clear images, a MagicIndicator and a
 * CustomScrollViewPager. The static bind looks up each view beneath the given root in a fixed
 * order. It stops at the first view not found and throws an exception carrying that view's
 * resource name. Only when all four views exist does it cast the root and build the immutable
 * holder, whose getRoot returns that root.
 */
package com.brivonia.login_ali.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.login_ali.ViewIds;
import com.melrenia.des.widget.views.CustomScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final MagicIndicator topIndicator;

  @NonNull
  public final CustomScrollViewPager viewPager;

  private ActivityMsgBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView clearButton, @NonNull MagicIndicator topIndicator,
      @NonNull CustomScrollViewPager viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.clearButton = clearButton;
    this.topIndicator = topIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgBinding bind(@NonNull View rootView) {
    // Holds the id last tried, so after a break it still names the missing view; for example, a
    // null clearButton leaves it at img_msg_clear.
    int id;
    missingId: {
      id = ViewIds.img_msg_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ViewIds.img_msg_clear;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = ViewIds.magic_msg_top;
      MagicIndicator topIndicator = ViewBindings.findChildViewById(rootView, id);
      if (topIndicator == null) {
        break missingId;
      }

      id = ViewIds.viewpager_msg;
      CustomScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every lookup succeeds, so a root of another type
      // raises ClassCastException here rather than the missing-view error.
      return new ActivityMsgBinding((LinearLayout) rootView, backButton, clearButton, topIndicator,
          viewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
