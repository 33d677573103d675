/*
 * Binds an inflated view tree rooted at a FrameLayout, resolving three required descendants by id.
 * It also exposes the root itself as the public rootContainer field. Only the static bind method
 * builds instances, and it throws at the first absent view, so all fields are non-null.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brivonia.wzhxl.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final LinearLayout linWelcomeIn;

  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final TextView tvWelcomeSkip;

  @NonNull
  public final ViewPager viewpagerWelcome;

  private ActivityWelcomeBinding(@NonNull FrameLayout rootLayout,
      @NonNull LinearLayout linWelcomeIn, @NonNull FrameLayout rootContainer,
      @NonNull TextView tvWelcomeSkip, @NonNull ViewPager viewpagerWelcome) {
    this.rootLayout = rootLayout;
    this.linWelcomeIn = linWelcomeIn;
    this.rootContainer = rootContainer;
    this.tvWelcomeSkip = tvWelcomeSkip;
    this.viewpagerWelcome = viewpagerWelcome;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.lin_welcome_in;
      LinearLayout linWelcomeIn = ViewBindings.findChildViewById(rootView, id);
      if (linWelcomeIn == null) {
        break missingId;
      }

      // The root doubles as rootContainer. This cast runs after lin_welcome_in is found, so a
      // missing lin_welcome_in is reported before a wrong root class can raise ClassCastException.
      FrameLayout rootContainer = (FrameLayout) rootView;

      id = R.id.tv_welcome_skip;
      TextView tvWelcomeSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeSkip == null) {
        break missingId;
      }

      // An androidx ViewPager, not a ViewPager2. The lookup casts to this class, so a ViewPager2
      // under viewpager_welcome would throw ClassCastException.
      id = R.id.viewpager_welcome;
      ViewPager viewpagerWelcome = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerWelcome == null) {
        break missingId;
      }

      return new ActivityWelcomeBinding((FrameLayout) rootView, linWelcomeIn, rootContainer,
          tvWelcomeSkip, viewpagerWelcome);
    }
    // Reached only through a break. id holds the first missing entry, for example
    // R.id.tv_welcome_skip when lin_welcome_in was found but tv_welcome_skip was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
