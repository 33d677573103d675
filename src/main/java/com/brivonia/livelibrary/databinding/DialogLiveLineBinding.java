/*
 * Holds typed references to a FrameLayout root with a close image, a LinearLayout container, a
 * RecyclerView list and a TextView. bind resolves these four ids in order and builds an immutable
 * holder. If any id is absent, it throws a NullPointerException naming the first one.
 */
package com.brivonia.livelibrary.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.livelibrary.ResourceIds;

public final class DialogLiveLineBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imgLineClose;

    @NonNull
    public final LinearLayout linLineContain;

    @NonNull
    public final RecyclerView rvLineList;

    /**
     * Bound unconditionally alongside rvLineList; bind sets no visibility on either, so choosing
     * which one shows is left to the caller.
     */
    @NonNull
    public final TextView tvLineNone;

    private DialogLiveLineBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgLineClose,
            @NonNull LinearLayout linLineContain, @NonNull RecyclerView rvLineList,
            @NonNull TextView tvLineNone) {
        this.rootView = rootView;
        this.imgLineClose = imgLineClose;
        this.linLineContain = linLineContain;
        this.rvLineList = rvLineList;
        this.tvLineNone = tvLineNone;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups stop at the first null. For example, if img_line_close and lin_line_contain exist
     * but rv_line_list does not, tv_line_none is never searched and the exception names
     * rv_line_list.
     */
    @NonNull
    public static DialogLiveLineBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = ResourceIds.img_line_close;
            ImageView imgLineClose = ViewBindings.findChildViewById(rootView, id);
            if (imgLineClose == null) {
                break missingId;
            }

            id = ResourceIds.lin_line_contain;
            LinearLayout linLineContain = ViewBindings.findChildViewById(rootView, id);
            if (linLineContain == null) {
                break missingId;
            }

            id = ResourceIds.rv_line_list;
            RecyclerView rvLineList = ViewBindings.findChildViewById(rootView, id);
            if (rvLineList == null) {
                break missingId;
            }

            id = ResourceIds.tv_line_none;
            TextView tvLineNone = ViewBindings.findChildViewById(rootView, id);
            if (tvLineNone == null) {
                break missingId;
            }

            return new DialogLiveLineBinding((FrameLayout) rootView, imgLineClose, linLineContain,
                    rvLineList, tvLineNone);
        }
        // getResourceName throws Resources.NotFoundException instead of returning if id is not a
        // known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
