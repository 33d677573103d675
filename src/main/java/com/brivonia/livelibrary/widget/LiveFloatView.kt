/*
 * Shows a floating live-room window whose content follows the state held by LiveManager. When
 * attached, it registers as a LiveManager observer. Incoming events schedule a delayed refresh
 * through a main-looper handler message with what = 3, and repeated events merge into one
 * onStateChange call. onStateChange reads LiveManager.liveInfo and switches the cover, mask,
 * player and labels by showStatus and streamStatus. onLoaction reshapes the frame's rounded
 * corners from the window's x position, and the observer is removed on detach and on click.
 */
package com.brivonia.livelibrary.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout

import com.brivonia.livelibrary.R
import com.brivonia.livelibrary.LiveManager
import com.brivonia.livelibrary.databinding.DialogFloatLiveBinding
import com.brivonia.livelibrary.live.ULiveActivity
import com.brivonia.livelibrary.model.LiveUserBean
import com.melrenia.des.common.model.LiveinfoBean
import com.melrenia.des.common.model.MsgInfoBean
import com.melrenia.des.common.permission.FloatWindowManager
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.DensityUtil
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.cornerColor
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.eventPost
import com.melrenia.des.utils.gradient
import com.melrenia.des.utils.loadWithRadiu
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewVisible
import com.melrenia.des.widget.views.TextureVideoViewOutlineProvider

import java.util.Observable
import java.util.Observer

import floatwindow.FloatPlayerCallback

/**
 * Implements FloatPlayerCallback, where several callbacks are empty or return fixed values. It
 * also implements Observer so LiveManager events arrive through update.
 */
