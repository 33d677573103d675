/*
 * Keeps typed references to the views of the activity_video layout, so callers reach each child
 * without repeated id lookups. A caller either inflates the layout through inflate, which passes
 * the new root on to bind, or hands an already inflated root straight to bind. bind casts the
 * root, looks up 35 required children by id in a fixed order, and either builds the holder from
 * all of them or throws NullPointerException naming the first id it could not find. Every field is
 * final and set once in the private constructor, so a holder never changes after bind returns it.
 */
package com.brivonia.wzhxl.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.module_chat.R;
import app.ids.ViewIds;

/**
 * Instances come only from bind, because the constructor is private, so every holder that exists
 * has passed the full set of lookups.
 */
public final class ActivityVideoBinding implements ViewBinding {
  /**
   * The root of the inflated tree, kept private and handed out through getRoot as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView. bind casts the root itself instead of finding it by id, so this
   * field never goes through a missing-id check.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout conView;

  @NonNull
  public final FrameLayout fraVideoH5;

  @NonNull
  public final AppCompatImageView imgChatScale;

  @NonNull
  public final AppCompatImageView imgChatScaleV;

  @NonNull
  public final AppCompatImageView imgChatSwitch;

  @NonNull
  public final AppCompatImageView imgVideoAvatar;

  /**
   * Typed as a plain ImageView while its neighbours are AppCompatImageView. bind assigns whatever
   * sits under img_video_bg to this type, so the layout must keep a compatible class there.
   */
  @NonNull
  public final ImageView imgVideoBg;

  @NonNull
  public final AppCompatImageView imgVideoClose;

  @NonNull
  public final AppCompatImageView imgVideoLarge;

  @NonNull
  public final AppCompatImageView imgVideoMirror;

  @NonNull
  public final AppCompatImageView imgVideoMute;

  @NonNull
  public final AppCompatImageView imgVideoSwitch;

  @NonNull
  public final FrameLayout localVideo;

  @NonNull
  public final View localVideoViewClick;

  @NonNull
  public final FrameLayout localVideoViewContainer;

  @NonNull
  public final ConstraintLayout remoteVideo;

  @NonNull
  public final View remoteVideoViewClick;

  @NonNull
  public final FrameLayout remoteVideoViewContainer;

  @NonNull
  public final TextView tvVideoClose;

  @NonNull
  public final TextView tvVideoLarge;

  @NonNull
  public final TextView tvVideoLineSwitch;

  @NonNull
  public final TextView tvVideoMirror;

  @NonNull
  public final TextView tvVideoMute;

  @NonNull
  public final TextView tvVideoName;

  @NonNull
  public final TextView tvVideoOrder;

