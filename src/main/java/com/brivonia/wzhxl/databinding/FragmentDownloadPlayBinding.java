/*
 * Binds a FrameLayout-rooted layout holding a LinearLayout, a RecyclerView and two TextViews. bind
 * looks up those four children by ID in order and returns the binding only when all four are
 * present. Otherwise it throws with the name of the first missing ID.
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

public final class FragmentDownloadPlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final LinearLayout linDownRoot;

  @NonNull
  public final RecyclerView rvDownloadPlay;

  @NonNull
  public final TextView tvDownloadPlayDel;

  @NonNull
  public final TextView tvDownloadPlaySort;

  /**
   * Private constructor; bind is its only caller, so the four child fields are non-null in any
   * instance.
   */
  private FragmentDownloadPlayBinding(@NonNull FrameLayout root, @NonNull LinearLayout linDownRoot,
      @NonNull RecyclerView rvDownloadPlay, @NonNull TextView tvDownloadPlayDel,
      @NonNull TextView tvDownloadPlaySort) {
    this.root = root;
    this.linDownRoot = linDownRoot;
    this.rvDownloadPlay = rvDownloadPlay;
    this.tvDownloadPlayDel = tvDownloadPlayDel;
    this.tvDownloadPlaySort = tvDownloadPlaySort;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * The caller must pass the root of the matching layout; a root that is not a FrameLayout fails
   * at the cast in the return.
   */
  @NonNull
  public static FragmentDownloadPlayBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out here, skipping the return and leaving id set to the failed
    // child's ID.
    missingId: {
      id = R.id.lin_down_root;
      LinearLayout linDownRoot = ViewBindings.findChildViewById(rootView, id);
      if (linDownRoot == null) {
        break missingId;
      }

      id = R.id.rv_download_play;
      RecyclerView rvDownloadPlay = ViewBindings.findChildViewById(rootView, id);
      if (rvDownloadPlay == null) {
        break missingId;
      }

      id = R.id.tv_download_play_del;
      TextView tvDownloadPlayDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadPlayDel == null) {
        break missingId;
      }

      id = R.id.tv_download_play_sort;
      TextView tvDownloadPlaySort = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadPlaySort == null) {
        break missingId;
      }

      // The root cast runs only after all four children are found, so a wrong root type shows up
      // as a ClassCastException and not as a missing-ID error.
      return new FragmentDownloadPlayBinding((FrameLayout) rootView, linDownRoot, rvDownloadPlay,
          tvDownloadPlayDel, tvDownloadPlaySort);
    }
    // If tv_download_play_sort is the one absent, for example, id equals
    // R.id.tv_download_play_sort and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
