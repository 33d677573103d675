/*
 * Binds the tabbed download layout. bind finds a back button, a MagicIndicator and a ViewPager
 * among the root's descendants in that order. The first null lookup breaks out of the labelled
 * block, and the code after it throws a NullPointerException naming that ID. Otherwise the root is
 * cast to LinearLayout and stored with the three views in final fields.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brivonia.wzhxl.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityDownloadTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  /**
   * Typed as the MagicIndicator library class, so the tabs_download view must be of that class.
   */
  @NonNull
  public final MagicIndicator tabsIndicator;

  @NonNull
  public final ViewPager pager;

  private ActivityDownloadTabBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backButton, @NonNull MagicIndicator tabsIndicator,
      @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.tabsIndicator = tabsIndicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadTabBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Example: if tabs_download is absent, the back button lookup has passed, id holds
    // R.id.tabs_download at the break, and the pager lookup never runs.
    missingId: {
      id = R.id.ibtn_navbar_back;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.tabs_download;
      MagicIndicator tabsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabsIndicator == null) {
        break missingId;
      }

      id = R.id.vp_download_tab;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed; a non-LinearLayout root throws
      // ClassCastException here.
      return new ActivityDownloadTabBinding((LinearLayout) rootView, backButton, tabsIndicator,
          pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
