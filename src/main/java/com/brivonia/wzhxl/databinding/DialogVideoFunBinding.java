/*
 * Binds a video function panel whose root is a FrameLayout, holding fifteen child views: layouts,
 * images, text views and a background view. bind searches the root's children for each ID in a
 * fixed order and, if all are found, casts the root and passes everything to the private
 * constructor, which sets the final public fields. The first ID that yields no view ends bind with
 * a NullPointerException carrying that ID's resource name. A returned binding therefore has every
 * field non-null, and getRoot gives back the same root bind received.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

public final class DialogVideoFunBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under fra_video_time but typed as LinearLayout, so whatever view carries that ID must be
   * a LinearLayout or bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout videoTimeLayout;

  @NonNull
  public final FrameLayout videoTimeContain;

  /**
   * Typed AppCompatImageView, unlike the plain ImageView fields, so a plain ImageView under
   * img_consult_down fails with ClassCastException in bind.
   */
  @NonNull
  public final AppCompatImageView downloadImage;

  @NonNull
  public final AppCompatImageView downloadCompleteImage;

  @NonNull
  public final ImageView musicImage;

  @NonNull
  public final ImageView videoTimeImage;

  @NonNull
  public final LinearLayout downloadLayout;

  @NonNull
  public final LinearLayout funLayout;

  @NonNull
  public final LinearLayout funContainLayout;

  @NonNull
  public final LinearLayout musicLayout;

  @NonNull
  public final TextView downloadText;

  @NonNull
  public final TextView downloadNumberText;

  @NonNull
  public final TextView musicText;

  @NonNull
  public final TextView videoTimeText;

  /**
   * Plain View, so any class under v_video_fun_bg passes; only its absence makes bind fail.
   */
  @NonNull
  public final View funBackgroundView;

  /**
   * Takes fifteen views plus the root, in the order bind passes them. Many share a type, so
   * swapping two LinearLayout or TextView arguments would still compile but bind the wrong views.
   */
  private DialogVideoFunBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout videoTimeLayout, @NonNull FrameLayout videoTimeContain,
      @NonNull AppCompatImageView downloadImage,
      @NonNull AppCompatImageView downloadCompleteImage, @NonNull ImageView musicImage,
      @NonNull ImageView videoTimeImage, @NonNull LinearLayout downloadLayout,
      @NonNull LinearLayout funLayout, @NonNull LinearLayout funContainLayout,
      @NonNull LinearLayout musicLayout, @NonNull TextView downloadText,
      @NonNull TextView downloadNumberText, @NonNull TextView musicText,
      @NonNull TextView videoTimeText, @NonNull View funBackgroundView) {
    this.rootView = rootView;
    this.videoTimeLayout = videoTimeLayout;
    this.videoTimeContain = videoTimeContain;
    this.downloadImage = downloadImage;
    this.downloadCompleteImage = downloadCompleteImage;
    this.musicImage = musicImage;
    this.videoTimeImage = videoTimeImage;
    this.downloadLayout = downloadLayout;
    this.funLayout = funLayout;
    this.funContainLayout = funContainLayout;
    this.musicLayout = musicLayout;
    this.downloadText = downloadText;
    this.downloadNumberText = downloadNumberText;
    this.musicText = musicText;
    this.videoTimeText = videoTimeText;
    this.funBackgroundView = funBackgroundView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoFunBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be named in the exception.
    int id;
    // With fifteen lookups, only the first missing ID in this order is reported. If lin_video_fun
    // is absent, id holds R.id.lin_video_fun when the block is left, and the views after it are
    // never searched.
    missingId: {
      id = R.id.fra_video_time;
      LinearLayout videoTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoTimeLayout == null) {
        break missingId;
      }

      id = R.id.fra_video_time_contain;
      FrameLayout videoTimeContain = ViewBindings.findChildViewById(rootView, id);
      if (videoTimeContain == null) {
        break missingId;
      }

      id = R.id.img_consult_down;
      AppCompatImageView downloadImage = ViewBindings.findChildViewById(rootView, id);
      if (downloadImage == null) {
        break missingId;
      }

      id = R.id.img_consult_down_complete;
      AppCompatImageView downloadCompleteImage = ViewBindings.findChildViewById(rootView, id);
      if (downloadCompleteImage == null) {
        break missingId;
      }

      id = R.id.img_video_music;
      ImageView musicImage = ViewBindings.findChildViewById(rootView, id);
      if (musicImage == null) {
        break missingId;
      }

      id = R.id.img_video_time;
      ImageView videoTimeImage = ViewBindings.findChildViewById(rootView, id);
      if (videoTimeImage == null) {
        break missingId;
      }

      id = R.id.lin_video_download;
      LinearLayout downloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.lin_video_fun;
      LinearLayout funLayout = ViewBindings.findChildViewById(rootView, id);
      if (funLayout == null) {
        break missingId;
      }

      id = R.id.lin_video_fun_contain;
      LinearLayout funContainLayout = ViewBindings.findChildViewById(rootView, id);
      if (funContainLayout == null) {
        break missingId;
      }

      id = R.id.lin_video_music;
      LinearLayout musicLayout = ViewBindings.findChildViewById(rootView, id);
      if (musicLayout == null) {
        break missingId;
      }

      id = R.id.tv_video_download;
      TextView downloadText = ViewBindings.findChildViewById(rootView, id);
      if (downloadText == null) {
        break missingId;
      }

      id = R.id.tv_video_download_numb;
      TextView downloadNumberText = ViewBindings.findChildViewById(rootView, id);
      if (downloadNumberText == null) {
        break missingId;
      }

      id = R.id.tv_video_music;
      TextView musicText = ViewBindings.findChildViewById(rootView, id);
      if (musicText == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      TextView videoTimeText = ViewBindings.findChildViewById(rootView, id);
      if (videoTimeText == null) {
        break missingId;
      }

      id = R.id.v_video_fun_bg;
      View funBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (funBackgroundView == null) {
        break missingId;
      }

      // All fifteen views are non-null here; the cast of the root to FrameLayout is the last step
      // that can still fail, with ClassCastException.
      return new DialogVideoFunBinding((FrameLayout) rootView, videoTimeLayout, videoTimeContain,
          downloadImage, downloadCompleteImage, musicImage, videoTimeImage, downloadLayout,
          funLayout, funContainLayout, musicLayout, downloadText, downloadNumberText, musicText,
          videoTimeText, funBackgroundView);
    }
    // getResourceName yields the package, type and entry name of the ID, which concat appends
    // after the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
