/*
 * Checks that an inflated FrameLayout splash screen contains its loading layout and loading text,
 * and keeps typed references to them alongside the root. bind finds both children, throws on the
 * first missing one, then builds the instance.
 */
package com.evnevel.kcr.baselibs.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource.ViewIds;

public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final LinearLayout loadingLayout;

    @NonNull
    public final TextView splashLoadText;

    private ActivitySplashBinding(@NonNull FrameLayout rootLayout,
            @NonNull LinearLayout loadingLayout,
            @NonNull TextView splashLoadText) {
        this.rootLayout = rootLayout;
        this.loadingLayout = loadingLayout;
        this.splashLoadText = splashLoadText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // The children are looked up before the root is cast. A missing lin_error therefore
        // surfaces as a NullPointerException even when the root is not a FrameLayout.
        LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, ViewIds.lin_error);
        if (loadingLayout == null) {
            throw missingId(rootView, ViewIds.lin_error);
        }

        TextView splashLoadText = ViewBindings.findChildViewById(rootView, ViewIds.tv_splash_load);
        if (splashLoadText == null) {
            throw missingId(rootView, ViewIds.tv_splash_load);
        }

        return new ActivitySplashBinding((FrameLayout) rootView, loadingLayout, splashLoadText);
    }

    @NonNull
    private static NullPointerException missingId(@NonNull View rootView, int missingId) {
        // getResourceName turns the numeric id into its full resource name for the message. An id
        // with no resource would throw Resources.NotFoundException here instead.
        String missingResourceName = rootView.getResources().getResourceName(missingId);
        return new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
