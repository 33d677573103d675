/*
 * Binds a FrameLayout-rooted layout to fields for the same seven child ids used by the play-item
 * binding: two LinearLayouts, four TextViews and one plain View. bind resolves the children one by
 * one, in declaration order, against the given root. It builds an instance only when every child
 * exists, and otherwise throws at once. Fields are final and public, so callers read the views
 * directly after bind returns.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

public final class ItemCousePlayCourseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout linCousePlay;

  @NonNull
  public final LinearLayout linCouseTextItem;

  @NonNull
  public final TextView tvCouseLastOne;

  @NonNull
  public final TextView tvCousePlayState;

  @NonNull
  public final TextView tvCouseTitle;

  @NonNull
  public final TextView tvCouseTitleSub;

  @NonNull
  public final View vLinePlay;

  /**
   * Only bind calls this constructor, and by then every argument has already passed a null check.
   */
  private ItemCousePlayCourseBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout linCousePlay, @NonNull LinearLayout linCouseTextItem,
      @NonNull TextView tvCouseLastOne, @NonNull TextView tvCousePlayState,
      @NonNull TextView tvCouseTitle, @NonNull TextView tvCouseTitleSub, @NonNull View vLinePlay) {
    this.rootView = rootView;
    this.linCousePlay = linCousePlay;
    this.linCouseTextItem = linCouseTextItem;
    this.tvCouseLastOne = tvCouseLastOne;
    this.tvCousePlayState = tvCousePlayState;
    this.tvCouseTitle = tvCouseTitle;
    this.tvCouseTitleSub = tvCouseTitleSub;
    this.vLinePlay = vLinePlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCousePlayCourseBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every missing child one shared exit. Because id is reassigned before
    // each lookup, it holds whichever id failed when control leaves the block. For example, if
    // tv_couse_title_sub is the first missing one, the exception names it even though the four
    // views before it were found.
    missingId: {
      id = R.id.lin_couse_play;
      LinearLayout linCousePlay = ViewBindings.findChildViewById(rootView, id);
      if (linCousePlay == null) {
        break missingId;
      }

      id = R.id.lin_couse_text_item;
      LinearLayout linCouseTextItem = ViewBindings.findChildViewById(rootView, id);
      if (linCouseTextItem == null) {
        break missingId;
      }

      id = R.id.tv_couse_last_one;
      TextView tvCouseLastOne = ViewBindings.findChildViewById(rootView, id);
      if (tvCouseLastOne == null) {
        break missingId;
      }

      id = R.id.tv_couse_play_state;
      TextView tvCousePlayState = ViewBindings.findChildViewById(rootView, id);
      if (tvCousePlayState == null) {
        break missingId;
      }

      id = R.id.tv_couse_title;
      TextView tvCouseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouseTitle == null) {
        break missingId;
      }

      id = R.id.tv_couse_title_sub;
      TextView tvCouseTitleSub = ViewBindings.findChildViewById(rootView, id);
      if (tvCouseTitleSub == null) {
        break missingId;
      }

      id = R.id.v_line_play;
      View vLinePlay = ViewBindings.findChildViewById(rootView, id);
      if (vLinePlay == null) {
        break missingId;
      }

      // The root is cast, not searched for, so its own type must be FrameLayout or a
      // ClassCastException follows.
      return new ItemCousePlayCourseBinding((FrameLayout) rootView, linCousePlay, linCouseTextItem,
          tvCouseLastOne, tvCousePlayState, tvCouseTitle, tvCouseTitleSub, vLinePlay);
    }
    // getResourceName converts the failing id into its readable resource name for the exception
    // text, so the first absent view in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
