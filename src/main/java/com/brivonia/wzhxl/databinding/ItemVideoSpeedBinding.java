/*
 * Binds a FrameLayout-rooted item layout to its text view and a plain View, both found by ID in
 * bind. If either is missing, bind throws and names it.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

/**
 * 视频播放器速率
 */
public final class ItemVideoSpeedBinding implements ViewBinding {
    /**
     * The root given to bind, returned unchanged by getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvVideoSpeed;

    /**
     * Typed as View, so the lookup accepts any view class with this ID.
     */
    @NonNull
    public final View vVideoLine;

    private ItemVideoSpeedBinding(@NonNull FrameLayout rootView, @NonNull TextView tvVideoSpeed,
            @NonNull View vVideoLine) {
        this.rootView = rootView;
        this.tvVideoSpeed = tvVideoSpeed;
        this.vVideoLine = vVideoLine;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideoSpeedBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the first missing one ends in the exception below.
        int id;
        missingId: {
            // tv_video_speed is checked first, so it is the one named when both are missing.
            id = R.id.tv_video_speed;
            TextView tvVideoSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoSpeed == null) {
                break missingId;
            }

            id = R.id.v_video_line;
            View vVideoLine = ViewBindings.findChildViewById(rootView, id);
            if (vVideoLine == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout.
            return new ItemVideoSpeedBinding((FrameLayout) rootView, tvVideoSpeed, vVideoLine);
        }
        // id still holds the failing ID, which getResourceName renders as package:id/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
