/*
 * Holds typed references to the views of one FrameLayout-rooted screen so callers can use them
 * without looking each one up again. The static bind method is the only path to an instance. It
 * resolves each required child id in a fixed order and either passes all the views to the private
 * constructor, or stops at the first absent id and throws a NullPointerException naming it. The
 * root is exposed twice, through getRoot and as the public liveFrame field. Every field is final
 * and set once.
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
import com.brivonia.livelibrary.ResourceIds;
import com.brivonia.livelibrary.widget.LiveAndienceView;
import com.brivonia.livelibrary.widget.LiveVideoView;
import com.brivonia.livelibrary.widget.LiveWordView;

public final class ActivityLiveBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Looked up by ResourceIds.con_live_msg, not by an id matching this field name.
     */
    @NonNull
    public final LiveWordView liveWord;

    @NonNull
    public final ConstraintLayout liveProfession;

    /**
     * Looked up by ResourceIds.con_live_user.
     */
    @NonNull
    public final LiveAndienceView liveAudience;

    /**
     * Looked up by ResourceIds.con_live_view.
     */
    @NonNull
    public final LiveVideoView liveVideo;

    /**
     * Has no id lookup of its own: bind casts the root view itself into this field, so it is the
     * outer container rather than one of its children.
     */
    @NonNull
    public final FrameLayout liveFrame;

    @NonNull
    public final ImageView liveBack;

    @NonNull
    public final ImageView imgLiveCameraClose;

    /**
     * Looked up by ResourceIds.img_live_mic_avatar.
     */
    @NonNull
    public final ImageView micAvatar;

    @NonNull
    public final ImageView imgLiveMicClose;

    /**
     * Looked up by ResourceIds.img_live_mic_p.
     */
    @NonNull
    public final ImageView micPoint;

    @NonNull
    public final LottieAnimationView imgLiveMicPLot;

    /**
     * Looked up by ResourceIds.img_live_msg; the similar con_live_msg id belongs to liveWord, not
     * to this field.
     */
    @NonNull
    public final ImageView liveMsg;

    @NonNull
    public final ImageView imgLiveSwitchCamera;

    /**
     * Looked up by ResourceIds.lin_live_mic.
     */
    @NonNull
    public final LinearLayout liveMic;

    @NonNull
    public final LinearLayout linNumberP;

    /**
     * Looked up by ResourceIds.tv_live_im_error.
     */
    @NonNull
    public final TextView imError;

    /**
     * Looked up by ResourceIds.tv_live_like_p.
     */
    @NonNull
    public final TextView likePeople;

    /**
     * Looked up by ResourceIds.tv_live_people.
     */
    @NonNull
    public final TextView people;

    @NonNull
    public final TextView tvLiveSpeed;

    @NonNull
    public final TextView tvLiveStart;

    /**
     * Looked up by ResourceIds.v_live_mic_point and typed as a plain View, so only View methods
     * are available without a cast.
     */
    @NonNull
    public final View micPointMark;

    /**
     * Private, so in this file only bind creates instances. Several neighbouring parameters share
     * a type, such as the ImageViews and TextViews, so swapping two arguments in bind would still
     * compile but bind the wrong views. Keep this order and the call in bind aligned.
     */
    private ActivityLiveBinding(@NonNull FrameLayout rootView, @NonNull LiveWordView liveWord,
            @NonNull ConstraintLayout liveProfession, @NonNull LiveAndienceView liveAudience,
            @NonNull LiveVideoView liveVideo, @NonNull FrameLayout liveFrame,
            @NonNull ImageView liveBack, @NonNull ImageView imgLiveCameraClose,
            @NonNull ImageView micAvatar, @NonNull ImageView imgLiveMicClose,
            @NonNull ImageView micPoint, @NonNull LottieAnimationView imgLiveMicPLot,
            @NonNull ImageView liveMsg, @NonNull ImageView imgLiveSwitchCamera,
            @NonNull LinearLayout liveMic, @NonNull LinearLayout linNumberP,
            @NonNull TextView imError, @NonNull TextView likePeople,
            @NonNull TextView people, @NonNull TextView tvLiveSpeed,
            @NonNull TextView tvLiveStart, @NonNull View micPointMark) {
        this.rootView = rootView;
        this.liveWord = liveWord;
        this.liveProfession = liveProfession;
        this.liveAudience = liveAudience;
        this.liveVideo = liveVideo;
        this.liveFrame = liveFrame;
        this.liveBack = liveBack;
        this.imgLiveCameraClose = imgLiveCameraClose;
        this.micAvatar = micAvatar;
        this.imgLiveMicClose = imgLiveMicClose;
        this.micPoint = micPoint;
        this.imgLiveMicPLot = imgLiveMicPLot;
        this.liveMsg = liveMsg;
        this.imgLiveSwitchCamera = imgLiveSwitchCamera;
        this.liveMic = liveMic;
        this.linNumberP = linNumberP;
        this.imError = imError;
        this.likePeople = likePeople;
        this.people = people;
        this.tvLiveSpeed = tvLiveSpeed;
        this.tvLiveStart = tvLiveStart;
        this.micPointMark = micPointMark;
    }

    /**
     * Returns the same FrameLayout object that liveFrame refers to.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in the order below, and the first one that returns null leaves the block. For
     * example, if the first four are found but img_live_back is not, id still holds
     * ResourceIds.img_live_back, and the exception names that resource.
     */
    @NonNull
    public static ActivityLiveBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = ResourceIds.con_live_msg;
            // findChildViewById searches the children of rootView and returns null if rootView is
            // not a ViewGroup. In that case this first id is the one reported missing. The result
            // is cast to the assigned type, so a view of another class with this id raises
            // ClassCastException.
            LiveWordView liveWord = ViewBindings.findChildViewById(rootView, id);
            if (liveWord == null) {
                break missingId;
            }

            id = ResourceIds.con_live_profession;
            ConstraintLayout liveProfession = ViewBindings.findChildViewById(rootView, id);
            if (liveProfession == null) {
                break missingId;
            }

            id = ResourceIds.con_live_user;
            LiveAndienceView liveAudience = ViewBindings.findChildViewById(rootView, id);
            if (liveAudience == null) {
                break missingId;
            }

            id = ResourceIds.con_live_view;
            LiveVideoView liveVideo = ViewBindings.findChildViewById(rootView, id);
            if (liveVideo == null) {
                break missingId;
            }

            // This cast runs after the first four lookups succeed, so a root that is a ViewGroup
            // but not a FrameLayout fails here with ClassCastException rather than as a missing
            // id.
            FrameLayout liveFrame = (FrameLayout) rootView;

            id = ResourceIds.img_live_back;
            ImageView liveBack = ViewBindings.findChildViewById(rootView, id);
            if (liveBack == null) {
                break missingId;
            }

            id = ResourceIds.img_live_camera_close;
            ImageView imgLiveCameraClose = ViewBindings.findChildViewById(rootView, id);
            if (imgLiveCameraClose == null) {
                break missingId;
            }

            id = ResourceIds.img_live_mic_avatar;
            ImageView micAvatar = ViewBindings.findChildViewById(rootView, id);
            if (micAvatar == null) {
                break missingId;
            }

            id = ResourceIds.img_live_mic_close;
            ImageView imgLiveMicClose = ViewBindings.findChildViewById(rootView, id);
            if (imgLiveMicClose == null) {
                break missingId;
            }

            id = ResourceIds.img_live_mic_p;
            ImageView micPoint = ViewBindings.findChildViewById(rootView, id);
            if (micPoint == null) {
                break missingId;
            }

            id = ResourceIds.img_live_mic_p_lot;
            LottieAnimationView imgLiveMicPLot = ViewBindings.findChildViewById(rootView, id);
            if (imgLiveMicPLot == null) {
                break missingId;
            }

            id = ResourceIds.img_live_msg;
            ImageView liveMsg = ViewBindings.findChildViewById(rootView, id);
            if (liveMsg == null) {
                break missingId;
            }

            id = ResourceIds.img_live_switch_camera;
            ImageView imgLiveSwitchCamera = ViewBindings.findChildViewById(rootView, id);
            if (imgLiveSwitchCamera == null) {
                break missingId;
            }

            id = ResourceIds.lin_live_mic;
            LinearLayout liveMic = ViewBindings.findChildViewById(rootView, id);
            if (liveMic == null) {
                break missingId;
            }

            id = ResourceIds.lin_number_p;
            LinearLayout linNumberP = ViewBindings.findChildViewById(rootView, id);
            if (linNumberP == null) {
                break missingId;
            }

            id = ResourceIds.tv_live_im_error;
            TextView imError = ViewBindings.findChildViewById(rootView, id);
            if (imError == null) {
                break missingId;
            }

            id = ResourceIds.tv_live_like_p;
            TextView likePeople = ViewBindings.findChildViewById(rootView, id);
            if (likePeople == null) {
                break missingId;
            }

            id = ResourceIds.tv_live_people;
            TextView people = ViewBindings.findChildViewById(rootView, id);
            if (people == null) {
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
            View micPointMark = ViewBindings.findChildViewById(rootView, id);
            if (micPointMark == null) {
                break missingId;
            }

            // rootView is cast again and passed both as the root and as liveFrame.
            return new ActivityLiveBinding((FrameLayout) rootView, liveWord, liveProfession,
                    liveAudience, liveVideo, liveFrame, liveBack, imgLiveCameraClose,
                    micAvatar, imgLiveMicClose, micPoint, imgLiveMicPLot, liveMsg,
                    imgLiveSwitchCamera, liveMic, linNumberP, imError, likePeople,
                    people, tvLiveSpeed, tvLiveStart, micPointMark);
        }
        // Reached only through a break, with id holding the lookup that returned null.
        // getResourceName throws Resources.NotFoundException itself if that id is unknown to these
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers therefore get either a holder with every view present or this exception, never a
        // partly bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
