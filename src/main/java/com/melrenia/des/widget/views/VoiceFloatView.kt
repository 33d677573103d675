/*
 * Shows a floating audio player either as a collapsed round cover button or as an expanded bottom
 * bar with title, time, play/pause and close controls. Construction inflates and styles the
 * layout, wires the clicks and syncs the button and cover spin with the subclass's isPlaying().
 * Attaching registers the observer and starts a 3-second collapse timer. Player events then arrive
 * through update() and are routed to setData, pause, onComplete or onPlayStateListener. Subclasses
 * supply playback state, title, image, the play and close actions, and observer registration.
 */
package com.melrenia.des.widget.views

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import com.evnevel.kcr.baselibs.R
import app.resource.ImageResIds
import com.evnevel.kcr.baselibs.databinding.DialogFloatVoiceBinding
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.model.CourseDetailBean
import com.melrenia.des.common.model.PeriodBaseBean
import com.melrenia.des.common.model.PeriodBean
import com.melrenia.des.common.model.VoiceStateBean
import com.melrenia.des.common.model.VoiceSuccessBean
import com.melrenia.des.common.permission.AVCallFloatView
import com.melrenia.des.common.permission.FloatWindowManager
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.cornerColor
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.getSpf
import com.melrenia.des.utils.loadCircle
import com.melrenia.des.utils.loadWithRadiu
import com.melrenia.des.utils.setPlayTimeText
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toLongOrZero
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.utils.viewShow
import java.util.Observable
import java.util.Observer
import floatwindow.FloatPlayerCallback

/**
 * 语音悬浮播放窗口：收起时为圆形播放按钮，展开为底部播放条
 */
