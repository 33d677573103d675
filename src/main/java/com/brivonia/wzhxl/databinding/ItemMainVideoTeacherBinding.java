/*
 * Holds typed references to the four child views of a list-item layout rooted in a
 * ConstraintLayout: one RecyclerView and three TextViews. Callers obtain an instance only through
 * bind, which looks each child up by resource id in a fixed order and hands them to the private
 * constructor once all are found. A missing child makes bind throw a NullPointerException naming
 * the first id not found, so every public field of a built instance is non-null.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

public final class ItemMainVideoTeacherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMainCourse;

  @NonNull
  public final TextView tvMainTeacherOrder;

  @NonNull
  public final TextView tvMainTeacherOrderMore;

  @NonNull
  public final TextView tvTitleMainCourse;

  private ItemMainVideoTeacherBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMainCourse, @NonNull TextView tvMainTeacherOrder,
      @NonNull TextView tvMainTeacherOrderMore, @NonNull TextView tvTitleMainCourse) {
    this.rootView = rootView;
    this.rvMainCourse = rvMainCourse;
    this.tvMainTeacherOrder = tvMainTeacherOrder;
    this.tvMainTeacherOrderMore = tvMainTeacherOrderMore;
    this.tvTitleMainCourse = tvTitleMainCourse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root itself is cast to ConstraintLayout only after every lookup succeeds, so a root of
   * another type surfaces as a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ItemMainVideoTeacherBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view just
    // searched, which is what the message below reports.
    missingId: {
      id = R.id.rv_main_course;
      RecyclerView rvMainCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvMainCourse == null) {
        break missingId;
      }

      id = R.id.tv_main_teacher_order;
      TextView tvMainTeacherOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTeacherOrder == null) {
        break missingId;
      }

      id = R.id.tv_main_teacher_order_more;
      TextView tvMainTeacherOrderMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTeacherOrderMore == null) {
        break missingId;
      }

      id = R.id.tv_title_main_course;
      TextView tvTitleMainCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMainCourse == null) {
        break missingId;
      }

      return new ItemMainVideoTeacherBinding((ConstraintLayout) rootView, rvMainCourse,
          tvMainTeacherOrder, tvMainTeacherOrderMore, tvTitleMainCourse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
