/*
 * Adapts an AliPlayer to the VoicePlayer interface and manages the one SurfaceView that shows its
 * video. reset() creates the player and initPlayer() drops the reference. Every delegating call
 * uses a safe call, so while player is null those calls do nothing, and listeners only stick if
 * they are set after reset(). attachView creates the SurfaceView when none exists and moves it
 * into the target container. Every holder shares one SurfaceCallback, which gives the surface to
 * the player on creation and clears the display on destruction.
 */
package com.brivonia.wzhxl.ui.main.consult.detail.service

import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.ViewGroup
import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.source.UrlSource
import com.brivonia.wzhxl.model.PlayErrorBean
import com.brivonia.wzhxl.utils.configurePlayer
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.toLongOrZero

class PlayAliImpl :VoicePlayer {
    /**
     * Null until reset() and again after initPlayer(). Each call reads it afresh, so listeners set
     * on one instance are not carried over to a later one.
     */
    var player: AliPlayer? = null
    val tag = "PlayerInterface PlayAliImpl"
    /**
     * One view reused across attachView calls; clearState() sets it back to null.
     */
    var surfaceView: SurfaceView? = null

    /**
     * A single lazy instance lets removeCallback find the same object that addCallback registered.
     */
    val callback: SurfaceHolder.Callback by lazy {
        SurfaceCallback(this)
    }
    override fun setOnInfoListener(listener: (bean: InfoBean) -> Unit) {
        player?.setOnInfoListener {
            listener.invoke(it)
        }
    }

    override fun setOnPreparedListener(listener: () -> Unit) {
        player?.setOnPreparedListener{
            listener.invoke()
        }
    }

    override fun setOnFinishListener(listener: () -> Unit) {
        player?.setOnCompletionListener {
            listener.invoke()
        }
    }

    override fun setOnSeekCompleteListener(listener: () -> Unit) {
        player?.setOnSeekCompleteListener {
            listener.invoke()
        }
    }

    /**
     * Forwards the player's state-change callback, so the Int is a state value, not a position.
     */
    override fun setOnProgressListener(listener: (type: Int) -> Unit) {
        player?.setOnStateChangedListener {
            listener.invoke(it)
        }
    }

    /**
     * The message joins the error's msg and extra after a fixed prefix; code is the name of the
     * error code enum.
     */
    override fun setOnErrorListener(listener: (bean: PlayErrorBean) -> Unit) {
        player?.setOnErrorListener {
            val errorBean = PlayErrorBean()
            errorBean.msg = "播放器A出错：${it.msg};${it.extra}"
            errorBean.code = it.code.name
            listener.invoke(errorBean)
        }
    }

    override fun setOnVideoSizeChangedListener(listener: (width: Int, height: Int)->Unit) {
        player?.setOnVideoSizeChangedListener{w,h->
            listener.invoke(w,h)
        }
    }

    override val duration: Long
        get() = player?.duration.toLongOrZero()
    /**
     * Only unhooks the surface callback from the holder; no call here reaches the player.
     */
    override fun stop() {
        LogUtils.logd("$tag SurfaceHolder removeSurFaseCallBack ")
        surfaceView?.holder?.removeCallback(callback)
    }
    /**
     * Listeners, data source, looping and display set before this call stay on the previous
     * instance and must be applied again.
     */
    override fun reset() {
        LogUtils.logd("$tag initPlay SurfaceView")
        //初始化player对象
        player = AliPlayerFactory.createAliPlayer(BaseApplication.getApplication())
    }
    /**
     * 创建一个SurfaceView 不进行播放
     */
    fun createSurfaceView(): SurfaceView {
        val surfaceView = SurfaceView(BaseApplication.getApplication())
        // Removing before adding keeps the callback registered at most once on the holder.
        surfaceView.holder.removeCallback(callback)
        surfaceView.holder.addCallback(callback)
        // Keeps the surface out of the top and media-overlay layers.
        surfaceView.setZOrderOnTop(false)
        surfaceView.setZOrderMediaOverlay(false)
        return surfaceView
    }

    //region view操作
    override fun detachView() {
        LogUtils.logd("$tag SurfaceHolder addSurFaseCallBack ")
        // Remove-then-add restores the callback taken off by stop() without registering it twice.
        surfaceView?.holder?.removeCallback(callback)
        surfaceView?.holder?.addCallback(callback)
    }

    override fun resume() {
        player?.configurePlayer()
    }

    override fun attachView(view: ViewGroup?) {
        LogUtils.logd("$tag  addParent SurfaceView surfaceView=$surfaceView view= $view ")
        // Built on the first attach or after clearState().
        if (surfaceView == null){
            surfaceView = createSurfaceView()
        }
        // A view can have only one parent, so it leaves any earlier container first;
        // removeAllViews also clears that container's other children.
        val parent = surfaceView?.parent
        if (parent is ViewGroup){
            parent.removeAllViews()
        }
        // The target is emptied so the surface fills it alone.
        view?.removeAllViews()
        surfaceView?.let { s -> view?.addView(s, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) }
    }
    /**
     * Unregisters, detaches and forgets the view; the next attachView builds a new one.
     */
    override fun clearState() {
        LogUtils.logd("$tag SurfaceView surfaceTextureListener destorySurface ")
        surfaceView?.holder?.removeCallback(callback)
        val parent = surfaceView?.parent
        if (parent is ViewGroup){
            parent.removeView(surfaceView)
        }
        surfaceView = null
    }
    //endregion

    override fun isPlaying(): Boolean {
        // True whenever a player instance exists, from reset() until initPlayer(), whether or not
        // it is playing.
        return player != null
    }

    override fun setScaleMode(scale: IPlayer.ScaleMode) {
        player?.scaleMode = scale
    }

    override fun setDataSource(urlSource: String?) {
        LogUtils.logd("$tag setDataSource urlSource=$urlSource")
        // Null or empty URLs are ignored and the earlier source stays set.
        if (urlSource.isNullOrEmpty()) return
        val source = UrlSource()
        source.uri = urlSource
        player?.setDataSource(source)
    }

    override fun initPlayer() {
        player = null
    }

    override fun setPlayWhenReady(nothing: Boolean) {
        LogUtils.logd("$tag setDisplay SurfaceView SurfaceHolder  surfaceView=$surfaceView nothing=$nothing mMediaPlayer=$player")
        // true detaches the display; false binds the current holder, which is null when no view
        // exists.
        if (nothing){
            player?.setDisplay(null)
        }else{
            player?.setDisplay(surfaceView?.holder)
        }
    }

    override fun seekTo(log: Long, mode: IPlayer.SeekMode?) {
        // A null mode uses the single-argument seek.
        if (mode == null){
            player?.seekTo(log)
        }else{
            player?.seekTo(log, mode)
        }
    }

    override fun setOnLoadingStatusListener(listener: IPlayer.OnLoadingStatusListener) {
        player?.setOnLoadingStatusListener (listener)
    }

    override fun setLooping(loop: Boolean) {
        player?.isLoop = loop
    }



    override fun prepare() {
        player?.prepare()
    }

    override fun pause() {
        player?.pause()
    }

    override fun start() {
        player?.start()
    }

    override fun release() {
        // player still refers to the released instance until initPlayer() or reset() replaces it.
        player?.release()
    }

    override fun setSpeed(speed: Float) {
        player?.setSpeed(speed)
    }
}
