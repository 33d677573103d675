/*
 * Binds a layout consisting of one TextView, exposing that same view as both the root and tipText.
 */
package com.brivonia.community.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemQTipBinding implements ViewBinding {
    @NonNull
    private final TextView rootTextView;

    @NonNull
    public final TextView tipText;

    private ItemQTipBinding(@NonNull TextView rootTextView, @NonNull TextView tipText) {
        this.rootTextView = rootTextView;
        this.tipText = tipText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootTextView;
    }
    @NonNull
    public static ItemQTipBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView textView = (TextView) rootView;

        // Both fields receive the same instance.
        return new ItemQTipBinding(textView, textView);
    }
}
