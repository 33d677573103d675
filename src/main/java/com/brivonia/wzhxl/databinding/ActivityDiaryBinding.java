/*
 * Binds the diary screen's layout. bind receives the inflated root view and resolves 26 descendant
 * views by ID, one after another, inside a labelled block. Each result is checked for null before
 * the next lookup starts, so the first missing ID ends the search and is reported through a
 * NullPointerException that carries its resource name. When every lookup succeeds, the root is
 * cast to FrameLayout and all 27 references go to the private constructor, which stores them in
 * final fields. Code that uses the binding therefore never sees a null view, and getRoot returns
 * the same root that was passed in.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;
import com.brivonia.wzhxl.widget.views.SelectEditText;

/**
 * The private constructor is called only from bind, so every instance has passed all 26 null
 * checks.
 */
public final class ActivityDiaryBinding implements ViewBinding {
  /**
   * Typed as FrameLayout to match the cast in bind; a root of any other class fails at that cast.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Filled from con_diary; the field's declared class decides which view class bind accepts for
   * that ID.
   */
  @NonNull
  public final ConstraintLayout diaryLayout;

  /**
   * Although its ID shares the con_ prefix with diaryLayout, this field is a LinearLayout, so the
   * view with ID con_mood must be a LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout moodLayout;

  /**
   * Declared as the app's SelectEditText rather than EditText, so the et_diary view must be that
   * class or a subclass for binding to succeed.
   */
  @NonNull
  public final SelectEditText diaryEditText;

  @NonNull
  public final EditText diaryTitleEditText;

  @NonNull
  public final ImageView aiImage;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView moodImage;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final ImageView pointImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final ImageView sortImage;

  @NonNull
  public final LinearLayout backgroundLayout;

  @NonNull
  public final LinearLayout containLayout;

  @NonNull
  public final LinearLayout textMoodLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView diaryRecyclerView;

  @NonNull
  public final TextView aiCountText;

  @NonNull
  public final TextView anonyText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView moodFirstText;

  @NonNull
  public final TextView moodNameText;

  @NonNull
  public final TextView postText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView wordText;

