/*
 * Holds typed references to a dialog layout's FrameLayout root, its LinearLayout child and three
 * TextView children. The static bind method looks up the children by id in a fixed order. It calls
 * the private constructor only when all four are found, so every public field of a built instance
 * is set, and the first failed lookup throws instead. getRoot returns the root that bind was
 * given.
 */
package com.brivonia.login_ali.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.login_ali.ViewIds;

/**
 * 带登录注册的邮箱Dialog
 */
public final class DialogEmailBinding implements ViewBinding {
  /**
   * Private, unlike the child fields, and exposed through getRoot typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout linEmailRoot;

  @NonNull
  public final TextView tvEmailOpenCancel;

  @NonNull
  public final TextView tvEmailOpenLogin;

  @NonNull
  public final TextView tvEmailOpenRegister;

  private DialogEmailBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout linEmailRoot,
      @NonNull TextView tvEmailOpenCancel, @NonNull TextView tvEmailOpenLogin,
      @NonNull TextView tvEmailOpenRegister) {
    this.rootView = rootView;
    this.linEmailRoot = linEmailRoot;
    this.tvEmailOpenCancel = tvEmailOpenCancel;
    this.tvEmailOpenLogin = tvEmailOpenLogin;
    this.tvEmailOpenRegister = tvEmailOpenRegister;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmailBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // A failed lookup breaks out of this labelled block past the return, leaving id at the one
    // that failed; if tv_email_open_login is not found, the message names that resource.
    missingId: {
      id = ViewIds.lin_email_root;
      LinearLayout linEmailRoot = ViewBindings.findChildViewById(rootView, id);
      if (linEmailRoot == null) {
        break missingId;
      }

      id = ViewIds.tv_email_open_cancel;
      TextView tvEmailOpenCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailOpenCancel == null) {
        break missingId;
      }

      id = ViewIds.tv_email_open_login;
      TextView tvEmailOpenLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailOpenLogin == null) {
        break missingId;
      }

      id = ViewIds.tv_email_open_register;
      TextView tvEmailOpenRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailOpenRegister == null) {
        break missingId;
      }

      return new DialogEmailBinding((FrameLayout) rootView, linEmailRoot, tvEmailOpenCancel,
          tvEmailOpenLogin, tvEmailOpenRegister);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
