/*
 * Binds the views of one inflated item layout whose root is a FrameLayout to typed fields. The
 * constructor is private, so the static bind method is the only way to get an instance. bind looks
 * up nine child views by resource ID below the given root. It then either builds the binding from
 * all of them or throws, naming the first ID it could not find. Every field is final and keeps the
 * views found at bind time.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

public final class ItemRecomWaitOrderBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to FrameLayout; getRoot returns this same instance.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout conRecomOrder;

    @NonNull
    public final ImageView imgRecomOrderAvatar;

    @NonNull
    public final TextView tvRecomOrder;

    @NonNull
    public final TextView tvRecomOrderGo;

    @NonNull
    public final TextView tvRecomOrderName;

    @NonNull
    public final TextView tvRecomOrderTime;

    @NonNull
    public final TextView tvRecomOrderTip;

    @NonNull
    public final TextView tvRecomOrderType;

    @NonNull
    public final View vRecomOrder;

    /**
     * Private, so instances come only from bind, which has already checked that none of these
     * views is null.
     */
    private ItemRecomWaitOrderBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout conRecomOrder, @NonNull ImageView imgRecomOrderAvatar,
            @NonNull TextView tvRecomOrder, @NonNull TextView tvRecomOrderGo,
            @NonNull TextView tvRecomOrderName, @NonNull TextView tvRecomOrderTime,
            @NonNull TextView tvRecomOrderTip, @NonNull TextView tvRecomOrderType,
            @NonNull View vRecomOrder) {
        this.rootView = rootView;
        this.conRecomOrder = conRecomOrder;
        this.imgRecomOrderAvatar = imgRecomOrderAvatar;
        this.tvRecomOrder = tvRecomOrder;
        this.tvRecomOrderGo = tvRecomOrderGo;
        this.tvRecomOrderName = tvRecomOrderName;
        this.tvRecomOrderTime = tvRecomOrderTime;
        this.tvRecomOrderTip = tvRecomOrderTip;
        this.tvRecomOrderType = tvRecomOrderType;
        this.vRecomOrder = vRecomOrder;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Callers pass the root of a view inflated from the matching layout. When several children are
     * missing, the lookup order below decides which ID is reported.
     */
    @NonNull
    public static ItemRecomWaitOrderBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the first missing one ends in the exception below.
        int id;
        // Labelled block: each failed lookup breaks out to the error path, and only the final
        // return leaves normally.
        missingId: {
            // id is reassigned before each lookup, so after a break it still holds the ID that
            // just failed.
            id = R.id.con_recom_order;
            ConstraintLayout conRecomOrder = ViewBindings.findChildViewById(rootView, id);
            if (conRecomOrder == null) {
                break missingId;
            }

            id = R.id.img_recom_order_avatar;
            ImageView imgRecomOrderAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imgRecomOrderAvatar == null) {
                break missingId;
            }

            id = R.id.tv_recom_order;
            // If a view with this ID exists but is not a TextView, the implicit cast on assignment
            // throws ClassCastException instead of taking the missing-ID path.
            TextView tvRecomOrder = ViewBindings.findChildViewById(rootView, id);
            if (tvRecomOrder == null) {
                break missingId;
            }

            id = R.id.tv_recom_order_go;
            TextView tvRecomOrderGo = ViewBindings.findChildViewById(rootView, id);
            if (tvRecomOrderGo == null) {
                break missingId;
            }

            id = R.id.tv_recom_order_name;
            TextView tvRecomOrderName = ViewBindings.findChildViewById(rootView, id);
            if (tvRecomOrderName == null) {
                break missingId;
            }

            id = R.id.tv_recom_order_time;
            TextView tvRecomOrderTime = ViewBindings.findChildViewById(rootView, id);
            if (tvRecomOrderTime == null) {
                break missingId;
            }

            id = R.id.tv_recom_order_tip;
            TextView tvRecomOrderTip = ViewBindings.findChildViewById(rootView, id);
            if (tvRecomOrderTip == null) {
                break missingId;
            }

            id = R.id.tv_recom_order_type;
            TextView tvRecomOrderType = ViewBindings.findChildViewById(rootView, id);
            if (tvRecomOrderType == null) {
                break missingId;
            }

            id = R.id.v_recom_order;
            View vRecomOrder = ViewBindings.findChildViewById(rootView, id);
            if (vRecomOrder == null) {
                break missingId;
            }

            // Reached only when all nine children were found; the cast throws ClassCastException
            // if the root is not a FrameLayout.
            return new ItemRecomWaitOrderBinding((FrameLayout) rootView, conRecomOrder,
                    imgRecomOrderAvatar, tvRecomOrder, tvRecomOrderGo, tvRecomOrderName,
                    tvRecomOrderTime, tvRecomOrderTip, tvRecomOrderType, vRecomOrder);
        }
        // Example: if only tv_recom_order_go is absent, the first three lookups succeed and id
        // still holds R.id.tv_recom_order_go. getResourceName turns that into the
        // package:id/tv_recom_order_go form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
