/*
 * Drives a swipeable video play screen by keeping one ExoPlayer and moving it between the
 * PlayerViews of RecyclerView rows. Each video's play data is appended to the player and to
 * playList together, so media item i in the player and entry i in playList are the same video, and
 * startPlay and the progress timer depend on that match. Videos come from the network in one of
 * three ways: a single video detail, paged query results built from route query strings, or a
 * whole group. The play URL, recommendation and detail requests are merged before the list is
 * handed to the view. A timer writes the playing position into the shared timeBean, and the view
 * and playRecord read it from there. addPlayUrl must run for an item before startPlay can play it,
 * and releasePlayer ends playback.
 */
package com.brivonia.wzhxl.ui.main.buy

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.view.TextureView
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.model.RecommendVideoTeacherBean
import com.brivonia.wzhxl.model.VideoSecondBean
import com.brivonia.wzhxl.model.VideoTimeBean
import com.brivonia.wzhxl.service.Http
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.base.BaseAdapter
import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.common.http.userService
import com.melrenia.des.common.model.ARouterParamBean
import com.melrenia.des.common.model.ConfigBean
import com.melrenia.des.common.model.PostCommentBean
import com.melrenia.des.common.model.RecommendConfigBean
import com.melrenia.des.common.model.RecommendVoBean
import com.melrenia.des.common.model.VideoDetailBean
import com.melrenia.des.common.model.VideoGroupBean
import com.melrenia.des.common.model.VideoPlayDetailBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.BlueHelper
import com.melrenia.des.utils.DateUtil
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.empty
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getSpf
import com.melrenia.des.utils.isLogin
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toLongOrZero
import com.melrenia.des.utils.toStr
import com.melrenia.des.utils.toastException
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Every call to the view goes through mvpView?. and does nothing when no view is attached; request
 * subscriptions are mostly handed to addDisposable.
 */
class PresenterVideoPlayV(mView: VideoPlayActivityView) : WanPresenter<VideoPlayActivityView>(mView) {

    /**
     * The PlayerView that currently shows the shared player; setPlayerView and startPlay replace
     * it and detach the previous one.
     */
    private var playerView: PlayerView? = null
    /**
     * Selects which '&'-separated segment of optionQuery loadVideoList adds to its query; it
     * advances when a page comes back empty, and loadVideoDetail resets it to 0.
     */
    private var playIndex = 0

    /**
     * Holds only the pending play-record request, so playRecord can cancel an unfinished one
     * before sending a newer position; other requests go through addDisposable.
     */
    private var disposable: Disposable? = null

    /**
     * Shared progress state: written by the timer in createPlayer and by startPlay, read by
     * playRecord and passed to the view through onDataLoaded.
     */
    private val timeBean = VideoTimeBean()
    private val logTag = "PresenterVideoPlayV 播放视频"
    /**
     * Next page for queryVideos: starts at 1, goes up by one after each non-empty page, and drops
     * back to 1 when a page is empty.
     */
    private var pageNo: Int = 1
    /**
     * Index-aligned with the player's media items; addPlayUrl appends to both at once, and only
     * when the player exists.
     */
    private var playList: MutableList<VideoPlayDetailBean> = arrayListOf()

    /**
     * One player for every item, built once in createPlayer; items are switched by seeking to
     * another media item index.
     */
    private var player: ExoPlayer? = null

    init {
        // Zeroed progress and "00:00" labels give the view values before the first timer tick,
        // which comes 2 s after createPlayer.
        timeBean.progress = 0
        timeBean.time = "00:00/00:00"
        timeBean.start = "00:00"
        timeBean.total = "00:00"
        timeBean.totalProgess = 1
        // The player and its timer are built during construction, so getPlayer returns a player
        // from the start.
        createPlayer()
    }

