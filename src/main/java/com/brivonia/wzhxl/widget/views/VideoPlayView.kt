/*
 * Hosts the video player's on-screen controls inside a FrameLayout and keeps them in step with
 * VoiceManage, the shared player state it observes. VoiceManage pushes updates through the
 * Observer callback, which reposts them to the UI thread, where the private update routes time
 * ticks, seek-bar bounds, play/pause state, download progress and play-success events to the
 * matching views. User actions flow the other way: taps seek, pause, change speed or switch mode
 * on VoiceManage directly, and container-level actions go upward through onClickListener as the
 * numeric codes in the companion object. A main-looper Handler hides the controls after 5 seconds,
 * hides the centre play icon 1.5 seconds after play starts, and ticks a sleep-timer countdown once
 * a second. Updates arrive only while attached, since the view registers as an observer in
 * onAttachedToWindow and unregisters on detach.
 */
package com.brivonia.wzhxl.widget.views

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.databinding.ViewgroupVideoBinding
import com.brivonia.wzhxl.model.VideoSecondBean
import com.brivonia.wzhxl.model.VideoTimeBean
import com.brivonia.wzhxl.model.VoiceDetailBean
import com.brivonia.wzhxl.ui.main.consult.detail.service.ManagePeroidDownload
import com.brivonia.wzhxl.ui.main.consult.detail.service.VoiceManage
import com.brivonia.wzhxl.utils.PlaySpeetHelper
import com.brivonia.wzhxl.utils.imageViewToBitmap
import com.brivonia.wzhxl.utils.createWaterMarkText
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.base.WanActivity
import com.melrenia.des.common.model.CourseDetailBean
import com.melrenia.des.common.model.PeriodBean
import com.melrenia.des.common.model.VoiceStateBean
import com.melrenia.des.common.model.VoiceSuccessBean
import com.melrenia.des.common.permission.FloatWindowManager
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.DateUtil
import com.melrenia.des.utils.DensityUtil
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.gradient
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewShow
import com.melrenia.des.utils.viewVisible
import com.melrenia.des.utils.getSpf
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toInt
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toLongOrZero
import com.melrenia.des.utils.toastException
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.isH
import com.melrenia.des.utils.changeH
import com.melrenia.des.utils.viewInVisible
import com.watermark.androidwm.WatermarkBuilder
import com.watermark.androidwm.bean.WatermarkText
import com.melrenia.des.utils.setMaskVisiable
import com.melrenia.des.utils.isVisiable
import com.melrenia.des.utils.addGestureDetector
import com.melrenia.des.utils.load
import com.melrenia.des.widget.dialog.BasePopupWindow
import com.melrenia.des.widget.views.PlayerGestureOnlyTimeListener
import java.util.Observable
import java.util.Observer
import kotlin.jvm.internal.Ref

/**
 * Implements java.util.Observer; update(observable, arg) is the single entry point for VoiceManage
 * and, once addEventObserver has been called, for ManagePeroidDownload as well.
 */
class VideoPlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), Observer {

    /**
     * Receives action codes with an optional payload: 30 carries the play button's selected state,
     * 70 carries 0 for voice mode and 1 for video mode, and 80 carries the chosen speed. The Int
     * result is never read in this class.
     */
    var onClickListener: ((Int, Any?) -> Int)? = null

    /**
     * Last popup opened from the settings button; update only checks whether it is still showing,
     * to decide whether to ask ManagePeroidDownload for the current status after prepare.
     */
    private var pop: BasePopupWindow? = null
    /**
     * Set by setFunTimeType. 0 puts the next button in the play slot and uses the speed and video
     * popups; any other value shows play and uses showVideoFunPopup, and changeH redraws the
     * watermark only when it is 1.
     */
    private var type: Int = 0

    /**
     * Text stamped three times onto ivWatermark; when empty, waterMarket() leaves the image
     * transparent.
     */
    private var waterMarket: String = ""
    /**
     * Target position built up during a horizontal drag; -1 means no drag is pending, so the
     * ACTION_UP handler seeks only when it is 0 or more.
     */
    private var needProgress: Int = -1

    /**
     * Position captured by onStop when it pauses video; onResume resumes only when it is above 0
     * and then resets it to -1, so a capture of exactly 0 never resumes.
     */
    var lastPlay: Int = -1

    var mVideoBinding: ViewgroupVideoBinding? = null
    var TAG = "VideoPlayView"

