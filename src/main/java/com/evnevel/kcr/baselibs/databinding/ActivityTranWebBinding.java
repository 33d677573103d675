/*
 * Holds a FrameLayout root and returns it from getRoot, with no child views bound.
 */
package com.evnevel.kcr.baselibs.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityTranWebBinding implements ViewBinding {

    @NonNull
    private FrameLayout rootLayout;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }
}
