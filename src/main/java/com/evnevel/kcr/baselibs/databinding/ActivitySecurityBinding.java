/*
 * Wraps an inflated FrameLayout screen and resolves three required child views by id, failing fast
 * when any is missing. bind is the only way to create it: it casts the root, looks up each id
 * among the root's descendants in a fixed order, and passes the results to the private
 * constructor, so every public field is set once and is non-null.
 */
package com.evnevel.kcr.baselibs.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource.ViewIds;

public final class ActivitySecurityBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final RelativeLayout settingCancel;

    @NonNull
    public final RelativeLayout settingMove;

    @NonNull
    public final View securityLine;

    private ActivitySecurityBinding(@NonNull FrameLayout rootLayout,
            @NonNull FrameLayout container,
            @NonNull RelativeLayout settingCancel,
            @NonNull RelativeLayout settingMove,
            @NonNull View securityLine) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.settingCancel = settingCancel;
        this.settingMove = settingMove;
        this.securityLine = securityLine;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivitySecurityBinding bind(@NonNull View rootView) {
        // The cast comes first, so a root of another type throws ClassCastException before any id
        // lookup. container and the private root field end up as the same object.
        FrameLayout container = (FrameLayout) rootView;

        // findChildViewById searches the root's children and their subtrees, not the root itself.
        // The first missing id stops bind with the exception that missingId builds.
        RelativeLayout settingCancel = ViewBindings.findChildViewById(rootView, ViewIds.tv_setting_cancel);
        if (settingCancel == null) {
            throw missingId(rootView, ViewIds.tv_setting_cancel);
        }

        RelativeLayout settingMove = ViewBindings.findChildViewById(rootView, ViewIds.tv_setting_move);
        if (settingMove == null) {
            throw missingId(rootView, ViewIds.tv_setting_move);
        }

        View securityLine = ViewBindings.findChildViewById(rootView, ViewIds.v_security_line);
        if (securityLine == null) {
            throw missingId(rootView, ViewIds.v_security_line);
        }

        return new ActivitySecurityBinding(
                (FrameLayout) rootView,
                container,
                settingCancel,
                settingMove,
                securityLine);
    }

    @NonNull
    private static NullPointerException missingId(@NonNull View rootView, int missingId) {
        // For an absent tv_setting_move, the message is the fixed prefix followed by a name of the
        // form package:id/tv_setting_move.
        String missingResourceName = rootView.getResources().getResourceName(missingId);
        return new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
