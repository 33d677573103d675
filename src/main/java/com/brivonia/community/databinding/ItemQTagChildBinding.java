/*
 * Binds a layout whose root is itself a TextView, so the same view serves as both the root and
 * childText.
 */
package com.brivonia.community.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemQTagChildBinding implements ViewBinding {
    @NonNull
    private final TextView rootTextView;

    @NonNull
    public final TextView childText;

    private ItemQTagChildBinding(@NonNull TextView rootTextView, @NonNull TextView childText) {
        this.rootTextView = rootTextView;
        this.childText = childText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootTextView;
    }
    @NonNull
    public static ItemQTagChildBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView textView = (TextView) rootView;

        // The same instance is passed twice, so changing childText changes the root.
        return new ItemQTagChildBinding(textView, textView);
    }
}
