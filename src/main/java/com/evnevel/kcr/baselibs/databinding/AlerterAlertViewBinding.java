/*
 * Binds an alert frame made of a FrameLayout root, two LinearLayouts for the background and
 * buttons, and a FrameLayout for content. bind casts the root first, finds the three children in
 * order, and fails on the first absent id. The constructed object just holds these references.
 */
package com.evnevel.kcr.baselibs.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource.ViewIds;

public final class AlerterAlertViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;

    /**
     * Refers to the root itself, taken from the same cast as rootLayout, so it is not a child of
     * the alert.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final LinearLayout alertBackground;

    @NonNull
    public final LinearLayout buttonContainer;

    /**
     * A FrameLayout nested inside the root, distinct from container even though both have the same
     * type.
     */
    @NonNull
    public final FrameLayout contentContainer;

    private AlerterAlertViewBinding(@NonNull FrameLayout rootLayout,
            @NonNull FrameLayout container,
            @NonNull LinearLayout alertBackground,
            @NonNull LinearLayout buttonContainer,
            @NonNull FrameLayout contentContainer) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.alertBackground = alertBackground;
        this.buttonContainer = buttonContainer;
        this.contentContainer = contentContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AlerterAlertViewBinding bind(@NonNull View rootView) {
        FrameLayout container = (FrameLayout) rootView;

        LinearLayout alertBackground = ViewBindings.findChildViewById(rootView, ViewIds.llAlertBackground);
        if (alertBackground == null) {
            throw missingId(rootView, ViewIds.llAlertBackground);
        }

        LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, ViewIds.llButtonContainer);
        if (buttonContainer == null) {
            throw missingId(rootView, ViewIds.llButtonContainer);
        }

        FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, ViewIds.vAlertContentContainer);
        if (contentContainer == null) {
            throw missingId(rootView, ViewIds.vAlertContentContainer);
        }

        // The arguments are positional. container and contentContainer are both FrameLayout, so
        // swapping them compiles but points each field at the wrong view.
        return new AlerterAlertViewBinding((FrameLayout) rootView, container, alertBackground, buttonContainer, contentContainer);
    }

    @NonNull
    private static NullPointerException missingId(@NonNull View rootView, int missingId) {
        // The id's full name is looked up only when bind is already failing, so successful binds
        // never pay for it.
        String missingResourceName = rootView.getResources().getResourceName(missingId);
        return new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