    /**
     * Message codes for handlerVisiable; the third code, the literal 2, drives the sleep-timer
     * countdown.
     */
    var HANDLER_CLEAR_VIEW = 1
    var HANDLER_PLAY_ICON = 10
    /**
     * Bound to the main looper so every branch may touch views directly.
     */
    var handlerVisiable = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == HANDLER_PLAY_ICON) {
                mVideoBinding?.ivPlayCenter?.viewGone()
            } else if (msg.what == HANDLER_CLEAR_VIEW) {
                // The centre icon is hidden only while selected (playing), so a paused player
                // keeps its play icon on screen after the controls hide.
                if (mVideoBinding?.ivPlayCenter?.isSelected.toBooleanNonNull()) {
                    mVideoBinding?.ivPlayCenter?.viewGone()
                }
                // Hiding the full control layer swaps in the thin bottom bar, which mirrors
                // seekVideo's progress.
                mVideoBinding?.layoutControl?.viewGone()
                mVideoBinding?.seekVideoBottom?.viewVisible()
            } else if (msg.what == 2) {
                // Each tick shows the remaining time, subtracts 1000 and reschedules while time
                // remains: from 3000 it shows 3000, 2000, 1000 and then stops at 0.
                countTimeView?.findViewById<TextView?>(R.id.tv_video_time)?.text =
                    DateUtil.calculatTime(closeTimeCount)
                closeTimeCount -= 1000
                if (closeTimeCount > 0) {
                    sendEmptyMessageDelayed(2, 1000)
                }
            }
        }
    }

    /**
     * Casts the hosting context on first use, so the view must live inside a WanActivity;
     * otherwise the cast throws when a popup or the back button first needs it.
     */
    val mActivity by lazy {
        (context as WanActivity<*>)
    }

    /**
     * Holds course and period ids filled by onPlayMsgSuccess; analytics calls either send it
     * directly or copy its ids into a fresh bean with extra fields.
     */
    val upPropertyBean by lazy {
        UpPropertyBean()
    }

    /**
     * closeTimeCount and countTimeView are declared below this block, so their initialisers run
     * after init(); anything init() wrote to them would be reset.
     */
    init {
        init(attrs, defStyle)
    }

    /**
     * Restarts the 5-second auto-hide; removing the pending message first means repeated calls
     * push the hide back instead of queuing several.
     */
    fun clearView() {
        if (handlerVisiable.hasMessages(HANDLER_CLEAR_VIEW)) {
            handlerVisiable.removeMessages(HANDLER_CLEAR_VIEW)
        }
        handlerVisiable.sendEmptyMessageDelayed(HANDLER_CLEAR_VIEW, 5000)

    }

    /**
     * Greys the next button when the list holds one item or the period's position equals
     * sizeTotal, and clears the tint otherwise. courseDetailBean is not read. A null periodBean
     * makes both sides null, which compare equal, so the button is greyed.
     */
    private fun onDetailSuccess(
        courseDetailBean: CourseDetailBean?,
        periodBean: PeriodBean?,
        list: List<PeriodBean>?
    ) {

        // 播放下一个按钮状态

        if (list?.size == 1) {
            mVideoBinding?.ivNext?.setColorFilter(colorRes(R.color.color_999999))
        } else if (periodBean?.position == periodBean?.sizeTotal) {
            mVideoBinding?.ivNext?.setColorFilter(colorRes(R.color.color_999999))
        } else {
            mVideoBinding?.ivNext?.clearColorFilter()
        }

    }

    /**
     * Passes ivPlay's selected state to VoiceManage.setPause; selected means playing, so a tap
     * while playing asks for pause. The icons change later, when the MSG_OB_PLAY_PAUSE event comes
     * back.
     */
    private fun setPlayState() {
        VoiceManage.setPause(mVideoBinding?.ivPlay?.isSelected.toBooleanNonNull())
    }

    /**
     * Labels the speed button and forwards the speed to VoiceManage. 1.0 shows the generic label,
     * 2.0 shows 2X rather than 2.0X, and other values use the Float's string form, so 1.5 shows
     * 1.5X and 0.75 shows 0.75X.
     */
    fun setSpeetText(speed: Float) {

        if (speed == 1.0f) {

            mVideoBinding?.tvVideoSpeed?.text = "倍速"
        } else if (speed == 2f) {

            mVideoBinding?.tvVideoSpeed?.text = "2X"
        } else {
            mVideoBinding?.tvVideoSpeed?.text = "${speed}X"
        }

        VoiceManage.setPlaySpeed(speed)
    }


    /**
     * Runs on the UI thread and routes each payload by its type; the if chain handles time, bounds
     * and prepare, and MessageEvent payloads are then matched on their what code.
     */
    private fun update(arg: Any?) {
        if (arg is VideoTimeBean) {
            mVideoBinding?.tvVideoTimepast?.text = arg.start.getEmpty()
            mVideoBinding?.tvVideoTimelast?.text = arg.total.getEmpty()
            // 时间
            mVideoBinding?.tvVideoTime?.text = arg.time.getEmpty()
            // Skips progress while the user holds the seek bar, so playback ticks do not pull the
            // thumb away from the finger.
            if (!mVideoBinding?.seekVideo?.isPressed.toBooleanNonNull()) {
                mVideoBinding?.seekVideo?.progress = arg.progress
            }
        } else if (arg is VideoSecondBean) {
            // Both bars take the same maximum so the progress mirrored in onProgressChanged lines
            // up.
            mVideoBinding?.seekVideo?.max = arg.max
            mVideoBinding?.seekVideoBottom?.max = arg.max
        } else if (arg is String && arg == VoiceManage.prepareAction()) {
            mVideoBinding?.ivPlayCenter?.viewShow(false)
            if (pop?.isShowing.toBooleanNonNull()) {
                ManagePeroidDownload.postCurrentStatus()

            }

        }
        if (arg is MessageEvent) {

            when (arg.what) {
                1 -> {
                    // 正在下载
                    var bean: PeriodBean = arg.msg as PeriodBean
                    // Events for background downloads or for a period other than the one now
                    // playing are ignored; return leaves update entirely.
                    if (bean.isDownByBack || (bean.periodId != VoiceManage.currentPeriod()?.periodId)) {
                        return
                    }
                    // countTimeView is the popup root handed in through onSpeedAction, so these
                    // lookups do nothing until a popup has supplied one.
                    countTimeView?.findViewById<TextView>(R.id.tv_video_download_numb)?.apply {
                        viewVisible()
                        text = bean.loadingPerent
                    }

                }
                2 -> {
                    // 下载成功
                    var bean: PeriodBean = arg.msg as PeriodBean
                    if (bean.isDownByBack || (bean.periodId != VoiceManage.currentPeriod()?.periodId)) {
                        return
                    }
                    // Stores isDownload = 2 on the current period, which the settings button later
                    // passes to showVideoFunPopup.
                    VoiceManage.currentPeriod()?.run {
                        isDownload = 2
                    }
                    var downloadNumView =
                        countTimeView?.findViewById<TextView>(R.id.tv_video_download_numb)
                    var download = countTimeView?.findViewById<TextView>(R.id.tv_video_download)
                    download?.run {
                        text = "已下载"
                        isSelected = false
                    }
                    var imgConsultDown =
                        countTimeView?.findViewById<ImageView>(R.id.img_consult_down)

                    var imgConsultDownComplete =
                        countTimeView?.findViewById<ImageView>(R.id.img_consult_down_complete)

                    downloadNumView?.viewGone()
                    imgConsultDown?.viewVisible()
                    imgConsultDownComplete?.viewVisible()
                }
                // Sleep-timer updates from the service carry the remaining milliseconds and
                // overwrite the text written by the local countdown.
                MessageEvent.MSG_OB_PLAY_COUNT_TIME -> {
                    val timeLong = arg.msg as Long
                    countTimeView?.findViewById<TextView?>(
                        R.id.tv_video_time

                    )?.text = DateUtil.calculatTime(timeLong)
                }
                MessageEvent.MSG_OB_PLAY_DETAIL -> {
                    if (arg.msg is VoiceDetailBean) {
                        var bean = (arg.msg as VoiceDetailBean)
                        onDetailSuccess(bean.courseDetailBean, bean.periodBean, bean.list)
                    }
                }
                // Re-attaches the render view to fraVideo, then refreshes the cover, download
                // state and analytics ids for the new item.
                MessageEvent.MSG_OB_PLAY_SCCESS -> {
                    if (arg.msg is VoiceSuccessBean) {
                        var bean = (arg.msg as VoiceSuccessBean)
                        setSurfaceView()
                        onPlayMsgSuccess(
                            bean.courseDetailBean,
                            bean.lastPlay,
                            bean.byBuy.toBooleanNonNull()
                        )
                    }

                }
                // Both play icons mirror the reported state. Removing the pending icon message
                // first stops an earlier play from hiding the icon after a pause; on play the
                // loading view hides and the centre icon goes 1.5 s later, and on pause it is
                // shown only when the play type is 4.
                MessageEvent.MSG_OB_PLAY_PAUSE -> {
                    if (arg.msg is VoiceStateBean) {
                        val playStateBean = (arg.msg as VoiceStateBean)
                        var play = playStateBean.isPlaying.toBooleanNonNull()
                        mVideoBinding?.ivPlay?.isSelected = play
                        mVideoBinding?.ivPlayCenter?.isSelected = play
                        handlerVisiable.removeMessages(HANDLER_PLAY_ICON)
                        if (play) {
                            mVideoBinding?.loadingView?.viewGone()
                            handlerVisiable.sendEmptyMessageDelayed(HANDLER_PLAY_ICON, 1500)
                        } else {
                            if (VoiceManage.currentPlayType() == 4) {
                                mVideoBinding?.ivPlayCenter?.viewVisible()
                            }
                        }
                    }

                }
            }
        }
    }


    /**
     * Stores the text and redraws at once.
     */
    fun addWaterMarket(waterMarket: String) {
        this.waterMarket = waterMarket
        waterMarket()
    }

    /**
     * Switches the controls between landscape (isH true) and portrait. Visibility toggles come
     * first; then the video frame, skip margins, shadow heights and seek-bar constraints are
     * rewritten on the existing LayoutParams and assigned back so the layout is redone. The casts
     * require each of these views to sit directly in a ConstraintLayout.
     */
    fun changeH(isH: Boolean) {
        mVideoBinding?.layoutLandscape?.viewShow(isH)
        mVideoBinding?.ivBack?.viewShow(isH)

        if (type == 1) {
            waterMarket()
        }
        mVideoBinding?.tvVideoTime?.viewShow(isH)
        mVideoBinding?.ivSmallWindow?.viewShow(!isH)
        mVideoBinding?.ivSmallWindowLand?.viewShow(isH)
        FloatWindowManager.getInstance().setHorizontal(1, isH)
        mVideoBinding?.icVideoScale?.viewShow(!isH)
        mVideoBinding?.tvVideoTimepast?.viewShow(!isH)
        mVideoBinding?.tvVideoTimelast?.viewShow(!isH)

        var bottomLayoutParams: ConstraintLayout.LayoutParams =
            mVideoBinding?.fraVideo?.layoutParams as ConstraintLayout.LayoutParams

        var forwardLayoutParams: ConstraintLayout.LayoutParams =
            mVideoBinding?.ivForward?.layoutParams as ConstraintLayout.LayoutParams
        var backwardLayoutParams: ConstraintLayout.LayoutParams =
            mVideoBinding?.ivBackward?.layoutParams as ConstraintLayout.LayoutParams

        var speedLayoutParams: ConstraintLayout.LayoutParams =
            mVideoBinding?.tvVideoSpeed?.layoutParams as ConstraintLayout.LayoutParams

        // isTallVideo is true when the width is unknown (0 or less) or the video is taller than it is wide.
        // 720x1280 gives true, 1920x1080 gives false.
        var isTallVideo = !(VoiceManage.videoWidth > 0 && VoiceManage.videoHeight <= VoiceManage.videoWidth)
        if (isH) {

            // Landscape drops the aspect ratio so fraVideo fills the whole view.
            bottomLayoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT
            bottomLayoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
            bottomLayoutParams.dimensionRatio = null
            // For tall videos the picture fits the screen height, so the skip buttons move inward
            // beside it. On a 2340x1080 display with a 720x1280 video, needWidth is 720*1080/1280
            // = 607.5 and each margin is (2340-607.5)/2 = 866.25 plus 40dp; a negative result
            // falls back to 40dp.
            if (isTallVideo) {
                val width = DensityUtil.getDisplayWidth(context)
                val height = DensityUtil.getDisplayHeight(context)
                val needWidth = (VoiceManage.videoWidth * height.toFloat()) / VoiceManage.videoHeight
                LogUtils.logd("${TAG}  gruopChange needWidth=$needWidth>${width * 0.7} screen=$width:$height  video=${VoiceManage.videoWidth}:${VoiceManage.videoHeight}")

                var sideMargin = (width - needWidth)/2 + context.dip(40)
                LogUtils.logd("${TAG}  gruopChange needWidth=$sideMargin")
                if (sideMargin < 0f) {
                    sideMargin = context.dip(40).toFloat()
                }
                forwardLayoutParams.rightMargin = sideMargin.toInt()
                backwardLayoutParams.leftMargin = sideMargin.toInt()
            } else {
                LogUtils.logd("${TAG}  gruopChange MATCH_PARENT")
                forwardLayoutParams.rightMargin = context.dip(40)
                backwardLayoutParams.leftMargin = context.dip(40)
            }
        } else {
            // Portrait keeps full width and takes the height from 960:540; a 1080 px wide view
            // gets 1080*540/960 = 607.5 px.
            bottomLayoutParams.dimensionRatio = "H,960:540"
            bottomLayoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
            bottomLayoutParams.height = 0
            forwardLayoutParams.rightMargin = context.dip(32)
            backwardLayoutParams.leftMargin = context.dip(32)
        }
        mVideoBinding?.fraVideo?.layoutParams = bottomLayoutParams

        var layoutParamsInfo: ConstraintLayout.LayoutParams =
            mVideoBinding?.viewShadowInfo?.layoutParams as ConstraintLayout.LayoutParams
        var layoutParamsPlay: ConstraintLayout.LayoutParams =
            mVideoBinding?.viewShadowPlay?.layoutParams as ConstraintLayout.LayoutParams
        var layoutParamsMax: ConstraintLayout.LayoutParams =
            mVideoBinding?.seekVideo?.layoutParams as ConstraintLayout.LayoutParams
        var layoutParamsPause: ConstraintLayout.LayoutParams =
            mVideoBinding?.ivVideoSetting?.layoutParams as ConstraintLayout.LayoutParams
        if (isH) {
            // The two landscape cases differ only in shadow height: 60dp for tall videos, 100dp
            // otherwise.
            if (isTallVideo) {

                layoutParamsPause.topMargin = context.dip(25)
                speedLayoutParams.goneRightMargin = context.dip(12)
                layoutParamsInfo.height = context.dip(60)
                layoutParamsPlay.height = context.dip(60)
            } else {
                layoutParamsInfo.height = context.dip(100)
                layoutParamsPlay.height = context.dip(100)
                layoutParamsPause.topMargin = context.dip(25)
                speedLayoutParams.goneRightMargin = context.dip(12)
            }
            // Landscape anchors the seek bar above the time text, between the next-play frame and
            // the speed button; the UNSET lines clear the portrait anchors so the two sets never
            // combine.
            layoutParamsPause.rightToRight = R.id.tv_video_speed
            layoutParamsMax.leftToLeft = R.id.fra_next_play
            layoutParamsMax.rightToRight = R.id.tv_video_speed
            layoutParamsMax.bottomToTop = R.id.tv_video_time
            layoutParamsMax.bottomMargin = context.dip(15)
            layoutParamsMax.leftMargin = context.dip(6)
            layoutParamsMax.rightMargin = 0
            layoutParamsMax.rightToLeft = ConstraintLayout.LayoutParams.UNSET
            layoutParamsMax.leftToRight = ConstraintLayout.LayoutParams.UNSET
            layoutParamsMax.topToTop = ConstraintLayout.LayoutParams.UNSET
            layoutParamsMax.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
        } else {
            // Portrait puts the seek bar in one row between the elapsed and remaining time labels,
            // centred vertically on fra_next_play, and clears the landscape anchors.
            layoutParamsPause.topMargin = context.dip(0)
            layoutParamsInfo.height = context.dip(60)
            layoutParamsPlay.height = context.dip(60)
            speedLayoutParams.goneRightMargin = context.dip(64)
            layoutParamsPause.rightToRight = R.id.ic_video_scale

            layoutParamsMax.leftToLeft = ConstraintLayout.LayoutParams.UNSET
            layoutParamsMax.rightToLeft = R.id.tv_video_timelast
            layoutParamsMax.bottomToTop = ConstraintLayout.LayoutParams.UNSET
            layoutParamsMax.bottomMargin = 0
            layoutParamsMax.leftMargin = context.dip(8)
            layoutParamsMax.rightMargin = context.dip(8)
            layoutParamsMax.leftToRight = R.id.tv_video_timepast
            layoutParamsMax.topToTop = R.id.fra_next_play
            layoutParamsMax.bottomToBottom = R.id.fra_next_play
        }
        mVideoBinding?.tvVideoSpeed?.layoutParams = speedLayoutParams
        mVideoBinding?.seekVideo?.layoutParams = layoutParamsMax
        mVideoBinding?.ivVideoSetting?.layoutParams = layoutParamsPause
    }

    /**
     * Shows either the next button or the play button in the same slot, never both.
     */
    fun nextFullView(isShow: Boolean) {
        mVideoBinding?.ivNext?.viewShow(isShow)
        mVideoBinding?.ivPlay?.viewShow(!isShow)
    }

    /**
     * Registers for player updates and re-attaches the render view each time the view enters a
     * window.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        VoiceManage.addObserver(this)
        setSurfaceView()
        // The tick stopped at detach; the service's count has run on meanwhile.
        if (closeTimeCount > 0) closeTimeCount = VoiceManage.currentService()?.closeTimeCount.toLongOrZero()
        // Restarts the tick from the fresh count; removing first prevents two chains of message 2,
        // which would count down twice per second.
        if (closeTimeCount > 0) {
            handlerVisiable.removeMessages(2)
            handlerVisiable.sendEmptyMessage(2)
        }
    }

    /**
     * Unregisters and stops the countdown tick; other pending messages, such as the auto-hide,
     * stay queued.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        VoiceManage.removeObserver(this)
        handlerVisiable.removeMessages(2)
    }

    /**
     * If a download for lastPlay is in progress, its isDownload is copied onto the current period
     * and the view subscribes so later progress events reach update. The cover is always loaded
     * but shown only in mode 20, the voice mode.
     */
    fun onPlayMsgSuccess(it: CourseDetailBean?, lastPlay: PeriodBean?, byBuy: Boolean) {
        ManagePeroidDownload.findDownloadingBean(lastPlay)?.apply {
            VoiceManage.currentPeriod()?.run {
                isDownload = this@apply.isDownload
            }
            ManagePeroidDownload.addEventObserver(this@VideoPlayView)
        }
        mVideoBinding?.ivCover?.load(lastPlay?.coverURL)
        mVideoBinding?.ivCover?.viewShow(VoiceManage.getMode() == 20)
        upPropertyBean.courseid = it?.detailid
        upPropertyBean.periodid = lastPlay?.periodId

    }

    /**
     * Resumes only what onStop paused: lastPlay above 0, the view visible in its window, and mode
     * 21, the video mode.
     */
    fun onResume() {
        if (lastPlay > 0 && windowVisibility == View.VISIBLE) {
            if (VoiceManage.getMode() == 21) {
                VoiceManage.setPause(false)
            }
            lastPlay = -1
        }
    }

    /**
     * Pauses when the application reports isInForegroundIdle, the view is visible and the mode is
     * 21, for media types 1 and 6 only, remembering the position so onResume can restart.
     */
    fun onStop() {
        if (BaseApplication.getApplication().isInForegroundIdle() && windowVisibility == View.VISIBLE) {
            if (VoiceManage.getMode() == 21) {
                if (VoiceManage.currentPeriod()?.mediaType == 1 || VoiceManage.currentPeriod()?.mediaType == 6) {
                    // The service position falls back to 0 when missing and is narrowed to Int; a
                    // 0 here means onResume will not resume.
                    lastPlay = VoiceManage.currentService()?.getCurrentPlayTime().toLongOrZero().toInt()
                    VoiceManage.setPause(true)
                }
            }
        }
    }

    /**
     * Milliseconds left on the sleep timer as counted locally; the popup-open path starts a
     * countdown only while this is 0.
     */
    var closeTimeCount: Long = 0
    /**
     * Root of the most recent settings popup, set from onSpeedAction; download and timer text are
     * written into it by id.
     */
    var countTimeView: View? = null
    /**
     * Stops the local tick and hands the option to VoiceManage; the caller restarts the tick only
     * for the minute options.
     */
    fun setCloseTimeHandle(it: Int) {
        clearView()
        handlerVisiable.removeMessages(2)
        VoiceManage.setCloseTime(it)
    }

    /**
     * Type 0 puts the next button in the play slot; any other type shows play.
     */
    fun setFunTimeType(type: Int) {
        this.type = type
        if (type == 0) {
            nextFullView(true)
        } else {
            nextFullView(false)
        }
    }

    /**
     * 通过 post 延后把画面视图绑定到播放器
     */
    fun setSurfaceView() {
        // Posting defers the attach until the surface view has been laid out; the !! requires the
        // binding to be set when the post runs.
        mVideoBinding?.surfaceVideo?.post {
            VoiceManage.attachView(mVideoBinding!!.fraVideo)
        }
    }

    /**
     * Popup anchored on the video frame; the chosen speed comes back through onPopSpeed.
     */
    fun speedPop() {
        PlaySpeetHelper.showSpeedPopup(mVideoBinding?.fraVideo, mActivity, ::onPopSpeed)
    }

    /**
     * Applies the speed, brings the controls back with the thin bar hidden, restarts the 5-second
     * hide and reports code 80 with the speed.
     */
    fun onPopSpeed(res: Float) {
        setSpeetText(res)
        mVideoBinding?.layoutControl?.viewVisible()
        mVideoBinding?.seekVideoBottom?.viewGone()
        clearView()
        onClickListener?.invoke(80, res)
    }

    /**
     * Called on whichever thread notifies the Observable; post moves the work onto the UI thread,
     * the only thread that may touch these views.
     */
    override fun update(observable: Observable?, arg: Any?) {
        post {
            update(arg)
        }

    }

    /**
     * Clears ivWatermark to a transparent drawable, then after layout snapshots it to a bitmap,
     * stamps the text at three positions and applies the result back. Posting waits until the view
     * has a size for the bitmap; any exception becomes a toast instead of propagating.
     */
    fun waterMarket() {

        mVideoBinding?.ivWatermark?.setImageResource(R.drawable.tran)
        mVideoBinding?.ivWatermark?.post {
            if (waterMarket.length > 0) {
                try {

                    val watermarkBitmap = imageViewToBitmap(mVideoBinding?.ivWatermark!!)
                    val watermarks: MutableList<WatermarkText> =
                        arrayListOf<WatermarkText>().also { list ->
                            list.add(createWaterMarkText(0.15, 0.08, waterMarket))
                            list.add(createWaterMarkText(0.75, 0.5, waterMarket))
                            list.add(createWaterMarkText(0.15, 0.85, waterMarket))
                        }
                    val watermarkBuilder =
                        WatermarkBuilder.create(context, watermarkBitmap)
                            .setTexts(watermarks)
                            .build()
                    watermarkBuilder.applyTo(mVideoBinding?.ivWatermark)
                } catch (e: Exception) {
                    e.toastException("水印出错")
                }
            }
        }

    }

    /**
     * Single callback for every settings popup option; v, when given, becomes countTimeView so
     * download and timer updates can reach that popup. Always returns Unit.
     */
    fun onSpeedAction(code: Int, v: View?): Any {
        if (v != null) {
            countTimeView = v
        }
        when (code) {
            // Reports code 60, subscribes to download events and queues the current period with
            // isDownByBack false, so the filter in update lets its progress through.
            0 -> { //下载
                onClickListener?.invoke(60, null)
                ManagePeroidDownload.addEventObserver(this)
                VoiceManage.currentPeriod()?.apply {
                    isDownByBack = false
                    ManagePeroidDownload.enqueueDownload(this, position, VoiceManage.currentCourseDetail())
                }

            }

            -1 -> {
                // Popup opened: if a sleep timer is set but no local countdown runs, seed it from
                // the service and start ticking.
                if (closeTimeCount == 0L && VoiceManage.getCloseTime() > 0) {
                    closeTimeCount = VoiceManage.currentService()?.closeTimeCount.toLongOrZero()
                    if (closeTimeCount > 0) {
                        handlerVisiable.removeMessages(2)
                        handlerVisiable.sendEmptyMessage(2)
                    }
                }
                ManagePeroidDownload.addEventObserver(this)
            }

            1 -> {
            }

            2 -> {}

            // 10 to 12 pass 0 to 2 to VoiceManage; 15, 30 and 60 are passed as minutes and also
            // start a local countdown, so 15 gives 15*60*1000 = 900000 ms. setCloseTimeHandle
            // removes the old tick first, so only one chain runs.
            10, 11, 12, 15, 30, 60 -> {
                when (code) {
                    10 -> setCloseTimeHandle(0)
                    11 -> setCloseTimeHandle(1)
                    12 -> setCloseTimeHandle(2)
                    15, 30, 60 -> {
                        setCloseTimeHandle(code)
                        closeTimeCount = code * 60 * 1000L
                        handlerVisiable.sendEmptyMessage(2)
                    }
                }
                // A fresh bean carries timechose, so the shared upPropertyBean is left without it.
                UpPropertyBean().apply {
                    this.periodid = upPropertyBean.periodid
                    this.courseid = upPropertyBean.courseid
                    // 10, 11 and 12 are reported as 0, 1 and 2
                    this.timechose = if (code in 10..12) code - 10 else code
                    UpLogHelper.logAppPlayerIndex(
                        "app_player_coursevideo_timing",
                        "课程播放页_设置_定时_选项选择_点击",
                        this
                    )
                }
                Unit
            }

            // Voice mode shows the cover and hides the frame with viewInVisible; video mode hides
            // the cover, shows the frame and re-attaches the render view only if fraVideo has no
            // child. VoiceManage gets the new mode after the views change.
            20, 21 -> {//切换音视频
                if (code == 20) {//语音模式
                    onClickListener?.invoke(70, 0)
                    mVideoBinding?.ivCover?.viewVisible()
                    mVideoBinding?.ivCover?.load(VoiceManage.currentPeriod()?.coverURL)
                    mVideoBinding?.fraVideo?.viewInVisible()
                } else {//视频模式
                    onClickListener?.invoke(70, 1)
                    mVideoBinding?.ivCover?.viewGone()
                    mVideoBinding?.fraVideo?.viewVisible()
                    if (mVideoBinding?.fraVideo?.childCount == 0) {
                        setSurfaceView()
                    }
                }
                VoiceManage.setMode(code)
            }

            // Logs the same small-window event as the two buttons in init but with windowsource 1,
            // then reports code 50.
            90 -> {
                UpPropertyBean().apply {
                    this.periodid = upPropertyBean.periodid
                    this.courseid = upPropertyBean.courseid
                    this.windowsource = 1
                    UpLogHelper.logAppPlayerIndex(
                        "app_player_coursevideo_small",
                        "课程播放页_小窗模式_点击",
                        this
                    )
                }
                zoomFull()
            }

            // 100 is forwarded unchanged; 110 only logs the loop-play click.
            100 -> onClickListener?.invoke(100, null)
            110 -> UpLogHelper.logAppPlayerIndex(
                "app_player_coursevideo_loop_click",
                "课程播放页_设置_循环播放_点击",
                upPropertyBean
            )

            else -> {}
        }
        return Unit
    }

    /**
     * Only reports code 50 to the listener.
     */
    fun zoomFull() {
        onClickListener?.invoke(50, null)
    }

    /**
     * Inflates the layout into this FrameLayout, restores the saved speed, wires every control,
     * and finally seeds the next-button tint and cover from VoiceManage's current state so the
     * view is correct before any event arrives.
     */
    fun init(attrs: AttributeSet?, defStyle: Int) {

        onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            LogUtils.logd("VideoPlayView setOnFocusChangeListener hasFocus=$hasFocus")
        }

        // Inflated with a null parent, so the XML root's layout params are dropped and addView
        // falls back to FrameLayout's default params.
        var mRootView = LayoutInflater.from(context).inflate(R.layout.viewgroup_video, null)
        addView(mRootView)
        mVideoBinding = ViewgroupVideoBinding.bind(mRootView)

        // Restores the last saved speed, 1.0 by default, and pushes it to VoiceManage through
        // setSpeetText.
        setSpeetText(getSpf().getFloat("spf_video_speed", 1f))

        /**
         * 前进
         */
        mVideoBinding?.ivForward?.setOnClickListener {
            UpLogHelper.logAppPlayerIndex(
                "app_player_coursevideo_forward",
                "课程播放页_视频_前进15秒",
                upPropertyBean
            )
            VoiceManage.seekRelative(true)
        }
        /**
         * 后退
         */
        mVideoBinding?.ivBackward?.setOnClickListener {
            UpLogHelper.logAppPlayerIndex(
                "app_player_coursevideo_back",
                "课程播放页_视频_后退15秒",
                upPropertyBean
            )
            VoiceManage.seekRelative(false)
        }
        /**
         * 二级页面点击缩小
         */
        mVideoBinding?.ivSmallWindow?.setOnClickListener {
           var bean=UpPropertyBean().apply {
               periodid=upPropertyBean.periodid
               courseid=upPropertyBean.courseid
               windowsource=0
           }
            UpLogHelper.logAppPlayerIndex(
                "app_player_coursevideo_small",
                "课程播放页_小窗模式_点击",bean
            )
            zoomFull()
        }
        // Consumes every touch on viewTouchBlock so nothing beneath it reacts.
        mVideoBinding?.viewTouchBlock?.setOnTouchListener { v, event -> true }
        /**
         * 播放暂停
         */
        mVideoBinding?.ivPlayCenter?.setOnClickListener {
            setPlayState()
            onClickListener?.invoke(30, mVideoBinding?.ivPlay?.isSelected)
        }

        mVideoBinding?.ivSmallWindowLand?.setOnClickListener {
            var bean=UpPropertyBean().apply {
                periodid=upPropertyBean.periodid
                courseid=upPropertyBean.courseid
                windowsource=0
            }
            UpLogHelper.logAppPlayerIndex(
                "app_player_coursevideo_small",
                "课程播放页_小窗模式_点击",bean
            )
            zoomFull()
        }



        // The two shadows use the same colours at angles 90 and 270, so they fade in opposite
        // directions.
        mVideoBinding?.viewShadowPlay?.gradient(
            Color.parseColor("#99060608"),
            Color.parseColor("#00060608"),
            90,
            Color.parseColor("#29060608")

        )

        mVideoBinding?.viewShadowInfo?.gradient(
            Color.parseColor("#99060608"),
            Color.parseColor("#00060608"),
            270,
            Color.parseColor("#29060608"),
        )




        mVideoBinding?.tvSeekTime?.toSolidColor(
            context.colorRes(R.color.alpha_60_black),
            context.dip(4)
        )

        // Starts in the portrait layout.
        changeH(false)

        // The thin bottom bar is display-only: it swallows touches and only mirrors seekVideo's
        // progress.
        mVideoBinding?.seekVideoBottom?.setOnTouchListener { _, _ ->
            true
        }

        // A non-null event is raw touch input: on ACTION_UP any pending drag target is committed
        // and the auto-hide restarts. A null event toggles the controls and the thin bar, and the
        // centre icon follows the controls only while playing.
        mVideoBinding?.fraVideo?.addGestureDetector({ event ->
                if (event != null) {
                    if (event.action == MotionEvent.ACTION_UP) {
                        if (needProgress >= 0) {
                            VoiceManage.seekTo(needProgress.toLong())
                            needProgress = -1
                            mVideoBinding?.tvSeekTime?.viewGone()
                        }
                        clearView()
                    }
                } else {
                    mVideoBinding?.layoutControl?.setMaskVisiable()
                    if (mVideoBinding?.ivPlayCenter?.isSelected.toBooleanNonNull()) {

                        mVideoBinding?.ivPlayCenter?.viewShow(
                            mVideoBinding?.layoutControl?.isVisiable()
                                .toBooleanNonNull()
                        )
                    }
                    mVideoBinding?.seekVideoBottom?.setMaskVisiable()
                }
            }, {
                // The second callback toggles play and pause like the play buttons and returns
                // false.
                setPlayState()
                onClickListener?.invoke(30, mVideoBinding?.ivPlay?.isSelected)
                false
            }, object : PlayerGestureOnlyTimeListener() {
                override fun onGestureUpdateVideoTime(duration: Int) {
                    // The drag offset is added to the current progress and clamped to 0..max:
                    // progress 10000 with -15000 gives 0, and progress 55000 with +10000 on max
                    // 60000 gives 60000. Nothing seeks until the finger lifts.
                    needProgress =
                        (mVideoBinding?.seekVideo?.progress.toIntOrZero()) +
                                duration
                    if (needProgress < 0) {
                        needProgress = 0
                    }

                    if (needProgress >= mVideoBinding?.seekVideo?.max.toIntOrZero()) {
                        needProgress = mVideoBinding?.seekVideo?.max.toIntOrZero()
                    }

                    mVideoBinding?.tvSeekTime?.viewVisible()
                    mVideoBinding?.tvSeekTime?.text = "${DateUtil.calculatTime(
                        needProgress.toLong()
                    )}/${
                        DateUtil.calculatTime(
                            mVideoBinding?.seekVideo?.max.toIntOrZero()
                                .toLong()
                        )
                    }"
                }
            })


        /**
         * 缩放
         */
        mVideoBinding?.icVideoScale?.setOnClickListener {
            onClickListener?.invoke(20, null)

        }

        mVideoBinding?.ivBack?.setOnClickListener {
            // Stops playback before finishing the activity.
            VoiceManage.stopVoicePlay(mActivity)
            mActivity.onLeftFinish()
        }


        // 扩大进度条的触摸区域
        mVideoBinding?.seekVideo?.post {
            // Grows the hit area by 10dp above and below and lets layoutControl forward touches
            // there to the seek bar; the post ensures getHitRect reads laid-out bounds.
            val rect = Rect()
            mVideoBinding?.seekVideo?.getHitRect(rect)
            rect.top -= context.dip(10)
            rect.bottom += context.dip(10)
            mVideoBinding?.layoutControl?.touchDelegate = TouchDelegate(rect, mVideoBinding?.seekVideo)
        }

        /**
         * 下一个
         */
        mVideoBinding?.ivNext?.setOnClickListener {
            UpLogHelper.logAppPlayerIndex("app_player_coursevideo_next", "课程播放页_视频_下一个", upPropertyBean)
            VoiceManage.notifyMediaSkip(true)
        }
        /**
         * 倍速
         */
        mVideoBinding?.tvVideoSpeed?.setOnClickListener {
            // Hides the controls at once. Type 0 opens the full speed popup, sliding in from the
            // right at 375dp in landscape or from the bottom in portrait.
            handlerVisiable.sendEmptyMessage(HANDLER_CLEAR_VIEW)
                if (type == 0) {
                    val h = Ref.BooleanRef()
                    val win = PlaySpeetHelper.showSpeedPopup(
                        mActivity,
                        getSpf().getFloat("spf_video_speed", 1f),
                        null,
                        2,
                        ::onPopSpeed
                    )
                    // The orientation at open time is kept in h; if it changed while the popup was
                    // open, dismissal flips the activity back to it.
                    h.element = mActivity.isH()
                    if (h.element) {
                        win.animationStyle=R.style.right_in
                        win.width=mActivity.dip(375)
                        win.height=ViewGroup.LayoutParams.MATCH_PARENT
                        win.showAtLocationBg(mVideoBinding?.layoutControl, Gravity.RIGHT or Gravity.TOP, 0, 0, 0.5f)
                    } else {
                        win.showBottom()
                    }
                    win.setOnDismissListeners {

                        if (h.element != mActivity.isH()) {
                            mActivity.changeH(!mActivity.isH())
                        }
                    }
                } else {
                    speedPop()
                }


        }


        /**
         * 播放暂停
         */
        mVideoBinding?.ivPlay?.setOnClickListener {
            setPlayState()
            onClickListener?.invoke(30, mVideoBinding?.ivPlay?.isSelected)

        }

        /**
         * 设置
         */
        mVideoBinding?.ivVideoSetting?.setOnClickListener {
            // Hides the controls and opens the popup for the current type; the popup is kept in
            // pop so prepare events can refresh its download state.
            handlerVisiable.sendEmptyMessage(HANDLER_CLEAR_VIEW)
            if (type == 0) {
                pop = PlaySpeetHelper.showVideoPopup(
                    mVideoBinding?.layoutControl,
                    mActivity,
                    ::onSpeedAction,
                    ::onPopSpeed
                )
            } else {
                pop = PlaySpeetHelper.showVideoFunPopup(
                    mVideoBinding?.layoutControl,
                    mActivity,
                    VoiceManage.getCloseTime(),
                    VoiceManage.currentPeriod()?.isDownload,
                    VoiceManage.getMode(),
                    type,
                    ::onSpeedAction
                )

            }

        }

        mVideoBinding?.seekVideo?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user drags show the time bubble, while every change, including playback
                // ticks, is mirrored onto the thin bar.
                if (fromUser) {
                    mVideoBinding?.tvSeekTime?.viewVisible()
                    mVideoBinding?.tvSeekTime?.text = "${DateUtil.calculatTime(
                        progress.toLong()
                    )}/${
                        DateUtil.calculatTime(
                            seekBar?.max?.toLong()
                                .toLongOrZero()
                        )
                    }"
                }
                mVideoBinding?.seekVideoBottom?.progress = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // Holding the bar cancels the pending auto-hide so the controls stay up while
                // dragging.
                handlerVisiable.removeMessages(HANDLER_CLEAR_VIEW)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                mVideoBinding?.tvSeekTime?.viewGone()
                // Seeks once on release rather than on every move.
                VoiceManage.seekTo(seekBar?.progress.toIntOrZero().toLong())
            }

        })


        // Seeds with a null course, so courseid stays null until a play-success event arrives.
        VoiceManage.run {
            onDetailSuccess(currentCourseDetail(), currentPeriod(), currentPlayList())
            onPlayMsgSuccess(null, currentPeriod(), false)
        }



    }

    /**
     * Action codes sent to onClickListener; the class itself passes literals with the same values.
     */
    companion object {
        const val VIDEO_PLAY_EVENT_SCALE = 20
        const val VIDEO_PLAY_EVENT_PAUSE = 30
        const val VIDEO_PLAY_EVENT_ZOOM = 50
        const val VIDEO_PLAY_EVENT_DOWN = 60
        const val VIDEO_PLAY_EVENT_SWITCH = 70
        const val VIDEO_PLAY_EVENT_SPEET = 80
        const val VIDEO_PLAY_EVENT_ZOOM_DOWN = 100
    }
}
