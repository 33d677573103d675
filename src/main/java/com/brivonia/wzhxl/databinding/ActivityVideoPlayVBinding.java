/*
 * Binds an inflated view tree rooted at a ConstraintLayout, resolving sixteen required descendants
 * by id into final public fields. These include a media3 PlayerView, a RecyclerView and an
 * AppCompatSeekBar. The static bind method is the only factory: it casts the root first, checks
 * each id in a fixed order and throws at the first missing view, so a returned binding never holds
 * null. The root is exposed twice, through getRoot and through the public rootContainer field, and
 * both refer to the same object.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

public final class ActivityVideoPlayVBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Refers to the same ConstraintLayout as rootLayout, so code can reach the root either here or
   * through getRoot.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final FrameLayout fraComment;

  /**
   * Declared as ConstraintLayout. The lookup casts to this type, so the view under
   * fra_play_contain must be a ConstraintLayout or a subclass of it, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout fraPlayContain;

  @NonNull
  public final FrameLayout fraPlayH;

  @NonNull
  public final ImageView icVideoBackV;

  @NonNull
  public final ImageView icVideoShareV;

  @NonNull
  public final ImageView imgVideoPlayH;

  /**
   * An androidx.media3.ui.PlayerView. bind only locates it and attaches no player.
   */
  @NonNull
  public final PlayerView playerViewH;

  /**
   * bind only finds this RecyclerView and sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvPlayV;

  /**
   * Typed as AppCompatSeekBar rather than SeekBar, so the view in the layout must be that class or
   * a subclass of it.
   */
  @NonNull
  public final AppCompatSeekBar seekbarVideoV;

  @NonNull
  public final TextView tvVideoTimeLeft;

  @NonNull
  public final TextView tvVideoTimeMiddle;

  @NonNull
  public final TextView tvVideoTimeRight;

  @NonNull
  public final TextView tvVideoTimeSeek;

  @NonNull
  public final TextView tvVideoTitleH;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vPlayBgBottomH;

  @NonNull
  public final View vPlaytopBgTopH;

  /**
   * Private, and called only from bind after all sixteen checks, with arguments in the same order
   * as the field declarations.
   */
  private ActivityVideoPlayVBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout rootContainer, @NonNull FrameLayout fraComment,
      @NonNull ConstraintLayout fraPlayContain, @NonNull FrameLayout fraPlayH,
      @NonNull ImageView icVideoBackV, @NonNull ImageView icVideoShareV,
      @NonNull ImageView imgVideoPlayH, @NonNull PlayerView playerViewH,
      @NonNull RecyclerView rvPlayV, @NonNull AppCompatSeekBar seekbarVideoV,
      @NonNull TextView tvVideoTimeLeft, @NonNull TextView tvVideoTimeMiddle,
      @NonNull TextView tvVideoTimeRight, @NonNull TextView tvVideoTimeSeek,
      @NonNull TextView tvVideoTitleH, @NonNull View vPlayBgBottomH,
      @NonNull View vPlaytopBgTopH) {
    this.rootLayout = rootLayout;
    this.rootContainer = rootContainer;
    this.fraComment = fraComment;
    this.fraPlayContain = fraPlayContain;
    this.fraPlayH = fraPlayH;
    this.icVideoBackV = icVideoBackV;
    this.icVideoShareV = icVideoShareV;
    this.imgVideoPlayH = imgVideoPlayH;
    this.playerViewH = playerViewH;
    this.rvPlayV = rvPlayV;
    this.seekbarVideoV = seekbarVideoV;
    this.tvVideoTimeLeft = tvVideoTimeLeft;
    this.tvVideoTimeMiddle = tvVideoTimeMiddle;
    this.tvVideoTimeRight = tvVideoTimeRight;
    this.tvVideoTimeSeek = tvVideoTimeSeek;
    this.tvVideoTitleH = tvVideoTitleH;
    this.vPlayBgBottomH = vPlayBgBottomH;
    this.vPlaytopBgTopH = vPlaytopBgTopH;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * The root cast runs before any lookup, so a root of another class throws ClassCastException at
   * once, before any missing child could be reported.
   */
  @NonNull
  public static ActivityVideoPlayVBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    ConstraintLayout rootContainer = (ConstraintLayout) rootView;
    int id;
    // Sixteen lookups follow in field order. For example, with the first seven found and rv_play_v
    // absent, id is R.id.rv_play_v at the break and the last eight are skipped.
    missingId: {
      id = R.id.fra_comment;
      FrameLayout fraComment = ViewBindings.findChildViewById(rootView, id);
      if (fraComment == null) {
        break missingId;
      }

      id = R.id.fra_play_contain;
      ConstraintLayout fraPlayContain = ViewBindings.findChildViewById(rootView, id);
      if (fraPlayContain == null) {
        break missingId;
      }

      id = R.id.fra_play_h;
      FrameLayout fraPlayH = ViewBindings.findChildViewById(rootView, id);
      if (fraPlayH == null) {
        break missingId;
      }

      id = R.id.ic_video_back_v;
      ImageView icVideoBackV = ViewBindings.findChildViewById(rootView, id);
      if (icVideoBackV == null) {
        break missingId;
      }

      id = R.id.ic_video_share_v;
      ImageView icVideoShareV = ViewBindings.findChildViewById(rootView, id);
      if (icVideoShareV == null) {
        break missingId;
      }

      id = R.id.img_video_play_h;
      ImageView imgVideoPlayH = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoPlayH == null) {
        break missingId;
      }

      id = R.id.player_view_h;
      PlayerView playerViewH = ViewBindings.findChildViewById(rootView, id);
      if (playerViewH == null) {
        break missingId;
      }

      id = R.id.rv_play_v;
      RecyclerView rvPlayV = ViewBindings.findChildViewById(rootView, id);
      if (rvPlayV == null) {
        break missingId;
      }

      id = R.id.seekbar_video_v;
      AppCompatSeekBar seekbarVideoV = ViewBindings.findChildViewById(rootView, id);
      if (seekbarVideoV == null) {
        break missingId;
      }

      id = R.id.tv_video_time_left;
      TextView tvVideoTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTimeLeft == null) {
        break missingId;
      }

      id = R.id.tv_video_time_middle;
      TextView tvVideoTimeMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTimeMiddle == null) {
        break missingId;
      }

      id = R.id.tv_video_time_right;
      TextView tvVideoTimeRight = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTimeRight == null) {
        break missingId;
      }

      id = R.id.tv_video_time_seek;
      TextView tvVideoTimeSeek = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTimeSeek == null) {
        break missingId;
      }

      id = R.id.tv_video_title_h;
      TextView tvVideoTitleH = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitleH == null) {
        break missingId;
      }

      id = R.id.v_play_bg_bottom_h;
      View vPlayBgBottomH = ViewBindings.findChildViewById(rootView, id);
      if (vPlayBgBottomH == null) {
        break missingId;
      }

      id = R.id.v_playtop_bg_top_h;
      View vPlaytopBgTopH = ViewBindings.findChildViewById(rootView, id);
      if (vPlaytopBgTopH == null) {
        break missingId;
      }

      // rootView is cast again here for rootLayout. It is the same reference as rootContainer, so
      // both fields point at one ConstraintLayout.
      return new ActivityVideoPlayVBinding((ConstraintLayout) rootView, rootContainer, fraComment,
          fraPlayContain, fraPlayH, icVideoBackV, icVideoShareV, imgVideoPlayH, playerViewH,
          rvPlayV, seekbarVideoV, tvVideoTimeLeft, tvVideoTimeMiddle, tvVideoTimeRight,
          tvVideoTimeSeek, tvVideoTitleH, vPlayBgBottomH, vPlaytopBgTopH);
    }
    // The message carries the full package:type/entry resource name of the id held when the block
    // was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
