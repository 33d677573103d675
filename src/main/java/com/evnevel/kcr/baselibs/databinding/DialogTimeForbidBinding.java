/*
 * Binds a layout rooted at a FrameLayout to an ImageView, a LinearLayout and four TextViews. bind
 * walks the six ids in order and assigns id before each lookup, so the labeled block can break out
 * carrying the id that failed. When all six are found, it passes them with the cast root to the
 * private constructor. Instances exist only through bind, so every public field holds a view found
 * under the root, and getRoot returns that root.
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

public final class DialogTimeForbidBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView imgTimeIcon;

  @NonNull
  public final LinearLayout linForbid;

  @NonNull
  public final TextView tvForbidConfirm;

  @NonNull
  public final TextView tvForbidFulltime;

  @NonNull
  public final TextView tvForbidLasttime;

  @NonNull
  public final TextView tvTimeTitle;

  private DialogTimeForbidBinding(@NonNull FrameLayout root, @NonNull ImageView imgTimeIcon,
      @NonNull LinearLayout linForbid, @NonNull TextView tvForbidConfirm,
      @NonNull TextView tvForbidFulltime, @NonNull TextView tvForbidLasttime,
      @NonNull TextView tvTimeTitle) {
    this.root = root;
    this.imgTimeIcon = imgTimeIcon;
    this.linForbid = linForbid;
    this.tvForbidConfirm = tvForbidConfirm;
    this.tvForbidFulltime = tvForbidFulltime;
    this.tvForbidLasttime = tvForbidLasttime;
    this.tvTimeTitle = tvTimeTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogTimeForbidBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.img_time_icon;
      ImageView imgTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgTimeIcon == null) {
        break missingId;
      }

      id = ViewIds.lin_forbid;
      LinearLayout linForbid = ViewBindings.findChildViewById(rootView, id);
      if (linForbid == null) {
        break missingId;
      }

      id = ViewIds.tv_forbid_confirm;
      TextView tvForbidConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvForbidConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_forbid_fulltime;
      TextView tvForbidFulltime = ViewBindings.findChildViewById(rootView, id);
      if (tvForbidFulltime == null) {
        break missingId;
      }

      id = ViewIds.tv_forbid_lasttime;
      TextView tvForbidLasttime = ViewBindings.findChildViewById(rootView, id);
      if (tvForbidLasttime == null) {
        break missingId;
      }

      id = ViewIds.tv_time_title;
      TextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      // The root cast sits after all lookups, so a root that is not a FrameLayout passes the six
      // searches and then fails with ClassCastException.
      return new DialogTimeForbidBinding((FrameLayout) rootView, imgTimeIcon, linForbid,
          tvForbidConfirm, tvForbidFulltime, tvForbidLasttime, tvTimeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name. For
    // example, a layout lacking tv_forbid_lasttime but holding the first four views yields that
    // name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
