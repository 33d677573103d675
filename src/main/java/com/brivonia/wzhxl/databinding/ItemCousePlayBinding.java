/*
 * Keeps typed references to seven child views of a layout whose root is a FrameLayout, so callers
 * can reach them without looking each one up by id again. The static bind method finds every child
 * by resource id in a fixed order and stops at the first one it cannot find. If all are found, it
 * passes them and the root to the private constructor. getRoot then returns that same root object.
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

public final class ItemCousePlayBinding implements ViewBinding {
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
   * Private, so bind is the only way to build an instance; each argument is stored unchanged in
   * the matching final field.
   */
  private ItemCousePlayBinding(@NonNull FrameLayout rootView,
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
  public static ItemCousePlayBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below, and id still
    // holds the last id tried, so that is the one reported. For example, if both layouts are found
    // but tv_couse_last_one is not, id stays R.id.tv_couse_last_one and the two layouts already
    // found are dropped.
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

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // passed root is not a FrameLayout.
      return new ItemCousePlayBinding((FrameLayout) rootView, linCousePlay, linCouseTextItem,
          tvCouseLastOne, tvCousePlayState, tvCouseTitle, tvCouseTitleSub, vLinePlay);
    }
    // bind never returns null: it turns the numeric id into its resource name and throws, naming
    // only the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
