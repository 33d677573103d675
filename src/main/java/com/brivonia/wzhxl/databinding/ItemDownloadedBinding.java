/*
 * Binds a download-list row whose root is a LinearLayout to ten child views. These are a
 * ConstraintLayout, three image views, a nested LinearLayout, four TextViews and one plain View.
 * bind looks each one up by id in the order its fields are declared. It gives up at the first id
 * that cannot be found, so a caller either gets a binding with every field set or an exception.
 * getRoot returns the LinearLayout given to bind, and the public final fields hold the children
 * for the binding's lifetime.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

public final class ItemDownloadedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout conDownloadItem;

  @NonNull
  public final ImageView imgDownQ;

  @NonNull
  public final ImageView imgDownW;

  @NonNull
  public final AppCompatImageView imgDownloadPhoto;

  @NonNull
  public final LinearLayout linDownloadTime;

  @NonNull
  public final TextView tvDownTime;

  @NonNull
  public final TextView tvDownloadType;

  @NonNull
  public final TextView tvDownloadedSize;

  @NonNull
  public final TextView tvDownloadedTitle;

  @NonNull
  public final View vLineDown;

  /**
   * Private and called only from bind once all ten lookups succeed; it stores each reference as
   * given, with no further checks.
   */
  private ItemDownloadedBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout conDownloadItem, @NonNull ImageView imgDownQ,
      @NonNull ImageView imgDownW, @NonNull AppCompatImageView imgDownloadPhoto,
      @NonNull LinearLayout linDownloadTime, @NonNull TextView tvDownTime,
      @NonNull TextView tvDownloadType, @NonNull TextView tvDownloadedSize,
      @NonNull TextView tvDownloadedTitle, @NonNull View vLineDown) {
    this.rootView = rootView;
    this.conDownloadItem = conDownloadItem;
    this.imgDownQ = imgDownQ;
    this.imgDownW = imgDownW;
    this.imgDownloadPhoto = imgDownloadPhoto;
    this.linDownloadTime = linDownloadTime;
    this.tvDownTime = tvDownTime;
    this.tvDownloadType = tvDownloadType;
    this.tvDownloadedSize = tvDownloadedSize;
    this.tvDownloadedTitle = tvDownloadedTitle;
    this.vLineDown = vLineDown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run strictly in sequence. The order decides which id is reported when several are
   * missing: con_download_item first and v_line_down last.
   */
  @NonNull
  public static ItemDownloadedBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break means one lookup returned null, and id holds that lookup's id.
    // For example, if the first five views are found and tv_down_time is not, id is
    // R.id.tv_down_time and nothing is constructed.
    missingId: {
      id = R.id.con_download_item;
      ConstraintLayout conDownloadItem = ViewBindings.findChildViewById(rootView, id);
      if (conDownloadItem == null) {
        break missingId;
      }

      id = R.id.img_down_q;
      ImageView imgDownQ = ViewBindings.findChildViewById(rootView, id);
      if (imgDownQ == null) {
        break missingId;
      }

      id = R.id.img_down_w;
      ImageView imgDownW = ViewBindings.findChildViewById(rootView, id);
      if (imgDownW == null) {
        break missingId;
      }

      // The type named on the left sets which class the found view must be; the view with id
      // img_download_photo is kept as an AppCompatImageView, not a plain ImageView.
      id = R.id.img_download_photo;
      AppCompatImageView imgDownloadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgDownloadPhoto == null) {
        break missingId;
      }

      id = R.id.lin_download_time;
      LinearLayout linDownloadTime = ViewBindings.findChildViewById(rootView, id);
      if (linDownloadTime == null) {
        break missingId;
      }

      id = R.id.tv_down_time;
      TextView tvDownTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDownTime == null) {
        break missingId;
      }

      id = R.id.tv_download_type;
      TextView tvDownloadType = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadType == null) {
        break missingId;
      }

      id = R.id.tv_downloaded_size;
      TextView tvDownloadedSize = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadedSize == null) {
        break missingId;
      }

      id = R.id.tv_downloaded_title;
      TextView tvDownloadedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadedTitle == null) {
        break missingId;
      }

      id = R.id.v_line_down;
      View vLineDown = ViewBindings.findChildViewById(rootView, id);
      if (vLineDown == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other root type throws ClassCastException
      // here, after all ten children were already found.
      return new ItemDownloadedBinding((LinearLayout) rootView, conDownloadItem, imgDownQ, imgDownW,
          imgDownloadPhoto, linDownloadTime, tvDownTime, tvDownloadType, tvDownloadedSize,
          tvDownloadedTitle, vLineDown);
    }
    // Converts the failing id to its resource name and throws a NullPointerException with it, so
    // callers never get a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
