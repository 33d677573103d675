/*
 * Gives typed access to the icon and label of one function entry. bind finds img_fun_icon and then
 * tv_fun_name under the root and throws for the first that is missing. The root must be a
 * LinearLayout, which is cast only once both are found.
 */
package com.brivonia.wzhxl.module_chat.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;

public final class ItemChatFunBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be an AppCompatImageView or subclass under img_fun_icon, or the typed assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView imgFunIcon;

  @NonNull
  public final TextView tvFunName;

  private ItemChatFunBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView imgFunIcon,
      @NonNull TextView tvFunName) {
    this.rootView = rootView;
    this.imgFunIcon = imgFunIcon;
    this.tvFunName = tvFunName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatFunBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With both ids missing, only img_fun_icon is reported, because its failed lookup breaks out
    // before tv_fun_name is tried.
    missingId: {
      id = ViewIds.img_fun_icon;
      AppCompatImageView imgFunIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgFunIcon == null) {
        break missingId;
      }

      id = ViewIds.tv_fun_name;
      TextView tvFunName = ViewBindings.findChildViewById(rootView, id);
      if (tvFunName == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null.
      return new ItemChatFunBinding((LinearLayout) rootView, imgFunIcon, tvFunName);
    }
    // Builds the message from the resource name of whichever of the two ids failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
