package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

/**
 * Binds a FrameLayout root holding an EditText, a nested FrameLayout, two ImageViews, a
 * LinearLayout and two TextViews, all required.
 */
public final class DialogTreeNameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final FrameLayout treeFrame;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final TextView changeText;

  @NonNull
  public final TextView sureText;

  private DialogTreeNameBinding(@NonNull FrameLayout rootView, @NonNull EditText nameEdit,
      @NonNull FrameLayout treeFrame, @NonNull ImageView avatarImage, @NonNull ImageView closeImage,
      @NonNull LinearLayout editLayout, @NonNull TextView changeText, @NonNull TextView sureText) {
    this.rootView = rootView;
    this.nameEdit = nameEdit;
    this.treeFrame = treeFrame;
    this.avatarImage = avatarImage;
    this.closeImage = closeImage;
    this.editLayout = editLayout;
    this.changeText = changeText;
    this.sureText = sureText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Checks seven IDs in declaration order and throws NullPointerException naming the first absent
   * one. If rootView is not a ViewGroup, every lookup returns null, so et_tree_name is the ID
   * reported.
   */
  @NonNull
  public static DialogTreeNameBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.et_tree_name;
      // The generic result is cast on assignment, so a view at et_tree_name that is not an
      // EditText throws ClassCastException here.
      EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.fra_tree_name;
      FrameLayout treeFrame = ViewBindings.findChildViewById(rootView, id);
      if (treeFrame == null) {
        break missingId;
      }

      id = R.id.img_tree_avatar;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.img_tree_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.lin_tree_edit;
      LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.tv_tree_change;
      TextView changeText = ViewBindings.findChildViewById(rootView, id);
      if (changeText == null) {
        break missingId;
      }

      id = R.id.tv_tree_sure;
      TextView sureText = ViewBindings.findChildViewById(rootView, id);
      if (sureText == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout and runs only after all seven children were found.
      return new DialogTreeNameBinding((FrameLayout) rootView, nameEdit, treeFrame, avatarImage,
          closeImage, editLayout, changeText, sureText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
