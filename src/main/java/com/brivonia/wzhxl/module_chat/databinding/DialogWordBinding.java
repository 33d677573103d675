/*
 * Gives typed access to six views below a LinearLayout root, including an EditText and three
 * TextViews. bind looks each id up in order. It either constructs the binding with all six views
 * or throws a NullPointerException naming the first id it could not find. getRoot returns the root
 * that was given to bind.
 */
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

public final class DialogWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etWord;

  @NonNull
  public final FrameLayout fraEdit;

  @NonNull
  public final LinearLayout linWord;

  @NonNull
  public final TextView tvWordCancel;

  @NonNull
  public final TextView tvWordCreate;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so instances exist only through bind, after every lookup has succeeded.
   */
  private DialogWordBinding(@NonNull LinearLayout rootView, @NonNull EditText etWord,
      @NonNull FrameLayout fraEdit, @NonNull LinearLayout linWord,
      @NonNull TextView tvWordCancel, @NonNull TextView tvWordCreate, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.etWord = etWord;
    this.fraEdit = fraEdit;
    this.linWord = linWord;
    this.tvWordCancel = tvWordCancel;
    this.tvWordCreate = tvWordCreate;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Each findChildViewById call searches the root's descendants, and a null result breaks out of
   * the block. Example: if tv_word_cancel is missing, et_word, fra_edit and lin_word were already
   * found, tv_word_create and tv_word_title are never looked up, and the message names
   * tv_word_cancel.
   */
  @NonNull
  public static DialogWordBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = ViewIds.et_word;
      EditText etWord = ViewBindings.findChildViewById(rootView, id);
      if (etWord == null) {
        break missingId;
      }

      id = ViewIds.fra_edit;
      FrameLayout fraEdit = ViewBindings.findChildViewById(rootView, id);
      if (fraEdit == null) {
        break missingId;
      }

      id = ViewIds.lin_word;
      LinearLayout linWord = ViewBindings.findChildViewById(rootView, id);
      if (linWord == null) {
        break missingId;
      }

      id = ViewIds.tv_word_cancel;
      TextView tvWordCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCancel == null) {
        break missingId;
      }

      id = ViewIds.tv_word_create;
      TextView tvWordCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCreate == null) {
        break missingId;
      }

      id = ViewIds.tv_word_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, and getRoot relies on that type.
      return new DialogWordBinding((LinearLayout) rootView, etWord, fraEdit, linWord,
          tvWordCancel, tvWordCreate, titleText);
    }
    // Runs only after a break; id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
