/*
 * Wraps an already inflated view tree whose root is a FrameLayout. bind looks up six required
 * child views by ID in a fixed order and stops at the first one that is absent, reporting it by
 * resource name. Otherwise it builds a holder whose public final fields and getRoot give callers
 * typed access without further lookups.
 */
package com.brivonia.community.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.community.CommunityViewIds;

public final class ItemDraftBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final ConstraintLayout draftContainer;

    @NonNull
    public final ImageView deleteImage;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView typeText;

    /**
     * Private, so instances come only from bind, which passes the constructor non-null views.
     */
    private ItemDraftBinding(@NonNull FrameLayout rootLayout, @NonNull ConstraintLayout draftContainer,
                             @NonNull ImageView deleteImage, @NonNull TextView detailText, @NonNull TextView timeText,
                             @NonNull TextView titleText, @NonNull TextView typeText) {
      this.rootLayout = rootLayout;
      this.draftContainer = draftContainer;
      this.deleteImage = deleteImage;
      this.detailText = detailText;
      this.timeText = timeText;
      this.titleText = titleText;
      this.typeText = typeText;
    }
    @Override
    @NonNull
    public FrameLayout getRoot() {
      return rootLayout;
    }
    @NonNull
    public static ItemDraftBinding bind(@NonNull View view) {
      int id;
      // Each failed lookup breaks out with id still holding the ID being searched; for example, if
      // tv_draft_time is absent, id equals CommunityViewIds.tv_draft_time at the throw below.
      missingId: {
        id = CommunityViewIds.con_draft;
        ConstraintLayout draftContainer = ViewBindings.findChildViewById(view, id);
        if (draftContainer == null) {
          break missingId;
        }

        id = CommunityViewIds.img_draft_dele;
        ImageView deleteImage = ViewBindings.findChildViewById(view, id);
        if (deleteImage == null) {
          break missingId;
        }

        id = CommunityViewIds.tv_draft_detail;
        TextView detailText = ViewBindings.findChildViewById(view, id);
        if (detailText == null) {
          break missingId;
        }

        id = CommunityViewIds.tv_draft_time;
        TextView timeText = ViewBindings.findChildViewById(view, id);
        if (timeText == null) {
          break missingId;
        }

        id = CommunityViewIds.tv_draft_title;
        TextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
          break missingId;
        }

        id = CommunityViewIds.tv_draft_type;
        TextView typeText = ViewBindings.findChildViewById(view, id);
        if (typeText == null) {
          break missingId;
        }

        return new ItemDraftBinding((FrameLayout) view, draftContainer, deleteImage, detailText,
            timeText, titleText, typeText);
      }
      // getResourceName turns the numeric ID into its package:type/entry name for the message; it
      // throws Resources.NotFoundException if the ID is unknown to these resources.
      String missingId = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
