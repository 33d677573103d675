/*
 * Binds a LinearLayout-rooted layout with one image view and one text view, both found by ID in
 * bind. A missing child makes bind throw with that child's resource name.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

public final class ItemSearchHistoryBinding implements ViewBinding {
    /**
     * The same root passed to bind, returned as is by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgTheme;

    @NonNull
    public final TextView tvKeyword;

    /**
     * Private; bind passes only views it has already checked are non-null.
     */
    private ItemSearchHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgTheme,
            @NonNull TextView tvKeyword) {
        this.rootView = rootView;
        this.imgTheme = imgTheme;
        this.tvKeyword = tvKeyword;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchHistoryBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the first missing one ends in the exception below.
        int id;
        missingId: {
            // img_theme is checked first, so if both children are absent the message names
            // img_theme.
            id = R.id.img_theme;
            ImageView imgTheme = ViewBindings.findChildViewById(rootView, id);
            if (imgTheme == null) {
                break missingId;
            }

            id = R.id.tv_keyword;
            TextView tvKeyword = ViewBindings.findChildViewById(rootView, id);
            if (tvKeyword == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a LinearLayout.
            return new ItemSearchHistoryBinding((LinearLayout) rootView, imgTheme, tvKeyword);
        }
        // id holds whichever lookup broke out of the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
