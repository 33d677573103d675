/*
 * Binds a layout whose root is a ConstraintLayout to eight typed child views, including a
 * RecyclerView, a seek bar and a nested ConstraintLayout found by its own id. bind looks them up
 * in declaration order and throws on the first missing id. When all are found it passes them to
 * the private constructor, and getRoot returns the root it was given.
 */
package com.brivonia.meditation.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.meditation.ViewIds;

public final class DialogMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgMusicClose;

  @NonNull
  public final RecyclerView rvMusic;

  @NonNull
  public final AppCompatSeekBar seekbarVideo;

  /**
   * Typed as ImageView despite the switch prefix, so this binding gives it no checked state.
   */
  @NonNull
  public final ImageView switchDefault;

  @NonNull
  public final TextView tvMusicDefault;

  @NonNull
  public final TextView tvMusicTitle;

  @NonNull
  public final TextView tvMusicVol;

  /**
   * Looked up by the v_music_bg id, so it is a child of the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout vMusicBg;

  private DialogMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgMusicClose, @NonNull RecyclerView rvMusic,
      @NonNull AppCompatSeekBar seekbarVideo, @NonNull ImageView switchDefault,
      @NonNull TextView tvMusicDefault, @NonNull TextView tvMusicTitle, @NonNull TextView tvMusicVol,
      @NonNull ConstraintLayout vMusicBg) {
    this.rootView = rootView;
    this.imgMusicClose = imgMusicClose;
    this.rvMusic = rvMusic;
    this.seekbarVideo = seekbarVideo;
    this.switchDefault = switchDefault;
    this.tvMusicDefault = tvMusicDefault;
    this.tvMusicTitle = tvMusicTitle;
    this.tvMusicVol = tvMusicVol;
    this.vMusicBg = vMusicBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the first missing id, or ClassCastException if the root is
   * not a ConstraintLayout or a found view has another class.
   */
  @NonNull
  public static DialogMusicBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block; a break jumps past the return with id still set to the failed lookup.
    missingId: {
      id = ViewIds.img_music_close;
      ImageView imgMusicClose = ViewBindings.findChildViewById(rootView, id);
      if (imgMusicClose == null) {
        break missingId;
      }

      id = ViewIds.rv_music;
      RecyclerView rvMusic = ViewBindings.findChildViewById(rootView, id);
      if (rvMusic == null) {
        break missingId;
      }

      id = ViewIds.seekbar_video;
      AppCompatSeekBar seekbarVideo = ViewBindings.findChildViewById(rootView, id);
      if (seekbarVideo == null) {
        break missingId;
      }

      id = ViewIds.switch_default;
      ImageView switchDefault = ViewBindings.findChildViewById(rootView, id);
      if (switchDefault == null) {
        break missingId;
      }

      id = ViewIds.tv_music_default;
      TextView tvMusicDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicDefault == null) {
        break missingId;
      }

      id = ViewIds.tv_music_title;
      TextView tvMusicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_music_vol;
      TextView tvMusicVol = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicVol == null) {
        break missingId;
      }

      id = ViewIds.v_music_bg;
      ConstraintLayout vMusicBg = ViewBindings.findChildViewById(rootView, id);
      if (vMusicBg == null) {
        break missingId;
      }

      return new DialogMusicBinding((ConstraintLayout) rootView, imgMusicClose, rvMusic,
          seekbarVideo, switchDefault, tvMusicDefault, tvMusicTitle, tvMusicVol, vMusicBg);
    }
    // For example, if rv_music is absent the search stops there and its name goes into the
    // message, so the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