  /**
   * Both this field and stateView are typed as plain View, so any view class carrying their IDs
   * satisfies the binding.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final View stateView;

  /**
   * The parameter order must match the argument order in bind's call exactly; many parameters
   * share a type, so swapping two of them compiles but binds the wrong views.
   */
  private ActivityDiaryBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout diaryLayout, @NonNull LinearLayout moodLayout,
      @NonNull SelectEditText diaryEditText, @NonNull EditText diaryTitleEditText,
      @NonNull ImageView aiImage, @NonNull ImageView backImage, @NonNull ImageView moodImage,
      @NonNull ImageView photoImage, @NonNull ImageView pointImage, @NonNull ImageView rightImage,
      @NonNull ImageView sortImage, @NonNull LinearLayout backgroundLayout,
      @NonNull LinearLayout containLayout, @NonNull LinearLayout textMoodLayout,
      @NonNull NestedScrollView scrollView, @NonNull RecyclerView diaryRecyclerView,
      @NonNull TextView aiCountText, @NonNull TextView anonyText, @NonNull TextView countText,
      @NonNull TextView moodFirstText, @NonNull TextView moodNameText, @NonNull TextView postText,
      @NonNull TextView tipText, @NonNull TextView wordText, @NonNull View lineView,
      @NonNull View stateView) {
    this.rootView = rootView;
    this.diaryLayout = diaryLayout;
    this.moodLayout = moodLayout;
    this.diaryEditText = diaryEditText;
    this.diaryTitleEditText = diaryTitleEditText;
    this.aiImage = aiImage;
    this.backImage = backImage;
    this.moodImage = moodImage;
    this.photoImage = photoImage;
    this.pointImage = pointImage;
    this.rightImage = rightImage;
    this.sortImage = sortImage;
    this.backgroundLayout = backgroundLayout;
    this.containLayout = containLayout;
    this.textMoodLayout = textMoodLayout;
    this.scrollView = scrollView;
    this.diaryRecyclerView = diaryRecyclerView;
    this.aiCountText = aiCountText;
    this.anonyText = anonyText;
    this.countText = countText;
    this.moodFirstText = moodFirstText;
    this.moodNameText = moodNameText;
    this.postText = postText;
    this.tipText = tipText;
    this.wordText = wordText;
    this.lineView = lineView;
    this.stateView = stateView;
  }

  /**
   * Returns the root stored by the constructor, as the ViewBinding contract requires.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiaryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A break from anywhere in this block skips the constructor call and jumps to the exception
    // code after it, with id holding the ID whose lookup failed.
    missingId: {
      id = R.id.con_diary;
      // findChildViewById is generic, so assigning its result to a typed local adds a cast; a view
      // with the right ID but the wrong class throws ClassCastException here instead of taking the
      // missing-view path.
      ConstraintLayout diaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (diaryLayout == null) {
        break missingId;
      }

      id = R.id.con_mood;
      LinearLayout moodLayout = ViewBindings.findChildViewById(rootView, id);
      if (moodLayout == null) {
        break missingId;
      }

      // Example: if et_diary is absent, the two earlier lookups have already passed, id now equals
      // R.id.et_diary, and the break below reports that ID while the remaining 23 lookups are
      // skipped.
      id = R.id.et_diary;
      SelectEditText diaryEditText = ViewBindings.findChildViewById(rootView, id);
      if (diaryEditText == null) {
        break missingId;
      }

      id = R.id.et_diary_title;
      EditText diaryTitleEditText = ViewBindings.findChildViewById(rootView, id);
      if (diaryTitleEditText == null) {
        break missingId;
      }

      id = R.id.img_diary_ai;
      ImageView aiImage = ViewBindings.findChildViewById(rootView, id);
      if (aiImage == null) {
        break missingId;
      }

      id = R.id.img_diary_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.img_diary_mood_img;
      ImageView moodImage = ViewBindings.findChildViewById(rootView, id);
      if (moodImage == null) {
        break missingId;
      }

      id = R.id.img_diary_photo;
      ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.img_diary_point;
      ImageView pointImage = ViewBindings.findChildViewById(rootView, id);
      if (pointImage == null) {
        break missingId;
      }

      id = R.id.img_diary_right;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.img_diary_sort;
      ImageView sortImage = ViewBindings.findChildViewById(rootView, id);
      if (sortImage == null) {
        break missingId;
      }

      id = R.id.lin_diary_bg;
      LinearLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.lin_diary_contain;
      LinearLayout containLayout = ViewBindings.findChildViewById(rootView, id);
      if (containLayout == null) {
        break missingId;
      }

      id = R.id.lin_diary_text_mood;
      LinearLayout textMoodLayout = ViewBindings.findChildViewById(rootView, id);
      if (textMoodLayout == null) {
        break missingId;
      }

      // The scroll container is bound like any other child; bind does not check how it is nested
      // relative to the other views.
      id = R.id.nest_scroll_diary;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The list is bound as a bare RecyclerView; this class attaches no adapter or layout
      // manager.
      id = R.id.rv_diary;
      RecyclerView diaryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (diaryRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_diary_ai_count;
      TextView aiCountText = ViewBindings.findChildViewById(rootView, id);
      if (aiCountText == null) {
        break missingId;
      }

      id = R.id.tv_diary_anony;
      TextView anonyText = ViewBindings.findChildViewById(rootView, id);
      if (anonyText == null) {
        break missingId;
      }

      id = R.id.tv_diary_count;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tv_diary_mood_first;
      TextView moodFirstText = ViewBindings.findChildViewById(rootView, id);
      if (moodFirstText == null) {
        break missingId;
      }

      id = R.id.tv_diary_mood_name;
      TextView moodNameText = ViewBindings.findChildViewById(rootView, id);
      if (moodNameText == null) {
        break missingId;
      }

      id = R.id.tv_diary_post;
      TextView postText = ViewBindings.findChildViewById(rootView, id);
      if (postText == null) {
        break missingId;
      }

      id = R.id.tv_diary_tip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.tv_diary_word;
      TextView wordText = ViewBindings.findChildViewById(rootView, id);
      if (wordText == null) {
        break missingId;
      }

      id = R.id.v_diary_line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // The last of the 26 lookups; once it passes, the constructor call below is the only way out
      // of the block.
      id = R.id.v_diary_state;
      View stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      // The root is cast only here, after all children are found, so a missing child is always
      // reported before a wrong root type.
      return new ActivityDiaryBinding((FrameLayout) rootView, diaryLayout, moodLayout,
          diaryEditText, diaryTitleEditText, aiImage, backImage, moodImage, photoImage, pointImage,
          rightImage, sortImage, backgroundLayout, containLayout, textMoodLayout, scrollView,
          diaryRecyclerView, aiCountText, anonyText, countText, moodFirstText, moodNameText,
          postText, tipText, wordText, lineView, stateView);
    }
    // Runs only after a break; getResourceName turns the numeric ID left in id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
