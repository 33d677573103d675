/*
 * Holds typed references to a ConstraintLayout root with a list, a more text and a title text.
 * bind looks up the three children by id in that order. It either returns them with the root or
 * throws a NullPointerException naming the first id it could not find.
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

public final class ItemRecomMeditationTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listRecomMeditation;

  @NonNull
  public final TextView meditationMore;

  @NonNull
  public final TextView topicTitle;

  private ItemRecomMeditationTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listRecomMeditation, @NonNull TextView meditationMore,
      @NonNull TextView topicTitle) {
    this.rootView = rootView;
    this.listRecomMeditation = listRecomMeditation;
    this.meditationMore = meditationMore;
    this.topicTitle = topicTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecomMeditationTopicBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Each lookup stores its id before searching, so when a break happens the shared id variable
      // already names the view that was missing.
      id = R.id.list_recom_meditation;
      RecyclerView listRecomMeditation = ViewBindings.findChildViewById(rootView, id);
      if (listRecomMeditation == null) {
        break missingId;
      }

      id = R.id.meditation_more;
      TextView meditationMore = ViewBindings.findChildViewById(rootView, id);
      if (meditationMore == null) {
        break missingId;
      }

      id = R.id.topic_title;
      TextView topicTitle = ViewBindings.findChildViewById(rootView, id);
      if (topicTitle == null) {
        break missingId;
      }

      // The root cast is the last step, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after all children were found.
      return new ItemRecomMeditationTopicBinding((ConstraintLayout) rootView, listRecomMeditation,
          meditationMore, topicTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
