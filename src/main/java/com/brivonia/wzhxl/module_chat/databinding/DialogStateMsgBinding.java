/*
 * Binds a FrameLayout-rooted dialog layout with an ImageView, a LinearLayout and a TextView,
 * exposed as public fields. bind resolves the three ids in order and either returns a binding that
 * holds them with the root, or throws naming the first id that was not found.
 */
package com.brivonia.wzhxl.module_chat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;

public final class DialogStateMsgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView earIcon;

  @NonNull
  public final LinearLayout linEar;

  @NonNull
  public final TextView earText;

  private DialogStateMsgBinding(@NonNull FrameLayout rootView, @NonNull ImageView earIcon,
      @NonNull LinearLayout linEar, @NonNull TextView earText) {
    this.rootView = rootView;
    this.earIcon = earIcon;
    this.linEar = linEar;
    this.earText = earText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStateMsgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.img_ear;
      ImageView earIcon = ViewBindings.findChildViewById(rootView, id);
      if (earIcon == null) {
        break missingId;
      }

      id = ViewIds.lin_ear;
      LinearLayout linEar = ViewBindings.findChildViewById(rootView, id);
      if (linEar == null) {
        break missingId;
      }

      id = ViewIds.tv_ear;
      TextView earText = ViewBindings.findChildViewById(rootView, id);
      if (earText == null) {
        break missingId;
      }

      // The root cast to FrameLayout happens last, only after all three lookups succeed.
      return new DialogStateMsgBinding((FrameLayout) rootView, earIcon, linEar, earText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
