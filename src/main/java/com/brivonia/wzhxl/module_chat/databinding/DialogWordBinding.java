package com.brivonia.wzhxl.module_chat.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;

/**
 * Holds the views of a dialog rooted at a LinearLayout. Each child field is non-null once bind
 * returns.
 */
public final class DialogWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText wordEditText;

  @NonNull
  public final FrameLayout editFrame;

  @NonNull
  public final LinearLayout wordLayout;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView createText;

  @NonNull
  public final TextView titleText;

  private DialogWordBinding(@NonNull LinearLayout rootView, @NonNull EditText wordEditText,
      @NonNull FrameLayout editFrame, @NonNull LinearLayout wordLayout,
      @NonNull TextView cancelText, @NonNull TextView createText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.wordEditText = wordEditText;
    this.editFrame = editFrame;
    this.wordLayout = wordLayout;
    this.cancelText = cancelText;
    this.createText = createText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Requires all six children under rootView and a LinearLayout root. Lookups stop at the first
   * missing child, so later children are never checked. That child's ID is named in the
   * NullPointerException.
   */
  @NonNull
  public static DialogWordBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // A break leaves id on the lookup that failed, which the message after this block reports.
    missingId: {
      id = ViewIds.et_word;
      EditText wordEditText = ViewBindings.findChildViewById(rootView, id);
      if (wordEditText == null) {
        break missingId;
      }

      id = ViewIds.fra_edit;
      FrameLayout editFrame = ViewBindings.findChildViewById(rootView, id);
      if (editFrame == null) {
        break missingId;
      }

      id = ViewIds.lin_word;
      LinearLayout wordLayout = ViewBindings.findChildViewById(rootView, id);
      if (wordLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_word_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = ViewIds.tv_word_create;
      TextView createText = ViewBindings.findChildViewById(rootView, id);
      if (createText == null) {
        break missingId;
      }

      id = ViewIds.tv_word_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // A root of any other type fails this cast with ClassCastException.
      return new DialogWordBinding((LinearLayout) rootView, wordEditText, editFrame, wordLayout,
          cancelText, createText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
