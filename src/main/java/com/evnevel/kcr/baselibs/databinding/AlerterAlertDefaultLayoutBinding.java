/*
 * Binds an alert card whose root is a CardView, resolving its icon frame, icon image, message text
 * and title text by id. bind looks up the four children in that order and throws on the first one
 * that is absent. Only then does it cast the root to CardView while passing everything to the
 * private constructor. getRoot returns that CardView.
 */
package com.evnevel.kcr.baselibs.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource.ViewIds;

public final class AlerterAlertDefaultLayoutBinding implements ViewBinding {
    /**
     * The root is a CardView, not a FrameLayout, so callers of getRoot get card-specific methods
     * without casting.
     */
    @NonNull
    private final CardView rootCard;

    @NonNull
    public final FrameLayout iconContainer;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView messageText;

    @NonNull
    public final AppCompatTextView titleText;

    private AlerterAlertDefaultLayoutBinding(@NonNull CardView rootCard,
            @NonNull FrameLayout iconContainer,
            @NonNull AppCompatImageView iconImage,
            @NonNull AppCompatTextView messageText,
            @NonNull AppCompatTextView titleText) {
        this.rootCard = rootCard;
        this.iconContainer = iconContainer;
        this.iconImage = iconImage;
        this.messageText = messageText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootCard;
    }

    @NonNull
    public static AlerterAlertDefaultLayoutBinding bind(@NonNull View rootView) {
        // No root cast precedes these lookups. A missing flIconContainer is reported even when the
        // root is not a CardView, and the ClassCastException would only come at the return.
        FrameLayout iconContainer = ViewBindings.findChildViewById(rootView, ViewIds.flIconContainer);
        if (iconContainer == null) {
            throw missingId(rootView, ViewIds.flIconContainer);
        }

        AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, ViewIds.ivIcon);
        if (iconImage == null) {
            throw missingId(rootView, ViewIds.ivIcon);
        }

        // tvText fills messageText and tvTitle fills titleText. The field names and ids differ, so
        // trace by id.
        AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, ViewIds.tvText);
        if (messageText == null) {
            throw missingId(rootView, ViewIds.tvText);
        }

        AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, ViewIds.tvTitle);
        if (titleText == null) {
            throw missingId(rootView, ViewIds.tvTitle);
        }

        return new AlerterAlertDefaultLayoutBinding((CardView) rootView, iconContainer, iconImage, messageText, titleText);
    }

    @NonNull
    private static NullPointerException missingId(@NonNull View rootView, int missingId) {
        String missingResourceName = rootView.getResources().getResourceName(missingId);
        return new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
