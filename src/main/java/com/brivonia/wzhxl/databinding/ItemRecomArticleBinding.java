/*
 * Binds a recommendation article row to its ConstraintLayout root, a close icon, two photo views,
 * five TextViews and a divider line. bind first aliases the root as contentLayout, then resolves
 * the nine children in alphabetical ID order. On the first null it leaves the labelled block and
 * throws with that ID's resource name. A returned binding therefore has every field set, with
 * rootView and contentLayout pointing at the same object.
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

import io.github.florent37.shapeofview.shapes.RoundRectView;

/**
 * Holds direct references only: its fields cannot be reassigned, but the views behind them can
 * still be changed by callers.
 */
public final class ItemRecomArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RoundRectView articlePhoto;

  @NonNull
  public final ImageView articlePhotoRight;

  @NonNull
  public final TextView lookText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView subText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View lineDivider;

  private ItemRecomArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView closeIcon,
      @NonNull RoundRectView articlePhoto, @NonNull ImageView articlePhotoRight,
      @NonNull TextView lookText, @NonNull TextView nameText, @NonNull TextView subText,
      @NonNull TextView timeText, @NonNull TextView titleText, @NonNull View lineDivider) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.closeIcon = closeIcon;
    this.articlePhoto = articlePhoto;
    this.articlePhotoRight = articlePhotoRight;
    this.lookText = lookText;
    this.nameText = nameText;
    this.subText = subText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.lineDivider = lineDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecomArticleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast is the first statement. A root that is not a ConstraintLayout throws
      // ClassCastException before any lookup runs, so a wrong root type is never reported as a
      // missing view. id is still unassigned here, which compiles because no break is reachable
      // before the next assignment.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.img_article_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.img_article_photo;
      // Typed as the shapeofview library's RoundRectView, so the view under img_article_photo must
      // be that class or a subclass, despite its img prefix. An ImageView with this ID fails the
      // lookup's implicit cast with ClassCastException.
      RoundRectView articlePhoto = ViewBindings.findChildViewById(rootView, id);
      if (articlePhoto == null) {
        break missingId;
      }

      // Separate from articlePhoto: both photo views are required, so the row layout must declare
      // both IDs.
      id = R.id.img_article_photo_right;
      ImageView articlePhotoRight = ViewBindings.findChildViewById(rootView, id);
      if (articlePhotoRight == null) {
        break missingId;
      }

      // The five TextView lookups run in alphabetical order: look, name, sub, time, title. When
      // several are absent, the exception names the earliest; for example, with tv_article_name
      // and tv_article_title both missing, it reports tv_article_name.
      id = R.id.tv_article_look;
      TextView lookText = ViewBindings.findChildViewById(rootView, id);
      if (lookText == null) {
        break missingId;
      }

      id = R.id.tv_article_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_article_sub;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.tv_article_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_article_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.v_article_line;
      // A plain View suffices here, so any widget with this ID passes the lookup's cast.
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as contentLayout. Argument order must
      // follow the constructor, because five TextViews sit next to each other and a swap would
      // compile unnoticed.
      return new ItemRecomArticleBinding((ConstraintLayout) rootView, contentLayout, closeIcon,
          articlePhoto, articlePhotoRight, lookText, nameText, subText, timeText, titleText,
          lineDivider);
    }
    // id still holds the lookup that returned null, e.g. "com.brivonia.wzhxl:id/tv_article_time" if
    // that TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
