/*
 * Binds the views of the verification code dialog from an inflated layout with a FrameLayout root.
 * bind resolves nine children in a fixed order (one ConstraintLayout, three FrameLayouts, three
 * ImageViews and two TextViews), assigning each ID to id before its lookup. The first null result
 * breaks out of the labeled block, and a NullPointerException is thrown with that ID's resource
 * name. When all nine are found, the private constructor stores them with the root in public final
 * fields, and getRoot returns the root.
 */
package com.brivonia.login_ali.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.login_ali.ViewIds;

/**
 * 验证码dialog
 */
public final class DialogCheckCodeBinding implements ViewBinding
{
    /**
     * The view passed to bind, cast to FrameLayout.
     */
    @NonNull
    private final FrameLayout root;
    @NonNull
    public final ConstraintLayout conCheckClick;
    /**
     * checkClickFrame, checkClickDebugFrame and checkTextFrame share the FrameLayout type and come
     * from fra_check_click, fra_check_click_debug and fra_check_text respectively.
     */
    @NonNull
    public final FrameLayout checkClickFrame;
    @NonNull
    public final FrameLayout checkClickDebugFrame;
    @NonNull
    public final FrameLayout checkTextFrame;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final ImageView photoIcon;
    /**
     * Looked up by img_check_refresh but cast to TextView, so the layout must place a TextView or
     * subclass at that ID.
     */
    @NonNull
    public final TextView refreshText;
    @NonNull
    public final ImageView textIcon;
    @NonNull
    public final TextView titleText;

    /**
     * The parameter order mirrors the call in bind; the FrameLayout and ImageView groups each
     * share a type, so misordered arguments would compile and bind the wrong views.
     */
    private DialogCheckCodeBinding(@NonNull FrameLayout root, @NonNull ConstraintLayout conCheckClick, @NonNull FrameLayout checkClickFrame, @NonNull FrameLayout checkClickDebugFrame, @NonNull FrameLayout checkTextFrame, @NonNull ImageView closeIcon, @NonNull ImageView photoIcon, @NonNull TextView refreshText, @NonNull ImageView textIcon, @NonNull TextView titleText) {
        this.root = root;
        this.conCheckClick = conCheckClick;
        this.checkClickFrame = checkClickFrame;
        this.checkClickDebugFrame = checkClickDebugFrame;
        this.checkTextFrame = checkTextFrame;
        this.closeIcon = closeIcon;
        this.photoIcon = photoIcon;
        this.refreshText = refreshText;
        this.textIcon = textIcon;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogCheckCodeBinding bind(@NonNull View view) {
        // Set before every lookup, so that after a break it identifies the missing view.
        int id;
        // Any break skips the return and lands on the throw below.
        missingId: {
            id = ViewIds.con_check_click;
            ConstraintLayout conCheckClick = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (conCheckClick == null) {
                break missingId;
            }

            id = ViewIds.fra_check_click;
            FrameLayout checkClickFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (checkClickFrame == null) {
                break missingId;
            }

            id = ViewIds.fra_check_click_debug;
            FrameLayout checkClickDebugFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (checkClickDebugFrame == null) {
                break missingId;
            }

            id = ViewIds.fra_check_text;
            FrameLayout checkTextFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (checkTextFrame == null) {
                break missingId;
            }

            id = ViewIds.img_check_close;
            ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = ViewIds.img_check_photo;
            ImageView photoIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (photoIcon == null) {
                break missingId;
            }

            // ClassCastException is raised here, rather than the missing-view error, if the view
            // at this ID is not a TextView.
            id = ViewIds.img_check_refresh;
            TextView refreshText = (TextView) ViewBindings.findChildViewById(view, id);
            if (refreshText == null) {
                break missingId;
            }

            id = ViewIds.img_check_text;
            ImageView textIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (textIcon == null) {
                break missingId;
            }

            id = ViewIds.tv_check_title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            // All nine children were found; the root cast still fails with ClassCastException if
            // the passed view is not a FrameLayout.
            return new DialogCheckCodeBinding((FrameLayout) view, conCheckClick, checkClickFrame,
                    checkClickDebugFrame, checkTextFrame, closeIcon, photoIcon, refreshText, textIcon,
                    titleText);
        }
        // For example, if fra_check_text were missing, the fourth lookup would break with id set
        // to it, so that entry's name is what the message reports.
        String missingId = view.getResources().getResourceName(id);
        // No binding is returned in this case; the caller receives the exception instead.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
