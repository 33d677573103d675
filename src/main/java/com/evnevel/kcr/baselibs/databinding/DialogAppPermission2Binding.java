/*
 * Binds a permission dialog built on a FrameLayout, giving typed access to an inner LinearLayout
 * plus title and content TextViews. bind casts the root, resolves the three children in order, and
 * throws a NullPointerException naming the first id that is absent. Otherwise it passes everything
 * to the private constructor.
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

public final class DialogAppPermission2Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;

    /**
     * Same object as rootLayout; both come from the single cast of the view passed to bind.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final LinearLayout permissionLayout;

    @NonNull
    public final TextView permissionContentText;

    @NonNull
    public final TextView permissionTitleText;

    private DialogAppPermission2Binding(@NonNull FrameLayout rootLayout,
            @NonNull FrameLayout container,
            @NonNull LinearLayout permissionLayout,
            @NonNull TextView permissionContentText,
            @NonNull TextView permissionTitleText) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.permissionLayout = permissionLayout;
        this.permissionContentText = permissionContentText;
        this.permissionTitleText = permissionTitleText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogAppPermission2Binding bind(@NonNull View rootView) {
        FrameLayout container = (FrameLayout) rootView;

        LinearLayout permissionLayout = ViewBindings.findChildViewById(rootView, ViewIds.lin_permission);
        if (permissionLayout == null) {
            throw missingId(rootView, ViewIds.lin_permission);
        }

        // The content text is looked up before the title. When both are missing, the exception
        // names tv_permission_conent.
        TextView permissionContentText = ViewBindings.findChildViewById(rootView, ViewIds.tv_permission_conent);
        if (permissionContentText == null) {
            throw missingId(rootView, ViewIds.tv_permission_conent);
        }

        TextView permissionTitleText = ViewBindings.findChildViewById(rootView, ViewIds.tv_permission_title);
        if (permissionTitleText == null) {
            throw missingId(rootView, ViewIds.tv_permission_title);
        }

        // Content comes before title in this call and in the constructor. Both are TextView, so
        // reversing them would compile but swap the two fields.
        return new DialogAppPermission2Binding((FrameLayout) rootView, container, permissionLayout, permissionContentText,
                permissionTitleText);
    }

    @NonNull
    private static NullPointerException missingId(@NonNull View rootView, int missingId) {
        // For example, with lin_permission absent, the message is the fixed prefix followed by a
        // name like package:id/lin_permission, where package is the app's resource package.
        String missingResourceName = rootView.getResources().getResourceName(missingId);
        return new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
