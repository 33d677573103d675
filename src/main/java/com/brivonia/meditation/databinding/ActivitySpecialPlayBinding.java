/*
 * Wraps a play-screen layout whose root is a ConstraintLayout and holds typed references to
 * seventeen child views found by id, plus the root itself. Callers get an instance only through
 * bind. bind looks up each child in a fixed order, stops at the first one it cannot find and
 * throws an error that names that id. The private constructor only stores what bind found. getRoot
 * returns the same view that was passed to bind, and the layout field points to that view too.
 */
package com.brivonia.meditation.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.brivonia.meditation.ViewIds;
import com.melrenia.des.widget.views.CircularSeekBar;
import com.melrenia.des.widget.views.MyViewPager;

import io.github.florent37.shapeofview.shapes.BubbleView;
import io.github.florent37.shapeofview.shapes.CircleView;

public final class ActivitySpecialPlayBinding implements ViewBinding {
  /**
   * Root passed to bind and returned by getRoot; it is the same object as the public layout field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BubbleView bubbleMeditationAdd;

  @NonNull
  public final CircleView circleViewPlay;

  @NonNull
  public final CircularSeekBar circularSeekbar;

  /**
   * Not looked up by id: bind fills it by casting the root, so it aliases rootView rather than
   * naming a child.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final DotsIndicator dotIndicatorPlay;

  @NonNull
  public final ImageView ibtnNavbarBack;

  @NonNull
  public final ImageView icPlayShare;

  @NonNull
  public final ImageView imgPlayArrow;

  @NonNull
  public final KenBurnsView imgPlayCenter;

  @NonNull
  public final ImageView imgWidgetBookAdd;

  @NonNull
  public final ImageView imgWidgetBookClose;

  /**
   * Typed as ImageView despite its tv prefix, so TextView methods such as setText are not
   * available on it.
   */
  @NonNull
  public final ImageView tvPlayCenter;

  @NonNull
  public final TextView tvPlayInfo;

  @NonNull
  public final TextView tvPlaySubtitle;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final TextView tvPlayTitle;

  @NonNull
  public final TextView tvWidgetBook;

  @NonNull
  public final MyViewPager viewpagerPlayBg;

