/*
 * Renders one lecturer's tile in a live session: it inflates a bound layout that holds a
 * TXCloudVideoView and a set of status views, and routes the tile's camera, mic and apply-mic
 * clicks to the hosting activity. refreshInfo is the central step: it reads a LiveLecturerBean
 * together with LiveManager and UserInfoCache state, and from them sets the tag icon, the state
 * text, the mic and camera icons, the placeholder and cover visibility, and a watermark image. The
 * watermark is produced by getBitmap, which measures, lays out and draws tagLayout into a bitmap
 * off-screen. The same bitmap path is exposed through waterBitmap for outside callers.
 */
package com.brivonia.livelibrary.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.rtmp.ui.TXCloudVideoView
import com.brivonia.livelibrary.R
import com.brivonia.livelibrary.LiveImageResIds
import com.brivonia.livelibrary.LiveManager
import com.brivonia.livelibrary.databinding.ViewgroupLiveBinding
import com.brivonia.livelibrary.live.BaseLiveActivity
import com.brivonia.livelibrary.live.ULiveActivity
import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.common.model.LiveLecturerBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.gradient
import com.melrenia.des.utils.isProfess
import com.melrenia.des.utils.isWZH
import com.melrenia.des.utils.load
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toJson
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewShow
import com.melrenia.des.utils.viewVisible

class LiveView : FrameLayout {

    /**
     * Binding created in init; both constructors call init, so it is set before any other member
     * runs, though every access still goes through a safe call.
     */
    private var mBindLive: ViewgroupLiveBinding? = null

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // Inflating with a null root drops the layout's root layout_ attributes, so addView then
        // gives the child FrameLayout's default MATCH_PARENT size on both axes.
        val view = LayoutInflater.from(context).inflate(R.layout.viewgroup_live, null)
        addView(view)
        mBindLive = ViewgroupLiveBinding.bind(view)

