/*
 * Binds a LinearLayout root to three text views and a VerifyEditText. bind checks the four ids in
 * field order and breaks out of the labeled block at the first absent one, so the shared throw
 * reports exactly that id. Otherwise it casts the root and calls the constructor.
 */
package com.brivonia.login_ali.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.login_ali.ViewIds;
import com.melrenia.des.widget.views.verify.VerifyEditText;

public final class ActivityChangePhoneStep2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView phoneCodeText;

  @NonNull
  public final TextView nextText;

  @NonNull
  public final VerifyEditText codeInput;

  private ActivityChangePhoneStep2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView phoneText, @NonNull TextView phoneCodeText, @NonNull TextView nextText,
      @NonNull VerifyEditText codeInput) {
    this.rootView = rootView;
    this.phoneText = phoneText;
    this.phoneCodeText = phoneCodeText;
    this.nextText = nextText;
    this.codeInput = codeInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePhoneStep2Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = ViewIds.tv_phone;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = ViewIds.tv_phone_code;
      TextView phoneCodeText = ViewBindings.findChildViewById(rootView, id);
      if (phoneCodeText == null) {
        break missingId;
      }

      // The order of lookups decides which id is reported: if several views are missing, the
      // earliest one in this sequence is named.
      id = ViewIds.tv_photo_next;
      TextView nextText = ViewBindings.findChildViewById(rootView, id);
      if (nextText == null) {
        break missingId;
      }

      // vet_code is also looked up by ActivityEmailAuthPwBinding. Here the match must be a
      // VerifyEditText, or the inferred cast fails with ClassCastException.
      id = ViewIds.vet_code;
      VerifyEditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded.
      return new ActivityChangePhoneStep2Binding((LinearLayout) rootView, phoneText, phoneCodeText,
          nextText, codeInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
