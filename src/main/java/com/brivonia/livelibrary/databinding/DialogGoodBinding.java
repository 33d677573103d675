/*
 * Holds typed references to a LinearLayout-rooted layout with a ConstraintLayout, two images and
 * four text views. bind resolves the seven child ids in order and passes them, with the cast root,
 * to the private constructor. If any id is absent, it throws a NullPointerException naming the
 * first one, so no partly bound instance is ever returned.
 */
package com.brivonia.livelibrary.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.livelibrary.ResourceIds;

public final class DialogGoodBinding implements ViewBinding {
    /**
     * The root is a LinearLayout, so getRoot returns that type, and bind throws ClassCastException
     * if given any other root class once all lookups succeed.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A ConstraintLayout child found by ResourceIds.con_good; it is not the root.
     */
    @NonNull
    public final ConstraintLayout conGood;

    @NonNull
    public final ImageView imgGoodPhoto;

    @NonNull
    public final ImageView imgLiveGoodClose;

    @NonNull
    public final TextView tvLiveGoodPay;

    @NonNull
    public final TextView tvLiveGoodPrice;

    @NonNull
    public final TextView tvLiveGoodTitle;

    @NonNull
    public final TextView tvLiveGoodType;

    /**
     * The four TextView parameters are adjacent, so swapping two of them in bind would compile but
     * show text in the wrong view. Keep this order and the call aligned.
     */
    private DialogGoodBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout conGood,
            @NonNull ImageView imgGoodPhoto, @NonNull ImageView imgLiveGoodClose,
            @NonNull TextView tvLiveGoodPay, @NonNull TextView tvLiveGoodPrice,
            @NonNull TextView tvLiveGoodTitle, @NonNull TextView tvLiveGoodType) {
        this.rootView = rootView;
        this.conGood = conGood;
        this.imgGoodPhoto = imgGoodPhoto;
        this.imgLiveGoodClose = imgLiveGoodClose;
        this.tvLiveGoodPay = tvLiveGoodPay;
        this.tvLiveGoodPrice = tvLiveGoodPrice;
        this.tvLiveGoodTitle = tvLiveGoodTitle;
        this.tvLiveGoodType = tvLiveGoodType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * For example, if con_good and img_good_photo are found but img_live_good_close is not, id
     * holds ResourceIds.img_live_good_close when the block is left, and the exception names that
     * resource. The root cast runs only after all seven lookups succeed.
     */
    @NonNull
    public static DialogGoodBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = ResourceIds.con_good;
            ConstraintLayout conGood = ViewBindings.findChildViewById(rootView, id);
            if (conGood == null) {
                break missingId;
            }

            id = ResourceIds.img_good_photo;
            ImageView imgGoodPhoto = ViewBindings.findChildViewById(rootView, id);
            if (imgGoodPhoto == null) {
                break missingId;
            }

            id = ResourceIds.img_live_good_close;
            ImageView imgLiveGoodClose = ViewBindings.findChildViewById(rootView, id);
            if (imgLiveGoodClose == null) {
                break missingId;
            }

            id = ResourceIds.tv_live_good_pay;
            TextView tvLiveGoodPay = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveGoodPay == null) {
                break missingId;
            }

            id = ResourceIds.tv_live_good_price;
            TextView tvLiveGoodPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveGoodPrice == null) {
                break missingId;
            }

            id = ResourceIds.tv_live_good_title;
            TextView tvLiveGoodTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveGoodTitle == null) {
                break missingId;
            }

            id = ResourceIds.tv_live_good_type;
            TextView tvLiveGoodType = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveGoodType == null) {
                break missingId;
            }

            return new DialogGoodBinding((LinearLayout) rootView, conGood, imgGoodPhoto,
                    imgLiveGoodClose, tvLiveGoodPay, tvLiveGoodPrice, tvLiveGoodTitle,
                    tvLiveGoodType);
        }
        // getResourceName throws Resources.NotFoundException instead if id is unknown to the
        // root's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