    /**
     * A null bean sends nothing and never calls onSuccess; otherwise on error handleResult runs
     * and then onSuccess(false), and on success the toast shows and then onSuccess(true).
     */
    fun postComment(postCommentBean: PostCommentBean?, onSuccess: ((Boolean) -> Unit)?) {
        val params: HashMap<String, String> = HashMap()
        postCommentBean?.let {
            params["businessType"] = it.businessType.toString()
            params["businessId"] = it.businessId.toString()
            params["content"] = it.text.empty
            params["anonymous"] = it.isHideName.toStr()
            // pictures is sent only when listPic is set, which upLoad does by joining the picture
            // URIs.
            it.listPic?.apply {
                params["pictures"] = this
            }
            // The as? cast passes null to handleResult when the error value is not a BaseResult,
            // and that null code takes the toast branch.
            PresenterUtils.execute<Any>(Http.courseService.publishCommentExt(params), mvpView, errorAction = { result ->
                handleResult(result as? BaseResult<*>)
                onSuccess?.invoke(false)
            }) {
                mvpView?.toast("评论成功")
                onSuccess?.invoke(true)
            }.let { addDisposable(it) }
        }
    }

    /**
     * Loading is dismissed first in every case; the three listed codes go to onVideoNotExist, and
     * any other code, null included, only toasts the message.
     */
    fun handleResult(result: BaseResult<*>?) {
        mvpView?.dismissLoading()
        when (result?.code) {
            "1029", "1045", "9000010" -> {
                mvpView?.onVideoNotExist()
            }

            else -> {
                mvpView?.toast(result?.message.empty)
            }
        }
    }


    fun getPageNo(): Int {
        return pageNo
    }

    fun getPlayList(): MutableList<VideoPlayDetailBean> {
        return playList
    }

    //加载视频
    fun loadPlayUrl(
        videoDetailBean: VideoDetailBean,
        onSuccess: ((VideoDetailBean?) -> Unit)?
    ): Disposable {

        // Runs on the io scheduler and fetches only the missing pieces: the play URL when playBean
        // is null, the recommendation when recommendVo is null, and the detail when refreshDetail
        // is set. Pieces that are already present enter the zip as Observable.just, so the zip
        // always has three sources. The returned Disposable is not passed to addDisposable, so the
        // caller keeps it.
        return Observable.just(videoDetailBean)
            .subscribeOn(Schedulers.io())
            .flatMap { video: VideoDetailBean ->
                val params: HashMap<String, String> = HashMap()
                // A null id throws inside flatMap; the error handler then toasts, dismisses
                // loading and calls onSuccess(null).
                params["videoId"] = video.id!!
                // The existing playBean is wrapped in a BaseResult so both branches give the zip
                // the same element type.
                var playResult = BaseResult<VideoPlayDetailBean>()
                playResult.data = video.playBean
                var playFlowable = Observable.just(playResult)
                if (video.playBean == null) {
                    playFlowable = Http.courseService.getArticleVideoPlayUrl(params)
                        .let { PresenterUtils.asyncError<VideoPlayDetailBean>(it) }
                        .map { result ->
                            playResult = result
                            playResult
                        }
                }
                var recommendFlowable = Observable.just("")
                // When recommendVo is already present, the request is skipped; the zip below
                // leaves recommendVo as it is unless recommend.data is non-null.
                if (video.recommendVo == null) {
                    recommendFlowable = Http.mainService.getBusinessTagRecommend(hashMapOf("id" to video.id!!))
                }
                var detailFlowable = Observable.just(videoDetailBean)
                if (video.refreshDetail) {
                    // The flag is cleared before the request is sent, so one set flag brings one
                    // refresh even if that request fails.
                    video.refreshDetail = false
                    val detailParams: HashMap<String, String> = HashMap()
                    detailParams["videoId"] = video.id.empty
                    detailFlowable = Http.mainService.getVideoDetail(detailParams)
                        .let { PresenterUtils.asyncError<VideoDetailBean>(it) }
                        .map { result -> result.data ?: video }
                }
                // Emits one merged detail once all three sources have emitted; the play data is
                // always written, and the recommendation only when data was returned.
                Observable.zip(
                    playFlowable,
                    recommendFlowable.let { PresenterUtils.asyncError<RecommendVoBean>(it) },
                    detailFlowable
                ) { play, recommend, detail ->
                    detail.playBean = play.data
                    if (recommend.data != null) {
                        detail.recommendVo = recommend.data
                    }
                    detail
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Both the success and error paths dismiss loading; the error path reports failure
                // as onSuccess(null).
                mvpView?.dismissLoading()
                onSuccess?.invoke(it)
            }, {
                it.toastException("获取链接出错")
                mvpView?.dismissLoading()
                onSuccess?.invoke(null)
            })
    }

