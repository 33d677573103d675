/*
 * Gives typed references to the three child views of a layout whose root is a ConstraintLayout.
 * The static bind method looks them up in order, throws a NullPointerException naming the first
 * one that is missing, and otherwise builds the instance through the private constructor.
 */
package com.brivonia.community.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.community.CommunityViewIds;

/**
 * Fields are final and set once; views not listed are ignored.
 */
public final class ItemCommentPicQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as AppCompatImageView while imgPicTrue is a plain ImageView. The lookup in bind casts
   * to this subclass, so a plain ImageView at img_pic throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView imgPic;

  @NonNull
  public final ImageView imgPicTrue;

  @NonNull
  public final TextView tvPicPro;

  /**
   * Private, so only bind creates instances, and only with non-null views.
   */
  private ItemCommentPicQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgPic, @NonNull ImageView imgPicTrue,
      @NonNull TextView tvPicPro) {
    this.rootView = rootView;
    this.imgPic = imgPic;
    this.imgPicTrue = imgPicTrue;
    this.tvPicPro = tvPicPro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentPicQuestionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each id is stored before its lookup, so a break leaves it naming the missing view. For
    // example, a missing img_pic_true stops the search before tv_pic_pro.
    missingId: {
      id = CommunityViewIds.img_pic;
      AppCompatImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      id = CommunityViewIds.img_pic_true;
      ImageView imgPicTrue = ViewBindings.findChildViewById(rootView, id);
      if (imgPicTrue == null) {
        break missingId;
      }

      id = CommunityViewIds.tv_pic_pro;
      TextView tvPicPro = ViewBindings.findChildViewById(rootView, id);
      if (tvPicPro == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root cast happens here.
      return new ItemCommentPicQuestionBinding((ConstraintLayout) rootView, imgPic, imgPicTrue,
          tvPicPro);
    }
    // getResourceName renders the id as package:type/entry for the message and throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
