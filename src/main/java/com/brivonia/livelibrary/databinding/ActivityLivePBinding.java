/*
 * Exposes a FrameLayout root through the ViewBinding contract; getRoot returns whatever the
 * private rootView field holds.
 */
package com.brivonia.livelibrary.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityLivePBinding implements ViewBinding {
    @NonNull
    private FrameLayout rootView;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
