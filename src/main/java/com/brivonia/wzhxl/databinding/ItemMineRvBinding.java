/*
 * Binds a FrameLayout-rooted item layout containing an ImageView, a LinearLayout, a RecyclerView
 * and a TextView. bind looks the four up in that order and constructs the binding from them and
 * the cast root; the first one not found instead triggers a NullPointerException whose message
 * includes its resource name.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

public final class ItemMineRvBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgBindClose;

  @NonNull
  public final LinearLayout linBind;

  @NonNull
  public final RecyclerView rvMineFun;

  @NonNull
  public final TextView tvBindText;

  /**
   * The four parameters all have distinct types, so a misordered call from bind would fail to
   * compile rather than wire the wrong view.
   */
  private ItemMineRvBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgBindClose,
      @NonNull LinearLayout linBind, @NonNull RecyclerView rvMineFun, @NonNull TextView tvBindText) {
    this.rootView = rootView;
    this.imgBindClose = imgBindClose;
    this.linBind = linBind;
    this.rvMineFun = rvMineFun;
    this.tvBindText = tvBindText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineRvBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block funnels every missing-view case to one throw; id is updated before each
    // lookup so the message names the view that failed.
    missingId: {
      id = R.id.img_bind_close;
      ImageView imgBindClose = ViewBindings.findChildViewById(rootView, id);
      if (imgBindClose == null) {
        break missingId;
      }

      id = R.id.lin_bind;
      LinearLayout linBind = ViewBindings.findChildViewById(rootView, id);
      if (linBind == null) {
        break missingId;
      }

      id = R.id.rv_mine_fun;
      RecyclerView rvMineFun = ViewBindings.findChildViewById(rootView, id);
      if (rvMineFun == null) {
        break missingId;
      }

      id = R.id.tv_bind_text;
      TextView tvBindText = ViewBindings.findChildViewById(rootView, id);
      if (tvBindText == null) {
        break missingId;
      }

      return new ItemMineRvBinding((FrameLayout) rootView, imgBindClose, linBind, rvMineFun,
          tvBindText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
