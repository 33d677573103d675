/*
 * Binds an inflated view tree rooted at a FrameLayout, resolving fifteen required descendants by
 * id into final public fields. Only the static bind method creates instances. It checks each id in
 * turn and throws at the first absent view, so a returned binding has every field non-null.
 * Several ids match those in ActivityTreeBinding, but et_mynote is typed here as a plain EditText.
 * This binding also adds containers: a FrameLayout, a LinearLayout and a NestedScrollView.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

public final class ActivityTreeWordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  /**
   * Typed as a plain EditText, while ActivityTreeBinding casts the same id, et_mynote, to MyNote.
   */
  @NonNull
  public final EditText etMynote;

  @NonNull
  public final FrameLayout fraEd;

  @NonNull
  public final ImageView imgDiaryBack;

  @NonNull
  public final ImageView imgTreeAnyone;

  @NonNull
  public final ImageView imgTreeAvatar;

  @NonNull
  public final ImageView imgTreeBg;

  /**
   * The lookup finds this container by its id, not by its position, so it binds at any depth as
   * long as it stays beneath rootView.
   */
  @NonNull
  public final LinearLayout linKey;

  /**
   * This NestedScrollView comes from androidx.core. The lookup casts to that class, so a framework
   * ScrollView under scroll_word would fail with ClassCastException.
   */
  @NonNull
  public final NestedScrollView scrollWord;

  @NonNull
  public final TextView tvTextLimit;

  @NonNull
  public final TextView tvTreeAnyone;

  @NonNull
  public final TextView tvTreeName;

  @NonNull
  public final TextView tvTreePost;

  @NonNull
  public final TextView tvTreeTime;

  @NonNull
  public final TextView tvTreeWord;

  /**
   * A plain View reference, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vDiaryState;

  /**
   * Private. bind is its only caller, and it passes the arguments in field order after checking
   * each one for null.
   */
  private ActivityTreeWordBinding(@NonNull FrameLayout rootLayout, @NonNull EditText etMynote,
      @NonNull FrameLayout fraEd, @NonNull ImageView imgDiaryBack,
      @NonNull ImageView imgTreeAnyone, @NonNull ImageView imgTreeAvatar,
      @NonNull ImageView imgTreeBg, @NonNull LinearLayout linKey,
      @NonNull NestedScrollView scrollWord, @NonNull TextView tvTextLimit,
      @NonNull TextView tvTreeAnyone, @NonNull TextView tvTreeName, @NonNull TextView tvTreePost,
      @NonNull TextView tvTreeTime, @NonNull TextView tvTreeWord, @NonNull View vDiaryState) {
    this.rootLayout = rootLayout;
    this.etMynote = etMynote;
    this.fraEd = fraEd;
    this.imgDiaryBack = imgDiaryBack;
    this.imgTreeAnyone = imgTreeAnyone;
    this.imgTreeAvatar = imgTreeAvatar;
    this.imgTreeBg = imgTreeBg;
    this.linKey = linKey;
    this.scrollWord = scrollWord;
    this.tvTextLimit = tvTextLimit;
    this.tvTreeAnyone = tvTreeAnyone;
    this.tvTreeName = tvTreeName;
    this.tvTreePost = tvTreePost;
    this.tvTreeTime = tvTreeTime;
    this.tvTreeWord = tvTreeWord;
    this.vDiaryState = vDiaryState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  /**
   * Lookups run in the order the fields are declared. If et_mynote, fra_ed and img_diary_back are
   * found but img_tree_anyone is absent, id is R.id.img_tree_anyone when the block is left, and
   * the message names that entry.
   */
  @NonNull
  public static ActivityTreeWordBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_mynote;
      EditText etMynote = ViewBindings.findChildViewById(rootView, id);
      if (etMynote == null) {
        break missingId;
      }

      id = R.id.fra_ed;
      FrameLayout fraEd = ViewBindings.findChildViewById(rootView, id);
      if (fraEd == null) {
        break missingId;
      }

      id = R.id.img_diary_back;
      ImageView imgDiaryBack = ViewBindings.findChildViewById(rootView, id);
      if (imgDiaryBack == null) {
        break missingId;
      }

      id = R.id.img_tree_anyone;
      ImageView imgTreeAnyone = ViewBindings.findChildViewById(rootView, id);
      if (imgTreeAnyone == null) {
        break missingId;
      }

      id = R.id.img_tree_avatar;
      ImageView imgTreeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgTreeAvatar == null) {
        break missingId;
      }

      id = R.id.img_tree_bg;
      ImageView imgTreeBg = ViewBindings.findChildViewById(rootView, id);
      if (imgTreeBg == null) {
        break missingId;
      }

      id = R.id.lin_key;
      LinearLayout linKey = ViewBindings.findChildViewById(rootView, id);
      if (linKey == null) {
        break missingId;
      }

      id = R.id.scroll_word;
      NestedScrollView scrollWord = ViewBindings.findChildViewById(rootView, id);
      if (scrollWord == null) {
        break missingId;
      }

      id = R.id.tv_text_limit;
      TextView tvTextLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvTextLimit == null) {
        break missingId;
      }

      id = R.id.tv_tree_anyone;
      TextView tvTreeAnyone = ViewBindings.findChildViewById(rootView, id);
      if (tvTreeAnyone == null) {
        break missingId;
      }

      id = R.id.tv_tree_name;
      TextView tvTreeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTreeName == null) {
        break missingId;
      }

      id = R.id.tv_tree_post;
      TextView tvTreePost = ViewBindings.findChildViewById(rootView, id);
      if (tvTreePost == null) {
        break missingId;
      }

      id = R.id.tv_tree_time;
      TextView tvTreeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTreeTime == null) {
        break missingId;
      }

      id = R.id.tv_tree_word;
      TextView tvTreeWord = ViewBindings.findChildViewById(rootView, id);
      if (tvTreeWord == null) {
        break missingId;
      }

      id = R.id.v_diary_state;
      View vDiaryState = ViewBindings.findChildViewById(rootView, id);
      if (vDiaryState == null) {
        break missingId;
      }

      // rootView is cast last, so a root that is not a FrameLayout is reported as a
      // ClassCastException rather than as a missing view.
      return new ActivityTreeWordBinding((FrameLayout) rootView, etMynote, fraEd, imgDiaryBack,
          imgTreeAnyone, imgTreeAvatar, imgTreeBg, linKey, scrollWord, tvTextLimit, tvTreeAnyone,
          tvTreeName, tvTreePost, tvTreeTime, tvTreeWord, vDiaryState);
    }
    // Reached only through a break. getResourceName resolves the stored int id into
    // package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