  /**
   * Typed as a LinearLayout, so the view under tv_video_record must be a LinearLayout or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout tvVideoRecord;

  @NonNull
  public final TextView tvVideoSwitch;

  @NonNull
  public final TextView tvVideoTime;

  @NonNull
  public final TextView tvVideoTimeState;

  @NonNull
  public final TextView tvVideoTip;

  @NonNull
  public final View vPosition;

  @NonNull
  public final View vVideoPoint;

  @NonNull
  public final View vVideoTop;

  @NonNull
  public final View vVideoTopBg;

  @NonNull
  public final View vVideoTopBgLocal;

  private ActivityVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout conView, @NonNull FrameLayout fraVideoH5,
      @NonNull AppCompatImageView imgChatScale, @NonNull AppCompatImageView imgChatScaleV,
      @NonNull AppCompatImageView imgChatSwitch, @NonNull AppCompatImageView imgVideoAvatar,
      @NonNull ImageView imgVideoBg, @NonNull AppCompatImageView imgVideoClose,
      @NonNull AppCompatImageView imgVideoLarge, @NonNull AppCompatImageView imgVideoMirror,
      @NonNull AppCompatImageView imgVideoMute, @NonNull AppCompatImageView imgVideoSwitch,
      @NonNull FrameLayout localVideo, @NonNull View localVideoViewClick,
      @NonNull FrameLayout localVideoViewContainer, @NonNull ConstraintLayout remoteVideo,
      @NonNull View remoteVideoViewClick, @NonNull FrameLayout remoteVideoViewContainer,
      @NonNull TextView tvVideoClose, @NonNull TextView tvVideoLarge,
      @NonNull TextView tvVideoLineSwitch, @NonNull TextView tvVideoMirror,
      @NonNull TextView tvVideoMute, @NonNull TextView tvVideoName, @NonNull TextView tvVideoOrder,
      @NonNull LinearLayout tvVideoRecord, @NonNull TextView tvVideoSwitch,
      @NonNull TextView tvVideoTime, @NonNull TextView tvVideoTimeState,
      @NonNull TextView tvVideoTip, @NonNull View vPosition, @NonNull View vVideoPoint,
      @NonNull View vVideoTop, @NonNull View vVideoTopBg, @NonNull View vVideoTopBgLocal) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.conView = conView;
    this.fraVideoH5 = fraVideoH5;
    this.imgChatScale = imgChatScale;
    this.imgChatScaleV = imgChatScaleV;
    this.imgChatSwitch = imgChatSwitch;
    this.imgVideoAvatar = imgVideoAvatar;
    this.imgVideoBg = imgVideoBg;
    this.imgVideoClose = imgVideoClose;
    this.imgVideoLarge = imgVideoLarge;
    this.imgVideoMirror = imgVideoMirror;
    this.imgVideoMute = imgVideoMute;
    this.imgVideoSwitch = imgVideoSwitch;
    this.localVideo = localVideo;
    this.localVideoViewClick = localVideoViewClick;
    this.localVideoViewContainer = localVideoViewContainer;
    this.remoteVideo = remoteVideo;
    this.remoteVideoViewClick = remoteVideoViewClick;
    this.remoteVideoViewContainer = remoteVideoViewContainer;
    this.tvVideoClose = tvVideoClose;
    this.tvVideoLarge = tvVideoLarge;
    this.tvVideoLineSwitch = tvVideoLineSwitch;
    this.tvVideoMirror = tvVideoMirror;
    this.tvVideoMute = tvVideoMute;
    this.tvVideoName = tvVideoName;
    this.tvVideoOrder = tvVideoOrder;
    this.tvVideoRecord = tvVideoRecord;
    this.tvVideoSwitch = tvVideoSwitch;
    this.tvVideoTime = tvVideoTime;
    this.tvVideoTimeState = tvVideoTimeState;
    this.tvVideoTip = tvVideoTip;
    this.vPosition = vPosition;
    this.vVideoPoint = vVideoPoint;
    this.vVideoTop = vVideoTop;
    this.vVideoTopBg = vVideoTopBg;
    this.vVideoTopBgLocal = vVideoTopBgLocal;
  }

  /**
   * Returns the private root, the same instance that rootLayout exposes.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent and
   * stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is then called on it
   * directly.
   */
  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so LayoutInflater returns the layout's own root instead of
    // the parent. A non-null parent is still used to build fitting layout params for that root.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    if (attachToParent) {
      // Adding the view after inflation gives the same tree as inflating attached, while bind
      // still receives the layout root rather than the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated root of this layout. The root must be a ConstraintLayout, or the
   * cast below throws ClassCastException before any lookup runs.
   */
  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // Each step stores the id before its lookup so that, on a break, id still names the absent
      // view. For example, if con_view and fra_video_h5 are found but img_chat_scale is not, the
      // block is left with id equal to ViewIds.img_chat_scale and none of the later lookups run.
      id = ViewIds.con_view;
      // findChildViewById searches the descendants of rootView and returns null when no view
      // carries the id. The result is cast to the declared type, so a view of an unrelated class
      // under this id throws ClassCastException instead of taking the missing-id path.
      ConstraintLayout conView = ViewBindings.findChildViewById(rootView, id);
      if (conView == null) {
        break missingId;
      }

      id = ViewIds.fra_video_h5;
      FrameLayout fraVideoH5 = ViewBindings.findChildViewById(rootView, id);
      if (fraVideoH5 == null) {
        break missingId;
      }

      id = ViewIds.img_chat_scale;
      AppCompatImageView imgChatScale = ViewBindings.findChildViewById(rootView, id);
      if (imgChatScale == null) {
        break missingId;
      }

      id = ViewIds.img_chat_scale_v;
      AppCompatImageView imgChatScaleV = ViewBindings.findChildViewById(rootView, id);
      if (imgChatScaleV == null) {
        break missingId;
      }

      id = ViewIds.img_chat_switch;
      AppCompatImageView imgChatSwitch = ViewBindings.findChildViewById(rootView, id);
      if (imgChatSwitch == null) {
        break missingId;
      }

