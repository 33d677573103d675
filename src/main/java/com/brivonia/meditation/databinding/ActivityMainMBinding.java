/*
 * Holds direct references to three required child views of an inflated layout whose root is a
 * FrameLayout. bind looks each child up by ID, in a fixed order, and throws as soon as one is
 * absent. When all three are found, it builds the binding through the private constructor, and
 * getRoot returns that same root. Callers use bind, because only bind checks that the views exist.
 */
package com.brivonia.meditation.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.meditation.ViewIds;
import com.melrenia.des.widget.views.CustomScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityMainMBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fraBottom;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final CustomScrollViewPager mainViewPager;

  private ActivityMainMBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fraBottom,
      @NonNull MagicIndicator magicIndicator, @NonNull CustomScrollViewPager mainViewPager) {
    this.rootView = rootView;
    this.fraBottom = fraBottom;
    this.magicIndicator = magicIndicator;
    this.mainViewPager = mainViewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainMBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below. Because id still
    // holds the ID just tried, the error names the first missing view. For example, if fra_bottom
    // is found but magic_main is not, the message names magic_main.
    missingId: {
      id = ViewIds.fra_bottom;
      FrameLayout fraBottom = ViewBindings.findChildViewById(rootView, id);
      if (fraBottom == null) {
        break missingId;
      }

      id = ViewIds.magic_main;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = ViewIds.viewpager_main;
      CustomScrollViewPager mainViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mainViewPager == null) {
        break missingId;
      }

      // The root is cast only after all three lookups pass, so a root that is not a FrameLayout
      // throws ClassCastException here rather than being reported as a missing view.
      return new ActivityMainMBinding((FrameLayout) rootView, fraBottom, magicIndicator,
          mainViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
