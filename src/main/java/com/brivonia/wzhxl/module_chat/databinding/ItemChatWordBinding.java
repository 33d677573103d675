/*
 * Gives typed access to the views of one word item built around an EasySwipeMenuLayout, with
 * select, edit and delete icons, an edit row and a content text. bind requires seven children
 * under a FrameLayout root, checked in a fixed order. The first missing id stops the search and is
 * reported in a NullPointerException. The root is cast to FrameLayout only once all seven are
 * found.
 */
package com.brivonia.wzhxl.module_chat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;

import app.ids.ViewIds;

public final class ItemChatWordBinding implements ViewBinding {
  /**
   * Returned by getRoot; cast from the view given to bind only in its final return.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Filled from the id easy_item_word, not from an id matching the field name; the view there must
   * be an EasySwipeMenuLayout or the typed assignment throws ClassCastException.
   */
  @NonNull
  public final EasySwipeMenuLayout easySwipeMenu;

  @NonNull
  public final FrameLayout fraWordContent;

  @NonNull
  public final ImageView imgWordDelete;

  @NonNull
  public final ImageView imgWordEdit;

  /**
   * Filled from img_word_select.
   */
  @NonNull
  public final ImageView imgWordSelect;

  /**
   * Filled from lin_word_edit and must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout linWordEdit;

  @NonNull
  public final TextView tvWordContent;

  /**
   * Private; only bind creates instances, after all seven lookups passed.
   */
  private ItemChatWordBinding(@NonNull FrameLayout rootView,
      @NonNull EasySwipeMenuLayout easySwipeMenu, @NonNull FrameLayout fraWordContent,
      @NonNull ImageView imgWordDelete, @NonNull ImageView imgWordEdit,
      @NonNull ImageView imgWordSelect, @NonNull LinearLayout linWordEdit,
      @NonNull TextView tvWordContent) {
    this.rootView = rootView;
    this.easySwipeMenu = easySwipeMenu;
    this.fraWordContent = fraWordContent;
    this.imgWordDelete = imgWordDelete;
    this.imgWordEdit = imgWordEdit;
    this.imgWordSelect = imgWordSelect;
    this.linWordEdit = linWordEdit;
    this.tvWordContent = tvWordContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatWordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null lookup breaks out with id left on that view, so later ids are not checked;
    // easy_item_word, checked first, is reported ahead of any other missing view.
    missingId: {
      id = ViewIds.easy_item_word;
      EasySwipeMenuLayout easySwipeMenu = ViewBindings.findChildViewById(rootView, id);
      if (easySwipeMenu == null) {
        break missingId;
      }

      id = ViewIds.fra_word_content;
      FrameLayout fraWordContent = ViewBindings.findChildViewById(rootView, id);
      if (fraWordContent == null) {
        break missingId;
      }

      id = ViewIds.img_word_delete;
      ImageView imgWordDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgWordDelete == null) {
        break missingId;
      }

      id = ViewIds.img_word_edit;
      ImageView imgWordEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgWordEdit == null) {
        break missingId;
      }

      id = ViewIds.img_word_select;
      ImageView imgWordSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgWordSelect == null) {
        break missingId;
      }

      id = ViewIds.lin_word_edit;
      LinearLayout linWordEdit = ViewBindings.findChildViewById(rootView, id);
      if (linWordEdit == null) {
        break missingId;
      }

      // Last lookup; reached only when the six views before it were all found.
      id = ViewIds.tv_word_content;
      TextView tvWordContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWordContent == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException, after all lookups
      // succeeded.
      return new ItemChatWordBinding((FrameLayout) rootView, easySwipeMenu, fraWordContent,
          imgWordDelete, imgWordEdit, imgWordSelect, linWordEdit, tvWordContent);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