      id = ViewIds.img_video_avatar;
      AppCompatImageView imgVideoAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoAvatar == null) {
        break missingId;
      }

      id = ViewIds.img_video_bg;
      ImageView imgVideoBg = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoBg == null) {
        break missingId;
      }

      id = ViewIds.img_video_close;
      AppCompatImageView imgVideoClose = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoClose == null) {
        break missingId;
      }

      id = ViewIds.img_video_large;
      AppCompatImageView imgVideoLarge = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoLarge == null) {
        break missingId;
      }

      id = ViewIds.img_video_mirror;
      AppCompatImageView imgVideoMirror = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoMirror == null) {
        break missingId;
      }

      id = ViewIds.img_video_mute;
      AppCompatImageView imgVideoMute = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoMute == null) {
        break missingId;
      }

      id = ViewIds.img_video_switch;
      AppCompatImageView imgVideoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoSwitch == null) {
        break missingId;
      }

      // localVideo, localVideoViewClick and localVideoViewContainer are three separate ids, each
      // checked on its own. Finding one says nothing about the others.
      id = ViewIds.local_video;
      FrameLayout localVideo = ViewBindings.findChildViewById(rootView, id);
      if (localVideo == null) {
        break missingId;
      }

      id = ViewIds.local_video_view_click;
      View localVideoViewClick = ViewBindings.findChildViewById(rootView, id);
      if (localVideoViewClick == null) {
        break missingId;
      }

      id = ViewIds.local_video_view_container;
      FrameLayout localVideoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (localVideoViewContainer == null) {
        break missingId;
      }

      // Unlike the FrameLayout found under remote_video_view_container, this view is cast to
      // ConstraintLayout, so the layout must keep those classes for these two ids.
      id = ViewIds.remote_video;
      ConstraintLayout remoteVideo = ViewBindings.findChildViewById(rootView, id);
      if (remoteVideo == null) {
        break missingId;
      }

      id = ViewIds.remote_video_view_click;
      View remoteVideoViewClick = ViewBindings.findChildViewById(rootView, id);
      if (remoteVideoViewClick == null) {
        break missingId;
      }

      id = ViewIds.remote_video_view_container;
      FrameLayout remoteVideoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (remoteVideoViewContainer == null) {
        break missingId;
      }

      id = ViewIds.tv_video_close;
      TextView tvVideoClose = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoClose == null) {
        break missingId;
      }

      id = ViewIds.tv_video_large;
      TextView tvVideoLarge = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoLarge == null) {
        break missingId;
      }

      id = ViewIds.tv_video_line_switch;
      TextView tvVideoLineSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoLineSwitch == null) {
        break missingId;
      }

      id = ViewIds.tv_video_mirror;
      TextView tvVideoMirror = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoMirror == null) {
        break missingId;
      }

      id = ViewIds.tv_video_mute;
      TextView tvVideoMute = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoMute == null) {
        break missingId;
      }

      id = ViewIds.tv_video_name;
      TextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      id = ViewIds.tv_video_order;
      TextView tvVideoOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoOrder == null) {
        break missingId;
      }

      // The only lookup in the tv_ group whose declared type is a LinearLayout and not a TextView.
      id = ViewIds.tv_video_record;
      LinearLayout tvVideoRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoRecord == null) {
        break missingId;
      }

      id = ViewIds.tv_video_switch;
      TextView tvVideoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSwitch == null) {
        break missingId;
      }

      id = ViewIds.tv_video_time;
      TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      id = ViewIds.tv_video_time_state;
      TextView tvVideoTimeState = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTimeState == null) {
        break missingId;
      }

      id = ViewIds.tv_video_tip;
      TextView tvVideoTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTip == null) {
        break missingId;
      }

      id = ViewIds.v_position;
      View vPosition = ViewBindings.findChildViewById(rootView, id);
      if (vPosition == null) {
        break missingId;
      }

      id = ViewIds.v_video_point;
      View vVideoPoint = ViewBindings.findChildViewById(rootView, id);
      if (vVideoPoint == null) {
        break missingId;
      }

      id = ViewIds.v_video_top;
      View vVideoTop = ViewBindings.findChildViewById(rootView, id);
      if (vVideoTop == null) {
        break missingId;
      }

      id = ViewIds.v_video_top_bg;
      View vVideoTopBg = ViewBindings.findChildViewById(rootView, id);
      if (vVideoTopBg == null) {
        break missingId;
      }

      // This is the last required lookup. Reaching the return below means all 35 looked-up views
      // are non-null.
      id = ViewIds.v_video_top_bg_local;
      View vVideoTopBgLocal = ViewBindings.findChildViewById(rootView, id);
      if (vVideoTopBgLocal == null) {
        break missingId;
      }

      // The root appears twice, once as the private rootView and once as rootLayout, so getRoot()
      // and rootLayout refer to the same object.
      return new ActivityVideoBinding((ConstraintLayout) rootView, rootLayout, conView, fraVideoH5,
          imgChatScale, imgChatScaleV, imgChatSwitch, imgVideoAvatar, imgVideoBg, imgVideoClose,
          imgVideoLarge, imgVideoMirror, imgVideoMute, imgVideoSwitch, localVideo,
          localVideoViewClick, localVideoViewContainer, remoteVideo, remoteVideoViewClick,
          remoteVideoViewContainer, tvVideoClose, tvVideoLarge, tvVideoLineSwitch, tvVideoMirror,
          tvVideoMute, tvVideoName, tvVideoOrder, tvVideoRecord, tvVideoSwitch, tvVideoTime,
          tvVideoTimeState, tvVideoTip, vPosition, vVideoPoint, vVideoTop, vVideoTopBg,
          vVideoTopBgLocal);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message, and itself throws Resources.NotFoundException if
    // these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in an exception rather than a null return, so callers never receive a
    // partly filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
