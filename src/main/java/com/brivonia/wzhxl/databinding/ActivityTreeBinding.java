/*
 * Binds an inflated view tree rooted at a FrameLayout, resolving thirteen required descendants by
 * id into final public fields. Instances come only from the static bind method, because the
 * constructor is private. bind checks the ids one by one in a fixed order and throws at the first
 * absent view instead of returning, so callers can read every field without null checks. Two
 * fields use project view classes, MyNote and MyTextNote, and two are plain View references.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;
import com.brivonia.wzhxl.widget.views.MyNote;
import com.brivonia.wzhxl.widget.views.MyTextNote;

public final class ActivityTreeBinding implements ViewBinding {
  /**
   * Same object as the rootView passed to bind, narrowed to FrameLayout, and returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootLayout;

  /**
   * Typed as MyNote. The generic lookup casts to the declared type at assignment, so a view of an
   * unrelated class under et_mynote throws ClassCastException.
   */
  @NonNull
  public final MyNote etMynote;

  @NonNull
  public final ImageView imgDiaryBack;

  @NonNull
  public final ImageView imgTreeAvatar;

  @NonNull
  public final ImageView imgTreeBg;

  @NonNull
  public final ImageView imgTreeEdit;

  /**
   * Declared as MyTextNote, so the view under tv_text_note must be that class or a subclass of it.
   */
  @NonNull
  public final MyTextNote tvTextNote;

  @NonNull
  public final TextView tvTreeLimit;

  @NonNull
  public final TextView tvTreeName;

  @NonNull
  public final TextView tvTreePost;

  @NonNull
  public final TextView tvTreeTime;

  @NonNull
  public final TextView tvTreeTitle;

  /**
   * Held as a plain View, so only View methods are available without a further cast.
   */
  @NonNull
  public final View vDiaryState;

  @NonNull
  public final View vTreeBottom;

  /**
   * Private, so only bind calls it, and only after each argument has passed its null check.
   */
  private ActivityTreeBinding(@NonNull FrameLayout rootLayout, @NonNull MyNote etMynote,
      @NonNull ImageView imgDiaryBack, @NonNull ImageView imgTreeAvatar,
      @NonNull ImageView imgTreeBg, @NonNull ImageView imgTreeEdit,
      @NonNull MyTextNote tvTextNote, @NonNull TextView tvTreeLimit, @NonNull TextView tvTreeName,
      @NonNull TextView tvTreePost, @NonNull TextView tvTreeTime, @NonNull TextView tvTreeTitle,
      @NonNull View vDiaryState, @NonNull View vTreeBottom) {
    this.rootLayout = rootLayout;
    this.etMynote = etMynote;
    this.imgDiaryBack = imgDiaryBack;
    this.imgTreeAvatar = imgTreeAvatar;
    this.imgTreeBg = imgTreeBg;
    this.imgTreeEdit = imgTreeEdit;
    this.tvTextNote = tvTextNote;
    this.tvTreeLimit = tvTreeLimit;
    this.tvTreeName = tvTreeName;
    this.tvTreePost = tvTreePost;
    this.tvTreeTime = tvTreeTime;
    this.tvTreeTitle = tvTreeTitle;
    this.vDiaryState = vDiaryState;
    this.vTreeBottom = vTreeBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  /**
   * bind walks the thirteen ids from top to bottom. For example, if the first five are found and
   * tv_text_note is absent, id equals R.id.tv_text_note at the break, and the remaining seven are
   * never looked up.
   */
  @NonNull
  public static ActivityTreeBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_mynote;
      MyNote etMynote = ViewBindings.findChildViewById(rootView, id);
      if (etMynote == null) {
        break missingId;
      }

      id = R.id.img_diary_back;
      ImageView imgDiaryBack = ViewBindings.findChildViewById(rootView, id);
      if (imgDiaryBack == null) {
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

      id = R.id.img_tree_edit;
      ImageView imgTreeEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgTreeEdit == null) {
        break missingId;
      }

      id = R.id.tv_text_note;
      MyTextNote tvTextNote = ViewBindings.findChildViewById(rootView, id);
      if (tvTextNote == null) {
        break missingId;
      }

      id = R.id.tv_tree_limit;
      TextView tvTreeLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvTreeLimit == null) {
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

      id = R.id.tv_tree_title;
      TextView tvTreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTreeTitle == null) {
        break missingId;
      }

      id = R.id.v_diary_state;
      View vDiaryState = ViewBindings.findChildViewById(rootView, id);
      if (vDiaryState == null) {
        break missingId;
      }

      id = R.id.v_tree_bottom;
      View vTreeBottom = ViewBindings.findChildViewById(rootView, id);
      if (vTreeBottom == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a FrameLayout raises ClassCastException
      // only after all thirteen lookups have succeeded.
      return new ActivityTreeBinding((FrameLayout) rootView, etMynote, imgDiaryBack, imgTreeAvatar,
          imgTreeBg, imgTreeEdit, tvTextNote, tvTreeLimit, tvTreeName, tvTreePost, tvTreeTime,
          tvTreeTitle, vDiaryState, vTreeBottom);
    }
    // Runs only on the failure path. getResourceName turns the integer id held at the break into a
    // package:type/entry string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
