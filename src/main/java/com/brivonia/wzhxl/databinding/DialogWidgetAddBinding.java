/*
 * Binds a small layout with a close image and one text view under a FrameLayout root. bind checks
 * the two children in order, throws a NullPointerException naming the first one absent, and
 * otherwise builds the immutable binding.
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

public final class DialogWidgetAddBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgWidgetBookClose;

  @NonNull
  public final TextView tvWidgetBook;

  private DialogWidgetAddBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgWidgetBookClose, @NonNull TextView tvWidgetBook) {
    this.rootView = rootView;
    this.imgWidgetBookClose = imgWidgetBookClose;
    this.tvWidgetBook = tvWidgetBook;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWidgetAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The close image is checked first, so if both views are missing, only img_widget_book_close
      // appears in the error.
      id = R.id.img_widget_book_close;
      ImageView imgWidgetBookClose = ViewBindings.findChildViewById(rootView, id);
      if (imgWidgetBookClose == null) {
        break missingId;
      }

      id = R.id.tv_widget_book;
      TextView tvWidgetBook = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetBook == null) {
        break missingId;
      }

      // The cast comes after both lookups succeed. A root that is not a FrameLayout throws
      // ClassCastException only when both children exist.
      return new DialogWidgetAddBinding((FrameLayout) rootView, imgWidgetBookClose, tvWidgetBook);
    }
    // Reports the last id assigned before the break, turned into its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
