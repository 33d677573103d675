/*
 * Binds the download playback screen's layout. bind takes the inflated root and finds 15
 * descendant views by ID in a fixed order. Each lookup is followed by a null check that can break
 * out of a labelled block, so the first absent ID is the one named in the resulting
 * NullPointerException. Only after every check passes is the root cast to FrameLayout and passed,
 * with all 15 views, to the private constructor, whose final fields keep them for the binding's
 * lifetime. getRoot gives back that same root.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

/**
 * Instances are built only by bind, because the constructor is private.
 */
public final class ActivityDownloadPlayBinding implements ViewBinding {
  /**
   * Typed as FrameLayout to match the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout playFrame;

  /**
   * The qImage and wImage fields are bound from img_down_q and img_down_w like any other
   * ImageView; this class gives them no further behaviour.
   */
  @NonNull
  public final ImageView qImage;

  @NonNull
  public final ImageView wImage;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final RecyclerView playRecyclerView;

  @NonNull
  public final TextView courseTypeText;

  @NonNull
  public final TextView downTimeText;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView sortText;

  /**
   * Typed as plain View, so any view class with ID v_line_down is accepted.
   */
  @NonNull
  public final View lineView;

  /**
   * The arguments must arrive in the order bind passes them; eight of them are TextView or
   * ImageView of the same type, so a reordering would still compile yet bind views to the wrong
   * fields.
   */
  private ActivityDownloadPlayBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout playFrame, @NonNull ImageView qImage, @NonNull ImageView wImage,
      @NonNull ImageView photoImage, @NonNull LinearLayout itemLayout,
      @NonNull LinearLayout timeLayout, @NonNull RecyclerView playRecyclerView,
      @NonNull TextView courseTypeText, @NonNull TextView downTimeText,
      @NonNull TextView deleteText, @NonNull TextView moreText, @NonNull TextView nameText,
      @NonNull TextView sizeText, @NonNull TextView sortText, @NonNull View lineView) {
    this.rootView = rootView;
    this.playFrame = playFrame;
    this.qImage = qImage;
    this.wImage = wImage;
    this.photoImage = photoImage;
    this.itemLayout = itemLayout;
    this.timeLayout = timeLayout;
    this.playRecyclerView = playRecyclerView;
    this.courseTypeText = courseTypeText;
    this.downTimeText = downTimeText;
    this.deleteText = deleteText;
    this.moreText = moreText;
    this.nameText = nameText;
    this.sizeText = sizeText;
    this.sortText = sortText;
    this.lineView = lineView;
  }

  /**
   * Returns the stored root; no lookup happens after bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadPlayBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A break inside this block skips the constructor and falls through to the exception, carrying
    // the ID left in id.
    missingId: {
      id = R.id.fra_download_play;
      // Assigning the generic result to a FrameLayout local casts it, so a view with this ID but a
      // different class throws ClassCastException instead of the missing-view exception.
      FrameLayout playFrame = ViewBindings.findChildViewById(rootView, id);
      if (playFrame == null) {
        break missingId;
      }

      id = R.id.img_down_q;
      ImageView qImage = ViewBindings.findChildViewById(rootView, id);
      if (qImage == null) {
        break missingId;
      }

      id = R.id.img_down_w;
      ImageView wImage = ViewBindings.findChildViewById(rootView, id);
      if (wImage == null) {
        break missingId;
      }

      id = R.id.img_download_play_photo;
      ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.lin_download_play_item;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.lin_download_time;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.rv_download_play;
      RecyclerView playRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (playRecyclerView == null) {
        break missingId;
      }

      // Example: if tv_course_type is absent, the seven lookups above have passed, id becomes
      // R.id.tv_course_type, and the break below makes the message name it while the last seven
      // lookups are skipped.
      id = R.id.tv_course_type;
      TextView courseTypeText = ViewBindings.findChildViewById(rootView, id);
      if (courseTypeText == null) {
        break missingId;
      }

      id = R.id.tv_down_time;
      TextView downTimeText = ViewBindings.findChildViewById(rootView, id);
      if (downTimeText == null) {
        break missingId;
      }

      id = R.id.tv_download_play_del;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.tv_download_play_more;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.tv_download_play_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_download_play_size;
      TextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.tv_download_play_sort;
      TextView sortText = ViewBindings.findChildViewById(rootView, id);
      if (sortText == null) {
        break missingId;
      }

      // The fifteenth and last lookup; when it passes, control reaches the constructor call.
      id = R.id.v_line_down;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // Casting the root only after every child is found means a missing child is reported before
      // a wrong root type.
      return new ActivityDownloadPlayBinding((FrameLayout) rootView, playFrame, qImage, wImage,
          photoImage, itemLayout, timeLayout, playRecyclerView, courseTypeText, downTimeText,
          deleteText, moreText, nameText, sizeText, sortText, lineView);
    }
    // Reached only by a break; the numeric ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