        mBindLive?.defaultLayout?.gradient(Color.parseColor("#496499"), Color.parseColor("#27396B"), 315)
        mBindLive?.tagLayout?.gradient(colorRes(R.color.alpha_30_black), 0, 0, null, context.dip(30), context.dip(30), context.dip(30), context.dip(30))
        // Each listener acts only when the view's context is the expected activity type; in any
        // other host a click does nothing.
        mBindLive?.offlineImage?.setOnClickListener {
            if (context is ULiveActivity) context.binding?.liveAudience?.onApplyMicClick()
        }
        mBindLive?.switchCameraButton?.setOnClickListener {
            LiveManager.toggleCamera()
        }
        mBindLive?.cameraCloseButton?.setOnClickListener {
            if (context is BaseLiveActivity)
                context.onCameraToggle(mBindLive?.cameraCloseButton!!)
        }
        mBindLive?.micCloseButton?.setOnClickListener {
            if (context is BaseLiveActivity)
                context.onMicToggle(mBindLive?.micCloseButton!!)
        }
    }

    /**
     * The view is measured with a 2000px AT_MOST bound on both axes, so its wrap size wins up to
     * that limit, and it is then laid out at origin at exactly that size so width and height are
     * real before drawing. The result is a fresh ARGB_8888 bitmap that the caller owns.
     */
    fun getBitmap(view: View): Bitmap {
        view.measure(
            View.MeasureSpec
                .makeMeasureSpec(2000, View.MeasureSpec.AT_MOST),
            View.MeasureSpec
                .makeMeasureSpec(2000, View.MeasureSpec.AT_MOST)
        )
        return view.run {
            layout(0, 0, measuredWidth, measuredHeight)
            val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val cv = Canvas(bmp)
            LogUtils.logd("LiveManage setWaterMark  width=$width height=$height")
            // Clearing to transparent keeps the background outside the view's own drawing
            // see-through, so it overlays cleanly.
            cv.drawColor(Color.TRANSPARENT)
            draw(cv)
            bmp
        }
    }

    val videoView: TXCloudVideoView?
        get() = mBindLive?.cloudVideoView

    /**
     * Snapshots tagLayout on each read; if the binding or tagLayout is absent, it returns a 1x1
     * transparent bitmap so callers never receive null.
     */
    val waterBitmap: Bitmap
        get() = mBindLive?.tagLayout?.let {
            getBitmap(it)
        } ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)

    /**
     * Locks on this instance, so concurrent callers run one at a time; the runnable posted near
     * the end runs later on the UI thread, outside this lock.
     */
    @Synchronized
    fun refreshInfo(liveLecturer: LiveLecturerBean?) {
        mBindLive?.teacherNameText?.text = liveLecturer?.lecturerName.getEmpty()
        LogUtils.logd("updateMic refreshInfo " + liveLecturer.toJson())
        // The first block chooses the tag icon and the leave text from lecturerType; the later
        // blocks refine visibility, so some views set here are overridden below, such as
        // coverImage at 161 to 173.
        if (liveLecturer?.lecturerType.toBooleanNonNull()) {
            if (liveLecturer?.lecturerType == "20") {
                mBindLive?.micStateIcon?.viewShow(false)
                if (isWZH()) {
                    if (liveLecturer?.userKey == UserInfoCache.cachedUser?.userKey)
                        mBindLive?.userLineGroup?.viewVisible()
                    else
                        mBindLive?.userLineGroup?.viewGone()
                }
                mBindLive?.teacherTagImage?.setImageResource(LiveImageResIds.ic_live_tag_line)
                mBindLive?.liveStateText?.text = context.getString(R.string.text_lecturer_leave_user)
                // The text is stored even while hidden, so later branches such as 169 and 182 only
                // need to change it.
                mBindLive?.liveStateText?.viewGone()
            } else {
                mBindLive?.teacherTagImage?.setImageResource(LiveImageResIds.ic_live_tag_boss)
                mBindLive?.liveStateText?.text = context.getString(R.string.text_lecturer_leave_mster)
                mBindLive?.userLineGroup?.viewGone()
                // The mic icon is hidden for a one-lecturer list and shown for two or more; an
                // empty or null list leaves its current visibility unchanged.
                LiveManager.liveInfo?.liveLecturerList?.let {
                    if (it.isNotEmpty()) {
                        if (it.size.toIntOrZero() == 1)
                            mBindLive?.micStateIcon?.viewShow(false)
                        else
                            mBindLive?.micStateIcon?.viewShow(true)
                    }
                }
            }
        } else {
            mBindLive?.teacherTagImage?.setImageResource(LiveImageResIds.ic_live_tag_techer)
            mBindLive?.liveStateText?.text = context.getString(R.string.text_lecturer_leave)
            mBindLive?.userLineGroup?.viewGone()
        }
        mBindLive?.coverImage?.viewShow(liveLecturer?.isAudioOnly.toBooleanNonNull())
        mBindLive?.coverImage?.load(LiveManager.liveInfo?.coverPicture)
        // Precedence is preview first, then online, then offline; the offline case shows the
        // default placeholder and hides the mic icon.
        if (liveLecturer?.isPreView.toBooleanNonNull()) {
            mBindLive?.micStateIcon?.viewShow(false)
            mBindLive?.defaultLayout?.viewShow(false)
        } else if (liveLecturer?.isOnline.toBooleanNonNull()) {
            mBindLive?.defaultLayout?.viewShow(liveLecturer?.isMuteVideo.toBooleanNonNull())
            if (liveLecturer?.lecturerType.toBooleanNonNull()) {
                // Without liveSig and outside isProfess(), the mic and tag overlays stay hidden
                // even for an online lecturer.
                if (LiveManager.liveSig == null && !isProfess()) {
                    mBindLive?.micStateIcon?.viewShow(false)
                    mBindLive?.tagImage?.viewShow(false)
                } else {
                    mBindLive?.micStateIcon?.viewShow(true)
                    // The lecturerType "20" branch also keeps the selected state and icons of the
                    // tile's own mic and camera buttons in step with the mute flags, so the next
                    // click toggles from the right state.
                    if (liveLecturer?.lecturerType == "20") {
                        if (liveLecturer?.isMuteAudio.toBooleanNonNull()) {
                            mBindLive?.micCloseButton?.isSelected = true
                            mBindLive?.micStateIcon?.setImageResource(LiveImageResIds.ic_live_mic_off)
                            mBindLive?.micCloseButton?.setImageResource(LiveImageResIds.ic_live_mic_close)
                        } else {
                            mBindLive?.micCloseButton?.isSelected = false
                            mBindLive?.micStateIcon?.setImageResource(LiveImageResIds.ic_live_mic_on)
                            mBindLive?.micCloseButton?.setImageResource(LiveImageResIds.ic_live_mic_open)
                        }
                        if (liveLecturer?.isMuteVideo.toBooleanNonNull()) {
                            mBindLive?.cameraCloseButton?.isSelected = true
                            // For the current user with muted video, an avatar replaces the
                            // placeholder when present; with no avatar, the placeholder shows and
                            // the cover hides.
                            if (liveLecturer?.userKey == UserInfoCache.cachedUser?.userKey) {
                                if (!liveLecturer?.lecturerAvatar.isNullOrEmpty()) {
                                    mBindLive?.defaultLayout?.viewShow(false)
                                    mBindLive?.coverImage?.viewShow(true)
                                    mBindLive?.coverImage?.load(liveLecturer?.lecturerAvatar)
                                } else {
                                    mBindLive?.defaultLayout?.viewShow(true)
                                    mBindLive?.coverImage?.viewShow(false)
                                }
                            }
                            mBindLive?.liveStateText?.text = context.getString(R.string.text_user_mute_video)
                            mBindLive?.cameraCloseButton?.setImageResource(LiveImageResIds.ic_live_camera_close)
                        } else {
                            mBindLive?.cameraCloseButton?.isSelected = false
                            mBindLive?.coverImage?.viewShow(false)
                            mBindLive?.cameraCloseButton?.setImageResource(LiveImageResIds.ic_live_camera_open)
                        }
                    } else {
                        if (liveLecturer?.isMuteAudio.toBooleanNonNull())
                            mBindLive?.micStateIcon?.setImageResource(LiveImageResIds.ic_live_mic_off)
                        else
                            mBindLive?.micStateIcon?.setImageResource(LiveImageResIds.ic_live_mic_on)
                        if (liveLecturer?.isMuteVideo.toBooleanNonNull())
                            mBindLive?.liveStateText?.text = context.getString(R.string.text_lecturer_mute_video)
                    }
                }
            } else {
                mBindLive?.micStateIcon?.viewShow(true)
                if (liveLecturer?.isMuteAudio.toBooleanNonNull())
                    mBindLive?.micStateIcon?.setImageResource(LiveImageResIds.ic_live_mic_off)
                else
                    mBindLive?.micStateIcon?.setImageResource(LiveImageResIds.ic_live_mic_on)
                if (liveLecturer?.isMuteVideo.toBooleanNonNull())
                    mBindLive?.liveStateText?.text = context.getString(R.string.text_lecturer_mute_video_teacher)
            }
        } else {
            mBindLive?.micStateIcon?.viewShow(false)
            mBindLive?.defaultLayout?.viewShow(true)
        }
        // The watermark appears only on the current user's own tile and only when liveSig is set
        // or isProfess() holds; in every other case the 211 branch hides tagImage.
        if (liveLecturer?.userKey == UserInfoCache.cachedUser?.userKey && (LiveManager.liveSig != null || isProfess())) {
            mBindLive?.tagImage?.viewShow(!liveLecturer?.isSigle.toBooleanNonNull())
            if (!liveLecturer?.isSigle.toBooleanNonNull()) {
                // Posting defers the work until after layout, so this.height holds the tile's real
                // size rather than 0.
                mBindLive?.tagImage?.post {
                    // The height is a fixed fraction of the tile's height, rounded by adding 0.5
                    // before truncation; for example, 1000 * 0.10638297872 = 106.38, plus 0.5
                    // gives 106.88, which truncates to 106px.
                    val f = this.height * 0.10638297872f + 0.5f
                    mBindLive?.tagImage?.layoutParams?.height = f.toInt()
                    mBindLive?.tagImage?.requestLayout()
                    LogUtils.logd("LiveManage setWaterMark  trueHeight=$f")
                    // tagLayout is rendered through getBitmap's own measure and layout pass, so
                    // the snapshot does not wait for the requestLayout above to finish.
                    val bitmap = getBitmap(mBindLive?.tagLayout!!)
                    mBindLive?.tagImage?.setImageBitmap(bitmap)
                }
            }
        } else {
            mBindLive?.tagImage?.viewShow(false)
        }
    }

    /**
     * Requires videoView's parent to be a ConstraintLayout, or the cast throws; passing null
     * clears the ratio, and reassigning layoutParams triggers a new layout pass.
     */
    fun setCloudViewRadio(radio: String? = null) {
        val layoutParams: ConstraintLayout.LayoutParams? = videoView?.layoutParams as ConstraintLayout.LayoutParams?
        layoutParams?.dimensionRatio = radio
        videoView?.layoutParams = layoutParams
    }

}
