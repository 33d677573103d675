/*
 * Defines the playback operations the voice service drives: loading and preparing a source,
 * attaching a view, registering callbacks, transport controls, seeking, speed and looping.
 * Callbacks take Kotlin lambdas, except the loading-status one, which takes Aliyun's listener type
 * directly, and error details arrive as PlayErrorBean.
 */
package com.brivonia.wzhxl.ui.main.consult.detail.service

import android.view.ViewGroup
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.InfoBean
import com.brivonia.wzhxl.model.PlayErrorBean

/**
 * Player contract built on the Aliyun player types.
 */
interface VoicePlayer {
    fun initPlayer()
    fun setSpeed(speed: Float)
    fun prepare()
    fun setDataSource(urlSource: String?)

    fun attachView(view: ViewGroup?)
    fun detachView()

    fun setOnFinishListener(listener: () -> Unit)
    fun setOnErrorListener(listener: (PlayErrorBean)->Unit)
    fun setOnPreparedListener(listener: () -> Unit)
    /** Play state: 3 playing, 4 paused or stopped (Ali reports its own state codes). */
    fun setOnProgressListener(listener: (Int)->Unit)
    fun setOnInfoListener(listener: (InfoBean)->Unit)
    fun setOnSeekCompleteListener(listener: () -> Unit)
    fun setOnVideoSizeChangedListener(listener: (Int, Int) -> Unit)
    fun setOnLoadingStatusListener(listener: IPlayer.OnLoadingStatusListener)

    fun setScaleMode(fitFullViewMode: IPlayer.ScaleMode)

    val duration: Long

    fun isPlaying(): Boolean

    /**
     * seekMode defaults to null, so callers may pass only a position; how null is handled is up to
     * the implementation.
     */
    fun seekTo(mSeekPosition: Long, seekMode: IPlayer.SeekMode? = null)

    fun start()
    fun pause()
    fun resume()

    fun stop()
    fun reset()
    fun release()

    fun setLooping(isLooping: Boolean)
    fun setPlayWhenReady(isPlayWhenReady: Boolean)

    fun clearState()
}
