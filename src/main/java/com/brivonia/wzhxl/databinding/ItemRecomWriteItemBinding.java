/*
 * Binds the child views of a layout whose root is a ConstraintLayout to typed fields through the
 * static bind method. bind looks up five children below the root by resource ID, in a fixed order.
 * It either returns a binding that holds all of them or throws, naming the first ID it did not
 * find.
 */
package com.brivonia.wzhxl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.wzhxl.R;

public final class ItemRecomWriteItemBinding implements ViewBinding {
    /**
     * The root handed to bind; getRoot returns this same instance.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgWritePhoto;

    @NonNull
    public final TextView tvWriteLook;

    @NonNull
    public final TextView tvWriteName;

    @NonNull
    public final TextView tvWriteTitle;

    /**
     * Declared as a plain View, so any view class carrying this ID passes the lookup without a
     * cast failure.
     */
    @NonNull
    public final View vWritePhoto;

    private ItemRecomWriteItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgWritePhoto, @NonNull TextView tvWriteLook,
            @NonNull TextView tvWriteName, @NonNull TextView tvWriteTitle,
            @NonNull View vWritePhoto) {
        this.rootView = rootView;
        this.imgWritePhoto = imgWritePhoto;
        this.tvWriteLook = tvWriteLook;
        this.tvWriteName = tvWriteName;
        this.tvWriteTitle = tvWriteTitle;
        this.vWritePhoto = vWritePhoto;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The lookup order is img_write_photo, tv_write_look, tv_write_name, tv_write_title, then
     * v_write_photo. When several are absent, only the earliest is reported.
     */
    @NonNull
    public static ItemRecomWriteItemBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the first missing one ends in the exception below.
        int id;
        missingId: {
            // id is set before each lookup so that the break path can name the view that failed.
            id = R.id.img_write_photo;
            ImageView imgWritePhoto = ViewBindings.findChildViewById(rootView, id);
            if (imgWritePhoto == null) {
                break missingId;
            }

            id = R.id.tv_write_look;
            TextView tvWriteLook = ViewBindings.findChildViewById(rootView, id);
            if (tvWriteLook == null) {
                break missingId;
            }

            id = R.id.tv_write_name;
            TextView tvWriteName = ViewBindings.findChildViewById(rootView, id);
            if (tvWriteName == null) {
                break missingId;
            }

            id = R.id.tv_write_title;
            TextView tvWriteTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvWriteTitle == null) {
                break missingId;
            }

            id = R.id.v_write_photo;
            View vWritePhoto = ViewBindings.findChildViewById(rootView, id);
            if (vWritePhoto == null) {
                break missingId;
            }

            // Reached only when all five lookups returned non-null; a root of any other type makes
            // this cast throw ClassCastException.
            return new ItemRecomWriteItemBinding((ConstraintLayout) rootView, imgWritePhoto,
                    tvWriteLook, tvWriteName, tvWriteTitle, vWritePhoto);
        }
        // getResourceName gives the package:id/entry form, so a missing tv_write_name yields a
        // message ending in id/tv_write_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
