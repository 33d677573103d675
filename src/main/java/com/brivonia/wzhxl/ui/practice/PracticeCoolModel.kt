/*
 * Drives a cooldown video screen: it fetches a course's video list, resolves each item to a cached
 * local path or a remote play URL, and queues the playable ones into one lazily built ExoPlayer.
 * When playback runs out, finishActivity posts an event and flips finishState so the screen can
 * close. playingState works as a pause switch shared with the exit dialog: true pauses and false
 * plays. nextVideo looks up videoList by the player's media item index, so it relies on items
 * being appended in the same order as their media items. initData must run before playback can
 * start, and onCleared tears down the request chain, the presenter and the player.
 */
package com.brivonia.wzhxl.ui.practice

import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

import com.brivonia.wzhxl.model.PracticeDetailBean
import com.brivonia.wzhxl.model.PracticeDialogBean
import com.brivonia.wzhxl.model.PracticeVideoBean
import com.brivonia.wzhxl.service.Http
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.JsPracticeBean
import com.melrenia.des.common.model.VideoPlayDetailBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.DensityUtil
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.changeH
import com.melrenia.des.utils.eventPost
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.isH
import com.melrenia.des.utils.jsonToArrayList
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.webview.ImageSaver
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import com.melrenia.des.base.MvpView
import org.json.JSONObject
import com.melrenia.des.utils.PreferencesDataStoreManager
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class PracticeCoolModel : ViewModel() {
    /**
     * Created with a null view and released in onCleared.
     */
    private var presenter = PresenterPractice(null)
    val tag: String = "PracticeCoolModel player"
    /**
     * Set to true when playback finishes. A StateFlow ignores equal values, so resetFinish must
     * set it back to false before a later finish can be seen again.
     */
    private val finishFlow = MutableStateFlow<Boolean>(false)
    val finishState: StateFlow<Boolean> = finishFlow
    private val dialogData = MutableLiveData<PracticeDialogBean>()
    /**
     * True means paused: the observer registered in initData pauses on true and plays on false.
     */
    val playingState = MutableLiveData(false)
    val upProperty = UpPropertyBean()
    val dialogLive: LiveData<PracticeDialogBean> = dialogData
    /**
     * Holds only the items that reached the player, in queue order, so a media item index can be
     * used to read an item's id.
     */
    val videoList = mutableListOf<PracticeVideoBean>()
    private var videoDisposable: Disposable? = null
    private val landscape = mutableStateOf(false)      // 横屏标记
    /**
     * Backed by Compose state, so a composable that reads it recomposes when it changes.
     */
    val isLandscape: Boolean get() = landscape.value

    fun setLandscape(value: Boolean) {
        landscape.value = value
    }

    /**
     * FIT shows the whole frame, with bars where needed, in landscape. ZOOM fills the view in
     * portrait and crops the overflow.
     */
    fun applyOrientation(fragmentActivity: FragmentActivity, landscape: Boolean = true) {
        setLandscape(landscape)
        fragmentActivity.changeH(landscape)
        if (landscape) {
            playerView?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
        } else {
            playerView?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        }
    }

    /**
     * Built on the application context on first access, so it can outlive any single activity.
     * onCleared releases it.
     */
    val player: ExoPlayer by lazy {
        ExoPlayer.Builder(BaseApplication.instance).build().apply {
            addListener(object : Player.Listener {
                override fun onMediaItemTransition(
                    mediaItem: MediaItem?,
                    reason: Int
                ) {
                    // Only an automatic move, when one item plays to its end and the next begins,
                    // closes the screen. A seek from nextVideo reports a seek reason and keeps
                    // playing.
                    if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO) {
                        LogUtils.logd(" $tag   onMediaItemTransition $reason")
                        finishActivity()
                    }
                }

                override fun onPlaybackStateChanged(playbackState: Int) {
                    super.onPlaybackStateChanged(playbackState)
                    LogUtils.logd(" $tag   onPlaybackStateChanged $playbackState")
                    when (playbackState) {
                        Player.STATE_READY -> {
                            LogUtils.logd(" $tag   STATE_READY ${this@apply.duration}")
                        }

                        // Reached when the last queued item ends, because repeat is off.
                        Player.STATE_ENDED -> {
                            LogUtils.logd(" $tag   STATE_ENDED ")
                            finishActivity()
                        }
                    }
                }

                override fun onVideoSizeChanged(videoSize: VideoSize) {
                    super.onVideoSizeChanged(videoSize)
                    val width = videoSize.width
                    val height = videoSize.height
                    // For example, 1920×1080 gives true. A square 1080×1080 video counts as not
                    // landscape.
                    val isLand = width > height
                    setFullscreen(isLand)
                }
            })
        }
    }

    /**
     * Posts the end event to the page with code 1500, logs the end and marks the flow finished. A
     * second call before resetFinish leaves the flow at true, so collectors see no new change.
     */
    fun finishActivity() {
        val jsPracticeBean = JsPracticeBean()
        jsPracticeBean.name = "dptrain-cooldown-end"
        eventPost(1500, jsPracticeBean)

        UpLogHelper.logDpTrainPlay("dptrain_cooldown_play_end","冷却视频结束页_访问",upProperty)
        viewModelScope.launch {
            finishFlow.value = true
        }
    }

    fun initData(
        intentData: PracticeDetailBean?,
    ) {
        // The !! operators throw if intentData, its id or its courseId is null.
        presenter.videoList(intentData?.id!!, intentData?.courseId!!) {
            // The last item's id is the starting video id in the logged properties.
            if (!it.isNullOrEmpty()) upProperty.videoid = it.last().id
            UpLogHelper.logDpTrainPlay("dptrain_cooldown_pagevisit","冷却视频播放页_访问",upProperty)
            // concatMap handles the items one at a time in list order. Each URL request waits for
            // the one before it, which keeps media items in list order.
            videoDisposable = Observable.fromIterable(it)
                .concatMap { item ->
                    val code = item.materialId
                    if (!code.isNullOrEmpty()) {
                        val videoPath =
                            PreferencesDataStoreManager.getVideoPath(item.materialId!!)
                        // A cached file is reused. Only a missing one needs a play URL from the
                        // server.
                        if (ImageSaver.isMissing(videoPath)) {
                            Http.courseService
                                .getVideoPlayUrl(hashMapOf("videoId" to item.materialId!!))
                                .subscribeOn(Schedulers.io())
                                .map { json: String ->
                                    try {
                                        // Builds a BaseResult by hand from the raw JSON. data ends
                                        // up as a bean, a list or the raw string, depending on its
                                        // shape.
                                        val result = BaseResult<Any>()
                                        if (json.isNotEmpty() && json.startsWith("{")) {
                                            val jsonObject = JSONObject(json)
                                            if (jsonObject.has("code")) {
                                                result.code = jsonObject.getString("code")
                                            }
                                            if (jsonObject.has("message")) {
                                                result.message = jsonObject.getString("message")
                                            }
                                            if (jsonObject.has("data")) {
                                                val data = jsonObject.getString("data")
                                                if (VideoPlayDetailBean::class.java == String::class.java) {
                                                    result.data = data
                                                } else if (data.startsWith("[") && data.endsWith("]")) {
                                                    val list = data.jsonToArrayList(VideoPlayDetailBean::class.java)
                                                    if (!list.isNullOrEmpty()) {
                                                        result.data = list
                                                    } else {
                                                        result.data = ArrayList<VideoPlayDetailBean>()
                                                    }
                                                } else {
                                                    val bean = data.fromJson(VideoPlayDetailBean::class.java)
                                                    if (bean != null) {
                                                        result.data = bean
                                                    } else {
                                                        result.data = data
                                                    }
                                                }
                                            }
                                        }
                                        Pair(json.getEmpty(), result)
                                    } catch (e: Error) {
                                        LogUtils.loge(e, "请求出错")
                                        Pair(json.getEmpty(), BaseResult<Any>())
                                    }
                                }
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnNext { pairResult ->
                                    // 优先使用当前栈顶且仍存活的页面处理错误
                                    var view: MvpView? = null
                                    val activity = AppManager.topActivity()
                                    if (activity != null && !activity.isFinishing && !activity.isDestroyed && activity is MvpView) {
                                        view = activity
                                    }
                                    // The error handler gets the top activity only when it is
                                    // alive and is an MvpView; otherwise it gets no view.
                                    PresenterUtils.errorHandle(pairResult.second, mvpView = view)
                                }
                                .map { pairResult ->
                                    val result = BaseResult<VideoPlayDetailBean>()
                                    result.code = pairResult.second.code
                                    result.message = pairResult.second.message
                                    val resultData = pairResult.second.data
                                    // Only single-object data is kept. List or string data leaves
                                    // data null, which maps to an empty URL and skips the item.
                                    if (resultData is VideoPlayDetailBean) {
                                        result.data = resultData
                                    }
                                    result
                                }
                                .doOnError { PresenterUtils.onError(it) }
                                .map { result ->
                                    (result.data?.playUrl).getEmpty()
                                }
                                .onErrorReturnItem("")
                                .doOnNext { url -> if (url.isNotEmpty()) videoList.add(item) }
                        } else {
                            // A cached path is emitted directly, and its item is appended before
                            // the subscriber adds its media item.
                            Observable.just(videoPath)
                                .doOnNext { videoList.add(item) }
                        }
                    } else {
                        // An item without a materialId emits an empty string, so it is neither
                        // queued nor added to videoList.
                        Observable.just("")
                    }
                }
                .subscribe({
                    // Each non-empty URL is appended to the queue. Calling prepare again on a
                    // prepared player is harmless, and playWhenReady starts the first item as soon
                    // as it is ready.
                    if (!it.isNullOrEmpty()) {
                        val mediaItem = MediaItem.fromUri(it)
                        player.addMediaItem(mediaItem)
                        player.repeatMode = Player.REPEAT_MODE_OFF
                        // 准备完成后自动开始播放
                        player.playWhenReady = true
                        // 准备播放器
                        player.prepare()
                    }
                }, {
                    // 忽略错误
                })
        }
        // LiveData delivers its current value at once. The initial false calls startPlayback,
        // which does nothing while videoList is still empty.
        playingState.observeForever {
            //监听是否暂停或者继续播放
            if (it) {
                pausePlayback()
            } else {
                startPlayback()
            }
        }
    }

    /**
     * Set by the UI. Every use is null-safe, so resize calls before attachment do nothing.
     */
    private var playerView: PlayerView? = null
    /**
     * Set from the video's own aspect ratio in onVideoSizeChanged, not from device rotation.
     */
    private val fullscreen = mutableStateOf(false)

    fun setPlayerView(view: PlayerView?) {
        playerView = view
    }

    fun setFullscreen(value: Boolean) {
        fullscreen.value = value
    }

    val isFullscreen: Boolean get() = fullscreen.value //是否全屏

    /**
     * Wraps around. With three items and the third playing, there is no next item, so it seeks to
     * item 0 at position 0.
     */
    fun nextVideo() {
        if (player.hasNextMediaItem()) {
            player.seekToNextMediaItem()
        } else {
            player.seekTo(0, 0)
        }
        val index = player.currentMediaItemIndex
        if (index >= 0)
            upProperty.videoid = videoList[index].id
        UpLogHelper.logDpTrainPlay("dptrain_cooldown_click_change","冷却视频播放页_换一个_点击",upProperty)
    }

    /**
     * Disposing first stops new media items from arriving before the player is released.
     */
    override fun onCleared() {
        super.onCleared()
        videoDisposable?.dispose()
        presenter.onDestroy()
        player.release()
    }

    fun pausePlayback() {
        // The guard skips play and pause calls while no media item has been added.
        if (videoList.isNotEmpty())
            player.pause()
    }

    fun startPlayback() {
        if (videoList.isNotEmpty())
            player.play()
    }

    /**
     * Resumes unless the user paused, for example while the exit dialog is open.
     */
    fun resumeIfNeeded() {
        if (!playingState.value.toBooleanNonNull()) {
            startPlayback()
        }
    }

    fun resetFinish(){
        finishFlow.value = false
    }

    /**
     * Seeking to the current item's duration lets playback run out, which leads the listener to
     * finishActivity.
     */
    fun seekToEnd() {
        player.seekTo(player.duration)
    }

    /**
     * Showing the dialog posts its content and pauses. Hiding it posts no dialog and only resumes
     * playback.
     */
    fun showExitDialog(show: Boolean) {
        if (show) {
            val bean = PracticeDialogBean().apply {
                tip =
                    "艰苦的心理体能刻意练习之后，我们需要冷却自身状态。确定退出当前冷却视频吗？"
                bottonOne = "继续冷却"
                bottonTwo = "不需要冷却，确认退出"
                title = "冷却很重要！"
                type = "0"
            }
            dialogData.value = bean
        }
        playingState.value = show
    }


    /**
     * Only tablets change the mode. In landscape they fit the whole frame, and in portrait they
     * zoom unless the video is landscape, which keeps the current mode. Phones keep the mode set
     * by applyOrientation.
     */
    fun updateResizeMode() {
        if (isH(BaseApplication.instance)) {
            //横屏
            if (DensityUtil.isTabletDevice(BaseApplication.instance))
                playerView?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
        } else {
            if (DensityUtil.isTabletDevice(BaseApplication.instance)) {
                if (!isFullscreen)
                    playerView?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            }
        }
    }
}
