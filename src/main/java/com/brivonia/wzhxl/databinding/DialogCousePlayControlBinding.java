/*
 * Holds typed references to forty-four required child views of a layout rooted in a FrameLayout,
 * and builds them only through bind. bind resolves every id in the same order the fields are
 * declared. It calls the private constructor only after all forty-four lookups succeed, so no
 * field of a returned binding is null. The first id that cannot be found ends the search, and its
 * resource name goes into the thrown exception. Each field name mirrors its layout id with the
 * underscores dropped and the following words capitalised, as in rl_speed_05 to rlSpeed05.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.liulishuo.magicprogresswidget.MagicProgressCircle;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

/**
 * Binding for the course play-control popup: speed rows, play mode, loop switch, timer, download state and the cover header.
 */
public final class DialogCousePlayControlBinding implements ViewBinding {
  /**
   * Reachable only through getRoot. The cast in bind fixes its type, so any layout used with this
   * class must have a FrameLayout as its root.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The three ConstraintLayouts are the first lookups in bind, so a layout that lacks cl_cover
   * fails before any other id is checked.
   */
  @NonNull
  public final ConstraintLayout clCover;

  @NonNull
  public final ConstraintLayout clPlayerSettings;

  @NonNull
  public final ConstraintLayout clPlayerTopRight;

  /**
   * Shares the root's class but is a separate child found by id under the root; it is not the root
   * view itself.
   */
  @NonNull
  public final FrameLayout fraDownloadLoading;

  /**
   * Seven of the eight ImageView ids use the spelling "contorl", and the field names keep it. Code
   * and layout ids must match these spellings exactly.
   */
  @NonNull
  public final ImageView imgContorlClose;

  @NonNull
  public final ImageView imgContorlDown;

  @NonNull
  public final ImageView imgContorlDownSuccess;

  @NonNull
  public final ImageView imgContorlFloat;

  @NonNull
  public final ImageView imgContorlLoop;

  @NonNull
  public final ImageView imgContorlMode;

  @NonNull
  public final ImageView imgContorlSpeet;

  /**
   * The only ImageView whose id is spelled "control" (img_control_arrow). Renaming it to match its
   * neighbours means changing both the layout id and this field.
   */
  @NonNull
  public final ImageView imgControlArrow;

  @NonNull
  public final ImageView ivCoverClose;

  /**
   * Each of the seven LinearLayouts is required on its own; removing any one from the layout makes
   * every bind call throw.
   */
  @NonNull
  public final LinearLayout linDownloadLoading;

  @NonNull
  public final LinearLayout linDownloadSuccess;

  @NonNull
  public final LinearLayout linDownloadTodown;

  @NonNull
  public final LinearLayout linPlayBg;

  @NonNull
  public final LinearLayout linPlayMore;

  @NonNull
  public final LinearLayout linPlayTime;

  @NonNull
  public final LinearLayout linScale;

  /**
   * Typed as MagicProgressCircle from the magicprogresswidget library. The layout must place that
   * class or a subclass under progress_download, or the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final MagicProgressCircle progressDownload;

  /**
   * First of six RelativeLayouts with ids rl_speed_05 through rl_speed_20. bind requires all six
   * even though rvSpeed is also looked up.
   */
  @NonNull
  public final RelativeLayout rlSpeed05;

  @NonNull
  public final RelativeLayout rlSpeed08;

  @NonNull
  public final RelativeLayout rlSpeed10;

  @NonNull
  public final RelativeLayout rlSpeed14;

  @NonNull
  public final RelativeLayout rlSpeed16;

  @NonNull
  public final RelativeLayout rlSpeed20;

  /**
   * bind only finds this RecyclerView; no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView rvSpeed;

  /**
   * Must be the appcompat SwitchCompat or a subclass; a different switch class under switch_loop
   * would fail the typed assignment in bind.
   */
  @NonNull
  public final SwitchCompat switchLoop;

