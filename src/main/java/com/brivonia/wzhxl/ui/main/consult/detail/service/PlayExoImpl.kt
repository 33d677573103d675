/*
 * Wraps a Media3 ExoPlayer behind the VoicePlayer interface and turns its state, position and
 * error events into the callback shapes used with the Aliyun IPlayer types. reset() builds a fresh
 * player and clears the seek, ready and duration flags. The set...Listener methods then attach
 * Player.Listener objects to that instance, so they must run after reset() to have any effect.
 * attachView() places one reused PlayerView into a container, and clearState() unbinds and drops
 * it. The flags are shared between control calls and listeners, and setOnInfoListener runs a
 * one-second main-thread timer that reports position and buffering.
 */
package com.brivonia.wzhxl.ui.main.consult.detail.service

import android.graphics.Color
import android.view.ViewGroup
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.brivonia.wzhxl.model.PlayErrorBean
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toLongOrZero
import com.melrenia.des.utils.toastException
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class PlayExoImpl : VoicePlayer {

    val TAG = "PlayerInterface PlayExoImpl"

    /**
     * Created lazily by attachView and kept across attaches until clearState nulls it; the private
     * setter means only this class swaps it.
     */
    var surfaceView: PlayerView?= null
        private set

    /**
     * Replaced by each reset() and nulled by initPlayer(); every call in this class goes through
     * ?. so with no player they do nothing.
     */
    var exoPlayer: ExoPlayer? = null
        private set

    /**
     * Set once the buffer reaches 100% so the buffered-position event carrying the full duration
     * is sent only once per reset.
     */
    var isDurationReported = false

    /**
     * Raised by seekTo and cleared by the seek-complete listener on the next STATE_READY, so ready
     * transitions that follow no seek do not fire that callback.
     */
    var isOnSeek = false

    /**
     * Limits the prepared callback to the first STATE_READY after reset and keeps the timer silent
     * until then.
     */
    var isReady = false

    /**
     * One CurrentPosition bean reused for every position and end report; extraValue is overwritten
     * before each callback, so a receiver that keeps the object sees it change later.
     */
    val infoBean = InfoBean().apply {
        code = InfoCode.CurrentPosition
    }

    /**
     * Disposed by release, reset and setOnInfoListener before it starts a new timer, so at most
     * one timer from this object is live.
     */
    private var mDisposable: Disposable? = null


    override fun stop() {
    }

    /**
     * 释放player资源
     */
    override fun release() {
        // The timer goes first so no tick reads the player during or after its release.
        mDisposable?.dispose()
        exoPlayer?.release()
    }

    /**
     * 重置player：重置状态并重新创建ExoPlayer，之后需要重新设置listener和播放源。
     */
    override fun reset() {
        LogUtils.logd("$TAG initPlay ")
        mDisposable?.dispose()
        infoBean.extraValue =0
        isDurationReported = false
        isOnSeek = false
        isReady = false
        // The new player has no listeners, media or view binding; listeners and the data source
        // must be set again, and attachView or the prepared callback binds it to the view.
        exoPlayer = ExoPlayer.Builder(BaseApplication.getApplication()).build()
    }

    /**
     * 设置播放内容的URL
     *
     * @param urlSrc  播放源url
     */
    override fun setDataSource(urlSrc: String?) {
        LogUtils.logd("$TAG setDataSource urlSource=$urlSrc")
        // A null or empty URL returns early, leaving whatever media item the player already had.
        if (urlSrc.isNullOrEmpty()) {
            return
        }
        val mediaItem = MediaItem.fromUri(urlSrc)
        try {
            exoPlayer?.setMediaItem(mediaItem)
        } catch (e: Exception) {

        }
    }

    /**
     * 把播放器视图添加到指定容器中
     *
     * @param surface 容器
     */
    @UnstableApi
    override fun attachView(surface: ViewGroup?) {
        LogUtils.logd("$TAG  addParent SurfaceView surfaceView=$surfaceView view= $surface exoPlayer=${exoPlayer} ")
        // Built once with the application context, without on-screen controls, with fit resizing
        // and a black background.
        if (surfaceView == null) {
            surfaceView = PlayerView(BaseApplication.getApplication())
            surfaceView?.useController = false
            surfaceView?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            surfaceView?.setBackgroundColor(Color.BLACK);
        }
        (surfaceView?.parent as? ViewGroup)?.removeAllViews()
        // The target is cleared so the player view becomes its only child, filling it at
        // match-parent size.
        surface?.removeAllViews()
        surfaceView?.let {
            surface?.addView(it,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        }
        // If this runs before reset() the view gets no player here; the prepared listener binds it
        // later.
        surfaceView?.player =exoPlayer
    }

    override fun detachView() {
    }

    /**
     * 设置IPlayer的 LoadingStatus 回调接口，开始缓冲时回调。
     * @param l event回调接口
     */
    override fun setOnLoadingStatusListener(l: IPlayer.OnLoadingStatusListener) {
        // Only the start of buffering is forwarded; nothing signals the end of loading.
        exoPlayer?.addListener(object : Player.Listener{
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                if (playbackState == Player.STATE_BUFFERING) {
                    l.onLoadingBegin()
                }
            }
        })
    }

    /**
     * 设置IPlayer的OnCompletionListener回调接口。
     * @param l event回调接口
     */
    override fun setOnFinishListener(l: () -> Unit) {
        // Finishing is reported both on STATE_ENDED and on automatic moves to the next item, which
        // is how Media3 reports each repeat when setLooping(true) is on.
        exoPlayer?.addListener(object : Player.Listener{
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                if (playbackState == Player.STATE_ENDED) {
                    LogUtils.logd("$TAG setOnCompletionListener onPlaybackStateChanged  $playbackState")
                    l.invoke()
                }
            }

            override fun onPositionDiscontinuity(
                oldPosition: Player.PositionInfo,
                newPosition: Player.PositionInfo,
                reason: Int
            ) {
                super.onPositionDiscontinuity(oldPosition, newPosition, reason)
                if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION) {
                    LogUtils.logd("$TAG setOnInfoListener onPositionDiscontinuity ${reason}")
                    l.invoke()
                }
            }
        })
    }

    /**
     * 设置IPlayer的OnSeekCompleteListener回调接口，seek后重新就绪时回调。
     * @param l event回调接口
     */
    override fun setOnSeekCompleteListener(l: () -> Unit) {
        exoPlayer?.addListener(object : Player.Listener{
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                // A seek to an already buffered spot still passes through READY, and isOnSeek
                // matches it to the seek.
                if (playbackState == Player.STATE_READY) {
                    LogUtils.logd("$TAG setOnSeekCompleteListener onPlaybackStateChanged  $playbackState  isOnSeek=$isOnSeek")
                    if (isOnSeek) {
                        isOnSeek = false
                        l.invoke()
                    }
                }
            }
        })
    }

    /**
     * 设置IPlayer的OnVideoSizeChangedListener回调接口。
     * @param l event回调接口
     */
    override fun setOnVideoSizeChangedListener(l: (Int, Int) -> Unit) {
        // Width and height are passed as Media3 reports them in VideoSize.
        exoPlayer?.addListener(object : Player.Listener{
            override fun onVideoSizeChanged(videoSize: VideoSize) {
                super.onVideoSizeChanged(videoSize)
                LogUtils.logd("$TAG setOnVideoSizeChangedListener onVideoSizeChanged  ${videoSize.width}  ${videoSize.height}")
                l.invoke(videoSize.width,videoSize.height)
            }
        })
    }

    /**
     *  获得播放时长（毫秒）
     * @return duration
     */
    override val duration: Long
        get() = exoPlayer?.duration.toLongOrZero().let { if (it == C.TIME_UNSET) 0L else it }

    /**
     * 开始播放之前调用，准备播放
     *
     */
    override fun prepare() {
        // Loads the item set by setDataSource; reaching STATE_READY then triggers the prepared
        // listener.
        exoPlayer?.prepare()
    }

    /**
     * 循环播放开关
     * @param isLooping 循环播放开关
     */
    override fun setLooping(isLooping: Boolean) {
        // REPEAT_MODE_ONE replays the current item without end; REPEAT_MODE_OFF stops at the end.
        if (isLooping){
            exoPlayer?.repeatMode = Player.REPEAT_MODE_ONE
        } else {
            exoPlayer?.repeatMode = Player.REPEAT_MODE_OFF
        }
    }

    /**
     * 设置播放速度
     *
     * @param speed 指定的速度，1.0f为标准速度
     */
    override fun setSpeed(speed: Float) {
        // The value is a multiplier, so 2.0f plays twice as fast.
        exoPlayer?.setPlaybackSpeed(speed)
    }

    /**
     * 从哪个位置开始播放
     *
     * @param position 指定要开始播放的位置（毫秒）
     */
    override fun seekTo(position: Long, sk: IPlayer.SeekMode?) {
        LogUtils.logd("$TAG seekTo seek=$position")
        // The flag is set before seeking so the READY that follows is matched; the SeekMode
        // argument is not used.
        isOnSeek = true
        exoPlayer?.seekTo(position)
    }

    /**
     * ExoPlayer实现中不处理画面缩放模式
     */
    @UnstableApi
    override fun setScaleMode(mode: IPlayer.ScaleMode) {

    }

    /**
     * 开始播放
     */
    override fun start() {
        exoPlayer?.play()
    }

    /**
     * 暂停播放
     */
    override fun pause() {
        exoPlayer?.pause()
    }

    /**
     * 恢复音量
     */
    override fun resume() {
        // Only restores full volume; playback itself restarts through start().
        exoPlayer?.volume = 1f
    }

    override fun setPlayWhenReady(surfaceChanged: Boolean) {
    }

    /**
     * 解除播放器视图，并把视图从父容器移除
     */
    override fun clearState() {
        // The player is unbound before the view leaves its parent, and nulling the field makes the
        // next attachView build a new PlayerView.
        surfaceView?.player = null
        LogUtils.logd("$TAG SurfaceView surfaceTextureListener destorySurface ")
        (surfaceView?.parent as? ViewGroup)?.removeView(surfaceView)
        surfaceView = null
    }

    /**
     * 丢弃当前播放器引用（不释放）
     */
    override fun initPlayer() {
        // Until reset() runs again, every player call here does nothing and isPlaying() returns
        // false.
        exoPlayer = null
    }

    /**
     * 播放器是否已创建。
     *
     * @return 播放器不为空时返回true
     */
    override fun isPlaying(): Boolean {
        return exoPlayer != null
    }

    /**
     * 设置IPlayer的OnPreparedListener回调接口。
     * @param l event回调接口
     */
    override fun setOnPreparedListener(l: () -> Unit) {
        exoPlayer?.addListener(object : Player.Listener{
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                LogUtils.logd("$TAG setOnPreparedListener onPlaybackStateChanged playbackState  $playbackState isReady=$isReady")
                // Binds the view to the current player before telling the caller, so the first
                // frame has a surface.
                if (playbackState == Player.STATE_READY && !isReady) {
                    isReady = true
                    surfaceView?.player = exoPlayer
                    l.invoke()
                }
            }
        })
    }

    /**
     * 设置播放状态变化回调，播放中回调3，否则回调4
     * @param l event回调接口
     */
    override fun setOnProgressListener(l: (p0: Int) -> Unit) {
        exoPlayer?.addListener(object : Player.Listener{
            // Media3 reports isPlaying false during buffering stalls and at the end as well as on
            // pause, so all of these give 4.
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                LogUtils.logd("$TAG setOnStateChangedListener onIsPlayingChanged  $isPlaying")
                if (isPlaying) {
                    l.invoke(3)
                } else {
                    l.invoke(4)
                }
            }
        })
    }

    /**
     * 设置IPlayer的OnErrorListener，当出错时，通过回调函数通知调用者
     * @param l event回调接口
     */
    override fun setOnErrorListener(l: (PlayErrorBean) -> Unit) {
        exoPlayer?.addListener(object : Player.Listener{
            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                LogUtils.logd("$TAG setOnErrorListener onPlayerError    errorCodeName${error.errorCodeName}")
                // The message uses the Media3 code name, such as
                // ERROR_CODE_IO_NETWORK_CONNECTION_FAILED, and code holds its numeric errorCode as
                // text.
                val playErrorBean = PlayErrorBean()
                playErrorBean.msg = "播放器E出错：${error.errorCodeName}"
                playErrorBean.code = error.errorCode.toString()
                l.invoke(playErrorBean)
            }
        })
    }

    /**
     * 设置IPlayer的OnInfo回调接口
     * @param l event回调接口
     */
    override fun setOnInfoListener(l: (p0: InfoBean) -> Unit) {
        exoPlayer?.addListener(object : Player.Listener{
            override fun onPositionDiscontinuity(
                oldPosition: Player.PositionInfo,
                newPosition: Player.PositionInfo,
                reason: Int
            ) {
                super.onPositionDiscontinuity(oldPosition, newPosition, reason)
                if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION) {
                    // At an automatic item change or the end, the duration is sent as the position
                    // so the receiver's progress reaches the end.
                    infoBean.extraValue = exoPlayer?.duration.toLongOrZero()
                    l.invoke(infoBean)
                }
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                if (playbackState == Player.STATE_ENDED) {
                    infoBean.extraValue = exoPlayer?.duration.toLongOrZero()
                    l.invoke(infoBean)
                }
            }
        })
        // Disposing the old timer stops repeated calls from stacking tick streams.
        mDisposable?.dispose()
        // 每秒回调当前播放位置和缓冲位置
        mDisposable = Observable.interval(1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (isReady) {
                    // Position is sent only while actually playing, so paused or buffering ticks
                    // send none.
                    if (exoPlayer?.isPlaying.toBooleanNonNull()) {
                        infoBean.extraValue = exoPlayer?.currentPosition.toLongOrZero()
                        l.invoke(infoBean)
                    }
                    // Below 100%, each tick sends a fresh BufferedPosition bean; e.g. at 40% of a
                    // 200000 ms item it carries the buffered millisecond position, and on reaching
                    // 100% one last bean carries 200000.
                    if (exoPlayer?.bufferedPercentage.toIntOrZero() != 100) {
                        val bufferedPositionBean = InfoBean()
                        bufferedPositionBean.code = InfoCode.BufferedPosition
                        bufferedPositionBean.extraValue = exoPlayer?.bufferedPosition.toLongOrZero()
                        l.invoke(bufferedPositionBean)
                    } else if (!isDurationReported) {
                        isDurationReported = true
                        val bufferedPositionBean = InfoBean()
                        bufferedPositionBean.code = InfoCode.BufferedPosition
                        bufferedPositionBean.extraValue = exoPlayer?.duration.toLongOrZero()
                        l.invoke(bufferedPositionBean)
                    }
                }
            }, { it.toastException("setOnInfoListener ") })
    }
}
