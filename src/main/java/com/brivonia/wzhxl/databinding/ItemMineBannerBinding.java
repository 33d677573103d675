/*
 * Wraps a FrameLayout-rooted item layout holding a LinearLayout and a RecyclerView, giving callers
 * direct field access to both. bind resolves the LinearLayout first and then the RecyclerView;
 * only if both exist does it cast the root and call the private constructor. Otherwise it throws a
 * NullPointerException whose message gives the resource name of whichever id failed first.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

public final class ItemMineBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout linWelcomeIn;

  @NonNull
  public final RecyclerView rvMineBanner;

  private ItemMineBannerBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout linWelcomeIn, @NonNull RecyclerView rvMineBanner) {
    this.rootView = rootView;
    this.linWelcomeIn = linWelcomeIn;
    this.rvMineBanner = rvMineBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lin_welcome_in;
      LinearLayout linWelcomeIn = ViewBindings.findChildViewById(rootView, id);
      if (linWelcomeIn == null) {
        break missingId;
      }

      id = R.id.rv_mine_banner;
      RecyclerView rvMineBanner = ViewBindings.findChildViewById(rootView, id);
      if (rvMineBanner == null) {
        break missingId;
      }

      return new ItemMineBannerBinding((FrameLayout) rootView, linWelcomeIn, rvMineBanner);
    }
    // Reached only after a break; getResourceName converts the numeric id into its
    // package:type/name string so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
