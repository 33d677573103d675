/*
 * Holds typed references to five views under a FrameLayout root, found once by the static bind
 * method. bind looks up each child by id in turn and stops at the first missing one by breaking
 * out of the labeled block. It then throws a NullPointerException naming that id's resource. On
 * success it passes the root and the views to the private constructor.
 */
package com.brivonia.login_ali.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.login_ali.ViewIds;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView settingLogo;

  @NonNull
  public final AppCompatImageView settingTelBind;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RelativeLayout versionRow;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView versionNewText;

  private ActivityAboutBinding(@NonNull FrameLayout rootView, @NonNull ImageView settingLogo,
      @NonNull AppCompatImageView settingTelBind, @NonNull FrameLayout frameLayout,
      @NonNull RelativeLayout versionRow, @NonNull TextView versionText,
      @NonNull TextView versionNewText) {
    this.rootView = rootView;
    this.settingLogo = settingLogo;
    this.settingTelBind = settingTelBind;
    this.frameLayout = frameLayout;
    this.versionRow = versionRow;
    this.versionText = versionText;
    this.versionNewText = versionNewText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = ViewIds.img_setting_logo;
      // The result type is inferred from the variable, so a view with this id but of another class
      // fails with ClassCastException here rather than being reported as missing.
      ImageView settingLogo = ViewBindings.findChildViewById(rootView, id);
      if (settingLogo == null) {
        break missingId;
      }

      id = ViewIds.img_setting_tel_bind;
      AppCompatImageView settingTelBind = ViewBindings.findChildViewById(rootView, id);
      if (settingTelBind == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a FrameLayout therefore throws
      // ClassCastException after the first two views were found, not the NullPointerException
      // below.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = ViewIds.rel_setting_version;
      RelativeLayout versionRow = ViewBindings.findChildViewById(rootView, id);
      if (versionRow == null) {
        break missingId;
      }

      id = ViewIds.tv_setting_version;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = ViewIds.tv_setting_version_new;
      TextView versionNewText = ViewBindings.findChildViewById(rootView, id);
      if (versionNewText == null) {
        break missingId;
      }

      return new ActivityAboutBinding(frameLayout, settingLogo, settingTelBind, frameLayout,
          versionRow, versionText, versionNewText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
