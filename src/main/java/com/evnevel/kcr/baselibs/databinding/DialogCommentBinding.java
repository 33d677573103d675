/*
 * Binds a comment-entry dialog with a FrameLayout root: an input field, images for choosing,
 * closing and adding photos, a picture list, name, quote, count and title texts, and two divider
 * views. bind takes an inflated root, resolves sixteen child ids in declaration order, and stops
 * at the first one missing. It reports that id by resource name in a NullPointerException. Only
 * after all sixteen are found does it cast the root and construct the binding, so every public
 * field of a returned instance is non-null.
 */
package com.evnevel.kcr.baselibs.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource.ViewIds;

public final class DialogCommentBinding implements ViewBinding {
  /**
   * Only the root is stored here; no public field duplicates it, so callers reach it through
   * getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageView imgCommentChoose;

  @NonNull
  public final ImageView imgCommentChoosePrivate;

  @NonNull
  public final ImageView imgCommentClose;

  @NonNull
  public final ImageView imgCommentPhoto;

  @NonNull
  public final LinearLayout linComment;

  @NonNull
  public final LinearLayout linCommentBottom;

  @NonNull
  public final RecyclerView rvCommentPic;

  /**
   * Typed as AppCompatTextView rather than TextView, so the view under tv_comment_name must be
   * that class or a subclass for bind to succeed; the same holds for tvCommentNamePrivate and
   * tvCommentQuote.
   */
  @NonNull
  public final AppCompatTextView tvCommentName;

  @NonNull
  public final AppCompatTextView tvCommentNamePrivate;

  @NonNull
  public final TextView tvCommentNumb;

  @NonNull
  public final TextView tvCommentPost;

  @NonNull
  public final AppCompatTextView tvCommentQuote;

  @NonNull
  public final TextView tvCommentTitle;

  @NonNull
  public final View vCommentLine;

  @NonNull
  public final View vRvLine;

