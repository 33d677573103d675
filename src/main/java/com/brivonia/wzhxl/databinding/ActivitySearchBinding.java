/*
 * Binds a FrameLayout root to fifteen typed children, among them a ComposeView, a
 * NestedScrollView, two RecyclerViews and a ConstraintLayout Group. bind resolves each id in a
 * fixed order, and the first null result exits the labeled block. That exit turns into a
 * NullPointerException carrying the id's resource name. Once every lookup succeeds, the root is
 * cast to FrameLayout and all references go to the private constructor. The constructor assigns
 * each one to a final field, and getRoot exposes the frame for attaching.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView composeViewTop;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout fraSearchH5;

  /**
   * A ConstraintLayout Group applies visibility to the views it references rather than holding
   * children, so binding only needs it to be present in the tree.
   */
  @NonNull
  public final Group groupHistory;

  @NonNull
  public final ImageView imgSearchBack;

  @NonNull
  public final ImageView imgSearchCancel;

  @NonNull
  public final ImageView imgSearchHistory;

  @NonNull
  public final NestedScrollView nestScrollSearch;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvSearchAd;

  @NonNull
  public final TextView tvSearchAd;

  @NonNull
  public final TextView tvSearchDo;

  @NonNull
  public final TextView tvSearchHistory;

  @NonNull
  public final TextView tvSearchTop;

  @NonNull
  public final View vHomeState;

  /**
   * Private, so instances are created only by bind, after every argument has passed its null
   * check.
   */
  private ActivitySearchBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView composeViewTop, @NonNull EditText etSearch,
      @NonNull FrameLayout fraSearchH5, @NonNull Group groupHistory,
      @NonNull ImageView imgSearchBack, @NonNull ImageView imgSearchCancel,
      @NonNull ImageView imgSearchHistory, @NonNull NestedScrollView nestScrollSearch,
      @NonNull RecyclerView rvHistory, @NonNull RecyclerView rvSearchAd,
      @NonNull TextView tvSearchAd, @NonNull TextView tvSearchDo, @NonNull TextView tvSearchHistory,
      @NonNull TextView tvSearchTop, @NonNull View vHomeState) {
    this.rootView = rootView;
    this.composeViewTop = composeViewTop;
    this.etSearch = etSearch;
    this.fraSearchH5 = fraSearchH5;
    this.groupHistory = groupHistory;
    this.imgSearchBack = imgSearchBack;
    this.imgSearchCancel = imgSearchCancel;
    this.imgSearchHistory = imgSearchHistory;
    this.nestScrollSearch = nestScrollSearch;
    this.rvHistory = rvHistory;
    this.rvSearchAd = rvSearchAd;
    this.tvSearchAd = tvSearchAd;
    this.tvSearchDo = tvSearchDo;
    this.tvSearchHistory = tvSearchHistory;
    this.tvSearchTop = tvSearchTop;
    this.vHomeState = vHomeState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Requires a FrameLayout root containing all fifteen ids. The first id missing in lookup order
   * ends binding with NullPointerException, and a root of another type fails at the cast with
   * ClassCastException.
   */
  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The block gives a single failure exit: id is overwritten before each lookup, so at a break
    // it names exactly the view that came back null.
    missingId: {
      id = R.id.compose_view_top;
      ComposeView composeViewTop = ViewBindings.findChildViewById(rootView, id);
      if (composeViewTop == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fra_search_h5;
      FrameLayout fraSearchH5 = ViewBindings.findChildViewById(rootView, id);
      if (fraSearchH5 == null) {
        break missingId;
      }

      id = R.id.group_history;
      Group groupHistory = ViewBindings.findChildViewById(rootView, id);
      if (groupHistory == null) {
        break missingId;
      }

      id = R.id.img_search_back;
      ImageView imgSearchBack = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchBack == null) {
        break missingId;
      }

      id = R.id.img_search_cancel;
      ImageView imgSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchCancel == null) {
        break missingId;
      }

      id = R.id.img_search_history;
      ImageView imgSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchHistory == null) {
        break missingId;
      }

      id = R.id.nest_scroll_search;
      NestedScrollView nestScrollSearch = ViewBindings.findChildViewById(rootView, id);
      if (nestScrollSearch == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.rv_search_ad;
      RecyclerView rvSearchAd = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchAd == null) {
        break missingId;
      }

      id = R.id.tv_search_ad;
      TextView tvSearchAd = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchAd == null) {
        break missingId;
      }

      id = R.id.tv_search_do;
      TextView tvSearchDo = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchDo == null) {
        break missingId;
      }

      id = R.id.tv_search_history;
      TextView tvSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHistory == null) {
        break missingId;
      }

      id = R.id.tv_search_top;
      TextView tvSearchTop = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTop == null) {
        break missingId;
      }

      id = R.id.v_home_state;
      View vHomeState = ViewBindings.findChildViewById(rootView, id);
      if (vHomeState == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned views, and the arguments follow the
      // constructor's parameter order.
      return new ActivitySearchBinding((FrameLayout) rootView, composeViewTop, etSearch,
          fraSearchH5, groupHistory, imgSearchBack, imgSearchCancel, imgSearchHistory,
          nestScrollSearch, rvHistory, rvSearchAd, tvSearchAd, tvSearchDo, tvSearchHistory,
          tvSearchTop, vHomeState);
    }
    // For example, if nest_scroll_search is absent, the seven lookups before it succeed and id
    // holds R.id.nest_scroll_search at the break, so that name appears in the message. The seven
    // lookups after it never run, so other missing views show up only once this one exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
