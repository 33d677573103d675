/*
 * Binds a video play item, rooted in a ConstraintLayout, to 36 view references: 35 are resolved by
 * ID and one is the root itself. bind walks the IDs one by one, keeping the current ID in id, and
 * on the first missing view it leaves the labelled block and throws with that view's resource
 * name. The private constructor only stores what bind passes in. As a result, every field of a
 * returned binding is non-null and fixed for the binding's lifetime, while the views themselves
 * stay mutable for callers that set text, images or the player.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

public final class ItemPlayVBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final ConstraintLayout goodCard;

  /**
   * Holds the same object as rootView, because bind assigns the cast root here instead of looking
   * up a child. Changing one reference's view is therefore visible through the other.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout playAllFrame;

  @NonNull
  public final FrameLayout playRemFrame;

  @NonNull
  public final FrameLayout playSpeedFrame;

  @NonNull
  public final FrameLayout videoViewFrame;

  @NonNull
  public final ImageView playAllArrow;

  @NonNull
  public final ImageView goodBackground;

  @NonNull
  public final ImageView goodPhoto;

  @NonNull
  public final ImageView goodCloseIcon;

  @NonNull
  public final FrameLayout playChangeFrame;

  @NonNull
  public final ImageView playRemIcon;

  @NonNull
  public final ImageView playSpeedIcon;

  @NonNull
  public final ImageView videoPlayIcon;

  @NonNull
  public final ImageView videoVipIcon;

  @NonNull
  public final LinearLayout funLayout;

  @NonNull
  public final LinearLayout playFunLayout;

  @NonNull
  public final LinearLayout textLayout;

  /**
   * A Media3 PlayerView, located only by ID. Nothing in this class attaches a player or changes
   * its state.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView goodCardText;

  @NonNull
  public final TextView goodNumber;

  @NonNull
  public final TextView goodTitle;

  @NonNull
  public final TextView goodType;

  @NonNull
  public final TextView playAllText;

  @NonNull
  public final TextView collectText;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView courseText;

  @NonNull
  public final TextView editText;

  @NonNull
  public final TextView goodText;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView teacherName;

  @NonNull
  public final TextView titleText;

  /**
   * These three are plain View references, so any View subclass under their IDs passes the
   * lookup's implicit cast.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View bottomBackground;

  @NonNull
  public final View topBackground;

  /**
   * Private, so instances come only from bind. Parameters follow the field declaration order and
   * are stored as given, without checks.
   */
  private ItemPlayVBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomContainer, @NonNull ConstraintLayout goodCard,
      @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout playAllFrame,
      @NonNull FrameLayout playRemFrame, @NonNull FrameLayout playSpeedFrame,
      @NonNull FrameLayout videoViewFrame, @NonNull ImageView playAllArrow,
      @NonNull ImageView goodBackground, @NonNull ImageView goodPhoto,
      @NonNull ImageView goodCloseIcon, @NonNull FrameLayout playChangeFrame,
      @NonNull ImageView playRemIcon, @NonNull ImageView playSpeedIcon,
      @NonNull ImageView videoPlayIcon, @NonNull ImageView videoVipIcon,
      @NonNull LinearLayout funLayout, @NonNull LinearLayout playFunLayout,
      @NonNull LinearLayout textLayout, @NonNull PlayerView playerView,
      @NonNull TextView goodCardText, @NonNull TextView goodNumber, @NonNull TextView goodTitle,
      @NonNull TextView goodType, @NonNull TextView playAllText, @NonNull TextView collectText,
      @NonNull TextView commentText, @NonNull TextView courseText, @NonNull TextView editText,
      @NonNull TextView goodText, @NonNull TextView subTitleText, @NonNull TextView teacherName,
      @NonNull TextView titleText, @NonNull View bottomDivider, @NonNull View bottomBackground,
      @NonNull View topBackground) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.goodCard = goodCard;
    this.contentLayout = contentLayout;
    this.playAllFrame = playAllFrame;
    this.playRemFrame = playRemFrame;
    this.playSpeedFrame = playSpeedFrame;
    this.videoViewFrame = videoViewFrame;
    this.playAllArrow = playAllArrow;
    this.goodBackground = goodBackground;
    this.goodPhoto = goodPhoto;
    this.goodCloseIcon = goodCloseIcon;
    this.playChangeFrame = playChangeFrame;
    this.playRemIcon = playRemIcon;
    this.playSpeedIcon = playSpeedIcon;
    this.videoPlayIcon = videoPlayIcon;
    this.videoVipIcon = videoVipIcon;
    this.funLayout = funLayout;
    this.playFunLayout = playFunLayout;
    this.textLayout = textLayout;
    this.playerView = playerView;
    this.goodCardText = goodCardText;
    this.goodNumber = goodNumber;
    this.goodTitle = goodTitle;
    this.goodType = goodType;
    this.playAllText = playAllText;
    this.collectText = collectText;
    this.commentText = commentText;
    this.courseText = courseText;
    this.editText = editText;
    this.goodText = goodText;
    this.subTitleText = subTitleText;
    this.teacherName = teacherName;
    this.titleText = titleText;
    this.bottomDivider = bottomDivider;
    this.bottomBackground = bottomBackground;
    this.topBackground = topBackground;
  }

  /**
   * Returns the ConstraintLayout that bind cast from its argument, the same object contentLayout
   * references.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException on the first absent ID, and ClassCastException if a found view or
   * the root has an incompatible class. It never returns null.
   */
  @NonNull
  public static ItemPlayVBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so at a break it names exactly the view that came back null.
      // The IDs are checked in alphabetical order of resource name. If several views are missing,
      // only the first in that order is reported; for example, with both tv_play_title and
      // v_bottom absent, the message names tv_play_title.
      id = R.id.con_bottom;
      // Each child is searched for below rootView, not inside bottomContainer or goodCard. A view
      // counts as found wherever it is nested, as long as its ID sits somewhere under the root.
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.con_good_card;
      ConstraintLayout goodCard = ViewBindings.findChildViewById(rootView, id);
      if (goodCard == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps R.id.con_good_card. The cast runs before the remaining
      // 33 lookups. A root that is not a ConstraintLayout therefore throws ClassCastException at
      // this point, even when later views are also missing.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.fra_play_all;
      FrameLayout playAllFrame = ViewBindings.findChildViewById(rootView, id);
      if (playAllFrame == null) {
        break missingId;
      }

      id = R.id.fra_play_rem;
      FrameLayout playRemFrame = ViewBindings.findChildViewById(rootView, id);
      if (playRemFrame == null) {
        break missingId;
      }

      id = R.id.fra_play_speed;
      FrameLayout playSpeedFrame = ViewBindings.findChildViewById(rootView, id);
      if (playSpeedFrame == null) {
        break missingId;
      }

      id = R.id.fra_video_view;
      FrameLayout videoViewFrame = ViewBindings.findChildViewById(rootView, id);
      if (videoViewFrame == null) {
        break missingId;
      }

      id = R.id.ic_play_all_arrow;
      ImageView playAllArrow = ViewBindings.findChildViewById(rootView, id);
      if (playAllArrow == null) {
        break missingId;
      }

      id = R.id.img_good_bg;
      ImageView goodBackground = ViewBindings.findChildViewById(rootView, id);
      if (goodBackground == null) {
        break missingId;
      }

      id = R.id.img_good_photo_card;
      ImageView goodPhoto = ViewBindings.findChildViewById(rootView, id);
      if (goodPhoto == null) {
        break missingId;
      }

      id = R.id.img_live_good_close;
      ImageView goodCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (goodCloseIcon == null) {
        break missingId;
      }

      // This img_ ID is read into a FrameLayout variable. The lookup's implicit cast succeeds only
      // if the view with that ID is a FrameLayout or a subclass of it; otherwise
      // ClassCastException is thrown instead of the null branch being taken.
      id = R.id.img_play_change;
      FrameLayout playChangeFrame = ViewBindings.findChildViewById(rootView, id);
      if (playChangeFrame == null) {
        break missingId;
      }

      id = R.id.img_play_rem;
      ImageView playRemIcon = ViewBindings.findChildViewById(rootView, id);
      if (playRemIcon == null) {
        break missingId;
      }

      id = R.id.img_play_speed;
      ImageView playSpeedIcon = ViewBindings.findChildViewById(rootView, id);
      if (playSpeedIcon == null) {
        break missingId;
      }

      id = R.id.img_video_play;
      ImageView videoPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayIcon == null) {
        break missingId;
      }

      id = R.id.img_video_v;
      ImageView videoVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoVipIcon == null) {
        break missingId;
      }

      id = R.id.lin_fun;
      LinearLayout funLayout = ViewBindings.findChildViewById(rootView, id);
      if (funLayout == null) {
        break missingId;
      }

      id = R.id.lin_play_fun;
      LinearLayout playFunLayout = ViewBindings.findChildViewById(rootView, id);
      if (playFunLayout == null) {
        break missingId;
      }

      id = R.id.lin_text;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      // Requires the Media3 UI PlayerView class under player_view. A plain View or another video
      // widget with this ID fails the cast.
      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // The four tv_live_good_* TextViews are separate required lookups from goodCard. Each must
      // exist under the root on its own, whatever container the layout places it in.
      id = R.id.tv_live_good_card;
      TextView goodCardText = ViewBindings.findChildViewById(rootView, id);
      if (goodCardText == null) {
        break missingId;
      }

      id = R.id.tv_live_good_numb;
      TextView goodNumber = ViewBindings.findChildViewById(rootView, id);
      if (goodNumber == null) {
        break missingId;
      }

      id = R.id.tv_live_good_title_card;
      TextView goodTitle = ViewBindings.findChildViewById(rootView, id);
      if (goodTitle == null) {
        break missingId;
      }

      id = R.id.tv_live_good_type_card;
      TextView goodType = ViewBindings.findChildViewById(rootView, id);
      if (goodType == null) {
        break missingId;
      }

      id = R.id.tv_play_all;
      TextView playAllText = ViewBindings.findChildViewById(rootView, id);
      if (playAllText == null) {
        break missingId;
      }

      id = R.id.tv_play_collect;
      TextView collectText = ViewBindings.findChildViewById(rootView, id);
      if (collectText == null) {
        break missingId;
      }

      id = R.id.tv_play_comment;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.tv_play_course;
      TextView courseText = ViewBindings.findChildViewById(rootView, id);
      if (courseText == null) {
        break missingId;
      }

      id = R.id.tv_play_edit;
      TextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.tv_play_good;
      TextView goodText = ViewBindings.findChildViewById(rootView, id);
      if (goodText == null) {
        break missingId;
      }

      id = R.id.tv_play_sub_title;
      TextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.tv_play_teacher_name;
      TextView teacherName = ViewBindings.findChildViewById(rootView, id);
      if (teacherName == null) {
        break missingId;
      }

      id = R.id.tv_play_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The last three lookups need only the ID to exist, since any View passes. A missing
      // v_bottom stops bind before v_play_bg_bottom and v_playtop_bg_top are ever searched.
      id = R.id.v_bottom;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.v_play_bg_bottom;
      View bottomBackground = ViewBindings.findChildViewById(rootView, id);
      if (bottomBackground == null) {
        break missingId;
      }

      id = R.id.v_playtop_bg_top;
      View topBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBackground == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many neighbouring
      // parameters share a type, such as the eleven TextViews in a row, so swapping two would
      // still compile but would store views in the wrong fields.
      return new ItemPlayVBinding((ConstraintLayout) rootView, bottomContainer, goodCard,
          contentLayout, playAllFrame, playRemFrame, playSpeedFrame, videoViewFrame, playAllArrow,
          goodBackground, goodPhoto, goodCloseIcon, playChangeFrame, playRemIcon, playSpeedIcon,
          videoPlayIcon, videoVipIcon, funLayout, playFunLayout, textLayout, playerView,
          goodCardText, goodNumber, goodTitle, goodType, playAllText, collectText, commentText,
          courseText, editText, goodText, subTitleText, teacherName, titleText, bottomDivider,
          bottomBackground, topBackground);
    }
    // getResourceName returns "package:type/entry", so a missing v_bottom yields "Missing required
    // view with ID: com.brivonia.wzhxl:id/v_bottom".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
