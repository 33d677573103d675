/*
 * Binds an inflated layout whose root is a ConstraintLayout to eleven descendant views: three
 * ConstraintLayouts, one ImageView, four AppCompatImageViews, two TextViews and a plain View.
 * bind() resolves them in a fixed order and constructs the binding only when every lookup returns
 * a view. Otherwise it throws a NullPointerException naming the first missing id, so callers can
 * rely on every public field being non-null.
 */
package com.evnevel.kcr.baselibs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource.ViewIds;

public final class DialogFloatVoiceBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot(), which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conVoiceBottom;

  @NonNull
  public final ConstraintLayout conVoiceName;

  @NonNull
  public final ConstraintLayout conVoicePlay;

  @NonNull
  public final ImageView imgVoice;

  @NonNull
  public final AppCompatImageView imgVoiceArrow;

  @NonNull
  public final AppCompatImageView imgVoiceCircle;

  @NonNull
  public final AppCompatImageView imgVoiceClose;

  @NonNull
  public final AppCompatImageView imgVoicePlay;

  @NonNull
  public final TextView tvVoiceName;

  @NonNull
  public final TextView tvVoiceTime;

  @NonNull
  public final View vVoiceClose;

  /**
   * Private so that instances come only from bind(), which has already checked every argument for
   * null. The constructor only stores the references.
   */
  private DialogFloatVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conVoiceBottom, @NonNull ConstraintLayout conVoiceName,
      @NonNull ConstraintLayout conVoicePlay, @NonNull ImageView imgVoice,
      @NonNull AppCompatImageView imgVoiceArrow, @NonNull AppCompatImageView imgVoiceCircle,
      @NonNull AppCompatImageView imgVoiceClose, @NonNull AppCompatImageView imgVoicePlay,
      @NonNull TextView tvVoiceName, @NonNull TextView tvVoiceTime, @NonNull View vVoiceClose) {
    this.rootView = rootView;
    this.conVoiceBottom = conVoiceBottom;
    this.conVoiceName = conVoiceName;
    this.conVoicePlay = conVoicePlay;
    this.imgVoice = imgVoice;
    this.imgVoiceArrow = imgVoiceArrow;
    this.imgVoiceCircle = imgVoiceCircle;
    this.imgVoiceClose = imgVoiceClose;
    this.imgVoicePlay = imgVoicePlay;
    this.tvVoiceName = tvVoiceName;
    this.tvVoiceTime = tvVoiceTime;
    this.vVoiceClose = vVoiceClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFloatVoiceBinding bind(@NonNull View view) {
    int id;
    // A missing view breaks out of this labeled block. The return is skipped and control falls to
    // the throw, with id still naming the lookup that failed.
    missingId: {
      id = ViewIds.con_voice_bottom;
      // findChildViewById looks among the root's children and not at the root itself, so an id
      // placed only on the root view is not found.
      ConstraintLayout conVoiceBottom = ViewBindings.findChildViewById(view, id);
      if (conVoiceBottom == null) {
        break missingId;
      }

      id = ViewIds.con_voice_name;
      ConstraintLayout conVoiceName = ViewBindings.findChildViewById(view, id);
      if (conVoiceName == null) {
        break missingId;
      }

      id = ViewIds.con_voice_play;
      ConstraintLayout conVoicePlay = ViewBindings.findChildViewById(view, id);
      if (conVoicePlay == null) {
        break missingId;
      }

      id = ViewIds.img_voice;
      ImageView imgVoice = ViewBindings.findChildViewById(view, id);
      if (imgVoice == null) {
        break missingId;
      }

      id = ViewIds.img_voice_arrow;
      // The result type is inferred from this variable, so a view with this id that is not an
      // AppCompatImageView fails with ClassCastException at this assignment.
      AppCompatImageView imgVoiceArrow = ViewBindings.findChildViewById(view, id);
      if (imgVoiceArrow == null) {
        break missingId;
      }

      id = ViewIds.img_voice_circle;
      AppCompatImageView imgVoiceCircle = ViewBindings.findChildViewById(view, id);
      if (imgVoiceCircle == null) {
        break missingId;
      }

      id = ViewIds.img_voice_close;
      AppCompatImageView imgVoiceClose = ViewBindings.findChildViewById(view, id);
      if (imgVoiceClose == null) {
        break missingId;
      }

      id = ViewIds.img_voice_play;
      AppCompatImageView imgVoicePlay = ViewBindings.findChildViewById(view, id);
      if (imgVoicePlay == null) {
        break missingId;
      }

      id = ViewIds.tv_voice_name;
      TextView tvVoiceName = ViewBindings.findChildViewById(view, id);
      if (tvVoiceName == null) {
        break missingId;
      }

      id = ViewIds.tv_voice_time;
      TextView tvVoiceTime = ViewBindings.findChildViewById(view, id);
      if (tvVoiceTime == null) {
        break missingId;
      }

      id = ViewIds.v_voice_close;
      View vVoiceClose = ViewBindings.findChildViewById(view, id);
      if (vVoiceClose == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eleven lookups pass. A different root
      // type fails here with ClassCastException.
      return new DialogFloatVoiceBinding((ConstraintLayout) view, conVoiceBottom, conVoiceName,
          conVoicePlay, imgVoice, imgVoiceArrow, imgVoiceCircle, imgVoiceClose, imgVoicePlay,
          tvVoiceName, tvVoiceTime, vVoiceClose);
    }
    // Example: if img_voice_close and tv_voice_time are both absent, the chain stops at
    // img_voice_close, so only that resource name appears in the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
