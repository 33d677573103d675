/*
 * Binds the download screen's layout. bind looks up six children of the inflated root by ID in a
 * fixed order, and the first null lookup breaks out of a labelled block into code that throws a
 * NullPointerException naming that ID. When every lookup succeeds, the root is cast to
 * LinearLayout and handed to the private constructor with the six views, and getRoot later returns
 * it unchanged.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

public final class ActivityDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as FrameLayout, so the view with ID img_download_all must be a FrameLayout or a
   * subclass; a different class fails with ClassCastException inside bind.
   */
  @NonNull
  public final FrameLayout allLayout;

  /**
   * Typed as AppCompatImageView, so the img_download_all_chose view must be that class or a
   * subclass.
   */
  @NonNull
  public final AppCompatImageView allChoseImage;

  @NonNull
  public final RecyclerView downloadRecyclerView;

  @NonNull
  public final TextView actText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView downloadText;

  private ActivityDownloadBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout allLayout,
      @NonNull AppCompatImageView allChoseImage, @NonNull RecyclerView downloadRecyclerView,
      @NonNull TextView actText, @NonNull TextView sizeText, @NonNull TextView downloadText) {
    this.rootView = rootView;
    this.allLayout = allLayout;
    this.allChoseImage = allChoseImage;
    this.downloadRecyclerView = downloadRecyclerView;
    this.actText = actText;
    this.sizeText = sizeText;
    this.downloadText = downloadText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A break from any check below skips the constructor and lands on the exception code, with id
    // still holding the failing ID; if rv_download is absent, for instance, the message names that
    // ID.
    missingId: {
      id = R.id.img_download_all;
      FrameLayout allLayout = ViewBindings.findChildViewById(rootView, id);
      if (allLayout == null) {
        break missingId;
      }

      id = R.id.img_download_all_chose;
      AppCompatImageView allChoseImage = ViewBindings.findChildViewById(rootView, id);
      if (allChoseImage == null) {
        break missingId;
      }

      id = R.id.rv_download;
      RecyclerView downloadRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (downloadRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_download_act;
      TextView actText = ViewBindings.findChildViewById(rootView, id);
      if (actText == null) {
        break missingId;
      }

      id = R.id.tv_download_size;
      TextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.tv_download_text;
      TextView downloadText = ViewBindings.findChildViewById(rootView, id);
      if (downloadText == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed, so the missing-view error takes
      // precedence over a wrong root type.
      return new ActivityDownloadBinding((LinearLayout) rootView, allLayout, allChoseImage,
          downloadRecyclerView, actText, sizeText, downloadText);
    }
    // getResourceName turns the numeric ID into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
