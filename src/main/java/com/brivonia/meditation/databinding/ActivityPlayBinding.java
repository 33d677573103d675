/*
 * Holds references to the views of a layout rooted at a ConstraintLayout, so callers can reach
 * them without repeated ID lookups. bind performs twenty lookups beneath the given root in a fixed
 * order. It breaks out of a labeled block at the first lookup that returns null and throws with
 * that view's resource name. When all lookups succeed, it passes the views to the private
 * constructor. The root is stored twice, as rootView behind getRoot and as playContainer. Nothing
 * here wires listeners or reads state.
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
import com.brivonia.meditation.ViewIds;
import com.melrenia.des.widget.views.CircularSeekBar;

import io.github.florent37.shapeofview.shapes.BubbleView;
import io.github.florent37.shapeofview.shapes.CircleView;

public final class ActivityPlayBinding implements ViewBinding {
  /**
   * Private backing field for getRoot; the same object is also published as playContainer.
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
   * Not resolved by ID in bind. It is the root cast to ConstraintLayout, so it is always the same
   * reference getRoot returns.
   */
  @NonNull
  public final ConstraintLayout playContainer;

  @NonNull
  public final ImageView ibtnNavbarBack;

  @NonNull
  public final ImageView icPlayCollect;

  @NonNull
  public final ImageView icPlayShare;

  @NonNull
  public final ImageView imgPlayArrow;

  @NonNull
  public final ImageView imgPlayBg;

  /**
   * Typed as KenBurnsView rather than ImageView, so the view carrying img_play_center must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final KenBurnsView imgPlayCenter;

  @NonNull
  public final ImageView imgPlayLoop;

  @NonNull
  public final ImageView imgPlayState;

  @NonNull
  public final ImageView imgWidgetBookAdd;

  @NonNull
  public final ImageView imgWidgetBookClose;

  @NonNull
  public final TextView tvPlayCenter;

  @NonNull
  public final TextView tvPlayCount;

  @NonNull
  public final TextView tvPlayInfo;

  @NonNull
  public final TextView tvPlaySubtitle;

  @NonNull
  public final TextView tvPlayTitle;

  @NonNull
  public final TextView tvWidgetBook;

  /**
   * Declared as plain View, so any view class carrying v_play_bg satisfies bind; only its presence
   * is checked.
   */
  @NonNull
  public final View vPlayBg;

  /**
   * Called only from bind. It stores each argument in the like-named field by position, so bind's
   * argument list must keep this exact order. Neighbouring ImageView or TextView arguments swapped
   * there would still compile but bind the wrong views.
   */
  private ActivityPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull BubbleView bubbleMeditationAdd, @NonNull CircleView circleViewPlay,
      @NonNull CircularSeekBar circularSeekbar, @NonNull ConstraintLayout playContainer,
      @NonNull ImageView ibtnNavbarBack, @NonNull ImageView icPlayCollect,
      @NonNull ImageView icPlayShare, @NonNull ImageView imgPlayArrow,
      @NonNull ImageView imgPlayBg, @NonNull KenBurnsView imgPlayCenter,
      @NonNull ImageView imgPlayLoop, @NonNull ImageView imgPlayState,
      @NonNull ImageView imgWidgetBookAdd, @NonNull ImageView imgWidgetBookClose,
      @NonNull TextView tvPlayCenter, @NonNull TextView tvPlayCount, @NonNull TextView tvPlayInfo,
      @NonNull TextView tvPlaySubtitle, @NonNull TextView tvPlayTitle,
      @NonNull TextView tvWidgetBook, @NonNull View vPlayBg) {
    this.rootView = rootView;
    this.bubbleMeditationAdd = bubbleMeditationAdd;
    this.circleViewPlay = circleViewPlay;
    this.circularSeekbar = circularSeekbar;
    this.playContainer = playContainer;
    this.ibtnNavbarBack = ibtnNavbarBack;
    this.icPlayCollect = icPlayCollect;
    this.icPlayShare = icPlayShare;
    this.imgPlayArrow = imgPlayArrow;
    this.imgPlayBg = imgPlayBg;
    this.imgPlayCenter = imgPlayCenter;
    this.imgPlayLoop = imgPlayLoop;
    this.imgPlayState = imgPlayState;
    this.imgWidgetBookAdd = imgWidgetBookAdd;
    this.imgWidgetBookClose = imgWidgetBookClose;
    this.tvPlayCenter = tvPlayCenter;
    this.tvPlayCount = tvPlayCount;
    this.tvPlayInfo = tvPlayInfo;
    this.tvPlaySubtitle = tvPlaySubtitle;
    this.tvPlayTitle = tvPlayTitle;
    this.tvWidgetBook = tvWidgetBook;
    this.vPlayBg = vPlayBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Expects an already inflated root and inflates nothing. findChildViewById searches beneath the
   * root but not the root itself, and its generic result is cast to each local's type at
   * assignment.
   */
  @NonNull
  public static ActivityPlayBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its value survives a break; it always holds the ID
    // whose lookup just failed.
    int id;
    // Each null result breaks to the throw below, so only the first missing view is reported. For
    // example, if bubble_meditaion_add and circle_view_play are found but circular_seekbar is not,
    // the search stops there and the message names circular_seekbar.
    missingId: {
      id = ViewIds.bubble_meditaion_add;
      BubbleView bubbleMeditaionAdd = ViewBindings.findChildViewById(rootView, id);
      if (bubbleMeditaionAdd == null) {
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

      // The root is reused here instead of being looked up. Casting it mid-sequence means a root
      // that is not a ConstraintLayout fails with ClassCastException before the remaining lookups
      // run.
      ConstraintLayout playContainer = (ConstraintLayout) rootView;

      id = ViewIds.ibtn_navbar_back;
      ImageView ibtnNavbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ibtnNavbarBack == null) {
        break missingId;
      }

      id = ViewIds.ic_play_collect;
      ImageView icPlayCollect = ViewBindings.findChildViewById(rootView, id);
      if (icPlayCollect == null) {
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

      id = ViewIds.img_play_bg;
      ImageView imgPlayBg = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayBg == null) {
        break missingId;
      }

      id = ViewIds.img_play_center;
      KenBurnsView imgPlayCenter = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayCenter == null) {
        break missingId;
      }

      id = ViewIds.img_play_loop;
      ImageView imgPlayLoop = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayLoop == null) {
        break missingId;
      }

      id = ViewIds.img_play_state;
      ImageView imgPlayState = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayState == null) {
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
      TextView tvPlayCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayCenter == null) {
        break missingId;
      }

      id = ViewIds.tv_play_count;
      TextView tvPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayCount == null) {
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

      // Last required view. Once this check passes every local is non-null, which is what the
      // NonNull annotations on the fields rely on.
      id = ViewIds.v_play_bg;
      View vPlayBg = ViewBindings.findChildViewById(rootView, id);
      if (vPlayBg == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and playContainer end up as the same
      // reference.
      return new ActivityPlayBinding((ConstraintLayout) rootView, bubbleMeditaionAdd, circleViewPlay,
          circularSeekbar, playContainer, ibtnNavbarBack, icPlayCollect, icPlayShare,
          imgPlayArrow, imgPlayBg, imgPlayCenter, imgPlayLoop, imgPlayState, imgWidgetBookAdd,
          imgWidgetBookClose, tvPlayCenter, tvPlayCount, tvPlayInfo, tvPlaySubtitle, tvPlayTitle,
          tvWidgetBook, vPlayBg);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message of the NullPointerException, which propagates to the caller of bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
