/*
 * Holds typed references to the views of a card whose root is a ConstraintLayout containing three
 * images and three text views. The static bind method looks up each child by resource id in a
 * fixed order. It either passes all of them to the private constructor or throws an exception
 * naming the first id it could not find.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

public final class ItemRecomQaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root, not by searching for a child, so
   * callers may use either reference.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgQaA;

  @NonNull
  public final ImageView imgQaClose;

  @NonNull
  public final ImageView imgQaQ;

  @NonNull
  public final TextView tvQaAnswer;

  @NonNull
  public final TextView tvQaSub;

  @NonNull
  public final TextView tvQaTitle;

  private ItemRecomQaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView imgQaA,
      @NonNull ImageView imgQaClose, @NonNull ImageView imgQaQ, @NonNull TextView tvQaAnswer,
      @NonNull TextView tvQaSub, @NonNull TextView tvQaTitle) {
    this.rootView = rootView;
    this.container = container;
    this.imgQaA = imgQaA;
    this.imgQaClose = imgQaClose;
    this.imgQaQ = imgQaQ;
    this.tvQaAnswer = tvQaAnswer;
    this.tvQaSub = tvQaSub;
    this.tvQaTitle = tvQaTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout; any other root type fails the cast below with
   * ClassCastException before any child lookup runs.
   */
  @NonNull
  public static ItemRecomQaBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it still holds the id of the view that was
    // missing.
    int id;
    missingId: {
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.img_qa_a;
      ImageView imgQaA = ViewBindings.findChildViewById(rootView, id);
      if (imgQaA == null) {
        // Breaking the labelled block skips the return and falls through to the throw; views after
        // this one are never looked up.
        break missingId;
      }

      id = R.id.img_qa_close;
      ImageView imgQaClose = ViewBindings.findChildViewById(rootView, id);
      if (imgQaClose == null) {
        break missingId;
      }

      id = R.id.img_qa_q;
      ImageView imgQaQ = ViewBindings.findChildViewById(rootView, id);
      if (imgQaQ == null) {
        break missingId;
      }

      id = R.id.tv_qa_answer;
      TextView tvQaAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvQaAnswer == null) {
        break missingId;
      }

      id = R.id.tv_qa_sub;
      TextView tvQaSub = ViewBindings.findChildViewById(rootView, id);
      if (tvQaSub == null) {
        break missingId;
      }

      id = R.id.tv_qa_title;
      TextView tvQaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQaTitle == null) {
        break missingId;
      }

      return new ItemRecomQaBinding((ConstraintLayout) rootView, container, imgQaA, imgQaClose,
          imgQaQ, tvQaAnswer, tvQaSub, tvQaTitle);
    }
    // For example, if img_qa_close is absent, id still equals R.id.img_qa_close here, so the
    // message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
