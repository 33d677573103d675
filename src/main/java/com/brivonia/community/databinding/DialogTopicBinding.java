/*
 * Gives typed references to the views of a layout whose root is a FrameLayout. The static bind
 * method checks four required children in a fixed order. It throws a NullPointerException naming
 * the first one that is missing and otherwise passes them to the private constructor. getRoot
 * returns the root that was bound.
 */
package com.brivonia.community.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.community.CommunityViewIds;

/**
 * Fields are final and set once; extra views in the layout are ignored.
 */
public final class DialogTopicBinding implements ViewBinding {
  /**
   * Holds the root passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout linTopic;

  /**
   * rvTopic1 and rvTopic2 come from separate ids, rv_topic_1 and rv_topic_2. They share a type, so
   * swapping their arguments in bind would compile and silently exchange the two lists.
   */
  @NonNull
  public final RecyclerView rvTopic1;

  @NonNull
  public final RecyclerView rvTopic2;

  @NonNull
  public final TextView tvTopicComplete;

  /**
   * Private, so instances come only from bind with non-null views.
   */
  private DialogTopicBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout linTopic,
      @NonNull RecyclerView rvTopic1, @NonNull RecyclerView rvTopic2,
      @NonNull TextView tvTopicComplete) {
    this.rootView = rootView;
    this.linTopic = linTopic;
    this.rvTopic1 = rvTopic1;
    this.rvTopic2 = rvTopic2;
    this.tvTopicComplete = tvTopicComplete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTopicBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so after a break it names the view that failed. For
    // example, a missing rv_topic_2 leaves id at CommunityViewIds.rv_topic_2, and
    // tv_topic_complete is not checked.
    missingId: {
      id = CommunityViewIds.lin_topic;
      LinearLayout linTopic = ViewBindings.findChildViewById(rootView, id);
      if (linTopic == null) {
        break missingId;
      }

      id = CommunityViewIds.rv_topic_1;
      RecyclerView rvTopic1 = ViewBindings.findChildViewById(rootView, id);
      if (rvTopic1 == null) {
        break missingId;
      }

      id = CommunityViewIds.rv_topic_2;
      RecyclerView rvTopic2 = ViewBindings.findChildViewById(rootView, id);
      if (rvTopic2 == null) {
        break missingId;
      }

      id = CommunityViewIds.tv_topic_complete;
      TextView tvTopicComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicComplete == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups pass, so a root that is not a
      // FrameLayout fails late with ClassCastException.
      return new DialogTopicBinding((FrameLayout) rootView, linTopic, rvTopic1, rvTopic2,
          tvTopicComplete);
    }
    // getResourceName gives the package:type/entry form for the message and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