class LiveFloatView(context: Context) : FrameLayout(context), FloatPlayerCallback,
    Observer {
    /**
     * Bound once in initView; every access goes through safe calls.
     */
    private var mFloatLiveBinding: DialogFloatLiveBinding? = null
    /**
     * Assigned in init after initView returns, so initView must not use it.
     */
    var handlerPost: Handler

    init {
        initView()
        // Bound to the main looper, so onStateChange touches views on the UI thread whichever
        // thread sends the message.
        handlerPost = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                // Only what == 3 is handled; any other message is ignored.
                when (msg.what) {
                    // delayed UI refresh scheduled by updateUiDelay
                    3 -> {
                        LogUtils.logd("LiveFloatView StandardLiveImpl onStateChange")
                        this@LiveFloatView.onStateChange()
                    }
                }
            }
        }
    }

    private fun initView() {
        // Inflated with a null parent and then added, so the binding wraps the child view rather
        // than this FrameLayout.
        val view = View.inflate(context, R.layout.dialog_float_live, null)
        addView(view)
        mFloatLiveBinding = DialogFloatLiveBinding.bind(view)
        mFloatLiveBinding?.vLiveMask?.cornerColor(
            colorRes(R.color.alpha_60_black),
            context.dip(4), context.dip(4), context.dip(4), context.dip(4)
        )
        mFloatLiveBinding?.vLiveBg?.cornerColor(
            colorRes(R.color.black),
            context.dip(4), context.dip(4), context.dip(4), context.dip(4)
        )
        mFloatLiveBinding?.imgPhotoBg?.cornerColor(
            colorRes(R.color.black),
            context.dip(4), context.dip(4), context.dip(4), context.dip(4)
        )
        mFloatLiveBinding?.tvLiveState?.gradient(
            colorRes(R.color.color_ff6a3e), 0, 0, null, 0, 0, 0, context.dip(4)
        )
        // With clipToOutline set, the root's children are clipped to the shape this provider
        // gives, matching the 4dp corners used on the other layers.
        mFloatLiveBinding?.conLiveRoot?.outlineProvider = TextureVideoViewOutlineProvider(4)
        mFloatLiveBinding?.conLiveRoot?.clipToOutline = true

        // Sets the frame's initial border before any onLoaction call picks the corners from the
        // window position; this call passes one more trailing 0 than the calls there.
        cornerColor(Color.parseColor("#DDDDDD"), context.dip(4), 0, 0, context.dip(4), 0)

        // Removes the float view with the same type value 3 that getType returns, then posts event
        // 600 with false.
        mFloatLiveBinding?.imgLiveClose?.setOnClickListener {
            FloatWindowManager.getInstance().removeFloatViewAt(3)
            eventPost(600, false)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun onStateChange() {
        val liveInfoBean: LiveinfoBean? = LiveManager.liveInfo
        liveInfoBean?.let { liveinfoBean ->
            mFloatLiveBinding?.imgPhotoBg?.loadWithRadiu(liveinfoBean.coverPicture, 4)
            mFloatLiveBinding?.vLiveMask?.viewVisible()
            mFloatLiveBinding?.vLiveBg?.viewGone()
            mFloatLiveBinding?.tvLiveTeacherState?.viewVisible()
            mFloatLiveBinding?.liveCloudView?.viewGone()
            mFloatLiveBinding?.imgLivePlay?.viewGone()
            mFloatLiveBinding?.tvLiveTeacherState?.setText("回直播间")
            // showStatus values 1, 2 and 3 get their own state label; any other value gets the
            // waiting label.
            when (liveinfoBean.showStatus) {
                1 -> {
                    mFloatLiveBinding?.tvLiveState?.setText(" • 未开始")
                }
                2 -> {
                    mFloatLiveBinding?.tvLiveState?.setText(" • 直播中")
                    when (liveinfoBean.streamStatus) {
                        1 -> {
                            //这时候才显示直播播放器
                            if (LiveManager.liveSig == null) {
                                mFloatLiveBinding?.liveCloudView?.viewVisible()
                                mFloatLiveBinding?.vLiveMask?.viewGone()
                                mFloatLiveBinding?.vLiveBg?.viewVisible()
                                mFloatLiveBinding?.tvLiveTeacherState?.viewGone()
                                // Uses the first value in liveViews' iteration order as the source
                                // of the lecturer key.
                                val liveViewBean =
                                    LiveManager.liveViews.values.first()
                                // The remote view starts only for a non-empty key; the !! below
                                // relies on this check reading the same property.
                                if (liveViewBean.liveLecturer?.userKey.isNullOrEmpty()
                                        .not()
                                ) {
                                    LogUtils.logd("LiveFloatView StandardLiveImpl onStateChange updateRemoteView")
                                    LiveManager.startRemoteView(
                                        liveViewBean.liveLecturer?.userKey!!,
                                        mFloatLiveBinding?.liveCloudView
                                    )
                                }
                            } else {
                                mFloatLiveBinding?.imgLivePlay?.viewVisible()
                            }
                            // Runs in both liveSig branches, but only when streamStatus is 1.
                            FloatWindowManager.getInstance().resetView(3)
                        }
                        else -> {
                            mFloatLiveBinding?.tvLiveTeacherState?.setText("讲师离开\n请稍候")
                        }
                    }
                }
                3 -> {
                    mFloatLiveBinding?.tvLiveState?.setText(" • 已结束")
                }
                else -> {
                    mFloatLiveBinding?.tvLiveState?.setText(" • 请稍候")
                }
            }
        }
    }

    override fun setVideo(video: Boolean, uid: String) {
    }

    /**
     * No time text is shown for this view.
     */
    override fun getTimeStr(): String = ""

    override fun isLeftPlay(): Boolean? = false

    override fun toBottomPlay() {
    }

    /**
     * Type 3 is also the value passed to removeFloatViewAt and resetView in this class.
     */
    override fun getType(): Int = 3

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LogUtils.logd("LiveFloatView  onAttachedToWindow")
        LiveManager.addObserver(this)
        // Uses 200 ms instead of the 2000 ms default, so the first state appears soon after
        // attaching.
        updateUiDelay(200)
    }

    override fun onClick() {
        // Unregisters before leaving for ULiveActivity, so later events stop scheduling refreshes.
        LiveManager.removeObserver(this)
        AppManager.returnToActivity(ULiveActivity::class.java)
    }

    override fun hide(isHide: Boolean) {
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LogUtils.logd("LiveFloatView StandardLiveImpl onDetachedFromWindow")
        // Cancels any pending refresh so onStateChange does not run after the view leaves the
        // window.
        handlerPost?.removeMessages(3)
        LiveManager.removeObserver(this)
    }

    override fun onLoaction(mParams: WindowManager.LayoutParams?) {
        // Worked example with width 1080 px and dip(100) = 300 px: x = 0 hits the left-edge
        // branch, x = 800 gives 1100 >= 1080 and hits the right-edge branch, and x = 500 falls to
        // the middle branch.
        val width = DensityUtil.getDisplayWidth(context)
        LogUtils.logd("mParams ${mParams?.x}" + " " + " width=$width")
        if (mParams != null && mParams.x == 0) {
            mFloatLiveBinding?.imgPhotoBg?.isSelected = false
            cornerColor(Color.parseColor("#DDDDDD"), 0, context.dip(4), context.dip(4), 0)
        } else if (mParams?.x.toIntOrZero() + context.dip(100) >= DensityUtil.getDisplayWidth(context)) {
            mFloatLiveBinding?.imgPhotoBg?.isSelected = false
            cornerColor(Color.parseColor("#DDDDDD"), context.dip(4), 0, 0, context.dip(4))
        } else {
            // imgPhotoBg.isSelected acts as a flag that the four-corner border is already applied.
            // The middle branch redraws only once while the window stays off the edges, and both
            // edge branches clear the flag.
            if (mFloatLiveBinding?.imgPhotoBg?.isSelected.toBooleanNonNull().not()) {
                mFloatLiveBinding?.imgPhotoBg?.isSelected = true
                cornerColor(
                    Color.parseColor("#DDDDDD"),
                    context.dip(4), context.dip(4), context.dip(4), context.dip(4)
                )
            }
        }
    }

    private fun updateUiDelay(delay: Long = 2000) {
        // Removing the pending message first restarts the timer, so only the last call in a burst
        // fires. Example: calls at 0 ms and 1500 ms with delay 2000 give one refresh at 3500 ms.
        handlerPost?.removeMessages(3)
        handlerPost?.sendEmptyMessageDelayed(3, delay)
        LogUtils.logd("LiveFloatView  updateUiDelay ${handlerPost}" + " " + " delay=$delay")
    }

    override fun update(o: Observable?, arg: Any?) {
        if (arg is MessageEvent) {
            when (arg.what) {
                // These events refresh after 2000 ms; an RTC error waits 5000 ms instead.
                MessageEvent.MSG_LIVE_ENTER, MessageEvent.MSG_LIVE_WH_CHANGE, 802 -> {
                    updateUiDelay(2000)
                }
                MessageEvent.MSG_LIVE_RTC_ERROR -> {
                    updateUiDelay(5000)
                }
                MessageEvent.MSG_LIVE_USER_MSG -> {
                    val msgInfoBean: MsgInfoBean? =
                        (arg.msg as LiveUserBean?)?.msgInfoBean
                    // Only a user message named liveStatus triggers a refresh; other names are
                    // ignored.
                    when (msgInfoBean?.name) {
                        "liveStatus" -> {
                            updateUiDelay(2000)
                        }
                    }
                }
                MessageEvent.MSG_LIVE_USER_VIDEO, MessageEvent.MSG_LIVE_USER_AUDIO -> {
                    // If any lecturer is online, only the label text is restored; visibility is
                    // left unchanged.
                    val first =
                        LiveManager.liveViews.values.find { it.liveLecturer?.isOnline == true }
                    if (first != null) {
                        // The change is posted through a view so it runs on that view's UI queue.
                        mFloatLiveBinding?.vLiveBg?.post {
                            mFloatLiveBinding?.tvLiveTeacherState?.setText("回直播间")
                        }
                    }
                }
                MessageEvent.MSG_LIVE_USER_LEAVE -> {
                    val first =
                        LiveManager.liveViews.values.find { it.liveLecturer?.isOnline == true }
                    // Only when no lecturer is online is the label made visible with the
                    // lecturer-left text.
                    if (first == null) {
                        mFloatLiveBinding?.tvLiveTeacherState?.post {
                            mFloatLiveBinding?.tvLiveTeacherState?.viewVisible()
                            mFloatLiveBinding?.tvLiveTeacherState?.setText("讲师离开\n请稍候")
                        }
                    }
                }
            }
        }
    }

}
