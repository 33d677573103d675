/*
 * Turns a view tree whose root is a LinearLayout into typed references for nine child views, so
 * callers need no separate findViewById calls. The static bind method looks each child up by
 * resource id in a fixed order. It stops at the first one that is not found and throws with that
 * id's resource name. Otherwise it hands every reference to the private constructor. The fields
 * are final and are set once there, and getRoot returns the root so a caller can use it as the
 * content view.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

public final class ActivityFunBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFunBack;

  @NonNull
  public final ImageView imgFunSwitch;

  @NonNull
  public final ImageView imgFunToast;

  @NonNull
  public final RelativeLayout relCourseTitle;

  @NonNull
  public final RecyclerView rvFun;

  @NonNull
  public final TextView tvFunCancel;

  @NonNull
  public final TextView tvFunDone;

  @NonNull
  public final TextView tvFunTitle;

  @NonNull
  public final View vFunGuideLocation;

  /**
   * Private, so instances come only from bind, and bind has already checked every argument for
   * null.
   */
  private ActivityFunBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgFunBack,
      @NonNull ImageView imgFunSwitch, @NonNull ImageView imgFunToast,
      @NonNull RelativeLayout relCourseTitle, @NonNull RecyclerView rvFun,
      @NonNull TextView tvFunCancel, @NonNull TextView tvFunDone, @NonNull TextView tvFunTitle,
      @NonNull View vFunGuideLocation) {
    this.rootView = rootView;
    this.imgFunBack = imgFunBack;
    this.imgFunSwitch = imgFunSwitch;
    this.imgFunToast = imgFunToast;
    this.relCourseTitle = relCourseTitle;
    this.rvFun = rvFun;
    this.tvFunCancel = tvFunCancel;
    this.tvFunDone = tvFunDone;
    this.tvFunTitle = tvFunTitle;
    this.vFunGuideLocation = vFunGuideLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Needs a view under which all nine ids exist, and the root itself must be a LinearLayout, or
   * the cast before construction throws ClassCastException.
   */
  @NonNull
  public static ActivityFunBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block is the single failure exit: each null lookup breaks out with id still set
    // to the missing view, and only the success path returns from inside it.
    missingId: {
      id = R.id.img_fun_back;
      ImageView imgFunBack = ViewBindings.findChildViewById(rootView, id);
      if (imgFunBack == null) {
        break missingId;
      }

      id = R.id.img_fun_switch;
      ImageView imgFunSwitch = ViewBindings.findChildViewById(rootView, id);
      if (imgFunSwitch == null) {
        break missingId;
      }

      id = R.id.img_fun_toast;
      ImageView imgFunToast = ViewBindings.findChildViewById(rootView, id);
      if (imgFunToast == null) {
        break missingId;
      }

      id = R.id.rel_course_title;
      RelativeLayout relCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (relCourseTitle == null) {
        break missingId;
      }

      id = R.id.rv_fun;
      RecyclerView rvFun = ViewBindings.findChildViewById(rootView, id);
      if (rvFun == null) {
        break missingId;
      }

      id = R.id.tv_fun_cancel;
      TextView tvFunCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvFunCancel == null) {
        break missingId;
      }

      id = R.id.tv_fun_done;
      TextView tvFunDone = ViewBindings.findChildViewById(rootView, id);
      if (tvFunDone == null) {
        break missingId;
      }

      id = R.id.tv_fun_title;
      TextView tvFunTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFunTitle == null) {
        break missingId;
      }

      id = R.id.v_fun_guide_location;
      View vFunGuideLocation = ViewBindings.findChildViewById(rootView, id);
      if (vFunGuideLocation == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null views, in the same order the
      // constructor takes them.
      return new ActivityFunBinding((LinearLayout) rootView, imgFunBack, imgFunSwitch, imgFunToast,
          relCourseTitle, rvFun, tvFunCancel, tvFunDone, tvFunTitle, vFunGuideLocation);
    }
    // For example, if rv_fun is absent, the four lookups before it succeed and id holds
    // R.id.rv_fun at the break, so its full resource name goes into the message. Views after it
    // are never checked, so only the first gap is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
