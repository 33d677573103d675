/*
 * Binds a LinearLayout root to two text views, looked up by id in order inside a labeled block.
 * The first missing view stops the search and its resource name is reported in a
 * NullPointerException. When both are found, the root is cast and the binding is built.
 */
package com.brivonia.login_ali.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.login_ali.ViewIds;

public final class ActivityChangePhoneStep1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView photoText;

  @NonNull
  public final TextView nextText;

  private ActivityChangePhoneStep1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView photoText, @NonNull TextView nextText) {
    this.rootView = rootView;
    this.photoText = photoText;
    this.nextText = nextText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePhoneStep1Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = ViewIds.tv_photo;
      TextView photoText = ViewBindings.findChildViewById(rootView, id);
      if (photoText == null) {
        break missingId;
      }

      // The same id is read into nextText by the Step2 and Step3 bindings, so each of those
      // layouts must also define it as a text view.
      id = ViewIds.tv_photo_next;
      TextView nextText = ViewBindings.findChildViewById(rootView, id);
      if (nextText == null) {
        break missingId;
      }

      return new ActivityChangePhoneStep1Binding((LinearLayout) rootView, photoText, nextText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
