/*
 * Binds an inflated layout with a FrameLayout root to seven descendant views: a ConstraintLayout,
 * a LinearLayout, a ScrollView and four TextViews. bind() finds them by id in a fixed order and
 * constructs the binding only when all seven exist. Otherwise it throws a NullPointerException
 * whose message names the first id that was not found.
 */
package com.evnevel.kcr.baselibs.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource.ViewIds;

public final class DialogPrivacyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout conPrivacyDialog;

  @NonNull
  public final LinearLayout linBottom;

  @NonNull
  public final ScrollView scrollPrivate;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvPrivacyAgree;

  @NonNull
  public final TextView tvPrivacyDisagree;

  @NonNull
  public final TextView tvPrivacyText;

  private DialogPrivacyBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout conPrivacyDialog, @NonNull LinearLayout linBottom,
      @NonNull ScrollView scrollPrivate, @NonNull TextView tvPrivacy,
      @NonNull TextView tvPrivacyAgree, @NonNull TextView tvPrivacyDisagree,
      @NonNull TextView tvPrivacyText) {
    this.rootView = rootView;
    this.conPrivacyDialog = conPrivacyDialog;
    this.linBottom = linBottom;
    this.scrollPrivate = scrollPrivate;
    this.tvPrivacy = tvPrivacy;
    this.tvPrivacyAgree = tvPrivacyAgree;
    this.tvPrivacyDisagree = tvPrivacyDisagree;
    this.tvPrivacyText = tvPrivacyText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View view) {
    int id;
    // Any null lookup breaks out of this labeled block, skipping the return. id then holds the id
    // that failed.
    missingId: {
      id = ViewIds.con_privacy_dialog;
      ConstraintLayout conPrivacyDialog = ViewBindings.findChildViewById(view, id);
      if (conPrivacyDialog == null) {
        break missingId;
      }

      id = ViewIds.lin_bottom;
      LinearLayout linBottom = ViewBindings.findChildViewById(view, id);
      if (linBottom == null) {
        break missingId;
      }

      id = ViewIds.scroll_private;
      // The result type is inferred from this variable, so a view with this id that is not a
      // ScrollView fails with ClassCastException instead of breaking.
      ScrollView scrollPrivate = ViewBindings.findChildViewById(view, id);
      if (scrollPrivate == null) {
        break missingId;
      }

      id = ViewIds.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(view, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = ViewIds.tv_privacy_agree;
      TextView tvPrivacyAgree = ViewBindings.findChildViewById(view, id);
      if (tvPrivacyAgree == null) {
        break missingId;
      }

      id = ViewIds.tv_privacy_disagree;
      TextView tvPrivacyDisagree = ViewBindings.findChildViewById(view, id);
      if (tvPrivacyDisagree == null) {
        break missingId;
      }

      id = ViewIds.tv_privacy_text;
      TextView tvPrivacyText = ViewBindings.findChildViewById(view, id);
      if (tvPrivacyText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only once all seven lookups have succeeded. A different
      // root type fails here with ClassCastException.
      return new DialogPrivacyBinding((FrameLayout) view, conPrivacyDialog, linBottom,
          scrollPrivate, tvPrivacy, tvPrivacyAgree, tvPrivacyDisagree, tvPrivacyText);
    }
    // Example: with lin_bottom and tv_privacy_text both absent, the chain stops at lin_bottom, so
    // only that resource name is reported.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
