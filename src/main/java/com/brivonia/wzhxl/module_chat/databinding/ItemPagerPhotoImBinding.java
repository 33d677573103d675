/*
 * Binds a FrameLayout root and fifteen descendant views, including a PhotoView, a media3
 * PlayerView and a seek bar. Ids come from ViewIds rather than this module's R. In bind, each
 * lookup first stores its id in one shared variable and then breaks out of a labeled block on the
 * first null. A single throw after the block names that id, so a missing view never yields a
 * half-built binding.
 */
package com.brivonia.wzhxl.module_chat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.chrisbanes.photoview.PhotoView;

import app.ids.ViewIds;

/**
 * Typed references to the views of this layout that its callers look up; bind finds each one
 * by id and throws if one is missing.
 */
public final class ItemPagerPhotoImBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fraPhotoBottom;

  @NonNull
  public final FrameLayout fraPhotoDownload;

  @NonNull
  public final FrameLayout fraVideoBottom;

  @NonNull
  public final FrameLayout fraVideoRoot;

  @NonNull
  public final ImageView imgPhotoClose;

  @NonNull
  public final ImageView imgVideoCover;

  @NonNull
  public final ImageView imgVideoPlay;

  @NonNull
  public final ImageView imgVideoState;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final PlayerView playerViewIm;

  @NonNull
  public final AppCompatSeekBar seekbarVideo;

  @NonNull
  public final TextView tvPhotoDownload;

  @NonNull
  public final TextView tvVideoEnd;

  @NonNull
  public final TextView tvVideoStart;

  @NonNull
  public final View vVideoBg;

  /**
   * Only bind calls this. The argument order must follow the field order above, since every
   * parameter is a view and swapping two of the same type would still compile.
   */
  private ItemPagerPhotoImBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fraPhotoBottom, @NonNull FrameLayout fraPhotoDownload, @NonNull FrameLayout fraVideoBottom, @NonNull FrameLayout fraVideoRoot, @NonNull ImageView imgPhotoClose, @NonNull ImageView imgVideoCover, @NonNull ImageView imgVideoPlay, @NonNull ImageView imgVideoState, @NonNull PhotoView photoView, @NonNull PlayerView playerViewIm, @NonNull AppCompatSeekBar seekbarVideo, @NonNull TextView tvPhotoDownload, @NonNull TextView tvVideoEnd, @NonNull TextView tvVideoStart, @NonNull View vVideoBg) {
    this.rootView = rootView;
    this.fraPhotoBottom = fraPhotoBottom;
    this.fraPhotoDownload = fraPhotoDownload;
    this.fraVideoBottom = fraVideoBottom;
    this.fraVideoRoot = fraVideoRoot;
    this.imgPhotoClose = imgPhotoClose;
    this.imgVideoCover = imgVideoCover;
    this.imgVideoPlay = imgVideoPlay;
    this.imgVideoState = imgVideoState;
    this.photoView = photoView;
    this.playerViewIm = playerViewIm;
    this.seekbarVideo = seekbarVideo;
    this.tvPhotoDownload = tvPhotoDownload;
    this.tvVideoEnd = tvVideoEnd;
    this.tvVideoStart = tvVideoStart;
    this.vVideoBg = vVideoBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPagerPhotoImBinding bind(@NonNull View rootView) {
    // This is declared outside the labeled block so the code after the block can still read the id
    // last tried. For example, if photo_view is absent, id still holds ViewIds.photo_view when
    // control reaches the throw.
    int id;
    // The block always ends in the return, so the statements after it run only when a break skips
    // that return.
    missingId: {
      id = ViewIds.fra_photo_bottom;
      // findChildViewById searches only the root's children and their descendants, not the root
      // itself. Assigning its generic result casts it, so a view of the wrong type throws
      // ClassCastException rather than reaching the missing-view path.
      FrameLayout fraPhotoBottom = ViewBindings.findChildViewById(rootView, id);
      if (fraPhotoBottom == null) {
        break missingId;
      }

      id = ViewIds.fra_photo_download;
      FrameLayout fraPhotoDownload = ViewBindings.findChildViewById(rootView, id);
      if (fraPhotoDownload == null) {
        break missingId;
      }

      id = ViewIds.fra_video_bottom;
      FrameLayout fraVideoBottom = ViewBindings.findChildViewById(rootView, id);
      if (fraVideoBottom == null) {
        break missingId;
      }

      id = ViewIds.fra_video_root;
      FrameLayout fraVideoRoot = ViewBindings.findChildViewById(rootView, id);
      if (fraVideoRoot == null) {
        break missingId;
      }

      id = ViewIds.img_photo_close;
      ImageView imgPhotoClose = ViewBindings.findChildViewById(rootView, id);
      if (imgPhotoClose == null) {
        break missingId;
      }

      id = ViewIds.img_video_cover;
      ImageView imgVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoCover == null) {
        break missingId;
      }

      id = ViewIds.img_video_play;
      ImageView imgVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoPlay == null) {
        break missingId;
      }

      id = ViewIds.img_video_state;
      ImageView imgVideoState = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoState == null) {
        break missingId;
      }

      id = ViewIds.photo_view;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = ViewIds.player_view_im;
      PlayerView playerViewIm = ViewBindings.findChildViewById(rootView, id);
      if (playerViewIm == null) {
        break missingId;
      }

      id = ViewIds.seekbar_video;
      AppCompatSeekBar seekbarVideo = ViewBindings.findChildViewById(rootView, id);
      if (seekbarVideo == null) {
        break missingId;
      }

      id = ViewIds.tv_photo_download;
      TextView tvPhotoDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoDownload == null) {
        break missingId;
      }

      id = ViewIds.tv_video_end;
      TextView tvVideoEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoEnd == null) {
        break missingId;
      }

      id = ViewIds.tv_video_start;
      TextView tvVideoStart = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoStart == null) {
        break missingId;
      }

      // Typed as plain View, so any kind of view carrying this id satisfies the lookup.
      id = ViewIds.v_video_bg;
      View vVideoBg = ViewBindings.findChildViewById(rootView, id);
      if (vVideoBg == null) {
        break missingId;
      }

      // The root's own type is checked only here, after all fifteen children are found. A root
      // that is not a FrameLayout throws ClassCastException.
      return new ItemPagerPhotoImBinding((FrameLayout) rootView, fraPhotoBottom, fraPhotoDownload, fraVideoBottom, fraVideoRoot, imgPhotoClose, imgVideoCover, imgVideoPlay, imgVideoState, photoView, playerViewIm, seekbarVideo, tvPhotoDownload, tvVideoEnd, tvVideoStart, vVideoBg);
    }
    // getResourceName gives the full package:type/entry name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException even though the cause is a layout without the
    // view, so callers that catch it must expect that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
