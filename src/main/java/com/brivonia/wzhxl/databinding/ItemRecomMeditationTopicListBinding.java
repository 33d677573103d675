/*
 * Holds typed references to a ConstraintLayout root and three children, two texts and an icon
 * image, plus a container field that is the root itself. bind casts the root first, then looks up
 * tips, icon and subtitle in that order. It throws a NullPointerException with the resource name
 * of the first missing one.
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

public final class ItemRecomMeditationTopicListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: both come from the one cast in bind, so changes made through either
   * affect the same view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView tips;

  @NonNull
  public final ImageView topicIcon;

  @NonNull
  public final TextView topicSubTitle;

  private ItemRecomMeditationTopicListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView tips, @NonNull ImageView topicIcon,
      @NonNull TextView topicSubTitle) {
    this.rootView = rootView;
    this.container = container;
    this.tips = tips;
    this.topicIcon = topicIcon;
    this.topicSubTitle = topicSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecomMeditationTopicListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // An early cast: a root of another type throws ClassCastException here, before any child id
      // is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.topic_icon;
      ImageView topicIcon = ViewBindings.findChildViewById(rootView, id);
      if (topicIcon == null) {
        break missingId;
      }

      id = R.id.topic_sub_title;
      TextView topicSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (topicSubTitle == null) {
        break missingId;
      }

      return new ItemRecomMeditationTopicListBinding((ConstraintLayout) rootView, container, tips,
          topicIcon, topicSubTitle);
    }
    // Example: if only topic_icon is missing, id is left at R.id.topic_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