abstract class VoiceFloatView(context: Context) : FrameLayout(context), FloatPlayerCallback,
    Observer {
    /**
     * Declared above the init block so its null initializer runs first; declared below it, that
     * initializer would wipe the binding initView assigns.
     */
    private var floatVoiceBinding: DialogFloatVoiceBinding? = null
    /**
     * Set true by a completion event and cleared again by the next success or state event.
     */
    protected var isComplete = false
    var rotateAnimation: RotateAnimation? = null
    abstract override fun onLoaction(params: WindowManager.LayoutParams?)

    override fun setVideo(video: Boolean, uid: String) {

    }

    /**
     * Runs during construction, so the isPlaying() and onViewBind() calls inside initView reach
     * subclass code before the subclass's own properties are initialized.
     */
    init {
        initView()
    }

    // 消息 3：延时收起底部播放条
    var handlerPost: Handler? = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 3) {
                setBottomShow()
            }
        }
    }

    private fun initView() {
        val root = LayoutInflater.from(getContext()).inflate(R.layout.dialog_float_voice, null)
        floatVoiceBinding = DialogFloatVoiceBinding.bind(root)
        LogUtils.logd("VoiceFloatView initView")
        addView(root)

        floatVoiceBinding?.conVoicePlay?.let {
            it.cornerColor(Color.WHITE, 0, dip(context, 50), dip(context, 50), 0, 1
                ,
                colorRes(context, R.color.line_e1)
            )
        }
        floatVoiceBinding?.conVoiceBottom?.let {
            it.toSolidColor(Color.parseColor("#818491"), dip(context, 4))
        }
        // isSelected mirrors the playing state set by pause(), so a tap while playing calls
        // play(true) and a tap while paused calls play(false); each tap also restarts the collapse
        // timer.
        floatVoiceBinding?.imgVoicePlay?.setOnClickListener {
            ARouterUtil.getWzhProvider()?.checkWidgetAdd()
            resetDismiss()
            play(it.isSelected)
        }
        floatVoiceBinding?.conVoiceName?.setOnClickListener {
            toPlayActivity()
        }
        floatVoiceBinding?.imgVoiceArrow?.setOnClickListener {
            toPlayActivity()
        }
        // Clears the saved window location, pauses through play(true) just as the play button does
        // while playing, lets the subclass close playback, then removes the floating view.
        floatVoiceBinding?.vVoiceClose?.setOnClickListener {
            getSpf().putString("spf_voice_location", null).commit()
            play(true)
            closePlay()
            FloatWindowManager.getInstance().removeFloatViewAt(1)
        }

        // Tapping the collapsed circle expands the bottom bar, which collapses again 3 seconds
        // later unless touched.
        floatVoiceBinding?.conVoicePlay?.setOnClickListener {
            toBottomPlay()
        }

        // Pivots on the view's centre; with linear timing, infinite restarts and a 15000 ms
        // duration, the cover makes one full turn every 15 seconds.
        rotateAnimation = RotateAnimation(
            0f,
            360f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f
        )
        rotateAnimation?.repeatCount = RotateAnimation.INFINITE
        rotateAnimation?.repeatMode = RotateAnimation.RESTART
        rotateAnimation?.interpolator = LinearInterpolator()
        rotateAnimation?.duration = 15 * 1000

        pause(isPlaying())
        onViewBind()
    }

    /**
     * Removes any pending message 3 before queuing a new one, so only one collapse is queued and
     * each call restarts the countdown: taps at 0 s and 2 s collapse the bar at 5 s.
     */
    private fun resetDismiss() {
        if (handlerPost?.hasMessages(3).toBooleanNonNull()) {
            handlerPost?.removeMessages(3)
        }
        handlerPost?.sendEmptyMessageDelayed(3, 3000)
    }

    /**@param isShow 是否显示底部*/
    private fun setBottomShow(isShow: Boolean = false) {
        // With the default false this is the collapse path: the bar hides, the circle shows and
        // the window shrinks to WRAP_CONTENT, while true widens it to MATCH_PARENT; the window is
        // resized only when the parent is an AVCallFloatView.
        floatVoiceBinding?.conVoiceBottom?.viewShow(isShow)
        floatVoiceBinding?.conVoicePlay?.viewShow(!isShow)
        parent?.let {
            if (it is AVCallFloatView) {
                val floatLayoutParams = it.floatLayoutParams
                floatLayoutParams?.width = if (isShow) ViewGroup.LayoutParams.MATCH_PARENT else
                    ViewGroup.LayoutParams.WRAP_CONTENT
                it.windowManager.updateViewLayout(it, floatLayoutParams)
            }
        }
    }

    protected open fun closePlay() {
        deleteObserver()
    }

    override fun onClick() {

    }

    override fun hide(isHide: Boolean) {

    }

    override fun getType(): Int {
        return 1
    }

    /**
     * True only while the collapsed circle is visible; with no binding the comparison with true
     * yields false, so null is never returned.
     */
    override fun isLeftPlay(): Boolean? {
        return floatVoiceBinding?.let {
            it.conVoicePlay.visibility == View.VISIBLE
        } == true
    }

    override fun getTimeStr(): String {
        return ""
    }

    /**
     * Each attach registers the subclass observer and starts a fresh 3-second collapse countdown.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        addObserver()
        resetDismiss()
        LogUtils.logd("VoiceFloatView onAttachedToWindow")
    }

    /**
     * Drops every pending message and the handler itself before unregistering, so no queued
     * collapse runs after detachment.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handlerPost?.removeCallbacksAndMessages(null)
        handlerPost = null
        deleteObserver()
    }

    fun onPlayMsgSuccess(courseDetai: CourseDetailBean?, lastPlay: PeriodBean?, byBuy: Boolean) {
        setData(lastPlay)
    }

    /**
     * The title is filled from getPeriodBean() only while it is still empty, so a state event that
     * arrives before any success event still shows a name; the time text is refreshed on every
     * call.
     */
    fun onPlayStateListener(playtime: Long, duration: Long, playstate: Int) {
        if (floatVoiceBinding?.tvVoiceName?.text.isNullOrEmpty()) {
            setData(getPeriodBean())
        }
        setPlayTimeText(playtime, duration, floatVoiceBinding?.tvVoiceTime)
    }

    /**
     * True marks the button selected and starts the cover spin; false clears the selection and
     * stops the spin.
     */
    fun pause(isPlaying: Boolean) {
        floatVoiceBinding?.imgVoicePlay?.isSelected = isPlaying
        if (isPlaying) {
            rotateAnimation?.apply {
                floatVoiceBinding?.imgVoiceCircle?.startAnimation(this)
            }
        } else {
            floatVoiceBinding?.imgVoiceCircle?.clearAnimation()
        }
    }

    abstract fun play(isPause: Boolean)

    /**
     * Title and image come from getTitle() and getUrlImg(), not from the argument; one URL fills
     * both the rounded thumbnail and the circle, and the time is set only for a non-null bean.
     */
    fun setData(playTimeBean: PeriodBaseBean?) {
        LogUtils.logd("VoiceFloatView setData")
        floatVoiceBinding?.tvVoiceName?.text = getTitle()
        val urlImg = getUrlImg()
        floatVoiceBinding?.imgVoice?.let {
            it.loadWithRadiu(
                urlImg,
                2
            )
        }
        floatVoiceBinding?.imgVoiceCircle?.loadCircle(urlImg, ImageResIds.ic_placeholder)
        playTimeBean?.apply {
            setPlayTimeText(playTime, duration, floatVoiceBinding?.tvVoiceTime)
        }
    }

    abstract fun getPeriodBean(): PeriodBaseBean?

    abstract fun isPlaying(): Boolean

    override fun toBottomPlay() {
        setBottomShow(true)
        resetDismiss()
    }

    /**
     * The base version only unregisters the observer and removes the floating view.
     */
    protected open fun toPlayActivity() {
        deleteObserver()
        FloatWindowManager.getInstance().removeFloatViewAt(1)
    }


    /**
     * post runs the handling on the UI thread, because Observable notifies on whichever thread
     * calls notifyObservers; a payload that is not the expected bean is ignored.
     */
    override fun update(o: Observable?, arg: Any?) {
        post {
            if (null != arg && arg is MessageEvent) {
                when (arg.what) {
                    MessageEvent.MSG_OB_PLAY_SCCESS -> {
                        (arg.msg as? VoiceSuccessBean)?.apply {
                            isComplete = false
                            onPlayMsgSuccess(courseDetailBean, lastPlay, byBuy.toBooleanNonNull())
                        }
                    }
                    MessageEvent.MSG_OB_PLAY_PAUSE_BGM, MessageEvent.MSG_OB_PLAY_PAUSE -> {
                        // 刷新
                        val voiceState = arg.msg as? VoiceStateBean
                        voiceState?.apply {
                            val playing = isPlaying.toBooleanNonNull()
                            LogUtils.logd("VoiceFloatView 2 $playing")
                            pause(playing)
                        }
                    }
                    MessageEvent.MSG_SP_COMPLETE -> {
                        isComplete = true
                        onComplete()
                    }
                    MessageEvent.MSG_OB_PLAY_STATE -> {
                        (arg.msg as? VoiceStateBean)?.apply {
                            isComplete = false
                            onPlayStateListener(playtime.toLongOrZero(), duration.toLongOrZero(),
                                playStatePlaying.toIntOrZero()
                            );
                        }
                    }
                }
            }
        }
    }

    protected open fun onComplete() {

    }

    abstract fun onViewBind()

    abstract fun getTitle(): String?

    abstract fun getUrlImg(): String?

    abstract fun addObserver()

    abstract fun deleteObserver()
}
