/*
 * Binds a layout rooted at a ConstraintLayout to eight required children: a header container,
 * image views, a LinearLayout, a RecyclerView, a TextView and a plain View. bind checks them in
 * declaration order and builds the binding only when all eight are found. The first missing one
 * stops the checks, and its resource name goes into the NullPointerException that bind throws.
 * getRoot hands back the root view given to bind.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

public final class FragmentMine3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout conHeader;

  @NonNull
  public final ImageView imgMineHeader;

  @NonNull
  public final ImageView imgMineMsg;

  /**
   * An AppCompatImageView, unlike the two plain ImageView fields above, so the layout must use
   * that class or a subclass under this ID.
   */
  @NonNull
  public final AppCompatImageView imgMineSetting;

  @NonNull
  public final LinearLayout linMineHeader;

  @NonNull
  public final RecyclerView rvMine;

  @NonNull
  public final TextView tvMsgText;

  /**
   * Plain View type, so any widget placed under v_state passes the lookup.
   */
  @NonNull
  public final View vState;

  /**
   * Reachable only from bind, after each child has passed its null check.
   */
  private FragmentMine3Binding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout conHeader,
      @NonNull ImageView imgMineHeader, @NonNull ImageView imgMineMsg,
      @NonNull AppCompatImageView imgMineSetting, @NonNull LinearLayout linMineHeader,
      @NonNull RecyclerView rvMine, @NonNull TextView tvMsgText, @NonNull View vState) {
    this.root = root;
    this.conHeader = conHeader;
    this.imgMineHeader = imgMineHeader;
    this.imgMineMsg = imgMineMsg;
    this.imgMineSetting = imgMineSetting;
    this.linMineHeader = linMineHeader;
    this.rvMine = rvMine;
    this.tvMsgText = tvMsgText;
    this.vState = vState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * rootView must be the inflated root of this layout; child lookups search beneath it, and it is
   * cast to ConstraintLayout only at the end.
   */
  @NonNull
  public static FragmentMine3Binding bind(@NonNull View rootView) {
    int id;
    // Any null lookup leaves this block early and never reaches the return statement.
    missingId: {
      id = R.id.con_header;
      ConstraintLayout conHeader = ViewBindings.findChildViewById(rootView, id);
      if (conHeader == null) {
        break missingId;
      }

      id = R.id.img_mine_header;
      ImageView imgMineHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgMineHeader == null) {
        break missingId;
      }

      id = R.id.img_mine_msg;
      ImageView imgMineMsg = ViewBindings.findChildViewById(rootView, id);
      if (imgMineMsg == null) {
        break missingId;
      }

      id = R.id.img_mine_setting;
      AppCompatImageView imgMineSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgMineSetting == null) {
        break missingId;
      }

      id = R.id.lin_mine_header;
      LinearLayout linMineHeader = ViewBindings.findChildViewById(rootView, id);
      if (linMineHeader == null) {
        break missingId;
      }

      id = R.id.rv_mine;
      RecyclerView rvMine = ViewBindings.findChildViewById(rootView, id);
      if (rvMine == null) {
        break missingId;
      }

      id = R.id.tv_msg_text;
      TextView tvMsgText = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgText == null) {
        break missingId;
      }

      id = R.id.v_state;
      View vState = ViewBindings.findChildViewById(rootView, id);
      if (vState == null) {
        break missingId;
      }

      // The root cast comes last, so a non-ConstraintLayout root fails only after all eight child
      // lookups have passed.
      return new FragmentMine3Binding((ConstraintLayout) rootView, conHeader, imgMineHeader,
          imgMineMsg, imgMineSetting, linMineHeader, rvMine, tvMsgText, vState);
    }
    // For example, if tv_msg_text is absent, the lookups for con_header through rv_mine have
    // passed, id equals R.id.tv_msg_text, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