  /**
   * Private so that instances come only from bind, which has checked every argument for null
   * before calling it; it stores the references without further checks.
   */
  private ActivitySpecialPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull BubbleView bubbleMeditationAdd, @NonNull CircleView circleViewPlay,
      @NonNull CircularSeekBar circularSeekbar, @NonNull ConstraintLayout layout,
      @NonNull DotsIndicator dotIndicatorPlay, @NonNull ImageView ibtnNavbarBack,
      @NonNull ImageView icPlayShare, @NonNull ImageView imgPlayArrow,
      @NonNull KenBurnsView imgPlayCenter, @NonNull ImageView imgWidgetBookAdd,
      @NonNull ImageView imgWidgetBookClose, @NonNull ImageView tvPlayCenter,
      @NonNull TextView tvPlayInfo, @NonNull TextView tvPlaySubtitle, @NonNull TextView tvPlayTime,
      @NonNull TextView tvPlayTitle, @NonNull TextView tvWidgetBook,
      @NonNull MyViewPager viewpagerPlayBg) {
    this.rootView = rootView;
    this.bubbleMeditationAdd = bubbleMeditationAdd;
    this.circleViewPlay = circleViewPlay;
    this.circularSeekbar = circularSeekbar;
    this.layout = layout;
    this.dotIndicatorPlay = dotIndicatorPlay;
    this.ibtnNavbarBack = ibtnNavbarBack;
    this.icPlayShare = icPlayShare;
    this.imgPlayArrow = imgPlayArrow;
    this.imgPlayCenter = imgPlayCenter;
    this.imgWidgetBookAdd = imgWidgetBookAdd;
    this.imgWidgetBookClose = imgWidgetBookClose;
    this.tvPlayCenter = tvPlayCenter;
    this.tvPlayInfo = tvPlayInfo;
    this.tvPlaySubtitle = tvPlaySubtitle;
    this.tvPlayTime = tvPlayTime;
    this.tvPlayTitle = tvPlayTitle;
    this.tvWidgetBook = tvWidgetBook;
    this.viewpagerPlayBg = viewpagerPlayBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the first missing id. Throws ClassCastException if the root
   * is not a ConstraintLayout or a found view's class differs from its local's type. Lookups run
   * in a fixed order, so when two ids are missing only the earlier one is reported.
   */
  @NonNull
  public static ActivitySpecialPlayBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break the code below the block can name the
    // one that failed.
    int id;
    // Labeled block: each break jumps to the error path after it, and only a run with every lookup
    // successful reaches the return inside it.
    missingId: {
      id = ViewIds.bubble_meditaion_add;
      BubbleView bubbleMeditationAdd = ViewBindings.findChildViewById(rootView, id);
      if (bubbleMeditationAdd == null) {
        break missingId;
      }

      id = ViewIds.circle_view_play;
      CircleView circleViewPlay = ViewBindings.findChildViewById(rootView, id);
      if (circleViewPlay == null) {
        break missingId;
      }

      id = ViewIds.circular_seekbar;
      CircularSeekBar circularSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (circularSeekbar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, but only once
      // the three lookups above have succeeded.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = ViewIds.dot_indicator_play;
      DotsIndicator dotIndicatorPlay = ViewBindings.findChildViewById(rootView, id);
      if (dotIndicatorPlay == null) {
        break missingId;
      }

      id = ViewIds.ibtn_navbar_back;
      ImageView ibtnNavbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ibtnNavbarBack == null) {
        break missingId;
      }

      id = ViewIds.ic_play_share;
      ImageView icPlayShare = ViewBindings.findChildViewById(rootView, id);
      if (icPlayShare == null) {
        break missingId;
      }

      id = ViewIds.img_play_arrow;
      ImageView imgPlayArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayArrow == null) {
        break missingId;
      }

      id = ViewIds.img_play_center;
      KenBurnsView imgPlayCenter = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayCenter == null) {
        break missingId;
      }

      id = ViewIds.img_widget_book_add;
      ImageView imgWidgetBookAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgWidgetBookAdd == null) {
        break missingId;
      }

      id = ViewIds.img_widget_book_close;
      ImageView imgWidgetBookClose = ViewBindings.findChildViewById(rootView, id);
      if (imgWidgetBookClose == null) {
        break missingId;
      }

      id = ViewIds.tv_play_center;
      ImageView tvPlayCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayCenter == null) {
        break missingId;
      }

      id = ViewIds.tv_play_info;
      TextView tvPlayInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayInfo == null) {
        break missingId;
      }

      id = ViewIds.tv_play_subtitle;
      TextView tvPlaySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaySubtitle == null) {
        break missingId;
      }

      id = ViewIds.tv_play_time;
      TextView tvPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayTime == null) {
        break missingId;
      }

      id = ViewIds.tv_play_title;
      TextView tvPlayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_widget_book;
      TextView tvWidgetBook = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetBook == null) {
        break missingId;
      }

      id = ViewIds.viewpager_play_bg;
      MyViewPager viewpagerPlayBg = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerPlayBg == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object already cast into layout, so both
      // arguments refer to one view.
      return new ActivitySpecialPlayBinding((ConstraintLayout) rootView, bubbleMeditationAdd,
          circleViewPlay, circularSeekbar, layout, dotIndicatorPlay, ibtnNavbarBack, icPlayShare,
          imgPlayArrow, imgPlayCenter, imgWidgetBookAdd, imgWidgetBookClose, tvPlayCenter,
          tvPlayInfo, tvPlaySubtitle, tvPlayTime, tvPlayTitle, tvWidgetBook, viewpagerPlayBg);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message, so a missing tv_play_time is reported by that name
    // rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
