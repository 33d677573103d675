/*
 * Gives typed access to five views under a FrameLayout root: three LinearLayouts, a RecyclerView
 * and a TextView. bind finds them in the order the fields are declared. It throws a
 * NullPointerException with the resource name of the first id it cannot find. Otherwise it returns
 * a binding whose final fields hold the found views.
 */
package com.brivonia.wzhxl.module_chat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;

public final class FragmentChatWordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout wordAddLayout;

  @NonNull
  public final LinearLayout wordAddCenterLayout;

  @NonNull
  public final LinearLayout wordFunLayout;

  @NonNull
  public final RecyclerView chatWordRecycler;

  @NonNull
  public final TextView sentText;

  private FragmentChatWordBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout wordAddLayout, @NonNull LinearLayout wordAddCenterLayout,
      @NonNull LinearLayout wordFunLayout, @NonNull RecyclerView chatWordRecycler,
      @NonNull TextView sentText) {
    this.rootView = rootView;
    this.wordAddLayout = wordAddLayout;
    this.wordAddCenterLayout = wordAddCenterLayout;
    this.wordFunLayout = wordFunLayout;
    this.chatWordRecycler = chatWordRecycler;
    this.sentText = sentText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup searches the root's descendants. Example: if lin_word_add_center and tv_word_sent
   * are both absent, the block exits at lin_word_add_center, so rv_chat_word and tv_word_sent are
   * never searched and only lin_word_add_center is reported.
   */
  @NonNull
  public static FragmentChatWordBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = ViewIds.lin_word_add;
      LinearLayout wordAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (wordAddLayout == null) {
        break missingId;
      }

      id = ViewIds.lin_word_add_center;
      LinearLayout wordAddCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (wordAddCenterLayout == null) {
        break missingId;
      }

      id = ViewIds.lin_word_fun;
      LinearLayout wordFunLayout = ViewBindings.findChildViewById(rootView, id);
      if (wordFunLayout == null) {
        break missingId;
      }

      id = ViewIds.rv_chat_word;
      RecyclerView chatWordRecycler = ViewBindings.findChildViewById(rootView, id);
      if (chatWordRecycler == null) {
        break missingId;
      }

      id = ViewIds.tv_word_sent;
      TextView sentText = ViewBindings.findChildViewById(rootView, id);
      if (sentText == null) {
        break missingId;
      }

      // Built only after all five lookups succeed; the cast assumes a FrameLayout root.
      return new FragmentChatWordBinding((FrameLayout) rootView, wordAddLayout, wordAddCenterLayout,
          wordFunLayout, chatWordRecycler, sentText);
    }
    // Reached only through a break, with id still naming the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
