/*
 * Binds the single-option share dialog layout, whose root is a FrameLayout, by finding five
 * required children in a fixed order and storing them in final fields. A missing child ends the
 * lookup at once, and bind throws with that child's resource name instead of returning a partial
 * binding.
 */
package com.brivonia.commonlibrary.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.commonlibrary.ResourceIds;

public final class DialogShareSingleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView typeText;

  /**
   * Kept as a plain View, so any view type that carries v_share_bg satisfies the lookup.
   */
  @NonNull
  public final View shareBackground;

  private DialogShareSingleBinding(@NonNull FrameLayout root,
      @NonNull ConstraintLayout containerLayout, @NonNull AppCompatImageView closeImage,
      @NonNull TextView titleText, @NonNull TextView typeText, @NonNull View shareBackground) {
    this.root = root;
    this.containerLayout = containerLayout;
    this.closeImage = closeImage;
    this.titleText = titleText;
    this.typeText = typeText;
    this.shareBackground = shareBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogShareSingleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = ResourceIds.con_default_dialog_single;
      // The generic lookup casts to the declared type on assignment, so a child that has this id
      // but is not a ConstraintLayout throws ClassCastException instead of being reported as
      // missing.
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = ResourceIds.img_share_close;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = ResourceIds.tv_share_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.tv_share_type;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = ResourceIds.v_share_bg;
      View shareBackground = ViewBindings.findChildViewById(rootView, id);
      if (shareBackground == null) {
        break missingId;
      }

      // The root cast is unchecked and happens only after all five children were found.
      return new DialogShareSingleBinding((FrameLayout) rootView, containerLayout, closeImage,
          titleText, typeText, shareBackground);
    }
    // For example, if both tv_share_type and v_share_bg are absent, id stops at tv_share_type
    // because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
