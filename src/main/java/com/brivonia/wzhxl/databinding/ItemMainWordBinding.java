/*
 * Binds a list-item layout whose FrameLayout root carries a single TextView, exposing it as
 * tvMainWord. bind finds that TextView by id and wraps it with the root; if it is absent, bind
 * throws a NullPointerException carrying the id's resource name instead of returning a binding.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

public final class ItemMainWordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvMainWord;

  private ItemMainWordBinding(@NonNull FrameLayout rootView, @NonNull TextView tvMainWord) {
    this.rootView = rootView;
    this.tvMainWord = tvMainWord;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainWordBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives the lone lookup a jump target; on break, id still names the view
    // that was not found.
    missingId: {
      id = R.id.tv_main_word;
      TextView tvMainWord = ViewBindings.findChildViewById(rootView, id);
      if (tvMainWord == null) {
        break missingId;
      }

      return new ItemMainWordBinding((FrameLayout) rootView, tvMainWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
