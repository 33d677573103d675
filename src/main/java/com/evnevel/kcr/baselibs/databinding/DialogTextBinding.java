/*
 * Binds a layout rooted at a NestedScrollView to a close ImageView, a LinearLayout, a RecyclerView
 * and two TextViews. bind resolves the five ids in a fixed order and constructs the binding only
 * when each is found, so the public fields are never null on a returned instance. getRoot returns
 * the scroll view passed to bind.
 */
package com.evnevel.kcr.baselibs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource.ViewIds;

public final class DialogTextBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final ImageView imgTextClose;

  @NonNull
  public final LinearLayout linText;

  @NonNull
  public final RecyclerView rvTextPic;

  @NonNull
  public final TextView tvTextContent;

  @NonNull
  public final TextView tvTextTitle;

  private DialogTextBinding(@NonNull NestedScrollView root, @NonNull ImageView imgTextClose,
      @NonNull LinearLayout linText, @NonNull RecyclerView rvTextPic,
      @NonNull TextView tvTextContent, @NonNull TextView tvTextTitle) {
    this.root = root;
    this.imgTextClose = imgTextClose;
    this.linText = linText;
    this.rvTextPic = rvTextPic;
    this.tvTextContent = tvTextContent;
    this.tvTextTitle = tvTextTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  /**
   * rootView must be the inflated NestedScrollView itself, not a parent of it. The lookups search
   * its descendants, and the final cast targets its own type.
   */
  @NonNull
  public static DialogTextBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.img_text_close;
      ImageView imgTextClose = ViewBindings.findChildViewById(rootView, id);
      if (imgTextClose == null) {
        break missingId;
      }

      id = ViewIds.lin_text;
      LinearLayout linText = ViewBindings.findChildViewById(rootView, id);
      if (linText == null) {
        break missingId;
      }

      id = ViewIds.rv_text_pic;
      RecyclerView rvTextPic = ViewBindings.findChildViewById(rootView, id);
      if (rvTextPic == null) {
        break missingId;
      }

      id = ViewIds.tv_text_content;
      TextView tvTextContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTextContent == null) {
        break missingId;
      }

      id = ViewIds.tv_text_title;
      TextView tvTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTitle == null) {
        break missingId;
      }

      return new DialogTextBinding((NestedScrollView) rootView, imgTextClose, linText, rvTextPic,
          tvTextContent, tvTextTitle);
    }
    // With img_text_close present and lin_text missing, the message carries the full
    // package:type/entry name of lin_text, and no further ids are checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
