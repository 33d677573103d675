/*
 * Binds a LinearLayout root to a phone input and a next text view, found by id in that order. A
 * missing view breaks the labeled block, and the code after it turns the last id into a resource
 * name for the NullPointerException message.
 */
package com.brivonia.login_ali.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.login_ali.ViewIds;

public final class ActivityChangePhoneStep3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final TextView nextText;

  private ActivityChangePhoneStep3Binding(@NonNull LinearLayout rootView,
      @NonNull EditText phoneInput, @NonNull TextView nextText) {
    this.rootView = rootView;
    this.phoneInput = phoneInput;
    this.nextText = nextText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePhoneStep3Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // et_phone must resolve to an EditText. A view of another class with this id throws
      // ClassCastException instead of the missing-view error.
      id = ViewIds.et_phone;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = ViewIds.tv_photo_next;
      TextView nextText = ViewBindings.findChildViewById(rootView, id);
      if (nextText == null) {
        break missingId;
      }

      // With both views found, the root is cast. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityChangePhoneStep3Binding((LinearLayout) rootView, phoneInput, nextText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
