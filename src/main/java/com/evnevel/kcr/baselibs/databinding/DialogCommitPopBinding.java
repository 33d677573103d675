/*
 * Binds a dialog layout with a ConstraintLayout root to a header image, four text views and a
 * background view. bind searches an inflated root for six ids in order and gives up at the first
 * missing one. It throws a NullPointerException carrying that id's resource name. A successful
 * call casts the root and returns a binding with every field set.
 */
package com.evnevel.kcr.baselibs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource.ViewIds;

public final class DialogCommitPopBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; the cast in bind assumes the layout's root is a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCommitHeader;

  @NonNull
  public final TextView tvCommitDislike;

  @NonNull
  public final TextView tvCommitLike;

  @NonNull
  public final TextView tvCommitNext;

  @NonNull
  public final TextView tvCommitTitle;

  @NonNull
  public final View vCommitBg;

  /**
   * Private so instances come only from bind, which calls it after all six views have been found.
   */
  private DialogCommitPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCommitHeader, @NonNull TextView tvCommitDislike,
      @NonNull TextView tvCommitLike, @NonNull TextView tvCommitNext, @NonNull TextView tvCommitTitle,
      @NonNull View vCommitBg) {
    this.rootView = rootView;
    this.imgCommitHeader = imgCommitHeader;
    this.tvCommitDislike = tvCommitDislike;
    this.tvCommitLike = tvCommitLike;
    this.tvCommitNext = tvCommitNext;
    this.tvCommitTitle = tvCommitTitle;
    this.vCommitBg = vCommitBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommitPopBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups go in this order and each null ends the block, so with img_commit_header and
      // tv_commit_next both missing, img_commit_header is named.
      id = ViewIds.img_commit_header;
      ImageView imgCommitHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgCommitHeader == null) {
        break missingId;
      }

      id = ViewIds.tv_commit_dislike;
      TextView tvCommitDislike = ViewBindings.findChildViewById(rootView, id);
      if (tvCommitDislike == null) {
        break missingId;
      }

      id = ViewIds.tv_commit_like;
      TextView tvCommitLike = ViewBindings.findChildViewById(rootView, id);
      if (tvCommitLike == null) {
        break missingId;
      }

      id = ViewIds.tv_commit_next;
      TextView tvCommitNext = ViewBindings.findChildViewById(rootView, id);
      if (tvCommitNext == null) {
        break missingId;
      }

      id = ViewIds.tv_commit_title;
      TextView tvCommitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommitTitle == null) {
        break missingId;
      }

      id = ViewIds.v_commit_bg;
      // v_commit_bg is typed as plain View, so whatever view class carries that id is accepted.
      View vCommitBg = ViewBindings.findChildViewById(rootView, id);
      if (vCommitBg == null) {
        break missingId;
      }

      // The root is cast here, after every lookup, so a wrong root type is noticed only once all
      // children exist.
      return new DialogCommitPopBinding((ConstraintLayout) rootView, imgCommitHeader,
          tvCommitDislike, tvCommitLike, tvCommitNext, tvCommitTitle, vCommitBg);
    }
    // Reached only through a break; id holds the first lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
