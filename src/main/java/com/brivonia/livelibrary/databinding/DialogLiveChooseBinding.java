/*
 * Binds a FrameLayout root that holds one required RecyclerView. bind looks up that single id and
 * returns an immutable holder, or throws a NullPointerException naming the id if it is absent.
 */
package com.brivonia.livelibrary.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.livelibrary.ResourceIds;

public final class DialogLiveChooseBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView rvLiveChoose;

    private DialogLiveChooseBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView rvLiveChoose) {
        this.rootView = rootView;
        this.rvLiveChoose = rvLiveChoose;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With only one lookup, the failure paths are the missing-id exception and a
     * ClassCastException. The latter occurs if the id names a view that is not a RecyclerView or
     * if the root is not a FrameLayout.
     */
    @NonNull
    public static DialogLiveChooseBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = ResourceIds.rv_live_choose;
            RecyclerView rvLiveChoose = ViewBindings.findChildViewById(rootView, id);
            if (rvLiveChoose == null) {
                break missingId;
            }

            return new DialogLiveChooseBinding((FrameLayout) rootView, rvLiveChoose);
        }
        // Reached only when rv_live_choose is absent, since that is the sole break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
