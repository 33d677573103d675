/*
 * Turns an inflated activity_consult_detail tree into one object with a final, typed field for
 * each of its 56 child views. inflate builds the tree and passes it to bind. bind finds the views
 * one after another, in the same order as the fields, and hands all of them to the private
 * constructor. The result is all or nothing: either every field is set and non-null, or bind
 * throws a NullPointerException naming the first absent id and no binding is created. The root
 * must be a FrameLayout, because bind casts it after the lookups.
 */
package com.brivonia.wzhxl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

/**
 * View binding for the audio course detail screen (layout activity_consult_detail): the root
 * FrameLayout and the views CourseDetailActivity reads.
 */
public final class ActivityConsultDetailBinding implements ViewBinding {
  /**
   * The view given to bind, exposed only through getRoot. When the binding comes from inflate, it
   * is the layout's own top view.
   */
  @NonNull
  private final FrameLayout rootView;
  /**
   * The two ConstraintLayout fields come from con_consult_header and con_consult_top. Like every
   * public field here, they are final, set once by the constructor, and never null, because bind
   * throws before construction when a view is absent.
   */
  @NonNull
  public final ConstraintLayout conConsultHeader;
  @NonNull
  public final ConstraintLayout conConsultTop;
  /**
   * The FrameLayout fields come from the fra_ ids. Each field name is its id in camel case, so
   * fra_play_top_loading becomes fraPlayTopLoading.
   */
  @NonNull
  public final FrameLayout fraConsult;
  @NonNull
  public final FrameLayout fraPlayLoading;
  @NonNull
  public final FrameLayout fraPlayTopLoading;
  @NonNull
  public final FrameLayout fraWebLoading;
  /**
   * The ImageView fields come from the img_ ids. The fields, and the lookups in bind, are sorted
   * alphabetically by id name. For example, img_consult_back comes before img_consult_back_15s,
   * which comes before img_consult_back_top, because the underscore names sort after the shorter
   * name.
   */
  @NonNull
  public final ImageView imgAppRight;
  @NonNull
  public final ImageView imgConsultBack;
  @NonNull
  public final ImageView imgConsultBack15s;
  @NonNull
  public final ImageView imgConsultBackTop;
  @NonNull
  public final ImageView imgConsultBanner;
  @NonNull
  public final ImageView imgConsultClose;
  @NonNull
  public final ImageView imgConsultDown;
  @NonNull
  public final ImageView imgConsultDownDone;
  @NonNull
  public final ImageView imgConsultDownMark;
  @NonNull
  public final ImageView imgConsultFinish;
  @NonNull
  public final ImageView imgConsultHeaderBg;
  @NonNull
  public final ImageView imgConsultIcon;
  @NonNull
  public final ImageView imgConsultNext;
  @NonNull
  public final ImageView imgConsultNext15s;
  @NonNull
  public final ImageView imgConsultNextTop;
  @NonNull
  public final ImageView imgConsultPlay;
  @NonNull
  public final ImageView imgConsultPlayLoop;
  @NonNull
  public final ImageView imgConsultPlayTop;
  @NonNull
  public final ImageView imgConsultSpeed;
  @NonNull
  public final ImageView imgConsultTopBack15s;
  @NonNull
  public final ImageView imgConsultTopNext15s;
  @NonNull
  public final ImageView imgWidgetBookAdd;
  /**
   * The LinearLayout fields come from the lin_ ids. They follow the same alphabetical order as the
   * other groups.
   */
  @NonNull
  public final LinearLayout linConsultClose;
  @NonNull
  public final LinearLayout linConsultDown;
  @NonNull
  public final LinearLayout linConsultLoop;
  @NonNull
  public final LinearLayout linConsultSpeed;
  @NonNull
  public final LinearLayout linConsultTag;
  @NonNull
  public final LinearLayout linConsultTitleBar;
  /**
   * The TextView fields come from the tv_ ids. A layout view that is a subclass of TextView is
   * accepted here, because the lookup only needs the view to be assignable to TextView.
   */
  @NonNull
  public final TextView tvAppRight;
  @NonNull
  public final TextView tvConsultClose;
  @NonNull
  public final TextView tvConsultDown;
  @NonNull
  public final TextView tvConsultDownPercent;
  @NonNull
  public final TextView tvConsultLook;
  @NonNull
  public final TextView tvConsultLoop;
  @NonNull
  public final TextView tvConsultSpeed;
  @NonNull
  public final TextView tvConsultSub;
  @NonNull
  public final TextView tvConsultTeacher;
  @NonNull
  public final TextView tvConsultTitle;
  @NonNull
  public final TextView tvPlayTime;
  /**
   * These fields are typed as plain View, so the views with these ids may be of any class. Unlike
   * the typed groups, a lookup for one of them can never fail because of the view's class.
   */
  @NonNull
  public final View viewConsultBottomBg;
  @NonNull
  public final View viewConsultTopBanner;
  @NonNull
  public final View viewDownloadProgress;
  @NonNull
  public final View viewPlayLoading;
  @NonNull
  public final View viewPlayProgress;
  @NonNull
  public final View viewPlayProgressBg;
  @NonNull
  public final View viewPlayProgressTop;
  @NonNull
  public final View viewPlayProgressTopBg;
  @NonNull
  public final View viewPlayTopLoading;
  @NonNull
  public final View viewSeekTouch;
  @NonNull
  public final View viewStatusBar;
  /**
   * The constructor is private, so bind (directly or through inflate) is the only way to get an
   * instance. Many arguments share a type, so the order of arguments in the call from bind must
   * match this list exactly: swapping two ImageView arguments would still compile but bind each
   * field to the other view.
   */
  private ActivityConsultDetailBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout conConsultHeader, @NonNull ConstraintLayout conConsultTop, @NonNull FrameLayout fraConsult, @NonNull FrameLayout fraPlayLoading, @NonNull FrameLayout fraPlayTopLoading, @NonNull FrameLayout fraWebLoading, @NonNull ImageView imgAppRight, @NonNull ImageView imgConsultBack, @NonNull ImageView imgConsultBack15s, @NonNull ImageView imgConsultBackTop, @NonNull ImageView imgConsultBanner, @NonNull ImageView imgConsultClose, @NonNull ImageView imgConsultDown, @NonNull ImageView imgConsultDownDone, @NonNull ImageView imgConsultDownMark, @NonNull ImageView imgConsultFinish, @NonNull ImageView imgConsultHeaderBg, @NonNull ImageView imgConsultIcon, @NonNull ImageView imgConsultNext, @NonNull ImageView imgConsultNext15s, @NonNull ImageView imgConsultNextTop, @NonNull ImageView imgConsultPlay, @NonNull ImageView imgConsultPlayLoop, @NonNull ImageView imgConsultPlayTop, @NonNull ImageView imgConsultSpeed, @NonNull ImageView imgConsultTopBack15s, @NonNull ImageView imgConsultTopNext15s, @NonNull ImageView imgWidgetBookAdd, @NonNull LinearLayout linConsultClose, @NonNull LinearLayout linConsultDown, @NonNull LinearLayout linConsultLoop, @NonNull LinearLayout linConsultSpeed, @NonNull LinearLayout linConsultTag, @NonNull LinearLayout linConsultTitleBar, @NonNull TextView tvAppRight, @NonNull TextView tvConsultClose, @NonNull TextView tvConsultDown, @NonNull TextView tvConsultDownPercent, @NonNull TextView tvConsultLook, @NonNull TextView tvConsultLoop, @NonNull TextView tvConsultSpeed, @NonNull TextView tvConsultSub, @NonNull TextView tvConsultTeacher, @NonNull TextView tvConsultTitle, @NonNull TextView tvPlayTime, @NonNull View viewConsultBottomBg, @NonNull View viewConsultTopBanner, @NonNull View viewDownloadProgress, @NonNull View viewPlayLoading, @NonNull View viewPlayProgress, @NonNull View viewPlayProgressBg, @NonNull View viewPlayProgressTop, @NonNull View viewPlayProgressTopBg, @NonNull View viewPlayTopLoading, @NonNull View viewSeekTouch, @NonNull View viewStatusBar) {
    // Each argument is stored as given. No null checks are done here, because bind has already
    // rejected every null.
    this.rootView = rootView;
    this.conConsultHeader = conConsultHeader;
    this.conConsultTop = conConsultTop;
    this.fraConsult = fraConsult;
    this.fraPlayLoading = fraPlayLoading;
    this.fraPlayTopLoading = fraPlayTopLoading;
    this.fraWebLoading = fraWebLoading;
    this.imgAppRight = imgAppRight;
    this.imgConsultBack = imgConsultBack;
    this.imgConsultBack15s = imgConsultBack15s;
    this.imgConsultBackTop = imgConsultBackTop;
    this.imgConsultBanner = imgConsultBanner;
    this.imgConsultClose = imgConsultClose;
    this.imgConsultDown = imgConsultDown;
    this.imgConsultDownDone = imgConsultDownDone;
    this.imgConsultDownMark = imgConsultDownMark;
    this.imgConsultFinish = imgConsultFinish;
    this.imgConsultHeaderBg = imgConsultHeaderBg;
    this.imgConsultIcon = imgConsultIcon;
    this.imgConsultNext = imgConsultNext;
    this.imgConsultNext15s = imgConsultNext15s;
    this.imgConsultNextTop = imgConsultNextTop;
    this.imgConsultPlay = imgConsultPlay;
    this.imgConsultPlayLoop = imgConsultPlayLoop;
    this.imgConsultPlayTop = imgConsultPlayTop;
    this.imgConsultSpeed = imgConsultSpeed;
    this.imgConsultTopBack15s = imgConsultTopBack15s;
    this.imgConsultTopNext15s = imgConsultTopNext15s;
    this.imgWidgetBookAdd = imgWidgetBookAdd;
    this.linConsultClose = linConsultClose;
    this.linConsultDown = linConsultDown;
    this.linConsultLoop = linConsultLoop;
    this.linConsultSpeed = linConsultSpeed;
    this.linConsultTag = linConsultTag;
    this.linConsultTitleBar = linConsultTitleBar;
    this.tvAppRight = tvAppRight;
    this.tvConsultClose = tvConsultClose;
    this.tvConsultDown = tvConsultDown;
    this.tvConsultDownPercent = tvConsultDownPercent;
    this.tvConsultLook = tvConsultLook;
    this.tvConsultLoop = tvConsultLoop;
    this.tvConsultSpeed = tvConsultSpeed;
    this.tvConsultSub = tvConsultSub;
    this.tvConsultTeacher = tvConsultTeacher;
    this.tvConsultTitle = tvConsultTitle;
    this.tvPlayTime = tvPlayTime;
    this.viewConsultBottomBg = viewConsultBottomBg;
    this.viewConsultTopBanner = viewConsultTopBanner;
    this.viewDownloadProgress = viewDownloadProgress;
    this.viewPlayLoading = viewPlayLoading;
    this.viewPlayProgress = viewPlayProgress;
    this.viewPlayProgressBg = viewPlayProgressBg;
    this.viewPlayProgressTop = viewPlayProgressTop;
    this.viewPlayProgressTopBg = viewPlayProgressTopBg;
    this.viewPlayTopLoading = viewPlayTopLoading;
    this.viewSeekTouch = viewSeekTouch;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root with the narrower FrameLayout type instead of the View type that
    // ViewBinding declares, so callers get FrameLayout methods without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityConsultDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so the call returns the layout's own
    // top view rather than parent. When parent is non-null, the inflater still uses it to create
    // the root's layout params.
    View root = inflater.inflate(R.layout.activity_consult_detail, parent, false);
    // Attaching is done separately, after inflating. Passing true with a null parent makes addView
    // throw a NullPointerException before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    // A tree inflated from this layout is still checked by bind, so a layout variant that lacks
    // one of the ids fails here too.
    return bind(root);
  }

  /** Looks up each view by id; the first one missing is named in the NullPointerException. */
  @NonNull
  public static ActivityConsultDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is assigned before each lookup, so after a break
    // it still names the view that was not found.
    int id;
    // The labelled block ends in a return. The only way to reach the code after the block is a
    // break, and every break means one lookup returned null.
    missingId: {
      id = R.id.con_consult_header;
      // findChildViewById searches the subtrees of rootView's children in child order and returns
      // the first match; rootView itself is not checked. When rootView is not a ViewGroup, every
      // lookup returns null, so the first lookup here already fails.
      ConstraintLayout conConsultHeader = ViewBindings.findChildViewById(rootView, id);
      if (conConsultHeader == null) {
        // Leaving at the first null skips all later lookups, so only one missing id is ever
        // reported, even when several are absent.
        break missingId;
      }

      id = R.id.con_consult_top;
      ConstraintLayout conConsultTop = ViewBindings.findChildViewById(rootView, id);
      if (conConsultTop == null) {
        break missingId;
      }

      id = R.id.fra_consult;
      FrameLayout fraConsult = ViewBindings.findChildViewById(rootView, id);
      if (fraConsult == null) {
        break missingId;
      }

      id = R.id.fra_play_loading;
      FrameLayout fraPlayLoading = ViewBindings.findChildViewById(rootView, id);
      if (fraPlayLoading == null) {
        break missingId;
      }

      id = R.id.fra_play_top_loading;
      FrameLayout fraPlayTopLoading = ViewBindings.findChildViewById(rootView, id);
      if (fraPlayTopLoading == null) {
        break missingId;
      }

      id = R.id.fra_web_loading;
      FrameLayout fraWebLoading = ViewBindings.findChildViewById(rootView, id);
      if (fraWebLoading == null) {
        break missingId;
      }

      id = R.id.img_app_right;
      // Each result is assigned to a typed local variable, so an id that belongs to a view of
      // another class fails with a ClassCastException, not with the missing-view error.
      ImageView imgAppRight = ViewBindings.findChildViewById(rootView, id);
      if (imgAppRight == null) {
        break missingId;
      }

      id = R.id.img_consult_back;
      ImageView imgConsultBack = ViewBindings.findChildViewById(rootView, id);
      if (imgConsultBack == null) {
        break missingId;
      }

      id = R.id.img_consult_back_15s;
      ImageView imgConsultBack15s = ViewBindings.findChildViewById(rootView, id);
      if (imgConsultBack15s == null) {
        break missingId;
      }

      id = R.id.img_consult_back_top;
      ImageView imgConsultBackTop = ViewBindings.findChildViewById(rootView, id);
      if (imgConsultBackTop == null) {
        break missingId;
      }

      id = R.id.img_consult_banner;
      ImageView imgConsultBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgConsultBanner == null) {
        break missingId;
      }

      id = R.id.img_consult_close;
      ImageView imgConsultClose = ViewBindings.findChildViewById(rootView, id);
      if (imgConsultClose == null) {
        break missingId;
      }

      id = R.id.img_consult_down;
      // For example, if img_consult_down is absent, all lookups up to img_consult_close succeed.
      // id is then set to the value for img_consult_down, the null check breaks out of the block,
      // and the exception names img_consult_down.
      ImageView imgConsultDown = ViewBindings.findChildViewById(rootView, id);
      if (imgConsultDown == null) {
        break missingId;
      }

      id = R.id.img_consult_down_done;
      ImageView imgConsultDownDone = ViewBindings.findChildViewById(rootView, id);
      if (imgConsultDownDone == null) {
        break missingId;
      }

      id = R.id.img_consult_down_mark;
      ImageView imgConsultDownMark = ViewBindings.findChildViewById(rootView, id);
      if (imgConsultDownMark == null) {
        break missingId;
      }

      id = R.id.img_consult_finish;
      ImageView imgConsultFinish = ViewBindings.findChildViewById(rootView, id);
      if (imgConsultFinish == null) {
        break missingId;
      }

      id = R.id.img_consult_header_bg;
      ImageView imgConsultHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (imgConsultHeaderBg == null) {
        break missingId;
      }

      id = R.id.img_consult_icon;
      ImageView imgConsultIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgConsultIcon == null) {
        break missingId;
      }

      id = R.id.img_consult_next;
      ImageView imgConsultNext = ViewBindings.findChildViewById(rootView, id);
      if (imgConsultNext == null) {
        break missingId;
      }

      id = R.id.img_consult_next_15s;
      ImageView imgConsultNext15s = ViewBindings.findChildViewById(rootView, id);
      if (imgConsultNext15s == null) {
        break missingId;
      }

      id = R.id.img_consult_next_top;
      ImageView imgConsultNextTop = ViewBindings.findChildViewById(rootView, id);
      if (imgConsultNextTop == null) {
        break missingId;
      }

      id = R.id.img_consult_play;
      ImageView imgConsultPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgConsultPlay == null) {
        break missingId;
      }

      id = R.id.img_consult_play_loop;
      ImageView imgConsultPlayLoop = ViewBindings.findChildViewById(rootView, id);
      if (imgConsultPlayLoop == null) {
        break missingId;
      }

      id = R.id.img_consult_play_top;
      ImageView imgConsultPlayTop = ViewBindings.findChildViewById(rootView, id);
      if (imgConsultPlayTop == null) {
        break missingId;
      }

      id = R.id.img_consult_speed;
      ImageView imgConsultSpeed = ViewBindings.findChildViewById(rootView, id);
      if (imgConsultSpeed == null) {
        break missingId;
      }

      id = R.id.img_consult_top_back_15s;
      ImageView imgConsultTopBack15s = ViewBindings.findChildViewById(rootView, id);
      if (imgConsultTopBack15s == null) {
        break missingId;
      }

      id = R.id.img_consult_top_next_15s;
      ImageView imgConsultTopNext15s = ViewBindings.findChildViewById(rootView, id);
      if (imgConsultTopNext15s == null) {
        break missingId;
      }

      id = R.id.img_widget_book_add;
      ImageView imgWidgetBookAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgWidgetBookAdd == null) {
        break missingId;
      }

      id = R.id.lin_consult_close;
      // The LinearLayout lookups follow the same pattern of setting id, finding the view and
      // breaking on null.
      LinearLayout linConsultClose = ViewBindings.findChildViewById(rootView, id);
      if (linConsultClose == null) {
        break missingId;
      }

      id = R.id.lin_consult_down;
      LinearLayout linConsultDown = ViewBindings.findChildViewById(rootView, id);
      if (linConsultDown == null) {
        break missingId;
      }

      id = R.id.lin_consult_loop;
      LinearLayout linConsultLoop = ViewBindings.findChildViewById(rootView, id);
      if (linConsultLoop == null) {
        break missingId;
      }

      id = R.id.lin_consult_speed;
      LinearLayout linConsultSpeed = ViewBindings.findChildViewById(rootView, id);
      if (linConsultSpeed == null) {
        break missingId;
      }

      id = R.id.lin_consult_tag;
      LinearLayout linConsultTag = ViewBindings.findChildViewById(rootView, id);
      if (linConsultTag == null) {
        break missingId;
      }

      id = R.id.lin_consult_title_bar;
      LinearLayout linConsultTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (linConsultTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_app_right;
      // The TextView lookups follow the same pattern.
      TextView tvAppRight = ViewBindings.findChildViewById(rootView, id);
      if (tvAppRight == null) {
        break missingId;
      }

      id = R.id.tv_consult_close;
      TextView tvConsultClose = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultClose == null) {
        break missingId;
      }

      id = R.id.tv_consult_down;
      TextView tvConsultDown = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultDown == null) {
        break missingId;
      }

      id = R.id.tv_consult_down_percent;
      TextView tvConsultDownPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultDownPercent == null) {
        break missingId;
      }

      id = R.id.tv_consult_look;
      TextView tvConsultLook = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultLook == null) {
        break missingId;
      }

      id = R.id.tv_consult_loop;
      TextView tvConsultLoop = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultLoop == null) {
        break missingId;
      }

      id = R.id.tv_consult_speed;
      TextView tvConsultSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultSpeed == null) {
        break missingId;
      }

      id = R.id.tv_consult_sub;
      TextView tvConsultSub = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultSub == null) {
        break missingId;
      }

      id = R.id.tv_consult_teacher;
      TextView tvConsultTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultTeacher == null) {
        break missingId;
      }

      id = R.id.tv_consult_title;
      TextView tvConsultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultTitle == null) {
        break missingId;
      }

      id = R.id.tv_play_time;
      TextView tvPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayTime == null) {
        break missingId;
      }

      id = R.id.view_consult_bottom_bg;
      // The plain View lookups can only fail because a view is absent, never because of its class.
      View viewConsultBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (viewConsultBottomBg == null) {
        break missingId;
      }

      id = R.id.view_consult_top_banner;
      View viewConsultTopBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewConsultTopBanner == null) {
        break missingId;
      }

      id = R.id.view_download_progress;
      View viewDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewDownloadProgress == null) {
        break missingId;
      }

      id = R.id.view_play_loading;
      View viewPlayLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayLoading == null) {
        break missingId;
      }

      id = R.id.view_play_progress;
      View viewPlayProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayProgress == null) {
        break missingId;
      }

      id = R.id.view_play_progress_bg;
      View viewPlayProgressBg = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayProgressBg == null) {
        break missingId;
      }

      id = R.id.view_play_progress_top;
      View viewPlayProgressTop = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayProgressTop == null) {
        break missingId;
      }

      id = R.id.view_play_progress_top_bg;
      View viewPlayProgressTopBg = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayProgressTopBg == null) {
        break missingId;
      }

      id = R.id.view_play_top_loading;
      View viewPlayTopLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayTopLoading == null) {
        break missingId;
      }

      id = R.id.view_seek_touch;
      View viewSeekTouch = ViewBindings.findChildViewById(rootView, id);
      if (viewSeekTouch == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      // This is the last lookup. Once it succeeds, all 56 views are known to be present.
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // rootView is cast only after every lookup has succeeded. A root that is not a FrameLayout
      // therefore fails here with a ClassCastException, even though all the children were found.
      return new ActivityConsultDetailBinding((FrameLayout) rootView, conConsultHeader, conConsultTop, fraConsult, fraPlayLoading, fraPlayTopLoading, fraWebLoading, imgAppRight, imgConsultBack, imgConsultBack15s, imgConsultBackTop, imgConsultBanner, imgConsultClose, imgConsultDown, imgConsultDownDone, imgConsultDownMark, imgConsultFinish, imgConsultHeaderBg, imgConsultIcon, imgConsultNext, imgConsultNext15s, imgConsultNextTop, imgConsultPlay, imgConsultPlayLoop, imgConsultPlayTop, imgConsultSpeed, imgConsultTopBack15s, imgConsultTopNext15s, imgWidgetBookAdd, linConsultClose, linConsultDown, linConsultLoop, linConsultSpeed, linConsultTag, linConsultTitleBar, tvAppRight, tvConsultClose, tvConsultDown, tvConsultDownPercent, tvConsultLook, tvConsultLoop, tvConsultSpeed, tvConsultSub, tvConsultTeacher, tvConsultTitle, tvPlayTime, viewConsultBottomBg, viewConsultTopBanner, viewDownloadProgress, viewPlayLoading, viewPlayProgress, viewPlayProgressBg, viewPlayProgressTop, viewPlayProgressTopBg, viewPlayTopLoading, viewSeekTouch, viewStatusBar);
    }
    // getResourceName returns the full name in the form package:type/entry, so the message
    // identifies the id exactly, not just its number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown instead of returning null, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
