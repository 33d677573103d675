/*
 * Binds a layout rooted at a LinearLayout to a FrameLayout, a CardView, a FrameLayoutWeb, a
 * NavigationBar, a SmartRefreshLayout and a plain View, plus a container field. bind looks up six
 * child ids in order inside a labeled block and throws with the name of the first missing one.
 * container needs no lookup because it is the root itself. The private constructor stores
 * everything in final fields, and getRoot returns that same root.
 */
package com.evnevel.kcr.baselibs.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melrenia.des.widget.views.FrameLayoutWeb;
import com.melrenia.des.widget.views.NavigationBar;

import app.resource.ViewIds;

public final class FragmentH5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout frameH5Content;

  /**
   * The same object as root, exposed publicly since root itself is private.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CardView linH5Loading;

  @NonNull
  public final FrameLayoutWeb linWeb;

  @NonNull
  public final NavigationBar navbar;

  @NonNull
  public final SmartRefreshLayout srfH5;

  @NonNull
  public final View stateView;

  private FragmentH5Binding(@NonNull LinearLayout root, @NonNull FrameLayout frameH5Content,
      @NonNull LinearLayout container, @NonNull CardView linH5Loading,
      @NonNull FrameLayoutWeb linWeb, @NonNull NavigationBar navbar,
      @NonNull SmartRefreshLayout srfH5, @NonNull View stateView) {
    this.root = root;
    this.frameH5Content = frameH5Content;
    this.container = container;
    this.linH5Loading = linH5Loading;
    this.linWeb = linWeb;
    this.navbar = navbar;
    this.srfH5 = srfH5;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentH5Binding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.fra_h5_content;
      FrameLayout frameH5Content = ViewBindings.findChildViewById(rootView, id);
      if (frameH5Content == null) {
        break missingId;
      }

      // Taken from rootView directly, so container and root always refer to the same view. This
      // cast runs once fra_h5_content is found but before the remaining lookups, so a root that is
      // not a LinearLayout fails here with ClassCastException even if later ids are missing.
      LinearLayout container = (LinearLayout) rootView;

      id = ViewIds.lin_h5_loading;
      CardView linH5Loading = ViewBindings.findChildViewById(rootView, id);
      if (linH5Loading == null) {
        break missingId;
      }

      id = ViewIds.lin_web;
      FrameLayoutWeb linWeb = ViewBindings.findChildViewById(rootView, id);
      if (linWeb == null) {
        break missingId;
      }

      id = ViewIds.navbar;
      NavigationBar navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }

      id = ViewIds.srf_h5;
      SmartRefreshLayout srfH5 = ViewBindings.findChildViewById(rootView, id);
      if (srfH5 == null) {
        break missingId;
      }

      // Held as a plain View, so a view of any widget type with the id state_view satisfies the
      // lookup.
      id = ViewIds.state_view;
      View stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      return new FragmentH5Binding((LinearLayout) rootView, frameH5Content, container, linH5Loading,
          linWeb, navbar, srfH5, stateView);
    }
    // For example, with fra_h5_content, lin_h5_loading and lin_web present but navbar absent, the
    // message names navbar, and srf_h5 and state_view are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
