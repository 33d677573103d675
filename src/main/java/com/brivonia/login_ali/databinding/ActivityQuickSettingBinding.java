/*
 * Binds a LinearLayout-rooted screen to a FrameLayout, a RelativeLayout row, a SwitchCompat and a
 * tips TextView. bind looks up the four views beneath the root in order and throws with the
 * resource name of the first absent one. Otherwise it casts the root and builds the holder whose
 * getRoot returns it.
 */
package com.brivonia.login_ali.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.login_ali.ViewIds;

public final class ActivityQuickSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout switchFrame;

  @NonNull
  public final RelativeLayout floatLayout;

  @NonNull
  public final SwitchCompat floatSwitch;

  @NonNull
  public final TextView tipsText;

  private ActivityQuickSettingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout switchFrame, @NonNull RelativeLayout floatLayout,
      @NonNull SwitchCompat floatSwitch, @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.switchFrame = switchFrame;
    this.floatLayout = floatLayout;
    this.floatSwitch = floatSwitch;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickSettingBinding bind(@NonNull View rootView) {
    // Left at the failing id on a break, for example switch_setting_float when floatSwitch is
    // missing.
    int id;
    missingId: {
      id = ViewIds.fra_setting_switch;
      FrameLayout switchFrame = ViewBindings.findChildViewById(rootView, id);
      if (switchFrame == null) {
        break missingId;
      }

      id = ViewIds.rly_setting_float;
      RelativeLayout floatLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatLayout == null) {
        break missingId;
      }

      id = ViewIds.switch_setting_float;
      // The generic lookup is cast to SwitchCompat on assignment, so a view of another type at
      // this id raises ClassCastException instead of returning null.
      SwitchCompat floatSwitch = ViewBindings.findChildViewById(rootView, id);
      if (floatSwitch == null) {
        break missingId;
      }

      id = ViewIds.tv_quick_tips;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      // The root cast happens only after all four lookups succeed.
      return new ActivityQuickSettingBinding((LinearLayout) rootView, switchFrame, floatLayout,
          floatSwitch, tipsText);
    }
    // Resource name of the failing id, appended to the fixed message prefix on the next line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
