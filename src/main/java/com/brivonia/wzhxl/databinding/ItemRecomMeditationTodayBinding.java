/*
 * Holds typed references to a ConstraintLayout root and six children: a text banner, an icon
 * image, an inner layout, a next text, a plain state View and a title text. bind looks them up by
 * id in that order and throws a NullPointerException naming the first id that is absent. The root
 * cast happens only after all six are found.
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
import com.melrenia.des.widget.views.textBannerView.TextBannerView;

public final class ItemRecomMeditationTodayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.desc. Several fields here have names that differ from their layout ids, which
   * matters when matching them to the layout file.
   */
  @NonNull
  public final TextBannerView descBanner;

  @NonNull
  public final ImageView iconImage;

  /**
   * A nested ConstraintLayout found by id under the root, distinct from the root returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout meditationLayout;

  @NonNull
  public final TextView nextText;

  @NonNull
  public final View stateView;

  @NonNull
  public final TextView titleText;

  private ItemRecomMeditationTodayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextBannerView descBanner, @NonNull ImageView iconImage,
      @NonNull ConstraintLayout meditationLayout, @NonNull TextView nextText,
      @NonNull View stateView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.descBanner = descBanner;
    this.iconImage = iconImage;
    this.meditationLayout = meditationLayout;
    this.nextText = nextText;
    this.stateView = stateView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecomMeditationTodayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The short ids used here are searched only below this root, so views with the same ids
      // elsewhere in the hierarchy do not interfere.
      id = R.id.desc;
      TextBannerView descBanner = ViewBindings.findChildViewById(rootView, id);
      if (descBanner == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.meditationLayout;
      ConstraintLayout meditationLayout = ViewBindings.findChildViewById(rootView, id);
      if (meditationLayout == null) {
        break missingId;
      }

      id = R.id.next;
      TextView nextText = ViewBindings.findChildViewById(rootView, id);
      if (nextText == null) {
        break missingId;
      }

      id = R.id.state;
      View stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemRecomMeditationTodayBinding((ConstraintLayout) rootView, descBanner, iconImage,
          meditationLayout, nextText, stateView, titleText);
    }
    // Example: if only R.id.state is missing, the first four lookups succeed and the break leaves
    // id at R.id.state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
