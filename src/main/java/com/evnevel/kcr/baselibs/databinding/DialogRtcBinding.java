/*
 * Binds a layout rooted at a LinearLayout to one nested LinearLayout and four TextViews. bind
 * resolves the five child ids one by one and passes them to the private constructor only when none
 * is null, so every public field is non-null on any instance. getRoot returns the root view passed
 * to bind.
 */
package com.evnevel.kcr.baselibs.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource.ViewIds;

public final class DialogRtcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout linRtc;

  @NonNull
  public final TextView tvRtcAg;

  @NonNull
  public final TextView tvRtcAli;

  @NonNull
  public final TextView tvRtcDefault;

  @NonNull
  public final TextView tvRtcTecent;

  private DialogRtcBinding(@NonNull LinearLayout root, @NonNull LinearLayout linRtc,
      @NonNull TextView tvRtcAg, @NonNull TextView tvRtcAli, @NonNull TextView tvRtcDefault,
      @NonNull TextView tvRtcTecent) {
    this.root = root;
    this.linRtc = linRtc;
    this.tvRtcAg = tvRtcAg;
    this.tvRtcAli = tvRtcAli;
    this.tvRtcDefault = tvRtcDefault;
    this.tvRtcTecent = tvRtcTecent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Lookups run in declared order and stop at the first miss. If both tv_rtc_ali and
   * tv_rtc_default are absent, the exception names tv_rtc_ali and the later id is never checked.
   */
  @NonNull
  public static DialogRtcBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.lin_rtc;
      LinearLayout linRtc = ViewBindings.findChildViewById(rootView, id);
      if (linRtc == null) {
        break missingId;
      }

      id = ViewIds.tv_rtc_ag;
      TextView tvRtcAg = ViewBindings.findChildViewById(rootView, id);
      if (tvRtcAg == null) {
        break missingId;
      }

      id = ViewIds.tv_rtc_ali;
      TextView tvRtcAli = ViewBindings.findChildViewById(rootView, id);
      if (tvRtcAli == null) {
        break missingId;
      }

      id = ViewIds.tv_rtc_default;
      TextView tvRtcDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvRtcDefault == null) {
        break missingId;
      }

      id = ViewIds.tv_rtc_tecent;
      TextView tvRtcTecent = ViewBindings.findChildViewById(rootView, id);
      if (tvRtcTecent == null) {
        break missingId;
      }

      // Casting rootView here means a root that is not a LinearLayout fails with
      // ClassCastException, but only after all five children were found.
      return new DialogRtcBinding((LinearLayout) rootView, linRtc, tvRtcAg, tvRtcAli, tvRtcDefault,
          tvRtcTecent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
