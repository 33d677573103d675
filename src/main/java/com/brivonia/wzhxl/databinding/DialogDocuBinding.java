/*
 * Wraps an inflated notice layout with a FrameLayout root and three required children. bind looks
 * them up in the order close_view, fra_docu, tv_content and builds the binding only when all three
 * exist; otherwise it throws for the first one missing.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

/**
 * Binding for the AI-analysis notice popup: a rounded frame, its text and a close view.
 */
public final class DialogDocuBinding implements ViewBinding {
  /**
   * bind casts the passed root to this type, so a non-FrameLayout root throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final FrameLayout fraDocu;

  @NonNull
  public final TextView tvContent;

  private DialogDocuBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeView,
      @NonNull FrameLayout fraDocu,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.fraDocu = fraDocu;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDocuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A view of another class under this id fails with ClassCastException here rather than at
      // the null check.
      id = R.id.close_view;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.fra_docu;
      FrameLayout fraDocu = ViewBindings.findChildViewById(rootView, id);
      if (fraDocu == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogDocuBinding((FrameLayout) rootView, closeView, fraDocu, tvContent);
    }
    // Reached only through a break, with id still naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
