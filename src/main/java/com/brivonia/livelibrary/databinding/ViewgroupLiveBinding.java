/*
 * Gives typed, final access to the children of an inflated layout rooted in a ConstraintLayout.
 * These include ConstraintLayout Group and Guideline helpers and a TXCloudVideoView video surface.
 * The static bind method looks up each child by resource id in a fixed order, then either hands
 * them all to the private constructor or throws a NullPointerException naming the first absent id.
 * Nothing changes after construction, and getRoot returns the root that was passed to bind.
 */
package com.brivonia.livelibrary.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.brivonia.livelibrary.ResourceIds;

public final class ViewgroupLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * userLineGroup, guideline6 and guideline8 are ConstraintLayout helpers, but bind finds them
   * like any other child. They must exist in the layout, or bind fails even if no code reads them.
   */
  @NonNull
  public final Group userLineGroup;

  @NonNull
  public final ImageView cameraCloseButton;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView tagImage;

  @NonNull
  public final ImageView teacherTagImage;

  @NonNull
  public final ImageView micCloseButton;

  @NonNull
  public final ImageView offlineImage;

  @NonNull
  public final ImageView switchCameraButton;

  @NonNull
  public final LinearLayout defaultLayout;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline8;

  /**
   * bind only looks this view up; nothing in the binding starts or stops video on it.
   */
  @NonNull
  public final TXCloudVideoView cloudVideoView;

  @NonNull
  public final ImageView micStateIcon;

  @NonNull
  public final TextView liveStateText;

  @NonNull
  public final TextView teacherNameText;

  /**
   * Arguments are assigned purely by position, and most share ImageView or TextView types. Keep
   * this order identical to the return statement in bind, because a swap compiles without error.
   */
  private ViewgroupLiveBinding(@NonNull ConstraintLayout rootView, @NonNull Group userLineGroup,
      @NonNull ImageView cameraCloseButton, @NonNull ImageView coverImage,
      @NonNull ImageView tagImage, @NonNull ImageView teacherTagImage,
      @NonNull ImageView micCloseButton, @NonNull ImageView offlineImage,
      @NonNull ImageView switchCameraButton, @NonNull LinearLayout defaultLayout,
      @NonNull LinearLayout tagLayout, @NonNull Guideline guideline6, @NonNull Guideline guideline8,
      @NonNull TXCloudVideoView cloudVideoView, @NonNull ImageView micStateIcon,
      @NonNull TextView liveStateText, @NonNull TextView teacherNameText) {
    this.rootView = rootView;
    this.userLineGroup = userLineGroup;
    this.cameraCloseButton = cameraCloseButton;
    this.coverImage = coverImage;
    this.tagImage = tagImage;
    this.teacherTagImage = teacherTagImage;
    this.micCloseButton = micCloseButton;
    this.offlineImage = offlineImage;
    this.switchCameraButton = switchCameraButton;
    this.defaultLayout = defaultLayout;
    this.tagLayout = tagLayout;
    this.guideline6 = guideline6;
    this.guideline8 = guideline8;
    this.cloudVideoView = cloudVideoView;
    this.micStateIcon = micStateIcon;
    this.liveStateText = liveStateText;
    this.teacherNameText = teacherNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Stops at the first absent child. For example, if line_6 is missing, the first ten lookups
   * succeed and id holds ResourceIds.line_6 when the break reaches the throw. If every lookup
   * succeeds, the return inside the labeled block runs and the throw is skipped.
   */
  @NonNull
  public static ViewgroupLiveBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = ResourceIds.group_user_line;
      Group userLineGroup = ViewBindings.findChildViewById(rootView, id);
      if (userLineGroup == null) {
        break missingId;
      }

      id = ResourceIds.img_camera_close;
      ImageView cameraCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraCloseButton == null) {
        break missingId;
      }

      id = ResourceIds.img_live_cover;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = ResourceIds.img_live_tag;
      ImageView tagImage = ViewBindings.findChildViewById(rootView, id);
      if (tagImage == null) {
        break missingId;
      }

      id = ResourceIds.img_live_teacher_tag;
      ImageView teacherTagImage = ViewBindings.findChildViewById(rootView, id);
      if (teacherTagImage == null) {
        break missingId;
      }

      id = ResourceIds.img_mic_close;
      ImageView micCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (micCloseButton == null) {
        break missingId;
      }

      id = ResourceIds.img_offline;
      ImageView offlineImage = ViewBindings.findChildViewById(rootView, id);
      if (offlineImage == null) {
        break missingId;
      }

      id = ResourceIds.img_switch_camera;
      ImageView switchCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (switchCameraButton == null) {
        break missingId;
      }

      id = ResourceIds.lin_live_default;
      LinearLayout defaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultLayout == null) {
        break missingId;
      }

      id = ResourceIds.lin_tag;
      LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = ResourceIds.line_6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = ResourceIds.line_8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = ResourceIds.live_cloud_view;
      // The generic lookup casts to the declared local type, so a view of another class under this
      // id throws ClassCastException instead of breaking out.
      TXCloudVideoView cloudVideoView = ViewBindings.findChildViewById(rootView, id);
      if (cloudVideoView == null) {
        break missingId;
      }

      // Bound as an ImageView, so the view under this id must be an ImageView or a subclass.
      id = ResourceIds.tv_live_mic_state;
      ImageView micStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (micStateIcon == null) {
        break missingId;
      }

      id = ResourceIds.tv_live_state;
      TextView liveStateText = ViewBindings.findChildViewById(rootView, id);
      if (liveStateText == null) {
        break missingId;
      }

      id = ResourceIds.tv_live_teacher_name;
      TextView teacherNameText = ViewBindings.findChildViewById(rootView, id);
      if (teacherNameText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found; a root of another
      // class fails here with ClassCastException.
      return new ViewgroupLiveBinding((ConstraintLayout) rootView, userLineGroup, cameraCloseButton,
          coverImage, tagImage, teacherTagImage, micCloseButton, offlineImage, switchCameraButton,
          defaultLayout, tagLayout, guideline6, guideline8, cloudVideoView, micStateIcon,
          liveStateText, teacherNameText);
    }
    // id still holds the value from the lookup that broke out, and getResourceName turns it into a
    // readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
