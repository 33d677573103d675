/*
 * Holds typed references to a ConstraintLayout root and its close image, list and title text for
 * an already inflated view. bind checks the children in the order image, list, title. The first
 * one missing stops the search and its resource name goes into a NullPointerException; otherwise
 * all three are returned with the root.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

public final class ItemRecomHotRecomFlowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root itself and is filled by casting rather than by a child lookup, so it is
   * never a separate view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgHotClose;

  @NonNull
  public final RecyclerView rvHotRecomFlow;

  @NonNull
  public final TextView tvHotTitleFlow;

  private ItemRecomHotRecomFlowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView imgHotClose,
      @NonNull RecyclerView rvHotRecomFlow, @NonNull TextView tvHotTitleFlow) {
    this.rootView = rootView;
    this.container = container;
    this.imgHotClose = imgHotClose;
    this.rvHotRecomFlow = rvHotRecomFlow;
    this.tvHotTitleFlow = tvHotTitleFlow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecomHotRecomFlowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.img_hot_close;
      ImageView imgHotClose = ViewBindings.findChildViewById(rootView, id);
      if (imgHotClose == null) {
        break missingId;
      }

      id = R.id.rv_hot_recom_flow;
      RecyclerView rvHotRecomFlow = ViewBindings.findChildViewById(rootView, id);
      if (rvHotRecomFlow == null) {
        break missingId;
      }

      id = R.id.tv_hot_title_flow;
      TextView tvHotTitleFlow = ViewBindings.findChildViewById(rootView, id);
      if (tvHotTitleFlow == null) {
        break missingId;
      }

      return new ItemRecomHotRecomFlowBinding((ConstraintLayout) rootView, container, imgHotClose,
          rvHotRecomFlow, tvHotTitleFlow);
    }
    // Example: with the list and the title both absent, the search stops at the list, so id still
    // holds R.id.rv_hot_recom_flow and the message names only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
