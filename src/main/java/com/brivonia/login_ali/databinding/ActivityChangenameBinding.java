/*
 * Binds a LinearLayout root to its single name input. With only one view there is no labeled
 * block: the null check throws directly, naming the id's resource.
 */
package com.brivonia.login_ali.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.login_ali.ViewIds;

public final class ActivityChangenameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText nameInput;

  private ActivityChangenameBinding(@NonNull LinearLayout rootView, @NonNull EditText nameInput) {
    this.rootView = rootView;
    this.nameInput = nameInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangenameBinding bind(@NonNull View rootView) {
    int id = ViewIds.et_changename;
    EditText nameInput = ViewBindings.findChildViewById(rootView, id);
    if (nameInput == null) {
      // The id is turned into its resource name only on failure, so a successful bind does no
      // resource-name lookup at all.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ActivityChangenameBinding((LinearLayout) rootView, nameInput);
  }
}
