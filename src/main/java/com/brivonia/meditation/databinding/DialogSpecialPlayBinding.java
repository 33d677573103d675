/*
 * Binds a dialog layout rooted at a ConstraintLayout to its two RecyclerViews and two TextViews.
 * bind casts the root first, then looks up the four children in order and either constructs the
 * binding or throws with the name of the first missing ID.
 */
package com.brivonia.meditation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.meditation.ViewIds;

public final class DialogSpecialPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes the cast root for both constructor
   * arguments.
   */
  @NonNull
  public final ConstraintLayout specialPlayRoot;

  @NonNull
  public final RecyclerView rvSpecialBg;

  @NonNull
  public final RecyclerView rvSpecialSound;

  @NonNull
  public final TextView tvSpecialSound;

  @NonNull
  public final TextView tvSpecialTop;

  private DialogSpecialPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout specialPlayRoot,
      @NonNull RecyclerView rvSpecialBg, @NonNull RecyclerView rvSpecialSound,
      @NonNull TextView tvSpecialSound, @NonNull TextView tvSpecialTop) {
    this.rootView = rootView;
    this.specialPlayRoot = specialPlayRoot;
    this.rvSpecialBg = rvSpecialBg;
    this.rvSpecialSound = rvSpecialSound;
    this.tvSpecialSound = tvSpecialSound;
    this.tvSpecialTop = tvSpecialTop;
  }

  @NonNull
  public static DialogSpecialPlayBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of another class throws ClassCastException even
    // when every child is present.
    ConstraintLayout specialPlayRoot = (ConstraintLayout) rootView;
    // Leaves the block with the ID of the first child view that is missing.
    int id;
    missingId: {
      id = ViewIds.rv_special_bg;
      // Searches below rootView rather than matching the root itself; a null result leaves id set
      // to rv_special_bg for the message.
      RecyclerView rvSpecialBg = ViewBindings.findChildViewById(rootView, id);
      if (rvSpecialBg == null) {
        break missingId;
      }

      id = ViewIds.rv_special_sound;
      RecyclerView rvSpecialSound = ViewBindings.findChildViewById(rootView, id);
      if (rvSpecialSound == null) {
        break missingId;
      }

      id = ViewIds.tv_special_sound;
      TextView tvSpecialSound = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialSound == null) {
        break missingId;
      }

      id = ViewIds.tv_special_top;
      TextView tvSpecialTop = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialTop == null) {
        break missingId;
      }

      return new DialogSpecialPlayBinding(specialPlayRoot, specialPlayRoot, rvSpecialBg,
          rvSpecialSound, tvSpecialSound, tvSpecialTop);
    }
    // Turns the failing numeric ID into its resource name, so the thrown message identifies which
    // of the four views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
