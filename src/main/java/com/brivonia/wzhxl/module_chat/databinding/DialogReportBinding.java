/*
 * Holds typed references to a FrameLayout-rooted dialog layout made of a MyBubble and two
 * TextViews. bind finds each child by id, stops at the first one that is absent, and keeps the
 * root for getRoot.
 */
package com.brivonia.wzhxl.module_chat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.module_chat.MyBubble;

import app.ids.ViewIds;

public final class DialogReportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyBubble bubble;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView tvReportTa;

  private DialogReportBinding(@NonNull FrameLayout rootView, @NonNull MyBubble bubble,
      @NonNull TextView cancelText, @NonNull TextView tvReportTa) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.cancelText = cancelText;
    this.tvReportTa = tvReportTa;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the code after it can still read which lookup
    // failed.
    int id;
    missingId: {
      id = ViewIds.mybubble;
      MyBubble bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = ViewIds.tv_report_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = ViewIds.tv_report_ta;
      TextView tvReportTa = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTa == null) {
        break missingId;
      }

      return new DialogReportBinding((FrameLayout) rootView, bubble, cancelText, tvReportTa);
    }
    // getResourceName turns the numeric id into its resource name, in the form package:type/entry,
    // for the message; it throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
