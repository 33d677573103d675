/*
 * Binds a recommendation ad item, rooted in a ConstraintLayout, to the ViewPager beneath it. bind
 * throws a NullPointerException naming the ID when the pager cannot be found.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brivonia.wzhxl.R;

public final class ItemRecomAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager adPager;

  private ItemRecomAdBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager adPager) {
    this.rootView = rootView;
    this.adPager = adPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecomAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewpager_recom_ad;
      // Only descendants of the root are searched, so a root that itself carries this ID does not
      // satisfy the lookup.
      ViewPager adPager = ViewBindings.findChildViewById(rootView, id);
      if (adPager == null) {
        break missingId;
      }

      // The root is cast after the pager is found. A non-ConstraintLayout root therefore surfaces
      // as ClassCastException only when the pager exists.
      return new ItemRecomAdBinding((ConstraintLayout) rootView, adPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
