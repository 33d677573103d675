/*
 * Binds a FrameLayout-rooted dialog layout that holds a photo count TextView and a MyViewPager, so
 * callers get typed view references instead of repeated lookups. bind looks up both children by id
 * and returns a binding whose getRoot hands back the same root view it was given.
 */
package com.brivonia.wzhxl.module_chat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrenia.des.widget.views.MyViewPager;

import app.ids.ViewIds;

public final class DialogPhotoImBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView photoNumText;

  @NonNull
  public final MyViewPager photoPager;

  private DialogPhotoImBinding(@NonNull FrameLayout rootView, @NonNull TextView photoNumText,
      @NonNull MyViewPager photoPager) {
    this.rootView = rootView;
    this.photoNumText = photoNumText;
    this.photoPager = photoPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhotoImBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so breaking out of this block leaves id naming the
    // first view not found, and the later lookups never run.
    missingId: {
      id = ViewIds.tv_photo_num;
      TextView photoNumText = ViewBindings.findChildViewById(rootView, id);
      if (photoNumText == null) {
        break missingId;
      }

      id = ViewIds.vp_photo;
      MyViewPager photoPager = ViewBindings.findChildViewById(rootView, id);
      if (photoPager == null) {
        break missingId;
      }

      return new DialogPhotoImBinding((FrameLayout) rootView, photoNumText, photoPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