  /**
   * Seventeen positional arguments, many of the same type (four ImageViews, two LinearLayouts,
   * several text views); bind must pass them in exactly this order, because a swap between
   * same-typed arguments compiles without complaint.
   */
  private DialogCommentBinding(@NonNull FrameLayout rootView, @NonNull EditText etComment,
      @NonNull ImageView imgCommentChoose, @NonNull ImageView imgCommentChoosePrivate,
      @NonNull ImageView imgCommentClose, @NonNull ImageView imgCommentPhoto,
      @NonNull LinearLayout linComment, @NonNull LinearLayout linCommentBottom,
      @NonNull RecyclerView rvCommentPic, @NonNull AppCompatTextView tvCommentName,
      @NonNull AppCompatTextView tvCommentNamePrivate, @NonNull TextView tvCommentNumb,
      @NonNull TextView tvCommentPost, @NonNull AppCompatTextView tvCommentQuote,
      @NonNull TextView tvCommentTitle, @NonNull View vCommentLine, @NonNull View vRvLine) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.imgCommentChoose = imgCommentChoose;
    this.imgCommentChoosePrivate = imgCommentChoosePrivate;
    this.imgCommentClose = imgCommentClose;
    this.imgCommentPhoto = imgCommentPhoto;
    this.linComment = linComment;
    this.linCommentBottom = linCommentBottom;
    this.rvCommentPic = rvCommentPic;
    this.tvCommentName = tvCommentName;
    this.tvCommentNamePrivate = tvCommentNamePrivate;
    this.tvCommentNumb = tvCommentNumb;
    this.tvCommentPost = tvCommentPost;
    this.tvCommentQuote = tvCommentQuote;
    this.tvCommentTitle = tvCommentTitle;
    this.vCommentLine = vCommentLine;
    this.vRvLine = vRvLine;
  }

  /**
   * Returns the FrameLayout given to bind, which is the view a host sets as dialog content.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Requires a root inflated from the matching layout. It fails with NullPointerException if any
   * of the sixteen ids is absent below the root, and with ClassCastException if a found view or
   * the root has an unexpected class.
   */
  @NonNull
  public static DialogCommentBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The first check; if et_comment is missing, no other id is examined and the message names
      // et_comment.
      id = ViewIds.et_comment;
      // The assigned type drives the cast inside findChildViewById, so an id bound to a
      // non-EditText view fails with ClassCastException instead of the missing-view message.
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = ViewIds.img_comment_choose;
      ImageView imgCommentChoose = ViewBindings.findChildViewById(rootView, id);
      if (imgCommentChoose == null) {
        break missingId;
      }

      // The plain and the _private variants of the choose image and name text are separate ids,
      // each required on its own; both must exist for bind to succeed.
      id = ViewIds.img_comment_choose_private;
      ImageView imgCommentChoosePrivate = ViewBindings.findChildViewById(rootView, id);
      if (imgCommentChoosePrivate == null) {
        break missingId;
      }

      id = ViewIds.img_comment_close;
      ImageView imgCommentClose = ViewBindings.findChildViewById(rootView, id);
      if (imgCommentClose == null) {
        break missingId;
      }

      id = ViewIds.img_comment_photo;
      ImageView imgCommentPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgCommentPhoto == null) {
        break missingId;
      }

      id = ViewIds.lin_comment;
      LinearLayout linComment = ViewBindings.findChildViewById(rootView, id);
      if (linComment == null) {
        break missingId;
      }

      id = ViewIds.lin_comment_bottom;
      LinearLayout linCommentBottom = ViewBindings.findChildViewById(rootView, id);
      if (linCommentBottom == null) {
        break missingId;
      }

      id = ViewIds.rv_comment_pic;
      // As with the other lookups, a view of the wrong class under rv_comment_pic would fail with
      // ClassCastException, not the missing-view message.
      RecyclerView rvCommentPic = ViewBindings.findChildViewById(rootView, id);
      if (rvCommentPic == null) {
        break missingId;
      }

      id = ViewIds.tv_comment_name;
      AppCompatTextView tvCommentName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentName == null) {
        break missingId;
      }

      id = ViewIds.tv_comment_name_private;
      AppCompatTextView tvCommentNamePrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNamePrivate == null) {
        break missingId;
      }

      id = ViewIds.tv_comment_numb;
      TextView tvCommentNumb = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNumb == null) {
        break missingId;
      }

      id = ViewIds.tv_comment_post;
      TextView tvCommentPost = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentPost == null) {
        break missingId;
      }

      id = ViewIds.tv_comment_quote;
      AppCompatTextView tvCommentQuote = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentQuote == null) {
        break missingId;
      }

      id = ViewIds.tv_comment_title;
      TextView tvCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTitle == null) {
        break missingId;
      }

      id = ViewIds.v_comment_line;
      // v_comment_line and v_rv_line are typed as plain View, so any view class under those ids is
      // accepted.
      View vCommentLine = ViewBindings.findChildViewById(rootView, id);
      if (vCommentLine == null) {
        break missingId;
      }

      id = ViewIds.v_rv_line;
      View vRvLine = ViewBindings.findChildViewById(rootView, id);
      if (vRvLine == null) {
        break missingId;
      }

      // The root is cast only after all sixteen lookups succeed, so a missing child is always
      // reported ahead of a wrong root type.
      return new DialogCommentBinding((FrameLayout) rootView, etComment, imgCommentChoose,
          imgCommentChoosePrivate, imgCommentClose, imgCommentPhoto, linComment, linCommentBottom,
          rvCommentPic, tvCommentName, tvCommentNamePrivate, tvCommentNumb, tvCommentPost,
          tvCommentQuote, tvCommentTitle, vCommentLine, vRvLine);
    }
    // id was last set by the lookup that broke out, so the message names the first missing view,
    // e.g. "package:id/tv_comment_post" when only that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
