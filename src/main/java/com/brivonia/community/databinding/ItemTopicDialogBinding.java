/*
 * Wraps a view tree whose root is a ConstraintLayout. The root is exposed both through getRoot and
 * as the public layout field. bind requires three children: a TextView and two plain Views. It
 * throws a NullPointerException naming the first one missing.
 */
package com.brivonia.community.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.community.CommunityViewIds;

public final class ItemTopicDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Same instance as the root, so both references point at one view.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final View lineView;

    @NonNull
    public final View parentBackground;

    private ItemTopicDialogBinding(@NonNull ConstraintLayout rootLayout,
                                   @NonNull ConstraintLayout layout, @NonNull TextView nameText, @NonNull View lineView,
                                   @NonNull View parentBackground) {
      this.rootLayout = rootLayout;
      this.layout = layout;
      this.nameText = nameText;
      this.lineView = lineView;
      this.parentBackground = parentBackground;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootLayout;
    }

    @NonNull
    public static ItemTopicDialogBinding bind(@NonNull View view) {
      // Cast before any lookup: a root that is not a ConstraintLayout throws ClassCastException
      // even if every child exists, unlike the other bindings here.
      ConstraintLayout layout = (ConstraintLayout) view;
      int id;
      missingId: {
        id = CommunityViewIds.tv_topic_name;
        TextView nameText = ViewBindings.findChildViewById(view, id);
        if (nameText == null) {
          break missingId;
        }

        id = CommunityViewIds.v_topic_line;
        View lineView = ViewBindings.findChildViewById(view, id);
        if (lineView == null) {
          break missingId;
        }

        // Checked last, so it is reported only when tv_topic_name and v_topic_line were both
        // found.
        id = CommunityViewIds.v_topic_parent_bg;
        View parentBackground = ViewBindings.findChildViewById(view, id);
        if (parentBackground == null) {
          break missingId;
        }

        // layout is passed for both the root and the public field.
        return new ItemTopicDialogBinding(layout, layout, nameText, lineView,
            parentBackground);
      }
      String missingId = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
