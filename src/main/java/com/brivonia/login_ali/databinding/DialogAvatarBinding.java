/*
 * Binds the views of the avatar change dialog from an inflated layout whose root is a FrameLayout.
 * bind looks up four children in order: a LinearLayout container and three TextViews for cancel,
 * photo and take. Each lookup first stores its ID, so a null result breaks to code that throws a
 * NullPointerException naming that ID. Otherwise the private constructor stores the root and the
 * four views in public final fields.
 */
package com.brivonia.login_ali.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.login_ali.ViewIds;

/**
 * 头像修改dialog
 */
public final class DialogAvatarBinding implements ViewBinding
{
    /**
     * The view passed to bind; linEmailRoot is a separate child found by lin_email_root, not this
     * root.
     */
    @NonNull
    private final FrameLayout root;
    /* 根布局 */
    @NonNull
    public final LinearLayout linEmailRoot;
    /*取消文字*/
    @NonNull
    public final TextView cancelText;
    /*照片文字*/
    @NonNull
    public final TextView photoText;
    /*拍照文字*/
    @NonNull
    public final TextView takeText;

    /**
     * The argument order at the call in bind must match this list, since the three TextView
     * parameters share a type and a swap would still compile.
     */
    private DialogAvatarBinding(@NonNull FrameLayout root, @NonNull LinearLayout linEmailRoot, @NonNull TextView cancelText, @NonNull TextView photoText, @NonNull TextView takeText) {
        this.root = root;
        this.linEmailRoot = linEmailRoot;
        this.cancelText = cancelText;
        this.photoText = photoText;
        this.takeText = takeText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogAvatarBinding bind(@NonNull View view) {
        // Tracks the ID being looked up, so the error path can name it.
        int id;
        missingId: {
            // The cast follows the field type, so a non-LinearLayout at lin_email_root throws
            // ClassCastException rather than the missing-view exception.
            id = ViewIds.lin_email_root;
            LinearLayout linEmailRoot = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (linEmailRoot == null) {
                break missingId;
            }

            id = ViewIds.tv_avatar_cancel;
            TextView cancelText = (TextView) ViewBindings.findChildViewById(view, id);
            if (cancelText == null) {
                break missingId;
            }

            id = ViewIds.tv_avatar_photo;
            TextView photoText = (TextView) ViewBindings.findChildViewById(view, id);
            if (photoText == null) {
                break missingId;
            }

            id = ViewIds.tv_avatar_take;
            TextView takeText = (TextView) ViewBindings.findChildViewById(view, id);
            if (takeText == null) {
                break missingId;
            }

            // Built only when all four lookups succeeded; the root cast fails with
            // ClassCastException if the passed view is not a FrameLayout.
            return new DialogAvatarBinding((FrameLayout) view, linEmailRoot, cancelText, photoText,
                    takeText);
        }
        // For example, if tv_avatar_photo were absent, id would still hold that constant here and
        // the message would end with its resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
