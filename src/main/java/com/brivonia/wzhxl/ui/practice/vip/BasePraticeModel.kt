/*
 * Holds the shared state behind a video practice screen: one ExoPlayer, Compose-observable flags
 * for controls, dialog content, tip text, submitting, exit and result visibility, and plain fields
 * for practice timing and video orientation. The init block builds the player at construction and
 * attaches a listener that picks the attached PlayerView's resize mode from each reported video
 * size. applyResizeMode later reapplies a mode from the device checks and the last known
 * orientation. Resize changes only land once setPlayerView has supplied a view, since every call
 * goes through a null-safe getPlayerView. The player is released in onCleared.
 */
package com.brivonia.wzhxl.ui.practice.vip

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.brivonia.wzhxl.model.PracticeDialogBean
import com.brivonia.wzhxl.utils.Camera2VideoRecorder
import com.brivonia.wzhxl.utils.CameraXVideoRecorder
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.utils.DensityUtil
import com.melrenia.des.utils.isH

open class BasePraticeModel : ViewModel() {

    /**
     * Built from the application context. Although lazy, it is created as soon as the model is,
     * because init reads player.value.
     */
    private val player = lazy {
        ExoPlayer.Builder(BaseApplication.getApplication()).build()
    }

    /**
     * These are state holders, so composables that read them through the getters recompose on
     * change. practicing, startTime and landscape are plain fields and trigger nothing.
     */
    private val controlsVisible = mutableStateOf(true)
    private val dialogBean = mutableStateOf(PracticeDialogBean())
    private val tipText = mutableStateOf("")
    /**
     * Written by the video-size listener and by setLandscape. Only applyResizeMode reads it.
     */
    private var landscape = false
    private var practicing = false
    private var startTime: Long = 0L
    /**
     * Fixed for the model's lifetime: there is no setter, only getDurationLimit.
     */
    private val durationLimit: Int = 600000
    private var playerView: androidx.media3.ui.PlayerView? = null
    private val exitRequested = mutableStateOf(false)
    private val submitting = mutableStateOf(false)
    private val resultVisible = mutableStateOf(false)

    init {
        // 视频尺寸变化时按横竖屏调整缩放模式
        player.value.addListener(object : Player.Listener {
            override fun onVideoSizeChanged(videoSize: androidx.media3.common.VideoSize) {
                // Example: 1920x1080 gives landscape true and RESIZE_MODE_FIT. 1080x1920 gives
                // ZOOM. A square video is not wider than tall, so it also gets ZOOM.
                landscape = videoSize.width > videoSize.height
                if (videoSize.width > videoSize.height) {
                    getPlayerView()?.resizeMode =
                        androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_FIT
                } else {
                    // 竖屏视频：填充容器
                    getPlayerView()?.resizeMode =
                        androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                }

            }
        })
    }

    /**
     * Only tablets are adjusted. When isH returns true, the mode is FIT. Otherwise it is ZOOM, but
     * only if the last video was not landscape. Non-tablets keep whatever the listener set.
     */
    fun applyResizeMode() {
        if (isH(BaseApplication.getApplication())) {
            if (DensityUtil.isTabletDevice(BaseApplication.getApplication())) {
                getPlayerView()?.resizeMode =
                    androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_FIT
            }
        } else {
            if (DensityUtil.isTabletDevice(BaseApplication.getApplication())) {
                if (!landscape) {
                    getPlayerView()?.resizeMode =
                        androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                }
            }
        }
    }


    open fun startPractice() {
        practicing = true
        // Wall-clock start, exposed unchanged through getStartTime.
        startTime = System.currentTimeMillis()
        setPlaying(true)
    }


    open fun stopPractice() {
        practicing = false
    }

    override fun onCleared() {
        super.onCleared()
        // Frees the player's resources. Any getPlayer call after this returns the released
        // instance.
        player.value.release()
    }

    fun setControlsVisible(controlsVisible: Boolean) {
        this.controlsVisible.value = controlsVisible
    }

    fun getControlsVisible(): Boolean {
        return controlsVisible.value
    }

    fun setDialogBean(dialogBean: PracticeDialogBean) {
        this.dialogBean.value = dialogBean
    }

    fun getDialogBean(): PracticeDialogBean {
        return dialogBean.value
    }

    // true 暂停播放，false 继续播放
    open fun setPlaying(pause: Boolean) {
        val player = player.value
        if (pause) {
            player.pause()
        } else {
            player.play()
        }
    }

    fun getDurationLimit(): Int {
        return durationLimit
    }

    fun getStartTime(): Long {
        return startTime
    }

    fun getTipText(): String {
        return tipText.value
    }

    fun setTipText(tipText: String) {
        this.tipText.value = tipText
    }

    fun setLandscape(landscape: Boolean) {
        this.landscape = landscape
    }

    open fun getPlayerView(): androidx.media3.ui.PlayerView? {
        return playerView
    }

    open fun setPlayerView(playerView: androidx.media3.ui.PlayerView?) {
        this.playerView = playerView
    }

    fun getPlayer(): ExoPlayer {
        return player.value
    }

    fun getExitRequested(): Boolean {
        return exitRequested.value
    }

    fun getPracticing(): Boolean {
        return practicing
    }

    fun setPracticing(practicing: Boolean) {
        this.practicing = practicing
    }

    fun getSubmitting(): Boolean {
        return submitting.value
    }

    fun setSubmitting(submitting: Boolean) {
        this.submitting.value = submitting
    }

    fun setExitRequested(exitRequested: Boolean) {
        this.exitRequested.value = exitRequested
    }

    fun getResultVisible(): Boolean {
        return resultVisible.value
    }

    fun setResultVisible(resultVisible: Boolean) {
        this.resultVisible.value = resultVisible
    }


    /**
     * A true value shows the exit-confirmation dialog and pauses playback through
     * setPlaying(true). A false value only clears the exit flag and leaves the dialog and player
     * as they are.
     */
    fun onBackRequested(requested: Boolean) {
        if (requested) {
            val dialogBean = PracticeDialogBean()
            dialogBean.tip = "现在退出，本次练习记录不作保存。确认退出吗？"
            dialogBean.bottonOne = "继续练习"

            dialogBean.type = "0"
            setDialogBean(dialogBean)
            setPlaying(true)
        }
        setExitRequested(requested)
    }

    /**
     * Removes the files held by both recorder utilities, so whichever recorder captured this
     * session is covered.
     */
    fun releaseRecording() {
        CameraXVideoRecorder.deleteRecording()
        Camera2VideoRecorder.deleteVideoFile()
    }
}
