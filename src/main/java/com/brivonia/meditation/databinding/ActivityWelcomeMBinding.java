/*
 * Holds typed references for a welcome layout whose root is a FrameLayout: three child views
 * looked up by id, plus container, which is the root itself. bind checks the children in order and
 * throws on the first missing id. getRoot returns the same root.
 */
package com.brivonia.meditation.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brivonia.meditation.ViewIds;

public final class ActivityWelcomeMBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout linWelcomeIn;

  /**
   * Filled by casting the root in bind, not by an id lookup, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView tvWelcomeSkip;

  @NonNull
  public final ViewPager viewpagerWelcome;

  private ActivityWelcomeMBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout linWelcomeIn, @NonNull FrameLayout container,
      @NonNull TextView tvWelcomeSkip, @NonNull ViewPager viewpagerWelcome) {
    this.rootView = rootView;
    this.linWelcomeIn = linWelcomeIn;
    this.container = container;
    this.tvWelcomeSkip = tvWelcomeSkip;
    this.viewpagerWelcome = viewpagerWelcome;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeMBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.lin_welcome_in;
      LinearLayout linWelcomeIn = ViewBindings.findChildViewById(rootView, id);
      if (linWelcomeIn == null) {
        break missingId;
      }

      // The cast happens after lin_welcome_in is found, so a root that is not a FrameLayout but
      // has that child fails here with ClassCastException.
      FrameLayout container = (FrameLayout) rootView;

      id = ViewIds.tv_welcome_skip;
      TextView tvWelcomeSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeSkip == null) {
        break missingId;
      }

      id = ViewIds.viewpager_welcome;
      ViewPager viewpagerWelcome = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerWelcome == null) {
        break missingId;
      }

      return new ActivityWelcomeMBinding((FrameLayout) rootView, linWelcomeIn, container,
          tvWelcomeSkip, viewpagerWelcome);
    }
    // Reached only via break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