    fun getTimeBean() = timeBean

    /**
     * Builds the query from every key=value pair in mustQuery plus the one optionQuery segment at
     * playIndex. For example, mustQuery "a=1&b=2", optionQuery "t=x&t=y" and playIndex 1 send a=1,
     * b=2, t=y, pageNo and pageSize 20. Parts without '=' are skipped, and for "k=v=w" only k=v is
     * kept.
     */
    fun loadVideoList(jsCallOpenVideo: ARouterParamBean?, adapterPlay: BaseAdapter?) {
        val params: HashMap<String, String> = HashMap()
        jsCallOpenVideo?.mustQuery?.split("&")?.forEach { str ->
            str.split("=").let {
                if (it.size >= 2) {
                    params[it[0]] = it[1]
                }
            }
        }
        val optionParams: HashMap<String, String> = HashMap()
        val optionQueries = jsCallOpenVideo?.optionQuery?.split("&")
        // With no segment at playIndex, nothing is requested and the call falls through to
        // onFetchFailed at the end.
        if (playIndex < optionQueries?.size.toIntOrZero()) {
            optionQueries?.get(playIndex)?.split("=")?.let {
                if (it.size >= 2) {
                    optionParams[it[0]] = it[1]
                }
            }

            params.putAll(optionParams)
            // No usable pairs at all means no request; the view gets onFetchFailed.
            if (params.isEmpty()) {
                mvpView?.onFetchFailed()
                return
            }
            params["pageNo"] = pageNo.toString()
            params["pageSize"] = "20"
            Http.mainService.queryVideos(params)
                .let { PresenterUtils.asyncError<RecommendVideoTeacherBean>(it) }
                .subscribeOn(Schedulers.io())
                .map { result ->
                    result.data?.list ?: mutableListOf<VideoDetailBean>()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        val data = it as MutableList<MultiItemEntity>
                        // An empty page moves on to the next optionQuery segment from page 1. For
                        // example, segment 0 fills pages 1 and 2, page 3 is empty, so the next
                        // call uses playIndex 1 and pageNo 1.
                        if (data.size == 0) {
                            pageNo = 1
                            playIndex += 1
                        } else {
                            pageNo += 1
                        }
                        // An empty list is still passed to the view, which can then decide to call
                        // loadVideoList again for the next segment.
                        mvpView?.showPlayList(data)
                    },
                    {
                        mvpView?.onFetchFailed()
                    })
                .let { addDisposable(it) }
            // Returning here skips the onFetchFailed reserved for the case where no segment is
            // left.
            return
        }
        mvpView?.onFetchFailed()
    }

    /**
     * Only a logged-in user sends the like; otherwise the view is asked to log in again.
     */
    fun like(videoId: String, onSuccess: (Any?) -> Unit) {
        if (isLogin()) {
            val params: HashMap<String, String> = HashMap()
            params["videoId"] = videoId
            val disposable = PresenterUtils.execute<Any>(Http.courseService.likeVideo(params), mvpView) { onSuccess(it) }
            addDisposable(disposable)
        } else {
            mvpView?.loginAgain()
        }
    }

    /**
     * The field still holds the player after release, and createPlayer builds a player only when
     * the field is null.
     */
    fun releasePlayer() {
        player?.stop()
        player?.release()
    }

    fun pauseOrPlay(isPause: Boolean) {
        if (isPause) {
            player?.pause()
        } else {
            player?.play()
        }
    }

    /**
     * Sends timeBean.progress, the position in milliseconds, as playTime. Nothing is sent when
     * logged out or when the id is empty, and an unfinished earlier record request is cancelled
     * first so the latest position is the one in flight.
     */
    fun playRecord(item: VideoDetailBean) {
        if (isLogin()) {
            val params: HashMap<String, String> = HashMap()
            if (!item.id.isNullOrEmpty()) {
                params["videoId"] = item.id.empty
                params["playTime"] = timeBean.progress.toString()
                if (disposable != null && !disposable?.isDisposed.toBooleanNonNull()) {
                    disposable?.dispose()
                }
                disposable = PresenterUtils.execute<Any>(Http.courseService.getVideoPlayRecord(params), mvpView) {
                    disposable?.dispose()
                }
            }
        }
    }

    fun setPlayIndex(playIndex: Int) {
        this.playIndex = playIndex
    }

    fun setPageNo(pageNo: Int) {
        this.pageNo = pageNo
    }

    /**
     * The value is used directly as a speed multiplier, for example 1.5f for one and a half times
     * normal speed.
     */
    fun setSpeed(progress: Float) {
        LogUtils.logd("$logTag aliyunVodPlayer setSeek $progress   ${player?.duration}")
        player?.setPlaybackSpeed(progress)
    }

    /**
     * The new view gets the player first; the old one is detached only if it is a different
     * instance, so passing the same view keeps its player, and passing null detaches the current
     * view.
     */
    fun setPlayerView(playerView: PlayerView?) {
        playerView?.player = player
        if (this.playerView !== playerView) this.playerView?.player = null
        this.playerView = playerView
    }

    /**
     * Position in milliseconds within the current media item.
     */
    fun seekTo(progress: Long) {
        LogUtils.logd("$logTag aliyunVodPlayer setSeek $progress   ${player?.duration}")
        player?.seekTo(progress)
    }

    /**
     * Does nothing unless the row at position is laid out and item.playBean is already in
     * playList, found by indexOf and so by equals. That index is also the player's media item
     * index.
     */
    @UnstableApi
    fun startPlay(position: Int, recyclerView: RecyclerView, item: VideoDetailBean) {
        val view = recyclerView.layoutManager?.findViewByPosition(position)
        val playPosition = playList.indexOf(item.playBean)
        if (view != null && playPosition >= 0) {
            player?.pause()
            timeBean.progress = 0
            // A saved time above 1000 ms resumes there: 45000 seeks to 45000 and sets progress to
            // 45000, while 800 starts from 0.
            if (item.playBean?.playTime.toLongOrZero() > 1000L) {
                player?.seekTo(playPosition, item.playBean?.playTime.toLongOrZero())
                timeBean.progress = item.playBean?.playTime.toLongOrZero().toInt()
            } else {
                player?.seekTo(playPosition, 0L)
            }
            // The view gets the reset or resumed progress before playback starts.
            mvpView?.onDataLoaded(timeBean)
            player?.prepare()
            player?.play()
            val targetView: PlayerView? = view.findViewById(R.id.player_view)
            LogUtils.logd(
                "$logTag startPlay seekTo currentMediaItemIndex=${player?.currentMediaItemIndex} playPosition=$playPosition  title=${item.title} playUrl=${item.playBean?.playUrl}"
            )
            // 将播放器从旧的 PlayerView 切换到当前条目的 PlayerView
            if (playerView != null && player != null) {
                // The player is detached from the old view's TextureView and from the target
                // first, then switchTargetView moves the player from the old PlayerView to the
                // target.
                if (playerView?.videoSurfaceView is TextureView) {
                    player?.clearVideoTextureView(playerView?.videoSurfaceView as TextureView)
                }
                targetView?.player = null
                PlayerView.switchTargetView(player!!, playerView, targetView)
            }
            // Set even when the switch above was skipped, as on the first play when no view was
            // attached yet.
            targetView?.player = player
            playerView = targetView
            // A browse-history log is uploaded each time a play actually starts.
            UpLogHelper.upLog("上传视频浏览历史记录", "page_videodetail", UpPropertyBean().apply {
                videoid = item.id
                title = item.title.empty
                tagmark = item.tagMark
            })
        }
    }

    fun upLoad(postCommentBean: PostCommentBean?, pathPost: String?, onSuccess: ((Boolean) -> Unit)?) {
        // Only pictures with a URI count; with none, the comment is posted at once.
        val pics = postCommentBean?.list?.filter { it.uri != null }
        if (!pics.isNullOrEmpty()) {
            Observable.fromIterable(pics)
                .subscribeOn(Schedulers.io())
                .map { pic -> pic.uri.toString() }
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ urls ->
                    postCommentBean?.listPic = urls.joinToString(",") { "${pathPost.empty}$it" }
                    postComment(postCommentBean, onSuccess)
                }, {
                })
        } else {
            postComment(postCommentBean, onSuccess)
        }
    }

    /**
     * With a videoId, it chains detail, then play URL, then the recommendation if missing, and
     * shows a one-item list; without one, it loads the paged list from segment 0.
     */
    fun loadVideoDetail(jsCallOpenVideo: ARouterParamBean?) {
        playIndex = 0
        if (!jsCallOpenVideo?.videoId.isNullOrEmpty()) {
            val params: HashMap<String, String> = HashMap()
            params["videoId"] = jsCallOpenVideo?.videoId!!
            mvpView?.showLoading("")
            Http.mainService.getVideoDetail(params)
                .let { PresenterUtils.asyncError<VideoDetailBean>(it) }
                .subscribeOn(Schedulers.io())
                .flatMap { video ->
                    Http.courseService.getArticleVideoPlayUrl(params)
                        .let { PresenterUtils.asyncError<VideoPlayDetailBean>(it) }
                        .map { play ->
                            val detail = video.data ?: VideoDetailBean()
                            detail.playBean = play.data
                            detail
                        }
                }
                .flatMap { video ->
                    if (video.recommendVo == null) {
                        Http.mainService.getBusinessTagRecommend(hashMapOf("id" to video.id!!))
                            .let { PresenterUtils.asyncError<RecommendVoBean>(it) }
                            .map { recommend ->
                                video.recommendVo = recommend.data
                                video
                            }
                    } else {
                        if (!video.recommendVo?.config.isNullOrEmpty()) {
                            val configBean = fromJson(video.recommendVo?.config, RecommendConfigBean::class.java)
                            video.recommendVo?.configBean = configBean
                        }
                        Observable.just(video)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mvpView?.dismissLoading()
                    // Without an id and play data, only loading is dismissed and the view gets no
                    // list.
                    if (it?.id != null && it.playBean != null) {
                        val list: MutableList<MultiItemEntity> = ArrayList()
                        list.add(it)
                        mvpView?.showPlayList(list)
                    }
                }, {
                    it.toastException("获取链接出错")
                    mvpView?.dismissLoading()
                }).let { addDisposable(it) }
        } else {
            loadVideoList(jsCallOpenVideo, null)
        }
    }

    /**
     * Passes the group's existing videos to the view as one list on the main thread, then also
     * calls onFetchFailed.
     */
    fun loadVideoGroup(mVideoGroupBean: VideoGroupBean) {
        mvpView?.showLoading("")
        Observable.just(mVideoGroupBean.videos)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { videos -> videos }
            .subscribe(
                {
                    mvpView?.dismissLoading()
                    val data = it as MutableList<MultiItemEntity>
                    mvpView?.showPlayList(data)
                    mvpView?.onFetchFailed()
                },
                {
                })
            .let { addDisposable(it) }
    }

    fun addPlayUrl(playBean: VideoPlayDetailBean?) {
        // playUrl must be non-null; the !! throws before anything is added.
        val mediaItem = MediaItem.fromUri(playBean?.playUrl!!)
        val integer = player?.mediaItemCount
        // The count is read before adding, so it is the index the new item gets.
        LogUtils.logd("$logTag addUrl seekTo postion=$integer createUrl(${playBean.title},\"${playBean.playUrl}\")")
        // Both lists grow together or not at all, which keeps the index match that startPlay and
        // the timer need.
        player?.let {
            it.addMediaItem(mediaItem)
            playList.add(playBean)
        }
    }

    fun collectVideo(videoId: String, isCollect: Boolean, onSuccess: (Any?) -> Unit) {
        if (isLogin()) {
            val params: HashMap<String, String> = HashMap()
            params["videoIds"] = videoId
            // "2" is sent when isCollect is true and "1" otherwise; videoIds carries the single
            // id.
            params["addOrSub"] = if (isCollect) "2" else "1"
            val disposable = PresenterUtils.execute<Any>(Http.courseService.collectVideo(params), mvpView) { onSuccess(it) }
            addDisposable(disposable)
        } else {
            mvpView?.loginAgain()
        }
    }

    fun loadConfig(onSuccess: (ConfigBean?) -> Unit) {
        // Config JSON cached under spf_miniProgram is used first; only when it is absent or empty
        // is the platform config fetched, and that result is not cached here.
        val miniProgram = getSpf().getString("spf_miniProgram")

        if (!miniProgram.isNullOrEmpty()) {
            val data = fromJson(miniProgram, ConfigBean::class.java)
            onSuccess(data)
        } else {

            val params = hashMapOf("key" to "wwyy_platform_config_key")
            val disposable = PresenterUtils.execute<String>(userService.getPlatformConfiguration(params), mvpView) {
                onSuccess(fromJson(it, ConfigBean::class.java))
            }
            addDisposable(disposable)
        }
    }

    fun getPlayer(): ExoPlayer? {
        return player
    }

    fun getPlayIndex(): Int {
        return playIndex
    }

    /**
     * Does nothing if a player already exists. playWhenReady makes prepare start playback, and
     * REPEAT_MODE_ONE loops the current item, so moving to another item is left to startPlay.
     */
    fun createPlayer() {
        if (player == null) {
            LogUtils.logd(" $logTag createExoPlayer ")
            player = ExoPlayer.Builder(BaseApplication.getInstance()).build().apply {
                playWhenReady = true
                repeatMode = Player.REPEAT_MODE_ONE // 单个视频循环播放
                volume = 1.0f //设置为1，使得音量不会改变，和系统默认音量一样
            }
            // 每2秒同步一次播放进度
            val timerDisposable = Observable.interval(2000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val currentPlayer = getPlayer() ?: return@subscribe
                    if (currentPlayer.isPlaying) {
                        val currentPosition = currentPlayer.currentPosition
                        // The position and duration in milliseconds become the start and total
                        // labels, and progress is what playRecord later sends.
                        timeBean.start = DateUtil.calculatTime(currentPosition)
                        timeBean.total = DateUtil.calculatTime(currentPlayer.duration)
                        timeBean.progress = currentPosition.toInt()
                        mvpView?.onDataLoaded(timeBean)
                        // The position is saved into the matching playList entry so startPlay can
                        // resume that video later.
                        if (currentPlayer.currentMediaItemIndex >= 0) {
                            playList[currentPlayer.currentMediaItemIndex].playTime = currentPosition
                        }
                    }
                }, {

                })
            addDisposable(timerDisposable)

            player?.addListener(object : Player.Listener {
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    LogUtils.logd("$logTag onIsPlayingChanged $isPlaying  ")
                    // Starting playback requests audio focus; true or false goes to the view on
                    // every change.
                    if (isPlaying) {
                        BlueHelper.requestAudioFocus()
                        mvpView?.onDataLoaded(true)
                    } else {
                        mvpView?.onDataLoaded(false)
                    }
                }

                override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                    LogUtils.logd("$logTag onPlayWhenReadyChanged $playWhenReady   $reason")
                }

                override fun onPlaybackStateChanged(playbackState: Int) {
                    LogUtils.logd(" $logTag onPlaybackStateChanged $playbackState")
                    // Once ready, the duration is known and goes to the view as the progress
                    // maximum.
                    if (playbackState == Player.STATE_READY) {
                        val model = VideoSecondBean()
                        model.max = player?.duration.toLongOrZero().toInt()
                        mvpView?.onDataLoaded(model)
                    }
                }

                override fun onPlayerError(error: PlaybackException) {
                    LogUtils.logd("$logTag onPlayerError ${error.errorCode}   ")
                    // Errors are only logged; playback state and the view are left unchanged.
                    LogUtils.loge(error, logTag)
                }

                override fun onRenderedFirstFrame() {
                    player?.duration.toLongOrZero()
                }

                override fun onVideoSizeChanged(videoSize: VideoSize) {
                    LogUtils.logd(" $logTag onPlaybackStateChanged videoSize=${videoSize.width}:${videoSize.height}")

                }
            })
        }
    }

    fun getLogTag(): String {
        return logTag
    }

}
