/*
 * Binds a FrameLayout-rooted layout that has a single required ImageView. bind either wraps the
 * root and the image or throws, naming img_guide_picture.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

public final class LayoutTargetConsultBinding implements ViewBinding {
    /**
     * The root handed to bind; getRoot returns this same object.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imgGuidePicture;

    /**
     * Private; reached only from bind after the image lookup succeeded.
     */
    private LayoutTargetConsultBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView imgGuidePicture) {
        this.rootView = rootView;
        this.imgGuidePicture = imgGuidePicture;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTargetConsultBinding bind(@NonNull View rootView) {
        // The required child view is looked up; if it is missing, the exception below is thrown.
        int id;
        missingId: {
            id = R.id.img_guide_picture;
            // A view with this ID that is not an ImageView makes the implicit cast throw
            // ClassCastException instead of the missing-ID error.
            ImageView imgGuidePicture = ViewBindings.findChildViewById(rootView, id);
            if (imgGuidePicture == null) {
                break missingId;
            }

            return new LayoutTargetConsultBinding((FrameLayout) rootView, imgGuidePicture);
        }
        // id can only be R.id.img_guide_picture here, since that is the sole lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
