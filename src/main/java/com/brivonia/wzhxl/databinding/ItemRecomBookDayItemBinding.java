/*
 * Binds a book-day item whose ConstraintLayout root also serves as the container field, with an
 * image, a number TextView and a background view found beneath it. bind casts the root first, then
 * resolves the three children in field order and stops at the first one that is absent.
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

public final class ItemRecomBookDayItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgBookDay;

  @NonNull
  public final TextView tvBookNumb;

  @NonNull
  public final View vBookBg;

  private ItemRecomBookDayItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView imgBookDay,
      @NonNull TextView tvBookNumb, @NonNull View vBookBg) {
    this.rootView = rootView;
    this.container = container;
    this.imgBookDay = imgBookDay;
    this.tvBookNumb = tvBookNumb;
    this.vBookBg = vBookBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecomBookDayItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Casting before any lookup means a root of the wrong type throws ClassCastException before
      // the missing-id check can run; container is the root itself, not a child.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.img_book_day;
      ImageView imgBookDay = ViewBindings.findChildViewById(rootView, id);
      if (imgBookDay == null) {
        break missingId;
      }

      id = R.id.tv_book_numb;
      TextView tvBookNumb = ViewBindings.findChildViewById(rootView, id);
      if (tvBookNumb == null) {
        break missingId;
      }

      id = R.id.v_book_bg;
      // vBookBg is typed as plain View, so any widget class with this id satisfies the lookup.
      View vBookBg = ViewBindings.findChildViewById(rootView, id);
      if (vBookBg == null) {
        break missingId;
      }

      return new ItemRecomBookDayItemBinding((ConstraintLayout) rootView, container, imgBookDay,
          tvBookNumb, vBookBg);
    }
    // If only v_book_bg is missing, the two earlier lookups succeed and id ends as R.id.v_book_bg
    // when the break lands here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
