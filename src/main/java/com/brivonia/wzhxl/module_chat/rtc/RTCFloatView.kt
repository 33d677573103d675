/*
 * Shows an ongoing call as a small floating window. The view inflates its layout, resumes a
 * per-second call clock from a stored start time, and switches between a remote video render view
 * and a voice card when it is told the call type. A main-looper Handler drives the clock by
 * posting itself a tick message each second until the view is detached. Each tick writes the
 * formatted time to the label and to the current order. The floating-window host calls back
 * through FloatPlayerCallback for the time text, clicks and position updates, and position updates
 * restyle the card's corners by which screen edge it is docked against.
 */
package com.brivonia.wzhxl.module_chat.rtc

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.brivonia.wzhxl.module_chat.R
import com.tencent.rtmp.ui.TXCloudVideoView
import com.brivonia.wzhxl.module_chat.databinding.DialogFloatRtcBinding
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.permission.FloatWindowManager
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.DensityUtil
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.widget.views.TextureVideoViewOutlineProvider
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.cornerColor
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.spf
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.utils.toTime
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewVisible
import floatwindow.FloatPlayerCallback

class RTCFloatView : FrameLayout, FloatPlayerCallback {
    var mDialogFloatRtcBinding: DialogFloatRtcBinding? = null

    /**
     * Property initializers and the init block run before this body, so hander already exists and
     * timeHour is -1 when initView starts.
     */
    constructor(context: Context) : super(context) {
        initView()
    }

    /**
     * These are the clock parts. A timeHour of -1 keeps the hour hidden, and only updateTimer's
     * minute rollover raises it to a real hour.
     */
    var timeHour: Int = 0
    var timeMin: Int = 0
    var timeSecond: Int = 0
    /**
     * This is set to null on detach. After that every ?. call on it does nothing, including the
     * tick reschedule, so the clock stops for good.
     */
    var hander: Handler?
    private var videoEnabled = false
    /**
     * This holds the last docking category applied by onLoaction. It starts at 0, which matches
     * none of 1, 2 or 3, so the first position callback always restyles.
     */
    var state = 0

