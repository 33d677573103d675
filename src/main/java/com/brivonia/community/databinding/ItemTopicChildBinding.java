/*
 * Wraps an inflated view tree rooted at a ConstraintLayout. bind finds five required children by
 * ID, two ImageViews, two TextViews and one plain View, and aborts at the first missing one with
 * its resource name. When all are found, it returns a holder with final typed fields, so callers
 * never repeat the lookups.
 */
package com.brivonia.community.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.community.CommunityViewIds;

public final class ItemTopicChildBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView photoImage;

    @NonNull
    public final ImageView tickImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView numberText;

    /**
     * Typed as a plain View, so the layout may use any view class for this ID without breaking the
     * binding.
     */
    @NonNull
    public final View photoStroke;

    private ItemTopicChildBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView photoImage,
                                  @NonNull ImageView tickImage, @NonNull TextView nameText, @NonNull TextView numberText,
                                  @NonNull View photoStroke) {
      this.rootLayout = rootLayout;
      this.photoImage = photoImage;
      this.tickImage = tickImage;
      this.nameText = nameText;
      this.numberText = numberText;
      this.photoStroke = photoStroke;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootLayout;
    }
    @NonNull
    public static ItemTopicChildBinding bind(@NonNull View view) {
      int id;
      // The labeled block lets each failed check jump straight to the error path with id still set
      // to the ID that failed.
      missingId: {
        id = CommunityViewIds.img_topic_photo;
        ImageView photoImage = ViewBindings.findChildViewById(view, id);
        if (photoImage == null) {
          break missingId;
        }

        id = CommunityViewIds.img_topic_tick;
        ImageView tickImage = ViewBindings.findChildViewById(view, id);
        if (tickImage == null) {
          break missingId;
        }

        id = CommunityViewIds.tv_topic_child_name;
        TextView nameText = ViewBindings.findChildViewById(view, id);
        if (nameText == null) {
          break missingId;
        }

        id = CommunityViewIds.tv_topic_child_numb;
        TextView numberText = ViewBindings.findChildViewById(view, id);
        if (numberText == null) {
          break missingId;
        }

        id = CommunityViewIds.v_photo_stroke;
        View photoStroke = ViewBindings.findChildViewById(view, id);
        if (photoStroke == null) {
          break missingId;
        }

        // The ConstraintLayout cast comes after all lookups, so a missing child is reported before
        // a wrong root type would be.
        return new ItemTopicChildBinding((ConstraintLayout) view, photoImage, tickImage, nameText,
            numberText, photoStroke);
      }
      // The resource name, not the raw integer, goes into the message; an ID unknown to these
      // resources makes getResourceName throw instead.
      String missingId = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
