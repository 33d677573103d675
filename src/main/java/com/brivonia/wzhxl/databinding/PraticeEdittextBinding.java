/*
 * ViewBinding exposing just a FrameLayout root: getRoot returns the rootView field, and there are
 * no child view fields or bind method.
 */
package com.brivonia.wzhxl.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 输入框布局
 */
public final class PraticeEdittextBinding implements ViewBinding {
    @NonNull
    private FrameLayout rootView;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
