/*
 * Binds a layout rooted at a FrameLayout to eleven child views: one ImageView, two LinearLayouts,
 * six TextViews and two plain Views. bind resolves the eleven ids in a fixed sequence and leaves a
 * labeled block at the first null while id still holds that lookup. Otherwise it hands every view
 * plus the cast root to the private constructor. The constructor only stores references in final
 * fields, and getRoot returns the root that bind received.
 */
package com.evnevel.kcr.baselibs.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource.ViewIds;

public final class DialogUgcPrivateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView imgTipClose;

  @NonNull
  public final LinearLayout linTip;

  @NonNull
  public final LinearLayout linUgc;

  @NonNull
  public final TextView tvTipContent;

  @NonNull
  public final TextView tvTipTitle;

  @NonNull
  public final TextView tvUgcGomodi;

  @NonNull
  public final TextView tvUgcModi;

  @NonNull
  public final TextView tvUgcPulic;

  @NonNull
  public final TextView tvUgcTopulic;

  /**
   * Held as a plain View and bound to the id v_tip_bg, while tipBgTwoView below comes from
   * v_tip_bg_two.
   */
  @NonNull
  public final View tipBgView;

  @NonNull
  public final View tipBgTwoView;

  /**
   * Argument order must match the call in bind. Six TextView parameters and two View parameters
   * sit side by side, so swapping two of the same type still compiles yet binds the wrong widgets.
   */
  private DialogUgcPrivateBinding(@NonNull FrameLayout root, @NonNull ImageView imgTipClose,
      @NonNull LinearLayout linTip, @NonNull LinearLayout linUgc, @NonNull TextView tvTipContent,
      @NonNull TextView tvTipTitle, @NonNull TextView tvUgcGomodi, @NonNull TextView tvUgcModi,
      @NonNull TextView tvUgcPulic, @NonNull TextView tvUgcTopulic, @NonNull View tipBgView,
      @NonNull View tipBgTwoView) {
    this.root = root;
    this.imgTipClose = imgTipClose;
    this.linTip = linTip;
    this.linUgc = linUgc;
    this.tvTipContent = tvTipContent;
    this.tvTipTitle = tvTipTitle;
    this.tvUgcGomodi = tvUgcGomodi;
    this.tvUgcModi = tvUgcModi;
    this.tvUgcPulic = tvUgcPulic;
    this.tvUgcTopulic = tvUgcTopulic;
    this.tipBgView = tipBgView;
    this.tipBgTwoView = tipBgTwoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * With eleven sequential checks, a layout missing several ids reports only the earliest in this
   * order. For example, a layout missing both tv_ugc_modi and v_tip_bg reports tv_ugc_modi, and
   * v_tip_bg is only checked once tv_ugc_modi is present.
   */
  @NonNull
  public static DialogUgcPrivateBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.img_tip_close;
      ImageView imgTipClose = ViewBindings.findChildViewById(rootView, id);
      if (imgTipClose == null) {
        break missingId;
      }

      id = ViewIds.lin_tip;
      LinearLayout linTip = ViewBindings.findChildViewById(rootView, id);
      if (linTip == null) {
        break missingId;
      }

      id = ViewIds.lin_ugc;
      LinearLayout linUgc = ViewBindings.findChildViewById(rootView, id);
      if (linUgc == null) {
        break missingId;
      }

      id = ViewIds.tv_tip_content;
      TextView tvTipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipContent == null) {
        break missingId;
      }

      id = ViewIds.tv_tip_title;
      TextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_ugc_gomodi;
      TextView tvUgcGomodi = ViewBindings.findChildViewById(rootView, id);
      if (tvUgcGomodi == null) {
        break missingId;
      }

      id = ViewIds.tv_ugc_modi;
      TextView tvUgcModi = ViewBindings.findChildViewById(rootView, id);
      if (tvUgcModi == null) {
        break missingId;
      }

      id = ViewIds.tv_ugc_pulic;
      TextView tvUgcPulic = ViewBindings.findChildViewById(rootView, id);
      if (tvUgcPulic == null) {
        break missingId;
      }

      id = ViewIds.tv_ugc_topulic;
      TextView tvUgcTopulic = ViewBindings.findChildViewById(rootView, id);
      if (tvUgcTopulic == null) {
        break missingId;
      }

      id = ViewIds.v_tip_bg;
      View tipBgView = ViewBindings.findChildViewById(rootView, id);
      if (tipBgView == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all eleven ids resolved under
      // rootView.
      id = ViewIds.v_tip_bg_two;
      View tipBgTwoView = ViewBindings.findChildViewById(rootView, id);
      if (tipBgTwoView == null) {
        break missingId;
      }

      return new DialogUgcPrivateBinding((FrameLayout) rootView, imgTipClose, linTip, linUgc,
          tvTipContent, tvTipTitle, tvUgcGomodi, tvUgcModi, tvUgcPulic, tvUgcTopulic, tipBgView,
          tipBgTwoView);
    }
    // getResourceName resolves the id through the root's resources. If the id has no entry there,
    // it throws Resources.NotFoundException, and that exception propagates instead of the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
