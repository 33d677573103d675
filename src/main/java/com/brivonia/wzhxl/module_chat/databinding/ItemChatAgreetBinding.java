/*
 * Holds a LinearLayout, an ImageView and two TextViews found beneath the item's root. bind
 * searches for fra_word_agreet, img_word_agreet_select, tv_word_agreet and tv_word_check in that
 * order. It throws a NullPointerException naming the first absent id. When all four exist, it
 * passes them with the root to the private constructor.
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

/**
 * Binding for a list item rooted at a FrameLayout. fraWordAgreet is typed LinearLayout despite its
 * name.
 */
public final class ItemChatAgreetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout fraWordAgreet;

  @NonNull
  public final ImageView imgWordAgreetSelect;

  @NonNull
  public final TextView agreetText;

  @NonNull
  public final TextView tvWordCheck;

  /**
   * Private, so bind is the only path to an instance and every field is a view that was found.
   */
  private ItemChatAgreetBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout fraWordAgreet,
      @NonNull ImageView imgWordAgreetSelect, @NonNull TextView agreetText,
      @NonNull TextView tvWordCheck) {
    this.rootView = rootView;
    this.fraWordAgreet = fraWordAgreet;
    this.imgWordAgreetSelect = imgWordAgreetSelect;
    this.agreetText = agreetText;
    this.tvWordCheck = tvWordCheck;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Example: a root lacking tv_word_agreet yields fraWordAgreet and imgWordAgreetSelect, then
   * breaks with id set to tv_word_agreet, so tv_word_check is never searched.
   */
  @NonNull
  public static ItemChatAgreetBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = ViewIds.fra_word_agreet;
      LinearLayout fraWordAgreet = ViewBindings.findChildViewById(rootView, id);
      if (fraWordAgreet == null) {
        break missingId;
      }

      id = ViewIds.img_word_agreet_select;
      ImageView imgWordAgreetSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgWordAgreetSelect == null) {
        break missingId;
      }

      id = ViewIds.tv_word_agreet;
      TextView agreetText = ViewBindings.findChildViewById(rootView, id);
      if (agreetText == null) {
        break missingId;
      }

      id = ViewIds.tv_word_check;
      TextView tvWordCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCheck == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException for any other root type.
      return new ItemChatAgreetBinding((FrameLayout) rootView, fraWordAgreet, imgWordAgreetSelect,
          agreetText, tvWordCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
