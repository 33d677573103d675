/*
 * Binds a naming dialog whose root is a FrameLayout, holding an EditText, a nested FrameLayout,
 * two images, a LinearLayout and two text views. bind looks up these seven children by ID in a
 * fixed order and only then casts the root and calls the private constructor, which copies each
 * reference into a final public field. If any child is missing, bind throws a NullPointerException
 * with the resource name of the first missing ID instead of returning a partly filled binding.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

public final class DialogTreeNameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etTreeName;

  @NonNull
  public final FrameLayout fraTreeName;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout linTreeEdit;

  @NonNull
  public final TextView changeText;

  @NonNull
  public final TextView tvTreeSure;

  /**
   * Stores the seven views and the root without further checks; it is private, so bind is the only
   * way to obtain an instance.
   */
  private DialogTreeNameBinding(@NonNull FrameLayout rootView, @NonNull EditText etTreeName,
      @NonNull FrameLayout fraTreeName, @NonNull ImageView avatarImage, @NonNull ImageView closeImage,
      @NonNull LinearLayout linTreeEdit, @NonNull TextView changeText, @NonNull TextView tvTreeSure) {
    this.rootView = rootView;
    this.etTreeName = etTreeName;
    this.fraTreeName = fraTreeName;
    this.avatarImage = avatarImage;
    this.closeImage = closeImage;
    this.linTreeEdit = linTreeEdit;
    this.changeText = changeText;
    this.tvTreeSure = tvTreeSure;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTreeNameBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run in order from et_tree_name to tv_tree_sure and stop at the first miss. If
    // et_tree_name and tv_tree_sure are both absent, only et_tree_name appears in the message.
    missingId: {
      id = R.id.et_tree_name;
      EditText etTreeName = ViewBindings.findChildViewById(rootView, id);
      if (etTreeName == null) {
        break missingId;
      }

      id = R.id.fra_tree_name;
      FrameLayout fraTreeName = ViewBindings.findChildViewById(rootView, id);
      if (fraTreeName == null) {
        break missingId;
      }

      id = R.id.img_tree_avatar;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.img_tree_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.lin_tree_edit;
      LinearLayout linTreeEdit = ViewBindings.findChildViewById(rootView, id);
      if (linTreeEdit == null) {
        break missingId;
      }

      id = R.id.tv_tree_change;
      TextView changeText = ViewBindings.findChildViewById(rootView, id);
      if (changeText == null) {
        break missingId;
      }

      id = R.id.tv_tree_sure;
      TextView tvTreeSure = ViewBindings.findChildViewById(rootView, id);
      if (tvTreeSure == null) {
        break missingId;
      }

      // Because the cast is done here, a root that is not a FrameLayout fails with
      // ClassCastException only after all seven children have been found.
      return new DialogTreeNameBinding((FrameLayout) rootView, etTreeName, fraTreeName, avatarImage,
          closeImage, linTreeEdit, changeText, tvTreeSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
