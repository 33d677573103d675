/*
 * Binds a book-list item made of a ConstraintLayout root, which doubles as container, plus a close
 * ImageView, a RecyclerView and a name TextView located below it. bind resolves the three children
 * in a fixed order. The first absent child ends construction with an exception that names its id;
 * otherwise callers get an immutable set of typed references.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

public final class ItemRecomBookListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgCommentClose;

  @NonNull
  public final RecyclerView rvBookList;

  @NonNull
  public final TextView tvBookListName;

  private ItemRecomBookListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView imgCommentClose,
      @NonNull RecyclerView rvBookList, @NonNull TextView tvBookListName) {
    this.rootView = rootView;
    this.container = container;
    this.imgCommentClose = imgCommentClose;
    this.rvBookList = rvBookList;
    this.tvBookListName = tvBookListName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecomBookListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The cast runs before the lookups, so a root of another type fails with ClassCastException
      // even when all three children exist.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.img_comment_close;
      ImageView imgCommentClose = ViewBindings.findChildViewById(rootView, id);
      if (imgCommentClose == null) {
        break missingId;
      }

      id = R.id.rv_book_list;
      // The RecyclerView is only located here; this class sets no adapter or layout manager on it.
      RecyclerView rvBookList = ViewBindings.findChildViewById(rootView, id);
      if (rvBookList == null) {
        break missingId;
      }

      id = R.id.tv_book_list_name;
      TextView tvBookListName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookListName == null) {
        break missingId;
      }

      return new ItemRecomBookListBinding((ConstraintLayout) rootView, container, imgCommentClose,
          rvBookList, tvBookListName);
    }
    // getResourceName turns the numeric id into a package:id/name string, which ends in
    // id/rv_book_list when the list is the view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
