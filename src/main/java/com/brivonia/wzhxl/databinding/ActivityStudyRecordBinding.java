/*
 * Binds an already inflated view tree whose root is a LinearLayout, resolving three required
 * descendants by id into final public fields. Instances come only from the static bind method,
 * since the constructor is private. bind checks the ids in a fixed order and throws at the first
 * absent view, so a returned binding has every field set.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;
import com.melrenia.des.widget.views.CustomScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityStudyRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView imgMsgBack;

  @NonNull
  public final MagicIndicator magicMsgTop;

  @NonNull
  public final CustomScrollViewPager viewpagerMsg;

  private ActivityStudyRecordBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView imgMsgBack, @NonNull MagicIndicator magicMsgTop,
      @NonNull CustomScrollViewPager viewpagerMsg) {
    this.rootLayout = rootLayout;
    this.imgMsgBack = imgMsgBack;
    this.magicMsgTop = magicMsgTop;
    this.viewpagerMsg = viewpagerMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Each id is searched for beneath rootView. If img_msg_back is found but magic_msg_top is not,
   * id still holds R.id.magic_msg_top at the break, so the message names magic_msg_top and
   * viewpager_msg is never looked up.
   */
  @NonNull
  public static ActivityStudyRecordBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_msg_back;
      ImageView imgMsgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgMsgBack == null) {
        break missingId;
      }

      id = R.id.magic_msg_top;
      MagicIndicator magicMsgTop = ViewBindings.findChildViewById(rootView, id);
      if (magicMsgTop == null) {
        break missingId;
      }

      id = R.id.viewpager_msg;
      CustomScrollViewPager viewpagerMsg = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerMsg == null) {
        break missingId;
      }

      // The root cast comes after all three lookups, so a root that is not a LinearLayout raises
      // ClassCastException only once every child has been found.
      return new ActivityStudyRecordBinding((LinearLayout) rootView, imgMsgBack, magicMsgTop,
          viewpagerMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
