/*
 * Holds typed references to a FrameLayout root with a close image, a text view, a LinearLayout and
 * a RecyclerView. bind resolves the four children in order and builds an immutable holder. If any
 * child is absent, it throws a NullPointerException naming the first absent id.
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

public final class DialogGoodListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imgLiveGoodListClose;

    /**
     * Typed as TextView despite the img prefix; any other view class at
     * ResourceIds.img_live_good_service makes bind raise ClassCastException.
     */
    @NonNull
    public final TextView imgLiveGoodService;

    @NonNull
    public final LinearLayout linGood;

    /**
     * bind only locates this RecyclerView; it sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rvGoodList;

    private DialogGoodListBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgLiveGoodListClose,
            @NonNull TextView imgLiveGoodService, @NonNull LinearLayout linGood,
            @NonNull RecyclerView rvGoodList) {
        this.rootView = rootView;
        this.imgLiveGoodListClose = imgLiveGoodListClose;
        this.imgLiveGoodService = imgLiveGoodService;
        this.linGood = linGood;
        this.rvGoodList = rvGoodList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * The root is cast to FrameLayout only after the four lookups succeed, so a missing child is
     * reported before a wrong root type.
     */
    @NonNull
    public static DialogGoodListBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = ResourceIds.img_live_good_list_close;
            ImageView imgLiveGoodListClose = ViewBindings.findChildViewById(rootView, id);
            if (imgLiveGoodListClose == null) {
                break missingId;
            }

            id = ResourceIds.img_live_good_service;
            TextView imgLiveGoodService = ViewBindings.findChildViewById(rootView, id);
            if (imgLiveGoodService == null) {
                break missingId;
            }

            id = ResourceIds.lin_good;
            LinearLayout linGood = ViewBindings.findChildViewById(rootView, id);
            if (linGood == null) {
                break missingId;
            }

            id = ResourceIds.rv_good_list;
            RecyclerView rvGoodList = ViewBindings.findChildViewById(rootView, id);
            if (rvGoodList == null) {
                break missingId;
            }

            return new DialogGoodListBinding((FrameLayout) rootView, imgLiveGoodListClose,
                    imgLiveGoodService, linGood, rvGoodList);
        }
        // id holds the lookup that failed. For example, it is ResourceIds.rv_good_list when only
        // the list is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
