/*
 * Binds a FrameLayout screen holding one TextView and one EditText, failing if either is missing.
 * bind casts the root, finds the two children by id, and passes them with the root to the private
 * constructor.
 */
package com.evnevel.kcr.baselibs.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource.ViewIds;

public final class ActivityTestMylibBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView openText;

    /**
     * This EditText's id is tv_text, and the TextView above uses tv_open. Here the tv_ prefix does
     * not indicate the widget type.
     */
    @NonNull
    public final EditText textInput;

    private ActivityTestMylibBinding(@NonNull FrameLayout rootLayout,
            @NonNull FrameLayout container,
            @NonNull TextView openText,
            @NonNull EditText textInput) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.openText = openText;
        this.textInput = textInput;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityTestMylibBinding bind(@NonNull View rootView) {
        // Casting first means a root that is not a FrameLayout throws ClassCastException before
        // either lookup. container and the private root end up as one object.
        FrameLayout container = (FrameLayout) rootView;

        TextView openText = ViewBindings.findChildViewById(rootView, ViewIds.tv_open);
        if (openText == null) {
            throw missingId(rootView, ViewIds.tv_open);
        }

        // If tv_text resolves to a view that is not an EditText, the assignment of the generic
        // result fails with ClassCastException rather than with the missing-id
        // NullPointerException.
        EditText textInput = ViewBindings.findChildViewById(rootView, ViewIds.tv_text);
        if (textInput == null) {
            throw missingId(rootView, ViewIds.tv_text);
        }

        return new ActivityTestMylibBinding((FrameLayout) rootView, container, openText, textInput);
    }

    @NonNull
    private static NullPointerException missingId(@NonNull View rootView, int missingId) {
        String missingResourceName = rootView.getResources().getResourceName(missingId);
        return new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
