/*
 * Binds a ConstraintLayout root to an EditText, an ImageView and a TextView looked up under it by
 * ids from ViewIds. bind tries the three ids in order and returns a binding only when all are
 * found. Otherwise it throws a NullPointerException naming the first id that had no view. getRoot
 * hands back the same root view that bind received.
 */
package com.brivonia.meditation.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.meditation.ViewIds;

/**
 * The type Activity changename m binding.
 */
public final class ActivityChangenameMBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, unlike the LinearLayout roots of the phone-change bindings. The
   * view passed to bind must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etChangename;

  @NonNull
  public final ImageView imgCloseName;

  @NonNull
  public final TextView tvChangenameSave;

  private ActivityChangenameMBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etChangename, @NonNull ImageView imgCloseName,
      @NonNull TextView tvChangenameSave) {
    this.rootView = rootView;
    this.etChangename = etChangename;
    this.imgCloseName = imgCloseName;
    this.tvChangenameSave = tvChangenameSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * @param view View
   * @return the ActivityChangenameMBinding
   */
  @NonNull
  public static ActivityChangenameMBinding bind(@NonNull View view) {

    int id;
    // Order is et_changename, img_close_name, tv_changename_save. The first null breaks out with
    // id still set to that lookup, and the later ids are not checked.
    missingId: {
      id = ViewIds.et_changename;
      EditText etChangename = ViewBindings.findChildViewById(view, id);
      if (etChangename == null) {
        break missingId;
      }

      id = ViewIds.img_close_name;
      ImageView imgCloseName = ViewBindings.findChildViewById(view, id);
      if (imgCloseName == null) {
        break missingId;
      }

      id = ViewIds.tv_changename_save;
      TextView tvChangenameSave = ViewBindings.findChildViewById(view, id);
      if (tvChangenameSave == null) {
        break missingId;
      }

      // If a view is found under an id but has a different class, the generic lookup's cast fails
      // earlier with ClassCastException. A root that is not a ConstraintLayout fails here the same
      // way.
      return new ActivityChangenameMBinding((ConstraintLayout) view, etChangename, imgCloseName,
          tvChangenameSave);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
