/*
 * Binds a dialog whose root is a LinearLayout containing a nested LinearLayout and five TextViews.
 * bind looks up all six children by id before touching the root, stops at the first one missing,
 * and then casts the root while building the instance. The fields give callers direct typed
 * access; nothing here reads or changes the views.
 */
package com.evnevel.kcr.baselibs.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource.ViewIds;

public final class DialogApiBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * This is a child of the root, found by lin_api, not the root itself; rootLayout holds the
     * root.
     */
    @NonNull
    public final LinearLayout apiLayout;

    @NonNull
    public final TextView test1Text;

    /**
     * Field names follow the ids loosely: test1Dev2Text comes from test1_dev2, test2Text and
     * test3Text from test_2 and test_3, and onlineText from test_online.
     */
    @NonNull
    public final TextView test1Dev2Text;

    @NonNull
    public final TextView test2Text;

    @NonNull
    public final TextView test3Text;

    @NonNull
    public final TextView onlineText;

    private DialogApiBinding(@NonNull LinearLayout rootLayout,
            @NonNull LinearLayout apiLayout,
            @NonNull TextView test1Text,
            @NonNull TextView test1Dev2Text,
            @NonNull TextView test2Text,
            @NonNull TextView test3Text,
            @NonNull TextView onlineText) {
        this.rootLayout = rootLayout;
        this.apiLayout = apiLayout;
        this.test1Text = test1Text;
        this.test1Dev2Text = test1Dev2Text;
        this.test2Text = test2Text;
        this.test3Text = test3Text;
        this.onlineText = onlineText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogApiBinding bind(@NonNull View rootView) {
        // The lookups run before the root cast. A missing lin_api therefore produces the
        // NullPointerException even if the root is some other ViewGroup.
        LinearLayout apiLayout = ViewBindings.findChildViewById(rootView, ViewIds.lin_api);
        if (apiLayout == null) {
            throw missingId(rootView, ViewIds.lin_api);
        }

        TextView test1Text = ViewBindings.findChildViewById(rootView, ViewIds.test1);
        if (test1Text == null) {
            throw missingId(rootView, ViewIds.test1);
        }

        TextView test1Dev2Text = ViewBindings.findChildViewById(rootView, ViewIds.test1_dev2);
        if (test1Dev2Text == null) {
            throw missingId(rootView, ViewIds.test1_dev2);
        }

        TextView test2Text = ViewBindings.findChildViewById(rootView, ViewIds.test_2);
        if (test2Text == null) {
            throw missingId(rootView, ViewIds.test_2);
        }

        TextView test3Text = ViewBindings.findChildViewById(rootView, ViewIds.test_3);
        if (test3Text == null) {
            throw missingId(rootView, ViewIds.test_3);
        }

        TextView onlineText = ViewBindings.findChildViewById(rootView, ViewIds.test_online);
        if (onlineText == null) {
            throw missingId(rootView, ViewIds.test_online);
        }

        // Five TextView arguments sit side by side, so their order must match the constructor
        // exactly. A swap compiles but changes which text each field controls.
        return new DialogApiBinding((LinearLayout) rootView, apiLayout, test1Text, test1Dev2Text, test2Text, test3Text,
                onlineText);
    }

    @NonNull
    private static NullPointerException missingId(@NonNull View rootView, int missingId) {
        String missingResourceName = rootView.getResources().getResourceName(missingId);
        return new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
