/*
 * ViewBinding that holds only a ConstraintLayout root and returns it from getRoot; no child view
 * fields are bound.
 */
package com.brivonia.wzhxl.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 学习记录项
 */
public final class ViewgroupStudyRecoredBinding implements ViewBinding {
    @NonNull
    private ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
