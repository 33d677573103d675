/*
 * Binds a LinearLayout root to five children: two FrameLayouts, a nested LinearLayout, a
 * RecyclerView and a TextView. The static bind method resolves them in a fixed order and stops at
 * the first one missing. It reports that id by its resource name in a NullPointerException. When
 * all five are found, the private constructor stores them in final fields that callers read
 * directly.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

public final class ActivityRvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fraDownloadAllClear;

  @NonNull
  public final FrameLayout fraDownloadAllStart;

  @NonNull
  public final LinearLayout linDownloadAll;

  @NonNull
  public final RecyclerView rvDownloadTab;

  @NonNull
  public final TextView tvDownloadAll;

  private ActivityRvBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fraDownloadAllClear, @NonNull FrameLayout fraDownloadAllStart,
      @NonNull LinearLayout linDownloadAll, @NonNull RecyclerView rvDownloadTab,
      @NonNull TextView tvDownloadAll) {
    this.rootView = rootView;
    this.fraDownloadAllClear = fraDownloadAllClear;
    this.fraDownloadAllStart = fraDownloadAllStart;
    this.linDownloadAll = linDownloadAll;
    this.rvDownloadTab = rvDownloadTab;
    this.tvDownloadAll = tvDownloadAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a LinearLayout that contains all five ids. A missing id throws
   * NullPointerException, and a root of another type throws ClassCastException at the cast.
   */
  @NonNull
  public static ActivityRvBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break leaves id holding the lookup that failed, and the success path returns from
    // inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.fra_download_all_clear;
      FrameLayout fraDownloadAllClear = ViewBindings.findChildViewById(rootView, id);
      if (fraDownloadAllClear == null) {
        break missingId;
      }

      id = R.id.fra_download_all_start;
      FrameLayout fraDownloadAllStart = ViewBindings.findChildViewById(rootView, id);
      if (fraDownloadAllStart == null) {
        break missingId;
      }

      id = R.id.lin_download_all;
      LinearLayout linDownloadAll = ViewBindings.findChildViewById(rootView, id);
      if (linDownloadAll == null) {
        break missingId;
      }

      id = R.id.rv_download_tab;
      RecyclerView rvDownloadTab = ViewBindings.findChildViewById(rootView, id);
      if (rvDownloadTab == null) {
        break missingId;
      }

      id = R.id.tv_download_all;
      TextView tvDownloadAll = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadAll == null) {
        break missingId;
      }

      return new ActivityRvBinding((LinearLayout) rootView, fraDownloadAllClear,
          fraDownloadAllStart, linDownloadAll, rvDownloadTab, tvDownloadAll);
    }
    // For example, if rv_download_tab is missing, the three layout lookups before it succeed, the
    // break leaves id at R.id.rv_download_tab, and the message names that entry. tv_download_all
    // is not checked in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
