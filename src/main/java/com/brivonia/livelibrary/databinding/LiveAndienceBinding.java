/*
 * Holds typed, final references to the child views of an inflated layout whose root is a
 * ConstraintLayout, so callers reach each child without repeated lookups. The static bind method
 * is the only way to build an instance. It looks up every child under the given root in a fixed
 * order, then either passes them all to the private constructor or throws, naming the first id it
 * could not find. Once bind returns, every public field is non-null and getRoot returns the same
 * root that was passed in. The binding keeps no other state and does no work after construction.
 */
package com.brivonia.livelibrary.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.iwgang.countdownview.CountdownView;

import com.airbnb.lottie.LottieAnimationView;
import com.brivonia.livelibrary.ResourceIds;
import com.brivonia.livelibrary.widget.heart.HeartLayout;

/**
 * Instances are immutable holders only; nothing here inflates a layout, so the caller inflates it
 * elsewhere and passes the root to bind.
 */
public final class LiveAndienceBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; getRoot exposes it with that narrower return type
   * instead of plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields below match the lookups in bind one for one and in the same order. Adding a
   * view means adding a field, a constructor parameter, an assignment and a lookup block, and all
   * four must stay in step.
   */
  @NonNull
  public final CountdownView countdownLive;

  @NonNull
  public final ConstraintLayout teacherLayout;

  @NonNull
  public final FrameLayout liveH5Frame;

  @NonNull
  public final HeartLayout heartLayout;

  @NonNull
  public final ImageView liveAvatar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView backButtonH;

  /**
   * goodAnimation and micApplyAnimation must resolve to Lottie views, while goodIcon must be a
   * plain ImageView. The local variable type in bind decides the required class, and a view of
   * another class under that id fails with ClassCastException rather than the missing-view
   * message.
   */
  @NonNull
  public final LottieAnimationView goodAnimation;

  @NonNull
  public final ImageView likeButton;

  @NonNull
  public final LottieAnimationView micApplyAnimation;

  @NonNull
  public final ImageView micBackground;

  @NonNull
  public final ImageView msgButton;

  @NonNull
  public final ImageView redGiftButton;

  @NonNull
  public final ImageView scaleButton;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final LinearLayout countLayout;

  @NonNull
  public final LinearLayout funLayout;

  @NonNull
  public final LinearLayout stateLayout;

  @NonNull
  public final TextView downText;

  @NonNull
  public final TextView editText;

  @NonNull
  public final TextView fillText;

  @NonNull
  public final TextView lineText;

  @NonNull
  public final TextView lotteryWaitText;

  @NonNull
  public final TextView peopleText;

  @NonNull
  public final TextView stateHandleText;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final TextView teacherText;

  @NonNull
  public final TextView testBuyText;

  @NonNull
  public final TextView testOwnText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ImageView goodIcon;

  /**
   * Typed as plain View, so any view class under this id satisfies bind.
   */
  @NonNull
  public final View teacherBackground;

  private LiveAndienceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CountdownView countdownLive, @NonNull ConstraintLayout teacherLayout,
      @NonNull FrameLayout liveH5Frame, @NonNull HeartLayout heartLayout,
      @NonNull ImageView liveAvatar, @NonNull ImageView backButton, @NonNull ImageView backButtonH,
      @NonNull LottieAnimationView goodAnimation, @NonNull ImageView likeButton,
      @NonNull LottieAnimationView micApplyAnimation, @NonNull ImageView micBackground,
      @NonNull ImageView msgButton, @NonNull ImageView redGiftButton,
      @NonNull ImageView scaleButton, @NonNull ImageView shareButton,
      @NonNull LinearLayout countLayout, @NonNull LinearLayout funLayout,
      @NonNull LinearLayout stateLayout, @NonNull TextView downText, @NonNull TextView editText,
      @NonNull TextView fillText, @NonNull TextView lineText, @NonNull TextView lotteryWaitText,
      @NonNull TextView peopleText, @NonNull TextView stateHandleText, @NonNull TextView stateText,
      @NonNull TextView teacherText, @NonNull TextView testBuyText, @NonNull TextView testOwnText,
      @NonNull TextView timeText, @NonNull ImageView goodIcon, @NonNull View teacherBackground) {
    this.rootView = rootView;
    this.countdownLive = countdownLive;
    this.teacherLayout = teacherLayout;
    this.liveH5Frame = liveH5Frame;
    this.heartLayout = heartLayout;
    this.liveAvatar = liveAvatar;
    this.backButton = backButton;
    this.backButtonH = backButtonH;
    this.goodAnimation = goodAnimation;
    this.likeButton = likeButton;
    this.micApplyAnimation = micApplyAnimation;
    this.micBackground = micBackground;
    this.msgButton = msgButton;
    this.redGiftButton = redGiftButton;
    this.scaleButton = scaleButton;
    this.shareButton = shareButton;
    this.countLayout = countLayout;
    this.funLayout = funLayout;
    this.stateLayout = stateLayout;
    this.downText = downText;
    this.editText = editText;
    this.fillText = fillText;
    this.lineText = lineText;
    this.lotteryWaitText = lotteryWaitText;
    this.peopleText = peopleText;
    this.stateHandleText = stateHandleText;
    this.stateText = stateText;
    this.teacherText = teacherText;
    this.testBuyText = testBuyText;
    this.testOwnText = testOwnText;
    this.timeText = timeText;
    this.goodIcon = goodIcon;
    this.teacherBackground = teacherBackground;
  }

  /**
   * No lookup happens here; this returns the object handed to bind, cast once when the binding was
   * built.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Walks the ids in the order written and stops at the first lookup that returns null. For
   * example, if the layout lacks the view for ResourceIds.img_live_like, the first eight lookups
   * succeed, id still holds img_live_like when the break fires, and the exception message ends
   * with that resource's full name. A missing view never yields a partial binding.
   */
  @NonNull
  public static LiveAndienceBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // Every break jumps past the return straight to the throw below. The only way to leave the
    // block without a break is that return, so the throw runs only when a view was missing.
    missingId: {
      // id is reassigned before each lookup so that, at any break, it holds the id that just
      // failed. Moving a lookup ahead of its own assignment would report the previous view's name
      // instead.
      id = ResourceIds.count_down_live;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, and yields null when rootView is not a ViewGroup, in which case this
      // first lookup fails.
      CountdownView countdownLive = ViewBindings.findChildViewById(rootView, id);
      if (countdownLive == null) {
        break missingId;
      }

      id = ResourceIds.fra_1ive_teacher;
      ConstraintLayout teacherLayout = ViewBindings.findChildViewById(rootView, id);
      if (teacherLayout == null) {
        break missingId;
      }

      id = ResourceIds.fra_live_h5;
      FrameLayout liveH5Frame = ViewBindings.findChildViewById(rootView, id);
      if (liveH5Frame == null) {
        break missingId;
      }

      id = ResourceIds.header_video_u;
      HeartLayout heartLayout = ViewBindings.findChildViewById(rootView, id);
      if (heartLayout == null) {
        break missingId;
      }

      id = ResourceIds.img_live_avatar;
      ImageView liveAvatar = ViewBindings.findChildViewById(rootView, id);
      if (liveAvatar == null) {
        break missingId;
      }

      id = ResourceIds.img_live_back_u;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ResourceIds.img_live_back_u_h;
      ImageView backButtonH = ViewBindings.findChildViewById(rootView, id);
      if (backButtonH == null) {
        break missingId;
      }

      id = ResourceIds.img_live_good;
      LottieAnimationView goodAnimation = ViewBindings.findChildViewById(rootView, id);
      if (goodAnimation == null) {
        break missingId;
      }

      id = ResourceIds.img_live_like;
      ImageView likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = ResourceIds.img_live_mic_apply;
      LottieAnimationView micApplyAnimation = ViewBindings.findChildViewById(rootView, id);
      if (micApplyAnimation == null) {
        break missingId;
      }

      id = ResourceIds.img_live_mic_bg;
      ImageView micBackground = ViewBindings.findChildViewById(rootView, id);
      if (micBackground == null) {
        break missingId;
      }

      id = ResourceIds.img_live_msg_u;
      ImageView msgButton = ViewBindings.findChildViewById(rootView, id);
      if (msgButton == null) {
        break missingId;
      }

      id = ResourceIds.img_live_red_gift;
      ImageView redGiftButton = ViewBindings.findChildViewById(rootView, id);
      if (redGiftButton == null) {
        break missingId;
      }

      id = ResourceIds.img_live_scale;
      ImageView scaleButton = ViewBindings.findChildViewById(rootView, id);
      if (scaleButton == null) {
        break missingId;
      }

      id = ResourceIds.img_live_share;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = ResourceIds.lin_live_count;
      LinearLayout countLayout = ViewBindings.findChildViewById(rootView, id);
      if (countLayout == null) {
        break missingId;
      }

      id = ResourceIds.lin_live_fun;
      LinearLayout funLayout = ViewBindings.findChildViewById(rootView, id);
      if (funLayout == null) {
        break missingId;
      }

      id = ResourceIds.lin_live_state;
      LinearLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = ResourceIds.tv_live_down;
      TextView downText = ViewBindings.findChildViewById(rootView, id);
      if (downText == null) {
        break missingId;
      }

      id = ResourceIds.tv_live_edit;
      TextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = ResourceIds.tv_live_fill;
      TextView fillText = ViewBindings.findChildViewById(rootView, id);
      if (fillText == null) {
        break missingId;
      }

      id = ResourceIds.tv_live_line;
      TextView lineText = ViewBindings.findChildViewById(rootView, id);
      if (lineText == null) {
        break missingId;
      }

      id = ResourceIds.tv_live_lottery_wait;
      TextView lotteryWaitText = ViewBindings.findChildViewById(rootView, id);
      if (lotteryWaitText == null) {
        break missingId;
      }

      id = ResourceIds.tv_live_people_u;
      TextView peopleText = ViewBindings.findChildViewById(rootView, id);
      if (peopleText == null) {
        break missingId;
      }

      id = ResourceIds.tv_live_state_handle;
      TextView stateHandleText = ViewBindings.findChildViewById(rootView, id);
      if (stateHandleText == null) {
        break missingId;
      }

      id = ResourceIds.tv_live_state_text;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = ResourceIds.tv_live_teacher;
      TextView teacherText = ViewBindings.findChildViewById(rootView, id);
      if (teacherText == null) {
        break missingId;
      }

      id = ResourceIds.tv_live_test_buy;
      TextView testBuyText = ViewBindings.findChildViewById(rootView, id);
      if (testBuyText == null) {
        break missingId;
      }

      id = ResourceIds.tv_live_test_own;
      TextView testOwnText = ViewBindings.findChildViewById(rootView, id);
      if (testOwnText == null) {
        break missingId;
      }

      id = ResourceIds.tv_live_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = ResourceIds.v_live_good;
      ImageView goodIcon = ViewBindings.findChildViewById(rootView, id);
      if (goodIcon == null) {
        break missingId;
      }

      // This is the last lookup, so its absence is reported only when every earlier view was
      // present.
      id = ResourceIds.v_live_teacher_bg;
      View teacherBackground = ViewBindings.findChildViewById(rootView, id);
      if (teacherBackground == null) {
        break missingId;
      }

      // The root is cast only here. A root of another class that contains all the children passes
      // every lookup and then fails with ClassCastException, not with the missing-view error.
      return new LiveAndienceBinding((ConstraintLayout) rootView, countdownLive, teacherLayout,
          liveH5Frame, heartLayout, liveAvatar, backButton, backButtonH, goodAnimation, likeButton,
          micApplyAnimation, micBackground, msgButton, redGiftButton, scaleButton, shareButton,
          countLayout, funLayout, stateLayout, downText, editText, fillText, lineText,
          lotteryWaitText, peopleText, stateHandleText, stateText, teacherText, testBuyText,
          testOwnText, timeText, goodIcon, teacherBackground);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message shows
    // the layout id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a layout mismatch must catch NullPointerException here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
