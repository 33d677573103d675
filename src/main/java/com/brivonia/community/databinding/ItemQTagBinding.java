/*
 * Binding whose root is a single TextView, returned by getRoot.
 */
package com.brivonia.community.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemQTagBinding implements ViewBinding {
    @NonNull
    private TextView rootTextView;

    @Override
    @NonNull
    public TextView getRoot() {
        return rootTextView;
    }
}
