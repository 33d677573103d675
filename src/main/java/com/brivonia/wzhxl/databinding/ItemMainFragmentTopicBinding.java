/*
 * Binds the main page's topic card, a ConstraintLayout root with one photo and two text views.
 * bind resolves each child by id and fails with the name of the first missing one, and getRoot
 * returns the root passed to bind.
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

/**
 * 主页,专题
 */
public final class ItemMainFragmentTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView imgTopicPhoto;

  @NonNull
  public final TextView tvMainName;

  @NonNull
  public final TextView tvMainTag;

  private ItemMainFragmentTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ImageView imgTopicPhoto,
      @NonNull TextView tvMainName, @NonNull TextView tvMainTag) {
    this.rootView = rootView;
    this.layout = layout;
    this.imgTopicPhoto = imgTopicPhoto;
    this.tvMainName = tvMainName;
    this.tvMainTag = tvMainTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainFragmentTopicBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in order, and a null breaks out here so the code after the block
    // reports the id still stored in id.
    missingId: {
      // The root also serves as layout, and a root that is not a ConstraintLayout throws
      // ClassCastException before any lookup runs.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.img_topic_photo;
      ImageView imgTopicPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgTopicPhoto == null) {
        break missingId;
      }

      id = R.id.tv_main_name;
      TextView tvMainName = ViewBindings.findChildViewById(rootView, id);
      if (tvMainName == null) {
        break missingId;
      }

      id = R.id.tv_main_tag;
      TextView tvMainTag = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTag == null) {
        break missingId;
      }

      return new ItemMainFragmentTopicBinding((ConstraintLayout) rootView, layout, imgTopicPhoto,
          tvMainName, tvMainTag);
    }
    // Example: if img_topic_photo resolves but tv_main_name is null, the message names
    // tv_main_name and tv_main_tag is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
