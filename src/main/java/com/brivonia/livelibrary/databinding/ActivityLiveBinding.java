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
import com.brivonia.livelibrary.ResourceIds;
import com.brivonia.livelibrary.widget.LiveAndienceView;
import com.brivonia.livelibrary.widget.LiveVideoView;
import com.brivonia.livelibrary.widget.LiveWordView;

/**
 * Holds every required view of this layout. Instances come only from bind, so each field is
 * non-null once the object exists.
 */
public final class ActivityLiveBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LiveWordView conLiveMsg;

    @NonNull
    public final ConstraintLayout conLiveProfession;

    @NonNull
    public final LiveAndienceView conLiveUser;

    @NonNull
    public final LiveVideoView conLiveView;

    @NonNull
    public final FrameLayout frameLiveRoot;

    @NonNull
    public final ImageView imgLiveBack;

    @NonNull
    public final ImageView imgLiveCameraClose;

    @NonNull
    public final ImageView imgLiveMicAvatar;

    @NonNull
    public final ImageView imgLiveMicClose;

    @NonNull
    public final ImageView imgLiveMicP;

    @NonNull
    public final LottieAnimationView imgLiveMicPLot;

    @NonNull
    public final ImageView imgLiveMsg;

    @NonNull
    public final ImageView imgLiveSwitchCamera;

    @NonNull
    public final LinearLayout linLiveMic;

    @NonNull
    public final LinearLayout linNumberP;

    @NonNull
    public final TextView tvLiveImError;

    @NonNull
    public final TextView tvLiveLikeP;

    @NonNull
    public final TextView tvLivePeople;

    @NonNull
    public final TextView tvLiveSpeed;

    @NonNull
    public final TextView tvLiveStart;

    @NonNull
    public final View vLiveMicPoint;

    /**
     * Private, so bind, which checks every view first, is the only way to build an instance.
     * Fields are set once and never change.
     */
    private ActivityLiveBinding(@NonNull FrameLayout rootView, @NonNull LiveWordView conLiveMsg,
            @NonNull ConstraintLayout conLiveProfession, @NonNull LiveAndienceView conLiveUser,
            @NonNull LiveVideoView conLiveView, @NonNull FrameLayout frameLiveRoot,
            @NonNull ImageView imgLiveBack, @NonNull ImageView imgLiveCameraClose,
            @NonNull ImageView imgLiveMicAvatar, @NonNull ImageView imgLiveMicClose,
            @NonNull ImageView imgLiveMicP, @NonNull LottieAnimationView imgLiveMicPLot,
            @NonNull ImageView imgLiveMsg, @NonNull ImageView imgLiveSwitchCamera,
            @NonNull LinearLayout linLiveMic, @NonNull LinearLayout linNumberP,
            @NonNull TextView tvLiveImError, @NonNull TextView tvLiveLikeP,
            @NonNull TextView tvLivePeople, @NonNull TextView tvLiveSpeed,
            @NonNull TextView tvLiveStart, @NonNull View vLiveMicPoint) {
        this.rootView = rootView;
        this.conLiveMsg = conLiveMsg;
        this.conLiveProfession = conLiveProfession;
        this.conLiveUser = conLiveUser;
        this.conLiveView = conLiveView;
        this.frameLiveRoot = frameLiveRoot;
        this.imgLiveBack = imgLiveBack;
        this.imgLiveCameraClose = imgLiveCameraClose;
        this.imgLiveMicAvatar = imgLiveMicAvatar;
        this.imgLiveMicClose = imgLiveMicClose;
        this.imgLiveMicP = imgLiveMicP;
        this.imgLiveMicPLot = imgLiveMicPLot;
        this.imgLiveMsg = imgLiveMsg;
        this.imgLiveSwitchCamera = imgLiveSwitchCamera;
        this.linLiveMic = linLiveMic;
        this.linNumberP = linNumberP;
        this.tvLiveImError = tvLiveImError;
        this.tvLiveLikeP = tvLiveLikeP;
        this.tvLivePeople = tvLivePeople;
        this.tvLiveSpeed = tvLiveSpeed;
        this.tvLiveStart = tvLiveStart;
        this.vLiveMicPoint = vLiveMicPoint;
    }

    /**
     * Returns the same FrameLayout object that frameLiveRoot refers to.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up each required view under rootView in a fixed order and throws on the first one
     * missing, so when several are missing only the earliest is reported. rootView must be a
     * FrameLayout, or the cast below throws ClassCastException.
     */
    @NonNull
    public static ActivityLiveBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // id is set before each lookup, so after a break it still holds the id that failed. A full
        // pass returns from inside the block and never falls through.
        missingId: {
            id = ResourceIds.con_live_msg;
            // The result is cast to the declared local type, so a view of another class under this
            // id throws ClassCastException instead of breaking out.
            LiveWordView conLiveMsg = ViewBindings.findChildViewById(rootView, id);
            if (conLiveMsg == null) {
                break missingId;
            }

            id = ResourceIds.con_live_profession;
            ConstraintLayout conLiveProfession = ViewBindings.findChildViewById(rootView, id);
            if (conLiveProfession == null) {
                break missingId;
            }

            id = ResourceIds.con_live_user;
            LiveAndienceView conLiveUser = ViewBindings.findChildViewById(rootView, id);
            if (conLiveUser == null) {
                break missingId;
            }

            id = ResourceIds.con_live_view;
            LiveVideoView conLiveView = ViewBindings.findChildViewById(rootView, id);
            if (conLiveView == null) {
                break missingId;
            }

            // findChildViewById searches below the root, so the root cannot be found by id. This
            // field is the root itself, cast, and it is the same object as rootView. A
            // non-FrameLayout root fails here, before any later id is checked.
            FrameLayout frameLiveRoot = (FrameLayout) rootView;

            id = ResourceIds.img_live_back;
            ImageView imgLiveBack = ViewBindings.findChildViewById(rootView, id);
            if (imgLiveBack == null) {
                break missingId;
            }

            id = ResourceIds.img_live_camera_close;
            ImageView imgLiveCameraClose = ViewBindings.findChildViewById(rootView, id);
            if (imgLiveCameraClose == null) {
                break missingId;
            }

            id = ResourceIds.img_live_mic_avatar;
            ImageView imgLiveMicAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imgLiveMicAvatar == null) {
                break missingId;
            }

            id = ResourceIds.img_live_mic_close;
            ImageView imgLiveMicClose = ViewBindings.findChildViewById(rootView, id);
            if (imgLiveMicClose == null) {
                break missingId;
            }

            id = ResourceIds.img_live_mic_p;
            ImageView imgLiveMicP = ViewBindings.findChildViewById(rootView, id);
            if (imgLiveMicP == null) {
                break missingId;
            }

            id = ResourceIds.img_live_mic_p_lot;
            LottieAnimationView imgLiveMicPLot = ViewBindings.findChildViewById(rootView, id);
            if (imgLiveMicPLot == null) {
                break missingId;
            }

            id = ResourceIds.img_live_msg;
            ImageView imgLiveMsg = ViewBindings.findChildViewById(rootView, id);
            if (imgLiveMsg == null) {
                break missingId;
            }

            id = ResourceIds.img_live_switch_camera;
            ImageView imgLiveSwitchCamera = ViewBindings.findChildViewById(rootView, id);
            if (imgLiveSwitchCamera == null) {
                break missingId;
            }

            id = ResourceIds.lin_live_mic;
            LinearLayout linLiveMic = ViewBindings.findChildViewById(rootView, id);
            if (linLiveMic == null) {
                break missingId;
            }

            id = ResourceIds.lin_number_p;
            LinearLayout linNumberP = ViewBindings.findChildViewById(rootView, id);
            if (linNumberP == null) {
                break missingId;
            }

            id = ResourceIds.tv_live_im_error;
            TextView tvLiveImError = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveImError == null) {
                break missingId;
            }

            id = ResourceIds.tv_live_like_p;
            TextView tvLiveLikeP = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveLikeP == null) {
                break missingId;
            }

            id = ResourceIds.tv_live_people;
            TextView tvLivePeople = ViewBindings.findChildViewById(rootView, id);
            if (tvLivePeople == null) {
                break missingId;
            }

            id = ResourceIds.tv_live_speed;
            TextView tvLiveSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveSpeed == null) {
                break missingId;
            }

            id = ResourceIds.tv_live_start;
            TextView tvLiveStart = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveStart == null) {
                break missingId;
            }

            id = ResourceIds.v_live_mic_point;
            View vLiveMicPoint = ViewBindings.findChildViewById(rootView, id);
            if (vLiveMicPoint == null) {
                break missingId;
            }

            // rootView is cast again and passed both as the root and as frameLiveRoot.
            return new ActivityLiveBinding((FrameLayout) rootView, conLiveMsg, conLiveProfession,
                    conLiveUser, conLiveView, frameLiveRoot, imgLiveBack, imgLiveCameraClose,
                    imgLiveMicAvatar, imgLiveMicClose, imgLiveMicP, imgLiveMicPLot, imgLiveMsg,
                    imgLiveSwitchCamera, linLiveMic, linNumberP, tvLiveImError, tvLiveLikeP,
                    tvLivePeople, tvLiveSpeed, tvLiveStart, vLiveMicPoint);
        }
        // Reached only by a break. getResourceName turns the failing id into its resource name for
        // the message, and throws Resources.NotFoundException if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        // No partial binding is ever returned; every missing view ends in this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
