/*
 * Holds typed references to the views of one FrameLayout-rooted layout, including a
 * TXCloudVideoView and a LottieAnimationView. The static bind method resolves ten child ids in
 * order and hands them, with the cast root, to the private constructor. If any id is absent, bind
 * instead throws a NullPointerException naming the first one. Every view field is final and set
 * once, so an instance always reflects the tree it was bound to.
 */
package com.brivonia.livelibrary.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.brivonia.livelibrary.ResourceIds;

public final class DialogFloatLiveBinding implements ViewBinding {
    /**
     * The root is kept only here and, unlike a liveFrame-style field, is not also exposed
     * publicly, so callers reach it through getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Despite its name, this is a child found by ResourceIds.con_live_root, not the root returned
     * by getRoot.
     */
    @NonNull
    public final ConstraintLayout conLiveRoot;

    @NonNull
    public final ImageView imgLiveClose;

    /**
     * Typed as LottieAnimationView even though its prefix suggests an image, so animation methods
     * are available without a cast.
     */
    @NonNull
    public final LottieAnimationView imgLivePlay;

    @NonNull
    public final ImageView imgPhotoBg;

    @NonNull
    public final LinearLayout linLiveBackLive;

    /**
     * bind succeeds only if the view at ResourceIds.live_cloud_view is a TXCloudVideoView or a
     * subclass; otherwise the assignment raises ClassCastException.
     */
    @NonNull
    public final TXCloudVideoView liveCloudView;

    @NonNull
    public final TextView tvLiveState;

    @NonNull
    public final TextView tvLiveTeacherState;

    /**
     * vLiveBg and vLiveMask below are plain Views, so only View methods are available on them
     * without a cast.
     */
    @NonNull
    public final View vLiveBg;

    @NonNull
    public final View vLiveMask;

    /**
     * Private and called only from bind, which has already checked every view for null. Arguments
     * are positional, so adding a view means changing this signature and the call in bind
     * together.
     */
    private DialogFloatLiveBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout conLiveRoot, @NonNull ImageView imgLiveClose,
            @NonNull LottieAnimationView imgLivePlay, @NonNull ImageView imgPhotoBg,
            @NonNull LinearLayout linLiveBackLive, @NonNull TXCloudVideoView liveCloudView,
            @NonNull TextView tvLiveState, @NonNull TextView tvLiveTeacherState,
            @NonNull View vLiveBg, @NonNull View vLiveMask) {
        this.rootView = rootView;
        this.conLiveRoot = conLiveRoot;
        this.imgLiveClose = imgLiveClose;
        this.imgLivePlay = imgLivePlay;
        this.imgPhotoBg = imgPhotoBg;
        this.linLiveBackLive = linLiveBackLive;
        this.liveCloudView = liveCloudView;
        this.tvLiveState = tvLiveState;
        this.tvLiveTeacherState = tvLiveTeacherState;
        this.vLiveBg = vLiveBg;
        this.vLiveMask = vLiveMask;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups follow field order and stop at the first null, so the reported id is always the
     * earliest absent one. A root that is not a FrameLayout fails only at the final cast, after
     * all ten lookups succeed, with ClassCastException.
     */
    @NonNull
    public static DialogFloatLiveBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = ResourceIds.con_live_root;
            ConstraintLayout conLiveRoot = ViewBindings.findChildViewById(rootView, id);
            if (conLiveRoot == null) {
                break missingId;
            }

            id = ResourceIds.img_live_close;
            ImageView imgLiveClose = ViewBindings.findChildViewById(rootView, id);
            if (imgLiveClose == null) {
                break missingId;
            }

            id = ResourceIds.img_live_play;
            LottieAnimationView imgLivePlay = ViewBindings.findChildViewById(rootView, id);
            if (imgLivePlay == null) {
                break missingId;
            }

            id = ResourceIds.img_photo_bg;
            ImageView imgPhotoBg = ViewBindings.findChildViewById(rootView, id);
            if (imgPhotoBg == null) {
                break missingId;
            }

            id = ResourceIds.lin_live_back_live;
            LinearLayout linLiveBackLive = ViewBindings.findChildViewById(rootView, id);
            if (linLiveBackLive == null) {
                break missingId;
            }

            id = ResourceIds.live_cloud_view;
            TXCloudVideoView liveCloudView = ViewBindings.findChildViewById(rootView, id);
            if (liveCloudView == null) {
                break missingId;
            }

            id = ResourceIds.tv_live_state;
            TextView tvLiveState = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveState == null) {
                break missingId;
            }

            id = ResourceIds.tv_live_teacher_state;
            TextView tvLiveTeacherState = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveTeacherState == null) {
                break missingId;
            }

            id = ResourceIds.v_live_bg;
            View vLiveBg = ViewBindings.findChildViewById(rootView, id);
            if (vLiveBg == null) {
                break missingId;
            }

            id = ResourceIds.v_live_mask;
            View vLiveMask = ViewBindings.findChildViewById(rootView, id);
            if (vLiveMask == null) {
                break missingId;
            }

            return new DialogFloatLiveBinding((FrameLayout) rootView, conLiveRoot, imgLiveClose,
                    imgLivePlay, imgPhotoBg, linLiveBackLive, liveCloudView, tvLiveState,
                    tvLiveTeacherState, vLiveBg, vLiveMask);
        }
        // Entered only by a break. For example, if the other nine views were found, id here is
        // ResourceIds.v_live_mask and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
