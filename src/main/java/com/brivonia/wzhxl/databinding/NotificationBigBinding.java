/*
 * Implements ViewBinding with only a FrameLayout root; getRoot hands back the rootView field, and
 * no child views are bound.
 */
package com.brivonia.wzhxl.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 通知栏
 */
public final class NotificationBigBinding implements ViewBinding {
    @NonNull
    private FrameLayout rootView;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
