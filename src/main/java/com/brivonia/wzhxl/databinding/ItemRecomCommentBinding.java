/*
 * Binds a comment card whose ConstraintLayout root is also exposed as container, with an avatar, a
 * close icon and three TextViews for content, a link and a name. bind casts the root, then checks
 * five children one after another. The first null result jumps out of the labeled block while the
 * shared id variable still names it, so the method throws instead of returning a partial binding.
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

public final class ItemRecomCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, since bind passes the cast root for both parameters.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgCommentAvatar;

  @NonNull
  public final ImageView imgCommentClose;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCommentLink;

  @NonNull
  public final TextView tvCommentName;

  private ItemRecomCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView imgCommentAvatar,
      @NonNull ImageView imgCommentClose, @NonNull TextView tvCommentContent,
      @NonNull TextView tvCommentLink, @NonNull TextView tvCommentName) {
    this.rootView = rootView;
    this.container = container;
    this.imgCommentAvatar = imgCommentAvatar;
    this.imgCommentClose = imgCommentClose;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentLink = tvCommentLink;
    this.tvCommentName = tvCommentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecomCommentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // A non-ConstraintLayout root throws ClassCastException here, before any of the five lookups
      // run.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.img_comment_avatar;
      ImageView imgCommentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgCommentAvatar == null) {
        break missingId;
      }

      id = R.id.img_comment_close;
      ImageView imgCommentClose = ViewBindings.findChildViewById(rootView, id);
      if (imgCommentClose == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      TextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_comment_link;
      TextView tvCommentLink = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentLink == null) {
        break missingId;
      }

      id = R.id.tv_comment_name;
      TextView tvCommentName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentName == null) {
        break missingId;
      }

      // Argument order must match the constructor: root and container are the same cast view,
      // followed by the five children in lookup order.
      return new ItemRecomCommentBinding((ConstraintLayout) rootView, container, imgCommentAvatar,
          imgCommentClose, tvCommentContent, tvCommentLink, tvCommentName);
    }
    // With the avatar, close icon and content present but the link missing, id is
    // R.id.tv_comment_link here and the name lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
