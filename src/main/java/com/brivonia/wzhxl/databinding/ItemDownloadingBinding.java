/*
 * Binds a FrameLayout-rooted download row to six children. These are a nested FrameLayout, an
 * ImageView, two TextViews, a TextView stored as imgDownloading, and a MagicProgressCircle from a
 * progress-widget library. bind resolves them in declaration order and either returns a fully
 * populated binding or throws, naming the first absent id. getRoot returns the FrameLayout passed
 * to bind.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.liulishuo.magicprogresswidget.MagicProgressCircle;
import com.brivonia.wzhxl.R;

public final class ItemDownloadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fraDownload;

  @NonNull
  public final ImageView imgDownloadAct;

  @NonNull
  public final TextView imgDownloading;

  @NonNull
  public final MagicProgressCircle imgMagic;

  @NonNull
  public final TextView tvDownladSize;

  @NonNull
  public final TextView tvDownladTitle;

  /**
   * Called only by bind after every lookup succeeded, so each stored field refers to a view that
   * exists under the root.
   */
  private ItemDownloadingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fraDownload, @NonNull ImageView imgDownloadAct,
      @NonNull TextView imgDownloading, @NonNull MagicProgressCircle imgMagic,
      @NonNull TextView tvDownladSize, @NonNull TextView tvDownladTitle) {
    this.rootView = rootView;
    this.fraDownload = fraDownload;
    this.imgDownloadAct = imgDownloadAct;
    this.imgDownloading = imgDownloading;
    this.imgMagic = imgMagic;
    this.tvDownladSize = tvDownladSize;
    this.tvDownladTitle = tvDownladTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadingBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it names the child that was missing.
    // For example, if fra_download and img_download_act exist but img_downloading does not, the
    // error names img_downloading.
    missingId: {
      id = R.id.fra_download;
      FrameLayout fraDownload = ViewBindings.findChildViewById(rootView, id);
      if (fraDownload == null) {
        break missingId;
      }

      id = R.id.img_download_act;
      ImageView imgDownloadAct = ViewBindings.findChildViewById(rootView, id);
      if (imgDownloadAct == null) {
        break missingId;
      }

      id = R.id.img_downloading;
      // Although the field name starts with img, its type is TextView, so the view with this id is
      // kept as a TextView.
      TextView imgDownloading = ViewBindings.findChildViewById(rootView, id);
      if (imgDownloading == null) {
        break missingId;
      }

      id = R.id.img_magic;
      MagicProgressCircle imgMagic = ViewBindings.findChildViewById(rootView, id);
      if (imgMagic == null) {
        break missingId;
      }

      id = R.id.tv_downlad_size;
      TextView tvDownladSize = ViewBindings.findChildViewById(rootView, id);
      if (tvDownladSize == null) {
        break missingId;
      }

      id = R.id.tv_downlad_title;
      TextView tvDownladTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDownladTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a root of another type throws ClassCastException at this
      // point.
      return new ItemDownloadingBinding((FrameLayout) rootView, fraDownload, imgDownloadAct,
          imgDownloading, imgMagic, tvDownladSize, tvDownladTitle);
    }
    // Only the first missing id is reported, because lookups after it are never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