    init {
        // Ticks the call timer once per second
        hander = object: Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                if (msg.what == MSG_TIMER_TICK) {
                    updateTimer()
                }
            }
        }
        // The value -1 hides the hour. initView overwrites it when a start time is stored.
        timeHour = -1

    }
    private fun initView() {
        val views = View.inflate(context, R.layout.dialog_float_rtc, null)
        mDialogFloatRtcBinding = DialogFloatRtcBinding.bind(views)
        addView(views)
        UpLogHelper.appLogMqttWithDefaults(
                "通话转为小窗口模式",
                "20050")
        // If no start time is stored (0 or less), the clock is never scheduled and the label keeps
        // its layout text.
        val startTime = spf.getLong("spf_start_time", 0L)
        if (startTime > 0) {
            val callTime = System.currentTimeMillis() - startTime
            // Worked example: 3,725,000 ms elapsed gives 1 hour, then (3,725,000 − 3,600,000) /
            // 60,000 = 2 minutes, then (125,000 − 120,000) / 1000 = 5 seconds. The integer
            // divisions drop leftover milliseconds.
            timeHour = (callTime / 1000 / 60 / 60).toInt()
            timeMin = ((callTime - timeHour * 3600 * 1000L) / 1000 / 60).toInt()
            timeSecond = ((callTime - 3600 * 1000L * timeHour - 60 * 1000L * timeMin) / 1000).toInt()
            // Under an hour the hour part goes back to the -1 sentinel, so it stays hidden.
            if(timeHour == 0) {
                timeHour = -1
            }
            if (hander == null) {
                hander = object: Handler(Looper.getMainLooper()) {
                    override fun handleMessage(msg: Message) {
                        if (msg.what == MSG_TIMER_TICK) {
                            updateTimer()
                        }
                    }
                }
            }
            // The first tick comes one second later, and the label is not refreshed until then.
            hander?.sendEmptyMessageDelayed(MSG_TIMER_TICK, 1000)
        }
    }

    /**
     * Advances the call time by one second and shows it; the hour part is left out while it is negative.
     */
    private fun updateTimer() {

        // Carry chain: at 0:59:59 with timeHour -1, the hour is first lifted to 0 and then
        // incremented, giving 1:00:00. Only seconds and minutes wrap at 59.
        if (timeSecond == 59) {
            if (timeMin == 59) {
                if (timeHour < 0) {
                    timeHour = 0
                }
                timeHour++
                timeMin = 0
            } else {
                timeMin++
            }
            timeSecond = 0
        } else {
            timeSecond++
        }
        val time = timeHour.toTime() + timeMin.toTime() + timeSecond.toTime(false)
        mDialogFloatRtcBinding?.tvFloatTime?.text = time
        // The same text is also stored on the current valid order, if there is one.
        PresenterApplication.orderInfo?.currentVaildOrder?.timeStr = time
        // Rescheduling here keeps the one-second loop alive. The loop ends only once hander is
        // null.
        hander?.sendEmptyMessageDelayed(MSG_TIMER_TICK, 1000)
    }

    companion object {
        private val MSG_TIMER_TICK = 1
    }



    override fun getTimeStr(): String {
        // If the binding or label is missing, toString acts on null and returns the text "null".
        return mDialogFloatRtcBinding?.tvFloatTime?.text.toString()
    }

    override fun getType(): Int {
        return 0
    }

    override fun toBottomPlay() {

    }

    override fun setVideo(isVideo: Boolean, peerId: String?) {
        videoEnabled = isVideo
        if (isVideo) {
            mDialogFloatRtcBinding?.fraFloatOut?.viewVisible()
            mDialogFloatRtcBinding?.cardVoice?.viewGone()
        }else {
            mDialogFloatRtcBinding?.fraFloatOut?.viewGone()
            mDialogFloatRtcBinding?.cardVoice?.viewVisible()
        }
        if (isVideo) {
            val rtcEngine = PresenterApplication.rtcEngine
            // Returning when the video container already holds a child stops repeat calls from
            // adding a second render view. The visibility switch above still runs first.
            val count = mDialogFloatRtcBinding?.fraFloatVideo?.childCount.toIntOrZero()
            if (count >= 1) {
                return
            }
            val temp =  PresenterApplication.liveConfig
            // For client type "8" the frame is 142dp wide, and the "H,640:360" ratio derives the
            // height from that width: 142 × 360 / 640 ≈ 80dp. The cast requires fraFloatOut to sit
            // in a ConstraintLayout.
            if(temp?.mqttClientType == "8") {
                val rl = mDialogFloatRtcBinding?.fraFloatOut?.layoutParams as ConstraintLayout.LayoutParams
                rl.width = context.dip(142)
                rl.dimensionRatio = "H,640:360"
                mDialogFloatRtcBinding?.fraFloatOut
                        ?.layoutParams = rl
            }
            val videoTemp = rtcEngine?.createRenderView(context, true)
            // Media-overlay Z order places the render surface above ordinary SurfaceViews in the
            // same window.
            if (videoTemp is SurfaceView) {
                videoTemp.setZOrderMediaOverlay(true)
            } else if (videoTemp is TXCloudVideoView) {
                videoTemp.getSurfaceView()?.setZOrderMediaOverlay(true)
            }
            val mRoundedCornerOutlineProvider = TextureVideoViewOutlineProvider(8)
            // clipToOutline makes the video container clip its children to the outline this
            // provider supplies.
            mDialogFloatRtcBinding?.fraFloatVideo?.outlineProvider = mRoundedCornerOutlineProvider
            mDialogFloatRtcBinding?.fraFloatVideo?.clipToOutline = true
            mDialogFloatRtcBinding?.fraFloatContent?.cornerColor(
                Color.parseColor("#EBECEA"), context.dip(16), context.dip(16), context.dip(16), context.dip(16), context.dip(1), Color.WHITE)
            // Only a non-null render view is added. It is sized to fill the container and then
            // bound to the peer's remote stream.
            if (videoTemp != null) {
                mDialogFloatRtcBinding?.fraFloatVideo?.addView(videoTemp,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT)
                rtcEngine?.setRemoteView(videoTemp, peerId, false)
            }

        }else {
            mDialogFloatRtcBinding?.cardVoiceContent?.cornerColor(
                Color.parseColor("#EBECEA"), context.dip(16), context.dip(16), context.dip(16), context.dip(16), context.dip(1), Color.WHITE)
            mDialogFloatRtcBinding?.tvFloatTime?.toSolidColor(Color.WHITE, context.dip(8))
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stopping ticks here matters because each tick reposts itself. initView never runs again,
        // so a re-attached view shows a frozen clock.
        hander?.removeMessages(MSG_TIMER_TICK)
        hander?.removeCallbacksAndMessages(null)
        hander = null
    }

    override fun onClick() {
        UpLogHelper.appLogMqttWithDefaults(
                "通话退出小窗口模式",
                "20051")
        // The exit is logged and jumpVideo is called. Then the float entry at index 0 of the
        // manager is removed, not this view by reference.
        PresenterApplication.jumpVideo()
        FloatWindowManager.getInstance().removeFloatViewAt(0)

    }

    override fun hide(isHide: Boolean) {

    }

    override fun isLeftPlay(): Boolean {
        return false
    }

    // state: 1 docked at the left edge, 2 docked at the right edge, 3 anywhere else
    override fun onLoaction(mParams: WindowManager.LayoutParams?) {
        LogUtils.logd("onLoaction "+ mParams?.x)
        // An x of 0 is the left edge. A null mParams fails both edge tests and lands in state 3.
        if (mParams?.x == 0) {
            // The state check skips restyling while the window stays in the same category.
            // videoEnabled is read only at this moment, so the layout not currently shown keeps
            // its earlier styling.
            if(state != 1) {
                state = 1
                if (videoEnabled) {
                    // When docked left, the first and fourth radius arguments are zero and only
                    // the left line shows. The right-edge branch mirrors this.
                    mDialogFloatRtcBinding?.fraFloatContent
                        ?.cornerColor(colorRes(R.color.line_edecea),
                            0, context.dip(16), context.dip(16), 0, context.dip(1), Color.WHITE)
                    mDialogFloatRtcBinding?.lineVideoLeft?.viewVisible()
                    mDialogFloatRtcBinding?.lineVideoRight?.viewGone()
                } else {
                    mDialogFloatRtcBinding?.cardVoiceContent
                        ?.cornerColor(colorRes(R.color.line_edecea),
                            0, context.dip(16), context.dip(16), 0, context.dip(1), Color.WHITE)
                    mDialogFloatRtcBinding?.lineVoiceLeft?.viewVisible()
                    mDialogFloatRtcBinding?.lineVoiceRight?.viewGone()
                }
            }
        } else if(mParams != null && mParams.x == (DensityUtil.getDisplayWidth(BaseApplication.instance) - width)) {
            // The right-edge test compares x with the display width minus this view's width. For
            // example, 1080 − 300 gives an x of 780; any other x falls through to state 3.
            if (state != 2) {
                state = 2
                if (videoEnabled) {
                    mDialogFloatRtcBinding?.fraFloatContent
                        ?.cornerColor(colorRes(R.color.line_edecea),
                            context.dip(16), 0, 0, context.dip(16), context.dip(1), Color.WHITE)
                    mDialogFloatRtcBinding?.lineVideoLeft?.viewGone()
                    mDialogFloatRtcBinding?.lineVideoRight?.viewVisible()
                } else {
                    mDialogFloatRtcBinding?.cardVoiceContent
                        ?.cornerColor(colorRes(R.color.line_edecea),
                            context.dip(16), 0, 0, context.dip(16), context.dip(1), Color.WHITE)
                    mDialogFloatRtcBinding?.lineVoiceLeft?.viewGone()
                    mDialogFloatRtcBinding?.lineVoiceRight?.viewVisible()
                }

            }
        } else {
            // Away from both edges, every radius is 16dp and both edge lines are hidden.
            if (state != 3) {
                state = 3
                if (videoEnabled) {
                    mDialogFloatRtcBinding?.fraFloatContent
                        ?.cornerColor(colorRes(R.color.line_edecea),
                            context.dip(16), context.dip(16), context.dip(16), context.dip(16), context.dip(1), Color.WHITE)
                    mDialogFloatRtcBinding?.lineVideoLeft?.viewGone()
                    mDialogFloatRtcBinding?.lineVideoRight?.viewGone()
                } else {
                    mDialogFloatRtcBinding?.cardVoiceContent
                        ?.cornerColor(colorRes(R.color.line_edecea),
                            context.dip(16), context.dip(16), context.dip(16), context.dip(16), context.dip(1), Color.WHITE)
                    mDialogFloatRtcBinding?.lineVoiceLeft?.viewGone()
                    mDialogFloatRtcBinding?.lineVoiceRight?.viewGone()
                }
            }
        }
    }
}
