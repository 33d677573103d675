/*
 * Holds typed references to a ConstraintLayout-rooted layout with two images, one plain View and
 * four TextViews. bind resolves those seven ids in order and passes them, with the root cast to
 * ConstraintLayout, to the private constructor. The first absent id ends the lookups with a
 * NullPointerException naming it.
 */
package com.brivonia.livelibrary.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivonia.livelibrary.ResourceIds;

public final class DialogLiveBinding implements ViewBinding {
    /**
     * Because the root is a ConstraintLayout, bind needs a root of that class, and getRoot returns
     * it with that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgLiveApp;

    @NonNull
    public final ImageView imgLiveDialogDismiss;

    /**
     * A plain View found by ResourceIds.live_dialog_bg, so only View methods are available on it
     * without a cast.
     */
    @NonNull
    public final View liveDialogBg;

    /**
     * The field and its id share the spelling continut, so search for that spelling when tracing
     * this view.
     */
    @NonNull
    public final TextView tvLiveDialogContinut;

    @NonNull
    public final TextView tvLiveDialogExit;

    @NonNull
    public final TextView tvLiveDialogSub;

    @NonNull
    public final TextView tvLiveDialogTip;

    /**
     * Private. Its four TextView parameters are adjacent, so their order here and in the call in
     * bind must stay aligned, or text goes to the wrong view without a compile error.
     */
    private DialogLiveBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgLiveApp,
            @NonNull ImageView imgLiveDialogDismiss, @NonNull View liveDialogBg,
            @NonNull TextView tvLiveDialogContinut, @NonNull TextView tvLiveDialogExit,
            @NonNull TextView tvLiveDialogSub, @NonNull TextView tvLiveDialogTip) {
        this.rootView = rootView;
        this.imgLiveApp = imgLiveApp;
        this.imgLiveDialogDismiss = imgLiveDialogDismiss;
        this.liveDialogBg = liveDialogBg;
        this.tvLiveDialogContinut = tvLiveDialogContinut;
        this.tvLiveDialogExit = tvLiveDialogExit;
        this.tvLiveDialogSub = tvLiveDialogSub;
        this.tvLiveDialogTip = tvLiveDialogTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * For example, with img_live_app and img_live_dialog_dismiss present but live_dialog_bg
     * absent, the third lookup returns null. The break leaves id at ResourceIds.live_dialog_bg,
     * and the exception names that resource.
     */
    @NonNull
    public static DialogLiveBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = ResourceIds.img_live_app;
            ImageView imgLiveApp = ViewBindings.findChildViewById(rootView, id);
            if (imgLiveApp == null) {
                break missingId;
            }

            id = ResourceIds.img_live_dialog_dismiss;
            ImageView imgLiveDialogDismiss = ViewBindings.findChildViewById(rootView, id);
            if (imgLiveDialogDismiss == null) {
                break missingId;
            }

            id = ResourceIds.live_dialog_bg;
            View liveDialogBg = ViewBindings.findChildViewById(rootView, id);
            if (liveDialogBg == null) {
                break missingId;
            }

            id = ResourceIds.tv_live_dialog_continut;
            TextView tvLiveDialogContinut = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveDialogContinut == null) {
                break missingId;
            }

            id = ResourceIds.tv_live_dialog_exit;
            TextView tvLiveDialogExit = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveDialogExit == null) {
                break missingId;
            }

            id = ResourceIds.tv_live_dialog_sub;
            TextView tvLiveDialogSub = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveDialogSub == null) {
                break missingId;
            }

            id = ResourceIds.tv_live_dialog_tip;
            TextView tvLiveDialogTip = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveDialogTip == null) {
                break missingId;
            }

            return new DialogLiveBinding((ConstraintLayout) rootView, imgLiveApp,
                    imgLiveDialogDismiss, liveDialogBg, tvLiveDialogContinut, tvLiveDialogExit,
                    tvLiveDialogSub, tvLiveDialogTip);
        }
        // getResourceName may itself throw Resources.NotFoundException if id is unknown to these
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
