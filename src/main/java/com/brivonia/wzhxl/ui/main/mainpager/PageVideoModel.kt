/*
 * Holds the feed state and one shared ExoPlayer for a paged video list. getVideoList builds query
 * parameters, requests a page, and appends the results to videoList. addUrl appends each item's
 * URL to the player and to playList in the same order, so a player media item index is also a
 * playList index; playPage, the ticker and the discontinuity listener all look items up that way.
 * getListPlayer builds the player once from init and wires a one-second ticker plus listeners that
 * publish progress, playing state, duration and video size. onCleared stops the ticker and
 * releases the player.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import io.reactivex.android.schedulers.AndroidSchedulers
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

import com.brivonia.wzhxl.model.RecommendVideoTeacherBean
import com.brivonia.wzhxl.service.Http
import com.brivonia.wzhxl.utils.buildRecommendStatusText
import com.brivonia.wzhxl.utils.isSupportedBusinessType
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.ARouterParamBean
import com.melrenia.des.common.model.VideoDetailBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.BlueHelper
import com.melrenia.des.utils.DateUtil
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.getEmpty
import com.brivonia.wzhxl.utils.getNameByBusinessType
import com.melrenia.des.utils.isLogin
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toJson
import com.melrenia.des.utils.toLongOrZero

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import io.reactivex.schedulers.Schedulers

class PageVideoModel : ViewModel() {
    /**
     * Set by startPlay each time it is called, even when the view is null or the item is not in
     * playList.
     */
    private var currentVideo: VideoDetailBean? = null
    /**
     * Built once by getListPlayer and set to null in onCleared; every use goes through a safe
     * call, so calls after onCleared do nothing.
     */
    private var player: ExoPlayer? = null
    /**
     * Kept so onCleared can dispose the one-second interval started in getListPlayer.
     */
    private var tickerDisposable: Disposable? = null
    /**
     * Chooses which &-separated entry of optionQuery getVideoList sends; once it reaches the entry
     * count, getVideoList returns without a request.
     */
    private var optionIndex = 0
    /**
     * Non-null only between onPageChanged(true) and the next onPageChanged(false).
     */
    private var pageStartTime: Long? = null

    private val loading = mutableStateOf(false)
    /**
     * -1 means nothing is playing yet, so the first playPage(0) after a refresh passes the
     * currentPage != page check.
     */
    private var currentPage = -1
    private val canLoadMore = mutableStateOf(true)
    private val loadingMore = mutableStateOf(false)
    private val videoList = mutableStateListOf<VideoDetailBean>()
    /**
     * Milliseconds, replaced with the player's duration on STATE_READY; seekBy and previewSeekText
     * use it as the upper clamp.
     */
    private val duration = mutableStateOf(1L)
    /**
     * Milliseconds, written by the ticker while playing and by playPage; seekBy and
     * previewSeekText add their offsets to this value rather than to the live player position.
     */
    private val position = mutableStateOf(0L)
    private val tag = "PageVideo PresenterVideoPlayV \u64ad\u653e\u89c6\u9891"
    private val pendingIds = mutableListOf<String>()
    /**
     * Posted rather than set, so any thread can update it; it becomes true only in
     * onIsPlayingChanged and false only in togglePlayback(true).
     */
    private val playingState = MutableLiveData(true)
    private val collected = mutableStateOf(false)
    private val videoWidth = mutableStateOf(0)
    private val videoHeight = mutableStateOf(0)
    private val currentTimeText = mutableStateOf("00:00")
    private val durationText = mutableStateOf("00:00")
    private val progressText = mutableStateOf("00:00/00:00")

    /**
     * Initializers run in declaration order, so this runs before currentPageLiveData, pageNo,
     * playList and watchedPages below are assigned; getListPlayer reads them only inside callbacks
     * that fire later.
     */
    init {
        getListPlayer()
    }

    /**
     * Receives currentPage each time playback starts, so observers learn which page is actually
     * playing.
     */
    private var currentPageLiveData = MutableLiveData(-1)
    private var pageNo = 1
    /**
     * In the default query mode, 1 means the next request fetches the single item sorted by type 2
     * and 2 means it fetches 20 items sorted by type 1; if it equals 3 after a response,
     * canLoadMore is switched off.
     */
    private var sortStep = 1
    /**
     * Index-aligned with the player's media items because addUrl, and the refresh in getVideoList,
     * change both together.
     */
    private var playList: MutableList<VideoDetailBean> = mutableListOf()
    /**
     * A set, so scrolling back to a page already seen does not raise videocount.
     */
    private var watchedPages = mutableSetOf<Int>()


    /**
     * The getters that call .value read Compose state at call time, so a read inside composition
     * recomposes when the value changes; getVideoListState returns the list itself.
     */
    fun getVideoListState() = videoList
    fun getDuration() = duration.value
    fun getPosition() = position.value
    fun getProgressText() = progressText.value
    fun getPlaylist() = playList
    fun getDurationText() = durationText.value
    fun getLoading() = loading.value

    fun getCanLoadMore() = canLoadMore.value
    fun getTag() = tag
    fun getPendingIds() = pendingIds
    fun getLoadingMore() = loadingMore.value
    fun getPlayingState() = playingState
    fun getCurrentTimeText() = currentTimeText.value
    fun getCollected() = collected.value
    fun getCurrentVideo() = currentVideo
    fun getCurrentPageLiveData() = currentPageLiveData
    fun getPageNo() = pageNo
    fun getOptionIndex() = optionIndex
    fun getSortStep() = sortStep
    fun getPlayer() = player


    fun setLoadingMore(loading: Boolean) {
        loadingMore.value = loading
    }

    fun setCollected(collect: Boolean) {
        collected.value = collect
    }

    fun setPageNo(page: Int) {
        pageNo = page
    }


    fun setOptionIndex(index: Int) {
        optionIndex = index
    }

    fun setSortStep(step: Int) {
        sortStep = step
    }

    fun setCanLoadMore(can: Boolean) {
        canLoadMore.value = can
    }

    fun setLoading(loading: Boolean) {
        this.loading.value = loading
    }

    fun setDuration(duration: Long) {
        this.duration.value = duration
    }

    fun setPosition(position: Long) {
        this.position.value = position
    }

    fun setProgressText(text: String) {
        progressText.value = text
    }

    fun setCurrentTimeText(text: String) {
        currentTimeText.value = text
    }

    fun setDurationText(text: String) {
        durationText.value = text
    }

    fun setVideoWidth(width: Int) {
        videoWidth.value = width
    }

    fun setVideoHeight(height: Int) {
        videoHeight.value = height
    }


    /* 功能：进入视频页时记录开始时间；离开时上报停留时长，并重置已浏览页码
    * 参数：isVideo 是否进入视频页面
    */
    fun onPageChanged(isVideo: Boolean) {
        // Entering restarts the timer and empties the page set, so each visit is measured on its
        // own.
        if (isVideo) {
            pageStartTime = System.currentTimeMillis()
            watchedPages.clear()
        } else {
            pageStartTime?.let {
                // Whole seconds, truncated: 2500 ms gives 2 and is reported, while 1999 ms gives 1
                // and fails the > 1 check.
                val timeSpent = (System.currentTimeMillis() - it) / 1000
                LogUtils.logd("preset_video_timespend onPageChanged timeSpent=$timeSpent size=${watchedPages.size}")
                if (timeSpent > 1L) {
                    UpLogHelper.onEvent(
                        "preset_video_timespend",
                        "\u89c6\u9891_\u9017\u7559\u65f6\u957f",
                        UpPropertyBean().apply {
                            timespent = timeSpent
                            videocount = watchedPages.size
                        }
                    )
                }
                // Reset even when nothing was reported, and the null start time makes a second
                // leave call do nothing.
                watchedPages.clear()
                pageStartTime = null
            }
        }
    }

    /* 功能：添加已浏览的视频页码
    * 参数：page 当前页码
    */
    fun addWatchedPage(page: Int) {
        watchedPages.add(page)
        LogUtils.logd("preset_video_timespend onPageCount page=$page size=${watchedPages.size}")
    }

    /* 功能：切换播放/暂停状态，暂停时同时更新播放状态
    * 参数：isPause true=暂停，false=播放
    */
    fun togglePlayback(isPause: Boolean) {
        LogUtils.logd("$tag readyToPositon pause isPause=$isPause ")
        // Only pausing posts false; resuming leaves playingState to onIsPlayingChanged once
        // playback really starts.
        if (isPause) {
            player?.pause()
            playingState.postValue(false)
        } else {
            player?.play()
        }
    }

    /* 功能：上报视频播放记录到服务器，检查登录状态
    * 参数：item 视频数据，duration 播放时间（为空时使用当前播放进度）
    */
    fun playRecord(item: VideoDetailBean, duration: Long?) {
        // Sent only for a logged-in user with a non-empty video id; both subscribe handlers are
        // empty, so the result and any error are ignored.
        if (isLogin()) {
            val map = HashMap<String, String>()
            if (item.id.isNullOrEmpty()) return
            map["videoId"] = getEmpty(item.id)
            // A null duration falls back to the position state in milliseconds, which may be up to
            // one tick behind the player.
            val time = if (duration != null) {
                duration.toString()
            } else {
                getPosition().toString()
            }
            map["playTime"] = time
            PresenterUtils.asyncError<Any>(Http.courseService.getVideoPlayRecord(map))
                .subscribe({ }, { })
        }
    }

    /* 功能：切换到指定页的视频，恢复上次播放进度并开始播放
    * 参数：page 目标页码
    */
    fun playPage(page: Int) {
        // Does nothing for an index outside playList or for the page already current, so repeated
        // calls for the same page don't restart it.
        if (page in playList.indices && currentPage != page) {
            currentPage = page
            val item = playList[page]
            val playBean = item.playBean
            player?.pause()
            // Resumes only when the saved time is over 1000 ms: 800 restarts at 0, 45000 resumes
            // at 45 s. The ticker keeps playTime up to date.
            if ((playBean?.playTime.toLongOrZero()) > 1000L) {
                position.value = playBean?.playTime.toLongOrZero()
                // The page number is used directly as the media item index, which relies on
                // playList staying aligned with the player.
                player?.seekTo(page, playBean?.playTime.toLongOrZero())
            } else {
                position.value = 0
                player?.seekTo(page, 0L)
            }
            player?.prepare()
            player?.play()
            LogUtils.logd("$tag readyToPositon seekTo currentMediaItemIndex=${player?.currentMediaItemIndex} page=$page  playUrl=${playBean?.playUrl}")
        }
    }

    /* 功能：执行点赞操作，成功后回调
    * 参数：videoId 视频ID，onSuccess 成功回调
    */
    fun like(videoId: String?, onSuccess: ((Any?) -> Unit)? = null) {
        val map = HashMap<String, String>()
        // A null videoId throws here before any request is made; request errors are ignored and
        // onSuccess runs only on success.
        map["videoId"] = videoId!!
        PresenterUtils.asyncError<Any>(Http.courseService.likeVideo(map))
            .subscribe({ onSuccess?.invoke(it) }, { })
    }

    /* 功能：执行收藏/取消收藏操作，成功后回调
    * 参数：videoId 视频ID，isCollect 是否已收藏，onSuccess 成功回调
    */
    fun collect(videoId: String?, isCollect: Boolean, onSuccess: ((Any?) -> Unit)? = null) {
        val map = HashMap<String, String>()
        map["videoIds"] = videoId!!
        // isCollect true sends "2" and false sends "1".
        if (isCollect) map["addOrSub"] = "2" else map["addOrSub"] = "1"
        PresenterUtils.asyncError<Any>(Http.courseService.collectVideo(map))
            .subscribe({ onSuccess?.invoke(it) }, { })
    }

    /* 功能：设置播放倍速
    * 参数：progress 倍速
    */
    fun setSpeed(progress: Float) {
        LogUtils.logd("$tag aliyunVodPlayer setSeek ${progress}   ${player?.duration.toString()}")
        player?.setPlaybackSpeed(progress)
    }

    /* 功能：跳转到指定播放位置
    * 参数：progress 目标位置（毫秒）
    */
    fun seekTo(progress: Long) {
        LogUtils.logd("$tag aliyunVodPlayer setSeek ${progress}   ${player?.duration.toString()}")
        player?.seekTo(progress)
    }

    /* 功能：相对当前位置快进/快退，范围限制在[0, duration]内
    * 参数：playermore 增量毫秒数（负数后退，正数前进）
    */
    fun seekBy(playermore: Float) {
        // Float offsets are truncated by toLong. Example with position 3000 and duration 10000:
        // -5000 gives -2000 and seeks to 0, +8500 gives 11500 and seeks to 10000, and +2000 seeks
        // to 5000.
        val calculatedPosition = getPosition() + playermore.toLong()
        when {
            calculatedPosition < 0 -> seekTo(0)
            calculatedPosition > getDuration() -> seekTo(getDuration())
            else -> seekTo(calculatedPosition)
        }
    }

    /* 功能：更新进度条预览文本（不实际跳转）
    * 参数：playermore 预览的增量毫秒数
    * 说明：适用于拖动进度条时实时更新时间显示
    */
    fun previewSeekText(playermore: Float) {
        // Uses the same clamping as seekBy but only rewrites progressText; with position 3000 and
        // an offset of 2000 the text is the formatted 5000 ms, a slash, then durationText.
        val calculatedPosition = getPosition() + playermore.toLong()
        val previewText = when {
            calculatedPosition < 0 -> "00:00/${getDurationText()}"
            calculatedPosition > getDuration() -> "${getDurationText()}/${getDurationText()}"
            else -> "${DateUtil.calculatTime(calculatedPosition)}/${getDurationText()}"
        }
        setProgressText(previewText)
    }

    /* 功能：把视频的播放地址加入播放器播放列表
    * 参数：playBean 视频数据
    */
    fun addUrl(playBean: VideoDetailBean?) {
        // A null bean or URL throws here, before the player check.
        val item = MediaItem.fromUri(playBean?.playBean?.playUrl!!)
        LogUtils.logd("$tag addUrl seekTo postion=${player?.mediaItemCount} createUrl(${playBean?.title},\"${playBean?.playBean?.playUrl}\")")
        // With no player, nothing is added to either list, so playList never gets ahead of the
        // player's media items.
        if (player != null) {
            player?.addMediaItem(item)
            playList.add(playBean!!)
        }
    }

    /* 功能：在后台线程中获取单个视频的播放数据
    * 参数：videoDetailBean 视频数据
    */
    fun getPlayUrlQue(videoDetailBean: VideoDetailBean): Observable<VideoDetailBean> {
        // Emits the given bean unchanged with subscription on the io scheduler; no network call is
        // made.
        return Observable.just(videoDetailBean).subscribeOn(Schedulers.io())
            .flatMap { Observable.just(videoDetailBean) }
    }

    /* 功能：把播放器绑定到视图，首次播放时上报浏览记录
    * 参数：playerView 播放视图，item 视频数据
    */
    @UnstableApi
    fun startPlay(playerView: PlayerView?, item: VideoDetailBean) {
        currentVideo = item
        // indexOf uses VideoDetailBean equality and returns -1 for an item never passed to addUrl;
        // in that case no view is bound and no browse event is sent.
        val playPosition = playList.indexOf(item)
        LogUtils.logd("$tag startPlay seekTo currentMediaItemIndex=${player?.currentMediaItemIndex} playPosition=${playPosition}  title=${item.title} playUrl=${item.playBean?.playUrl}")
        if (playerView != null && playPosition >= 0) {
            playerView.setPlayer(player)
            // 上传视频浏览历史记录
            if (!item.isPost) {
                item.isPost = true
                UpLogHelper.onPageEvent(
                    "\u4e0a\u4f20\u89c6\u9891\u6d4f\u89c8\u5386\u53f2\u8bb0\u5f55",
                    "page_videodetail",
                    UpPropertyBean().apply {
                        videoid = item.id
                        title = getEmpty(item.title)
                        tagmark = item.tagMark
                    }
                )
            }
        }
    }

    /* 功能：创建播放器，每秒刷新播放进度，并监听播放状态变化
    */
    fun getListPlayer() {
        // 创建新播放器实例
        if (player == null) {
            // The null check makes repeated calls harmless: only the first one builds a player,
            // ticker and listener.
            LogUtils.logd(" $tag createExoPlayer ")
            // 构建播放器实例，指定应用上下文
            player = ExoPlayer.Builder(BaseApplication.getApplication()).build()
            // Starts as soon as prepared and loops the current item at full volume; each loop
            // counts as an automatic transition and reaches onPositionDiscontinuity below.
            player?.playWhenReady = true
            player?.repeatMode = Player.REPEAT_MODE_ONE
            player?.volume = 1F
            // Ticks start at 0 one second after creation and keep counting while paused, so
            // records go out on ticks 0, 5, 10 and so on only if playback is running at that tick,
            // not every five seconds of watching.
            tickerDisposable = Observable.interval(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe({ tick ->
                    if (player?.isPlaying.toBooleanNonNull()) {
                        // 更新当前播放进度，供UI显示使用
                        val currentPosition = player?.currentPosition.toLongOrZero()
                        setPosition(currentPosition)
                        setCurrentTimeText(DateUtil.calculatTime(currentPosition))
                        setDurationText(DateUtil.calculatTime(getDuration()))
                        val index = player?.currentMediaItemIndex
                        if (index != null && index >= 0) {
                            val bean = playList[index]
                            // Saving the live position in the item's playTime is what lets
                            // playPage resume it later.
                            bean.playBean?.playTime = currentPosition
                            // 每5次（约5秒）上报一次播放记录
                            val second = tick % 5
                            LogUtils.logd(" $tag tenSecond $second ")
                            if (second == 0L) {
                                playRecord(bean, currentPosition)
                            }
                        }
                    }
                }, { })
            player?.addListener(object : Player.Listener {
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    LogUtils.logd("$tag onIsPlayingChanged ${isPlaying}  ")
                    if (isPlaying) {
                        playingState.postValue(isPlaying)
                        BlueHelper.requestAudioFocus()
                        // Posts the page that playPage last selected when playback starts.
                        currentPageLiveData.postValue(currentPage)
                    }
                }

                override fun onPlaybackStateChanged(playbackState: Int) {
                    LogUtils.logd(" $tag onPlaybackStateChanged ${playbackState}  readyOnPositon=${currentPage}")
                    if (playbackState == Player.STATE_READY) {
                        // Duration is read only once the item is ready; toLongOrZero turns a
                        // missing player value into 0.
                        setDuration(player?.duration.toLongOrZero())
                    }
                }

                override fun onPositionDiscontinuity(
                    oldPosition: Player.PositionInfo,
                    newPosition: Player.PositionInfo,
                    reason: Int,
                ) {
                    // Automatic transitions, including loops under REPEAT_MODE_ONE, record the
                    // item with its full duration as the play time; seeks and other reasons are
                    // ignored.
                    if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION) {
                        val index = player?.currentMediaItemIndex
                        if (index != null && index >= 0) {
                            val item = playList[index]
                            playRecord(
                                item, player?.duration.toLongOrZero()
                            )
                            LogUtils.logd("$tag setOnInfoListener onPositionDiscontinuity MediaItemIndex=$index ${item.title}")
                        }
                        LogUtils.logd("$tag setOnInfoListener onPositionDiscontinuity $reason")
                    }
                }

                override fun onPlayerError(error: PlaybackException) {
                    LogUtils.logd("$tag onPlayerError ${error.errorCode}   ")
                    // Errors are only logged; nothing retries or advances to another item.
                    LogUtils.loge(error, tag)
                }

                override fun onRenderedFirstFrame() {
                    LogUtils.logd("$tag onRenderedFirstFrame    ")
                }

                override fun onVideoSizeChanged(videoSize: VideoSize) {
                    setVideoWidth(videoSize.width)
                    setVideoHeight(videoSize.height)
                }

            })
        }
    }

    /* 功能：加载视频列表数据
    * 参数：jsCallOpenVideo 自定义查询参数，isRefresh 是否刷新，callBack 加载完成回调
    * 说明：未配置自定义参数时先加载1条热门视频，再加载最新视频；
    *      配置了自定义参数时使用 mustQuery 和 optionQuery 中的一项
    */
    fun getVideoList(
        jsCallOpenVideo: ARouterParamBean? = null,
        isRefresh: Boolean = false,
        callBack: ((List<VideoDetailBean>) -> Unit)? = null,
    ) {
        // A refresh resets paging to its start and clears playList together with the player's
        // media items, keeping the two aligned.
        if (isRefresh) {
            currentPage = -1
            setPosition(0)
            setLoading(true)
            setCanLoadMore(true)
            pageNo = 1
            sortStep = 1
            pendingIds.clear()
            videoList.clear()
            if (playList?.isNullOrEmpty() == false) {
                playList.clear()
                player?.clearMediaItems()
            }
        }
        val map = HashMap<String, String>()
        // Default mode applies when jsCallOpenVideo is null or both of its queries are null or
        // empty.
        if (jsCallOpenVideo?.mustQuery.isNullOrEmpty() && jsCallOpenVideo?.optionQuery.isNullOrEmpty()) {
            //没有配置自定义参数，走默认：先加载热门视频一个，再加载最新视频20条
            //排序步骤为1时先加载热门视频
            if (sortStep == 1) {
                // sortStep moves to 2 before the request is sent, so the next call fetches the
                // 20-item page even if this one fails.
                sortStep = 2
                map["sortType"] = "2"
                map["pageSize"] = "1"
                map["excludeType"] = "1"
                map["pageNo"] = pageNo.toString()
            } else if (sortStep == 2) {
                //加载完热门视频后加载最新视频
                map["pageNo"] = (pageNo - 1).toString()
                map["sortType"] = "1"
                map["pageSize"] = "20"
                map["excludeType"] = "1"
            } else {
                //正常加载
                map["pageNo"] = pageNo.toString()
                map["pageSize"] = "20"
            }
        } else {
            //有配置自定义参数 先调用 mustQuery 必须存在的
            jsCallOpenVideo?.mustQuery?.split("&")?.forEach {
                val split = it.split("=")
                if (split.isNotEmpty() && split.size >= 2)
                    map[split[0]] = split[1]
            }
            val optionMap = HashMap<String, String>()
            //选填参数，只取当前序号对应的一项
            val optionQuery = jsCallOpenVideo?.optionQuery?.split("&")
            // Checked before any request, so an out-of-range optionIndex never calls callBack and
            // leaves the loading flags as they are.
            if (optionIndex >= optionQuery?.size.toIntOrZero()) return
            // With "x=1&y=2" and optionIndex 1, only y→2 is added; optional keys overwrite
            // mandatory keys of the same name.
            optionQuery?.get(optionIndex)?.split("=")?.let {
                if (it.isNotEmpty() && it.size >= 2)
                    optionMap[it[0]] = it[1]
            }
            map.putAll(optionMap)
            //如果自定义参数为空，自定义失败
            if (map.isEmpty()) {
                return
            }
        }

        LogUtils.logd("PageVideo  map=${map.toJson()} ")
        BaseResult<RecommendVideoTeacherBean>().data = RecommendVideoTeacherBean()
        // Each response goes through VideoListPageUpdater, built with the parameters and this
        // model, then toList gathers the items so callBack and videoList receive one batch, with
        // both updates made on the main thread.
        PresenterUtils.asyncError<RecommendVideoTeacherBean>(Http.mainService.queryVideos(map))
            .subscribeOn(Schedulers.io())
            // 翻到下一页，只留下未展示过的视频，并补全推荐位信息
            .map(VideoListPageUpdater(jsCallOpenVideo, this))
            .flatMap { list ->
                Observable.fromIterable(list).flatMap { getPlayUrlQue(it) }
            }.toList().observeOn(AndroidSchedulers.mainThread()).subscribe({ list ->
                setLoading(false)
                callBack?.invoke(list)
                videoList.addAll(list)
                // When sortStep is 3 after the response, load-more is turned off; otherwise an
                // empty batch immediately triggers another non-refresh request with the same
                // parameters.
                if (getSortStep() == 3) {
                    setCanLoadMore(false)
                } else if (list.isEmpty()) {
                    getVideoList(jsCallOpenVideo, callBack = callBack)
                }
                setLoadingMore(false)
            }, {
                // On failure only the loading flags are cleared; callBack is not called, and
                // videoList and playList stay unchanged.
                setLoading(false)
                setLoadingMore(false)
            })
    }

    override fun onCleared() {
        // The ticker is disposed before the player is released, so no tick reads a released
        // player; nulling the reference turns later player calls into no-ops.
        tickerDisposable?.dispose()
        player?.release()
        player = null
        super.onCleared()
    }

    /* 功能：根据推荐位配置设置视频的图片、业务名称、标题和按钮文字
    * 参数：item 视频数据
    */
    fun applyRecommendInfo(item: VideoDetailBean) {
        // Changes the item only when recommendVo exists and its config is non-empty; otherwise the
        // item keeps its current display fields.
        if (item.recommendVo != null && !item.recommendVo?.config.isNullOrEmpty()) {
            var picture = item.recommendVo?.picture
            var moduleBtn = item.recommendVo?.configBean?.module_btn
            val configBean = item.recommendVo?.configBean
            val isShowType4 = item.recommendVo?.showType == "4"
            var buttonText = "\u7acb\u5373\u8d2d\u4e70"
            val titleSub: String
            // When showType is not "4" and the business type is supported, the item gets the shelf
            // picture and the status text, and the button keeps the default text.
            if (!isShowType4 && isSupportedBusinessType(item.recommendVo?.businessType)) {
                picture = item.recommendVo?.configBean?.shelfPic
                titleSub = buildRecommendStatusText(item.recommendVo)
            } else {
                // Otherwise an empty module_btn is replaced by one of two fixed labels chosen by
                // the supported-type check, and a missing picture falls back to avatar and then to
                // bannerPic.
                if (configBean?.module_btn.isNullOrEmpty()) {
                    moduleBtn = if (isSupportedBusinessType(item.recommendVo?.businessType))
                        "\u7acb\u5373\u8d2d\u4e70" else "\u70b9\u51fb\u4e86\u89e3"
                }
                if (picture.isNullOrEmpty()) {
                    if (!configBean?.avatar.isNullOrEmpty()) {
                        picture = configBean?.avatar
                    } else if (!configBean?.bannerPic.isNullOrEmpty()) {
                        picture = configBean?.bannerPic
                    }
                }
                buttonText = moduleBtn.orEmpty()
                titleSub = ""
            }
            item.picture = picture
            item.businessName = getNameByBusinessType(
                item.recommendVo?.businessType,
                item.recommendVo?.subBusinessType.toIntOrZero()
            )
            // Uses the first non-empty of module_text, title and name, or "" when all three are
            // empty.
            item.textTitle = configBean?.module_text.takeIf { !it.isNullOrEmpty() }
                ?: configBean?.title.takeIf { !it.isNullOrEmpty() }
                ?: configBean?.name.takeIf { !it.isNullOrEmpty() }
                ?: ""
            item.module_btn = buttonText
            item.titleSub = titleSub
        }
    }
}