  /**
   * First of fourteen TextViews. Any TextView subclass under these ids passes the assignment in
   * bind.
   */
  @NonNull
  public final TextView tvBgMusic;

  @NonNull
  public final TextView tvBucket;

  @NonNull
  public final TextView tvContorlClose;

  @NonNull
  public final TextView tvContorlDown;

  @NonNull
  public final TextView tvContorlFloat;

  @NonNull
  public final TextView tvContorlLoop;

  @NonNull
  public final TextView tvContorlMode;

  @NonNull
  public final TextView tvContorlSpeet;

  @NonNull
  public final TextView tvDownloadProgress;

  @NonNull
  public final TextView tvPlayModeVideo;

  @NonNull
  public final TextView tvPlayModeVoice;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final TextView tvSeries;

  @NonNull
  public final TextView tvSpeed;

  /**
   * Typed as plain View, so any widget class under v_play_speed is accepted; bind checks only that
   * it is present.
   */
  @NonNull
  public final View vPlaySpeed;

  /**
   * Private, so instances come only from bind. Many neighbouring parameters share a type, so
   * swapping two of them in the call at the end of bind would still compile and bind the wrong
   * views.
   */
  private DialogCousePlayControlBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clCover,
      @NonNull ConstraintLayout clPlayerSettings,
      @NonNull ConstraintLayout clPlayerTopRight,
      @NonNull FrameLayout fraDownloadLoading,
      @NonNull ImageView imgContorlClose,
      @NonNull ImageView imgContorlDown,
      @NonNull ImageView imgContorlDownSuccess,
      @NonNull ImageView imgContorlFloat,
      @NonNull ImageView imgContorlLoop,
      @NonNull ImageView imgContorlMode,
      @NonNull ImageView imgContorlSpeet,
      @NonNull ImageView imgControlArrow,
      @NonNull ImageView ivCoverClose,
      @NonNull LinearLayout linDownloadLoading,
      @NonNull LinearLayout linDownloadSuccess,
      @NonNull LinearLayout linDownloadTodown,
      @NonNull LinearLayout linPlayBg,
      @NonNull LinearLayout linPlayMore,
      @NonNull LinearLayout linPlayTime,
      @NonNull LinearLayout linScale,
      @NonNull MagicProgressCircle progressDownload,
      @NonNull RelativeLayout rlSpeed05,
      @NonNull RelativeLayout rlSpeed08,
      @NonNull RelativeLayout rlSpeed10,
      @NonNull RelativeLayout rlSpeed14,
      @NonNull RelativeLayout rlSpeed16,
      @NonNull RelativeLayout rlSpeed20,
      @NonNull RecyclerView rvSpeed,
      @NonNull SwitchCompat switchLoop,
      @NonNull TextView tvBgMusic,
      @NonNull TextView tvBucket,
      @NonNull TextView tvContorlClose,
      @NonNull TextView tvContorlDown,
      @NonNull TextView tvContorlFloat,
      @NonNull TextView tvContorlLoop,
      @NonNull TextView tvContorlMode,
      @NonNull TextView tvContorlSpeet,
      @NonNull TextView tvDownloadProgress,
      @NonNull TextView tvPlayModeVideo,
      @NonNull TextView tvPlayModeVoice,
      @NonNull TextView tvPlayTime,
      @NonNull TextView tvSeries,
      @NonNull TextView tvSpeed,
      @NonNull View vPlaySpeed) {
    // Stores each reference as passed with no null check; the non-null guarantee comes from the
    // checks in bind.
    this.rootView = rootView;
    this.clCover = clCover;
    this.clPlayerSettings = clPlayerSettings;
    this.clPlayerTopRight = clPlayerTopRight;
    this.fraDownloadLoading = fraDownloadLoading;
    this.imgContorlClose = imgContorlClose;
    this.imgContorlDown = imgContorlDown;
    this.imgContorlDownSuccess = imgContorlDownSuccess;
    this.imgContorlFloat = imgContorlFloat;
    this.imgContorlLoop = imgContorlLoop;
    this.imgContorlMode = imgContorlMode;
    this.imgContorlSpeet = imgContorlSpeet;
    this.imgControlArrow = imgControlArrow;
    this.ivCoverClose = ivCoverClose;
    this.linDownloadLoading = linDownloadLoading;
    this.linDownloadSuccess = linDownloadSuccess;
    this.linDownloadTodown = linDownloadTodown;
    this.linPlayBg = linPlayBg;
    this.linPlayMore = linPlayMore;
    this.linPlayTime = linPlayTime;
    this.linScale = linScale;
    this.progressDownload = progressDownload;
    this.rlSpeed05 = rlSpeed05;
    this.rlSpeed08 = rlSpeed08;
    this.rlSpeed10 = rlSpeed10;
    this.rlSpeed14 = rlSpeed14;
    this.rlSpeed16 = rlSpeed16;
    this.rlSpeed20 = rlSpeed20;
    this.rvSpeed = rvSpeed;
    this.switchLoop = switchLoop;
    this.tvBgMusic = tvBgMusic;
    this.tvBucket = tvBucket;
    this.tvContorlClose = tvContorlClose;
    this.tvContorlDown = tvContorlDown;
    this.tvContorlFloat = tvContorlFloat;
    this.tvContorlLoop = tvContorlLoop;
    this.tvContorlMode = tvContorlMode;
    this.tvContorlSpeet = tvContorlSpeet;
    this.tvDownloadProgress = tvDownloadProgress;
    this.tvPlayModeVideo = tvPlayModeVideo;
    this.tvPlayModeVoice = tvPlayModeVoice;
    this.tvPlayTime = tvPlayTime;
    this.tvSeries = tvSeries;
    this.tvSpeed = tvSpeed;
    this.vPlaySpeed = vPlaySpeed;
  }

  /**
   * Returns the same object passed to bind, not a new view.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must already be the inflated layout root. This method inflates nothing; it only
   * searches under rootView and wraps what it finds.
   */
  @NonNull
  public static DialogCousePlayControlBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a break leaves the block it names the first view not found;
    // the ids after it are never checked.
    int id;
    // The labeled block lets any failed lookup jump with one break to the throw below, skipping
    // the remaining lookups and the constructor.
    missingId: {
      id = R.id.cl_cover;
      // findChildViewById is generic, so the cast to ConstraintLayout happens at this assignment.
      // A view of another class under cl_cover throws ClassCastException here instead of reaching
      // the null check.
      ConstraintLayout clCover = ViewBindings.findChildViewById(rootView, id);
      if (clCover == null) {
        break missingId;
      }

      id = R.id.cl_player_settings;
      ConstraintLayout clPlayerSettings = ViewBindings.findChildViewById(rootView, id);
      if (clPlayerSettings == null) {
        break missingId;
      }

      id = R.id.cl_player_top_right;
      ConstraintLayout clPlayerTopRight = ViewBindings.findChildViewById(rootView, id);
      if (clPlayerTopRight == null) {
        break missingId;
      }

      // Succeeds only for a descendant carrying fra_download_loading; the root FrameLayout does
      // not satisfy this lookup.
      id = R.id.fra_download_loading;
      FrameLayout fraDownloadLoading = ViewBindings.findChildViewById(rootView, id);
      if (fraDownloadLoading == null) {
        break missingId;
      }

      id = R.id.img_contorl_close;
      ImageView imgContorlClose = ViewBindings.findChildViewById(rootView, id);
      if (imgContorlClose == null) {
        break missingId;
      }

      id = R.id.img_contorl_down;
      ImageView imgContorlDown = ViewBindings.findChildViewById(rootView, id);
      if (imgContorlDown == null) {
        break missingId;
      }

      id = R.id.img_contorl_down_success;
      ImageView imgContorlDownSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imgContorlDownSuccess == null) {
        break missingId;
      }

      id = R.id.img_contorl_float;
      ImageView imgContorlFloat = ViewBindings.findChildViewById(rootView, id);
      if (imgContorlFloat == null) {
        break missingId;
      }

      id = R.id.img_contorl_loop;
      ImageView imgContorlLoop = ViewBindings.findChildViewById(rootView, id);
      if (imgContorlLoop == null) {
        break missingId;
      }

      id = R.id.img_contorl_mode;
      ImageView imgContorlMode = ViewBindings.findChildViewById(rootView, id);
      if (imgContorlMode == null) {
        break missingId;
      }

      id = R.id.img_contorl_speet;
      ImageView imgContorlSpeet = ViewBindings.findChildViewById(rootView, id);
      if (imgContorlSpeet == null) {
        break missingId;
      }

      // Note the id spelling "control" here, unlike the "contorl" ids just before it.
      id = R.id.img_control_arrow;
      ImageView imgControlArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgControlArrow == null) {
        break missingId;
      }

      id = R.id.iv_cover_close;
      ImageView ivCoverClose = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverClose == null) {
        break missingId;
      }

      id = R.id.lin_download_loading;
      LinearLayout linDownloadLoading = ViewBindings.findChildViewById(rootView, id);
      if (linDownloadLoading == null) {
        break missingId;
      }

      id = R.id.lin_download_success;
      LinearLayout linDownloadSuccess = ViewBindings.findChildViewById(rootView, id);
      if (linDownloadSuccess == null) {
        break missingId;
      }

      id = R.id.lin_download_todown;
      LinearLayout linDownloadTodown = ViewBindings.findChildViewById(rootView, id);
      if (linDownloadTodown == null) {
        break missingId;
      }

      id = R.id.lin_play_bg;
      LinearLayout linPlayBg = ViewBindings.findChildViewById(rootView, id);
      if (linPlayBg == null) {
        break missingId;
      }

      id = R.id.lin_play_more;
      LinearLayout linPlayMore = ViewBindings.findChildViewById(rootView, id);
      if (linPlayMore == null) {
        break missingId;
      }

      id = R.id.lin_play_time;
      LinearLayout linPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (linPlayTime == null) {
        break missingId;
      }

      id = R.id.lin_scale;
      LinearLayout linScale = ViewBindings.findChildViewById(rootView, id);
      if (linScale == null) {
        break missingId;
      }

      // If a different widget class sits under progress_download, this assignment throws
      // ClassCastException, not the NullPointerException below.
      id = R.id.progress_download;
      MagicProgressCircle progressDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressDownload == null) {
        break missingId;
      }

      // The six speed rows are looked up from rl_speed_05 to rl_speed_20; if one is missing, its
      // own id is the one reported.
      id = R.id.rl_speed_05;
      RelativeLayout rlSpeed05 = ViewBindings.findChildViewById(rootView, id);
      if (rlSpeed05 == null) {
        break missingId;
      }

      id = R.id.rl_speed_08;
      RelativeLayout rlSpeed08 = ViewBindings.findChildViewById(rootView, id);
      if (rlSpeed08 == null) {
        break missingId;
      }

      id = R.id.rl_speed_10;
      RelativeLayout rlSpeed10 = ViewBindings.findChildViewById(rootView, id);
      if (rlSpeed10 == null) {
        break missingId;
      }

      id = R.id.rl_speed_14;
      RelativeLayout rlSpeed14 = ViewBindings.findChildViewById(rootView, id);
      if (rlSpeed14 == null) {
        break missingId;
      }

      id = R.id.rl_speed_16;
      RelativeLayout rlSpeed16 = ViewBindings.findChildViewById(rootView, id);
      if (rlSpeed16 == null) {
        break missingId;
      }

      id = R.id.rl_speed_20;
      RelativeLayout rlSpeed20 = ViewBindings.findChildViewById(rootView, id);
      if (rlSpeed20 == null) {
        break missingId;
      }

      id = R.id.rv_speed;
      RecyclerView rvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (rvSpeed == null) {
        break missingId;
      }

      // Same typed-assignment rule as above: a view under switch_loop that is not a SwitchCompat
      // fails here.
      id = R.id.switch_loop;
      SwitchCompat switchLoop = ViewBindings.findChildViewById(rootView, id);
      if (switchLoop == null) {
        break missingId;
      }

      id = R.id.tv_bg_music;
      TextView tvBgMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvBgMusic == null) {
        break missingId;
      }

      id = R.id.tv_bucket;
      TextView tvBucket = ViewBindings.findChildViewById(rootView, id);
      if (tvBucket == null) {
        break missingId;
      }

      id = R.id.tv_contorl_close;
      TextView tvContorlClose = ViewBindings.findChildViewById(rootView, id);
      if (tvContorlClose == null) {
        break missingId;
      }

      id = R.id.tv_contorl_down;
      TextView tvContorlDown = ViewBindings.findChildViewById(rootView, id);
      if (tvContorlDown == null) {
        break missingId;
      }

      id = R.id.tv_contorl_float;
      TextView tvContorlFloat = ViewBindings.findChildViewById(rootView, id);
      if (tvContorlFloat == null) {
        break missingId;
      }

      id = R.id.tv_contorl_loop;
      TextView tvContorlLoop = ViewBindings.findChildViewById(rootView, id);
      if (tvContorlLoop == null) {
        break missingId;
      }

      id = R.id.tv_contorl_mode;
      TextView tvContorlMode = ViewBindings.findChildViewById(rootView, id);
      if (tvContorlMode == null) {
        break missingId;
      }

      id = R.id.tv_contorl_speet;
      TextView tvContorlSpeet = ViewBindings.findChildViewById(rootView, id);
      if (tvContorlSpeet == null) {
        break missingId;
      }

      id = R.id.tv_download_progress;
      TextView tvDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadProgress == null) {
        break missingId;
      }

      id = R.id.tv_play_mode_video;
      TextView tvPlayModeVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayModeVideo == null) {
        break missingId;
      }

      id = R.id.tv_play_mode_voice;
      TextView tvPlayModeVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayModeVoice == null) {
        break missingId;
      }

      id = R.id.tv_play_time;
      TextView tvPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayTime == null) {
        break missingId;
      }

      id = R.id.tv_series;
      TextView tvSeries = ViewBindings.findChildViewById(rootView, id);
      if (tvSeries == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all forty-four children were found.
      id = R.id.v_play_speed;
      View vPlaySpeed = ViewBindings.findChildViewById(rootView, id);
      if (vPlaySpeed == null) {
        break missingId;
      }

      // Casts rootView to FrameLayout, which throws ClassCastException if the root is another
      // class, even after every child was found. The arguments follow the constructor's parameter
      // order.
      return new DialogCousePlayControlBinding((FrameLayout) rootView, clCover, clPlayerSettings, clPlayerTopRight, fraDownloadLoading, imgContorlClose, imgContorlDown, imgContorlDownSuccess, imgContorlFloat, imgContorlLoop, imgContorlMode, imgContorlSpeet, imgControlArrow, ivCoverClose, linDownloadLoading, linDownloadSuccess, linDownloadTodown, linPlayBg, linPlayMore, linPlayTime, linScale, progressDownload, rlSpeed05, rlSpeed08, rlSpeed10, rlSpeed14, rlSpeed16, rlSpeed20, rvSpeed, switchLoop, tvBgMusic, tvBucket, tvContorlClose, tvContorlDown, tvContorlFloat, tvContorlLoop, tvContorlMode, tvContorlSpeet, tvDownloadProgress, tvPlayModeVideo, tvPlayModeVoice, tvPlayTime, tvSeries, tvSpeed, vPlaySpeed);
    }
    // Reached only through a break. For example, if the layout lacks tv_series, every earlier
    // lookup succeeds and id holds R.id.tv_series. The message then ends with the full
    // "package:id/tv_series" name, and no partial binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
