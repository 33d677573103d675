/*
 * Runs a recorded practice session: it plays a reference video named by
 * PracticeRecordData.practiceDetail while a camera recorder films the user, and shows timed
 * guidance points over the video. prepareMaterial resolves the local video file, waiting on
 * DownHelper progress when the file is missing. setPlayerView then starts playback. The first time
 * the player starts playing with no configs loaded, buildTimeLinePoints turns the JSON videoConfig
 * into a map keyed by second, and a one-second Rx interval walks that map through pointIndex.
 * startPractice and stopPractice measure how long the user was away, and onCleared releases the
 * observer, interval, player and recorders.
 */
package com.brivonia.wzhxl.ui.practice.vip

import com.melrenia.des.utils.getEmpty

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.view.Surface
import androidx.camera.view.PreviewView
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brivonia.wzhxl.model.PracticeDialogBean
import com.brivonia.wzhxl.model.TimeLinePointBean
import com.brivonia.wzhxl.model.VideoConfigBean
import com.brivonia.wzhxl.model.VideoConfigListBean
import com.brivonia.wzhxl.model.PracticeGuideConfigBean
import com.brivonia.wzhxl.utils.Camera2VideoRecorder
import com.brivonia.wzhxl.utils.CameraXVideoRecorder
import com.brivonia.wzhxl.utils.findGuideContent
import com.melrenia.des.common.http.ApiH5
import com.melrenia.des.common.model.JsPracticeBean
import com.melrenia.des.common.model.VoiceStateBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.down.DownHelper
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.runOnUiThread
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toJson
import com.melrenia.des.utils.toLongOrZero
import com.melrenia.des.webview.ImageSaver
import io.reactivex.Observable
import app.scheduler.MainThreadSchedulers
import io.reactivex.disposables.Disposable
import java.util.SortedMap
import java.util.concurrent.TimeUnit
import com.melrenia.des.utils.PreferencesDataStoreManager

class PracticeRecordModel : BasePraticeModel() {

    /**
     * Used only to prefix player log lines; getPlayTag exposes it.
     */
    private var playTag = "PracticeRecordModel " + " PLAYTAG "
    /**
     * Compose state: countdownFinished turns true when the recording countdown ends, and
     * pausedOverlay turns true when pauseTimer runs out.
     */
    private val countdownFinished = mutableStateOf(false)
    private val pausedOverlay = mutableStateOf(false)
    private var recording = false
    /**
     * Download progress as a fraction from 0 to 1; it is set to 1 once a playable path is known.
     */
    private val progress = MutableLiveData(0f)
    /**
     * The guidance point now on screen. It goes back to null when displayTimer finishes or on
     * resetPractice; currentPointView exposes it read-only.
     */
    private val currentPoint = MutableLiveData<TimeLinePointBean?>()
    val currentPointView: LiveData<TimeLinePointBean?> = currentPoint
    private var displayTimer: CountDownTimer? = null
    private var recordTimer: CountDownTimer? = null
    private var pauseTimer: CountDownTimer? = null
    /**
     * Handle of the one-second timeline interval. It is disposed before each rebuild so that only
     * one interval advances pointIndex.
     */
    private var timelineJob: Disposable? = null
    /**
     * Stays 0 until startPractice stamps it; stopPractice checks pauseTime > 0 so it never
     * measures from the epoch.
     */
    private var pauseTime = 0L
    /**
     * Stamped in setPlayerView; openPlayPage turns the time since then into studyTimes.
     */
    private var practiceStartMillis = 0L
    /**
     * Kept so onCleared can detach the observer if the download never reached 100 percent.
     */
    private var downloadObserver: androidx.lifecycle.Observer<VoiceStateBean>? = null


    /**
     * Guidance points keyed by showTime in seconds. Each second holds at most one point, and the
     * merge in buildTimeLinePoints keeps the higher-priority one.
     */
    private val timeLinePoints: SortedMap<Long, TimeLinePointBean> = sortedMapOf()
    /**
     * Length of the video in seconds, used as totalTime for cyclic points. It starts at 300 and is
     * replaced by the player duration on STATE_READY.
     */
    private var recordDuration = 300L


    private val guideText = mutableStateOf("")
    private val countdownShown = mutableStateOf(false)


    /**
     * Also works as a "timeline built" marker, because onIsPlayingChanged only calls
     * buildTimeLinePoints while this list is empty.
     */
    private val videoConfigs: MutableList<VideoConfigBean> = mutableListOf()


    /**
     *创建引导的时间轴
     */
    private fun buildTimeLinePoints() {
        val intentData = PracticeRecordData.practiceDetail
        if (!intentData?.videoConfig.isNullOrEmpty()) {
            // Only type 6 builds a timeline; any other type leaves the map empty and starts no
            // interval.
            if (intentData?.type == 6) {
                val bean = fromJson(intentData?.videoConfig, VideoConfigListBean::class.java)
                videoConfigs.clear()
                // If fromJson returns null or an empty list, videoConfigs stays empty, and
                // playback that starts again will try to build again.
                if (bean != null && !bean.videoConfigs.isNullOrEmpty()) {
                    videoConfigs.addAll(bean.videoConfigs!!)
                }
                // Collects the cyclic points of every config before merging, so that clashes
                // between configs can be settled by priority.
                val listTime = mutableListOf<TimeLinePointBean>()
                videoConfigs.forEach {
                    addCyclicPoints(recordDuration, it, listTime)
                }
                //优先级高的先显示
                listTime.forEach {
                    // When two points fall on the same second, the one with the higher or equal
                    // priority wins. For example, priorities 1 and 2 at second 30 keep the
                    // priority-2 point; with equal priorities, the later one in the list replaces
                    // the earlier one.
                    if (!timeLinePoints.containsKey(it.showTime)) {
                        timeLinePoints.put(it.showTime.toLongOrZero(), it)
                    } else {
                        val returnValue = timeLinePoints.get(it.showTime)
                        if (returnValue!!.priority.toIntOrZero() <= it.priority.toIntOrZero()) {
                            timeLinePoints.put(it.showTime.toLongOrZero(), it)
                        }
                    }
                }
                // The point at second 0 is shown at once because the interval only ticks after one
                // second. Marking it as shown stops the first tick, which lands on index 0, from
                // showing it again.
                timeLinePoints[0L]?.let {
                    showTimeLinePoint(it)
                }
                timelineJob?.dispose()
                //每秒监听并显示配对信息
                timelineJob = Observable
                    .interval(1, TimeUnit.SECONDS)
                    .observeOn(MainThreadSchedulers.getMainScheduler())
                    .doOnNext {
                        // Ticks only count while the player is playing, not practicing and not
                        // exiting, so pointIndex follows seconds of playback rather than wall
                        // time.
                        val isPlay = getPlayer().isPlaying
                        if (!getPracticing() && !getExitRequested() && isPlay) {
                            setTimeText(
                                com.melrenia.des.utils.TimeUtils.formatTimeIntervalHourMin(
                                    getPlayer().currentPosition
                                ) + "/" + com.melrenia.des.utils.TimeUtils.formatTimeIntervalHourMin(
                                    getPlayer().duration
                                )
                            )
                            // pointIndex starts at -1, so after n counted ticks it is n-1 and is
                            // used directly as the second key into timeLinePoints.
                            setPointIndex(getPointIndex() + 1L)
                            val currentValue = timeLinePoints[getPointIndex()]
                            val value = currentPoint.value
                            // A point is shown only if it has not been shown yet, differs from the
                            // one on screen and has at least that one's priority. A lower-priority
                            // point reached while a higher one is visible is passed over for good.
                            if ((currentValue != null && value != currentValue && !currentValue.isShow &&
                                        value?.priority.toIntOrZero() <= currentValue.priority.toIntOrZero())
                            ) {
                                showTimeLinePoint(currentValue)
                            }
                        }
                    }.subscribe({

                    }) {

                    }
            }
        }

    }

    /**
     * 加载循环的tip数据
     *
     * @param totalTime
     * @param config
     * @param listTimeAll
     */
    private fun addCyclicPoints(
        totalTime: Long, config: VideoConfigBean, listTimeAll: MutableList<TimeLinePointBean>
    ) {
        // Only cyclic configs with a non-negative start time produce points.
        if (config.cyclic.toBooleanNonNull() && config.startTime.toLongOrZero() >= 0) {
            var oldShowTime: Long = 0
            // count is the remaining seconds divided by displayInterval, using integer division,
            // and the loop creates count+1 points. With totalTime 300, start 10 and interval 60,
            // total is 290 and count is 4, which gives 5 points.
            val total = totalTime - config.startTime.toLongOrZero()
            val count =
                total.toInt() / config.displayInterval.toIntOrZero()
            LogUtils.logd(
                "$logTag  createTimeLinePoint ${config.displayInterval}%${total}=${count} "
            )
            for (i in 0..count) {
                val timePoint = TimeLinePointBean()
                //看那个优先级高
                timePoint.config = config
                timePoint.priority = config.priority
                timePoint.key = config.key
                if (i == 0) {
                    // The first point sits at startTime. Each later one starts displayInterval
                    // after the previous endTime, so the gap between starts is displayDuration
                    // plus interval. With a 5-second display, the points run 10–15, 75–80,
                    // 140–145, 205–210 and 270–275.
                    timePoint.showTime = config.startTime.toLongOrZero()
                } else {
                    timePoint.showTime =
                        oldShowTime + config.displayInterval.toIntOrZero()
                }
                //检查引导和问题显示时间配置
                timePoint.endTime = timePoint.showTime.toLongOrZero() + getDisplayDuration(config)
                //将之前的内容显示时长带进来
                oldShowTime = timePoint.endTime!!
                if (!config.guidance?.title.isNullOrEmpty() && i >= 0) {
                    // Titles cycle with i % size; with 3 titles, five points take titles 0, 1, 2,
                    // 0, 1.
                    val size = config.guidance!!.title!!.size
                    timePoint.title =
                        config.guidance?.title?.get(i % size)?.trim()
                }
                listTimeAll.add(timePoint)
                if (i == count) {
                    break
                }
            }
        }
    }

    /**
     * 展示当前显示的时间轴和时长
     *
     * @param timeline
     */
    private fun showTimeLinePoint(timeline: TimeLinePointBean) {
        // Setting isShow stops the interval from showing this point again on a later tick.
        timeline.isShow = true
        LogUtils.logd("$logTag   $pointIndex 开始任务： ${toJson(timeline)}")
        currentPoint.postValue(timeline)
        //算出当前引导信息显示时间
        if (timeline.endTime != null) {
            val displayTimeEnd = timeline.endTime.toLongOrZero()
            if (displayTimeEnd > 0) {
                // The seconds between showTime and endTime become milliseconds; show 10 and end 15
                // gives a 5000 ms display, after which startDisplayTimer clears currentPoint.
                val displayTime =
                    (displayTimeEnd - timeline.showTime.toLongOrZero()) * 1000
                startDisplayTimer(displayTime)
            }
        }

    }

    /**
     * CameraX preview. On success it starts recording; on failure it calls startRecorder(false),
     * which shows controls and releases and deletes the Camera2 recorder's output.
     */
    fun bindCameraPreview(
        previewView: PreviewView, lifecycleOwner: androidx.lifecycle.LifecycleOwner, canAudio: Boolean = true
    ) {
        CameraXVideoRecorder.startPreview(previewView, lifecycleOwner) {
            UpLogHelper.appLog("CameraXVideoRecorder 录制 $it", "600020")
            if (it) {
                startRecording(canAudio)
            } else {
                startRecorder(false)
            }
        }
    }

    /**
     * 通过Surface使用Camera2VideoRecorder预览录制
     * @param surface
     */
    fun bindSurfacePreview(
        surface: Surface, canAudio: Boolean
    ) {
        // On failure it calls startRecorder(true), which hides controls and stops, releases and
        // deletes the CameraX recording.
        Camera2VideoRecorder.startPreview(
            surface
        ) {
            UpLogHelper.appLog("Camera2VideoRecorder 录制 $it", "600020")
            if (it) {
                startRecording(canAudio)
            } else {
                startRecorder(true)
            }
        }

    }


    /**
     * 播放视频
     * @param filepath
     */
    private fun playMedia(filepath: String?, canAudio: Boolean) {
        // A null or empty path returns before any listener is added or media is set.
        if (filepath.isNullOrEmpty()) return
        getPlayer().addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                LogUtils.logd(" $playTag onPlaybackStateChanged $playbackState")
                when (playbackState) {
                    Player.STATE_READY -> {
                        //拿到录制时长
                        setRecordDuration(getPlayer().duration / 1000)
                    }

                    Player.STATE_ENDED -> {
                        LogUtils.logd(" $playTag STATE_ENDED ")
                        // When canAudio is false, onRecordingEnded may start the countdown and
                        // recording keeps running. When it is true, recording is stopped here and
                        // the end event is logged.
                        onRecordingEnded(canAudio)
                        if (canAudio) {
                            stopRecording()
                            UpLogHelper.logDpTrainPlay(
                                "dptrain_practice_record_A_end",
                                "练习中-流程A录制结束",
                                PracticeRecordData.upPropertyBean
                            )
                        }
                    }
                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                LogUtils.logd("${playTag} isPlaying $isPlaying   ")
                if (isPlaying) {
                    //播放后获取引导时长，开始引导的逻辑
                    if (videoConfigs.isEmpty()) {
                        LogUtils.logd(" $playTag toHanlderTimePoiont  ")
                        buildTimeLinePoints()
                    }
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                LogUtils.logd("${playTag} onPlayerError ${error.errorCode}   ")
                LogUtils.loge(error, "${playTag}")
            }

        })
        // Setting the item, then playWhenReady, then prepare makes playback begin on its own once
        // the player reaches STATE_READY.
        getPlayer().setMediaItem(MediaItem.fromUri(filepath))
        getPlayer().playWhenReady = true
        getPlayer().prepare()
    }


    /**
     * isA is passed to playMedia as canAudio. If the path is still empty because a download is
     * pending, nothing plays until this is called again.
     */
    fun setPlayerView(playerView: PlayerView, isA: Boolean = false) {
        super.setPlayerView(playerView)
        playerView.player = getPlayer()
        practiceStartMillis = System.currentTimeMillis()
        val intentData = PracticeRecordData.practiceDetail

        LogUtils.logd(logTag + "  setPlayerView path=" + intentData?.path + " ")
        if (intentData != null && !intentData.path.isNullOrEmpty()) {
            progress.postValue(1f)
            setResultVisible(true)
            playMedia(intentData.path, isA)
        }
    }

    fun prepareMaterial() {
        val intentData = PracticeRecordData.practiceDetail
        var guideConfig: List<PracticeGuideConfigBean>? = null
        // A parse failure is printed and leaves guideConfig null, which is then handed to
        // findGuideContent.
        try {
            intentData?.guideConfig?.let {
                val type = object : TypeToken<List<PracticeGuideConfigBean>>() {}.type
                guideConfig = Gson().fromJson(it, type)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        setTipText(findGuideContent(guideConfig, "4"))
        setGuideText(
            findGuideContent(guideConfig, "3")
        )
        // Below API 24 the controls flag is set before any recorder is bound, which sends
        // startRecording down the CameraX branch.
        if (android.os.Build.VERSION.SDK_INT < 24) {
            setControlsVisible(true)
        }
        if (!intentData?.materialId.isNullOrEmpty()) {
            var filepath = PreferencesDataStoreManager.getVideoPath(
                intentData!!.materialId!!
            )
            // isMissing decides between waiting for the download and using the stored path
            // directly.
            var isDownload = ImageSaver.isMissing(filepath)
            LogUtils.logd(
                "$logTag DownHelper PreferencesDataStoreManager ${intentData.materialId} isDownload=$isDownload--filepath=$filepath  "
            )
            if (isDownload) {
                setResultVisible(false)
                //监听下载进度
                val observer = object :
                    androidx.lifecycle.Observer<VoiceStateBean> {
                    override fun onChanged(t: VoiceStateBean) {

                        LogUtils.logd(
                            "$logTag DownHelper materialId=${intentData.materialId}==${t.unionid}  filePath=${t.filePath}   "
                        )
                        // The shared LiveData carries events for every download, so only events
                        // whose unionid matches this material are handled.
                        if (intentData.materialId == t.unionid) {
                            // A 100 percent event with an empty filePath is ignored and the
                            // observer stays attached. Lower percentages become fractions, so 45
                            // is posted as 0.45.
                            if (t.percent == 100) {
                                if (!t.filePath.isNullOrEmpty()) {
                                    progress.postValue(1f)
                                    intentData.path = t.filePath
                                    LogUtils.logd(logTag + " DownHelper  intentData.path =" + intentData.path + "    ")
                                    setResultVisible(true)
                                    // The observer detaches itself after success; the later
                                    // removal in onCleared then has nothing to remove.
                                    DownHelper.voiceStateLiveData.removeObserver(this)
                                }
                            } else {
                                progress.postValue(t.percent / 100f)
                            }
                        }
                    }

                }
                downloadObserver = observer
                DownHelper.voiceStateLiveData.observeForever(observer)
            } else {
                intentData.path = filepath
                setResultVisible(true)
            }

        }
    }

    fun getPlayTag(): String {
        return playTag
    }

    fun getProgress(): MutableLiveData<Float> {
        return progress
    }

    fun getCurrentPoint(): MutableLiveData<TimeLinePointBean?> {
        return currentPoint
    }

    /**
     * The guidance displayDuration wins when it is positive; otherwise the config's own value is
     * used. Guidance 0 with config 8 gives 8.
     */
    fun getDisplayDuration(config: VideoConfigBean?): Int {
        return if (config?.guidance?.displayDuration.toIntOrZero() > 0) {
            config?.guidance?.displayDuration.toIntOrZero()
        } else {
            config?.displayDuration.toIntOrZero()
        }
    }

    fun getGuideText(): String {
        return guideText.value ?: ""
    }

    fun getTimeLinePoints(): SortedMap<Long, TimeLinePointBean> {
        return timeLinePoints
    }

    fun getVideoConfigs(): MutableList<VideoConfigBean> {
        return videoConfigs
    }


    /**
     * 视频显示自己结束的情况
     *
     * @param isA
     */
    fun onRecordingEnded(isA: Boolean = false) {
        // Submitting is always set. The countdown only starts when there is no guide text and the
        // call is not on the isA path.
        setSubmitting(true)
        if (getGuideText().isNullOrEmpty() && !isA) {
            setCountdownShown(true)
            if (!isA) {
                startCountdown()
            }
        }
    }

    /**
     * While neither recorder's file exists, this method schedules itself again every 500 ms on the
     * decor view and returns early.
     */
    fun openPlayPage(activity: Activity, sourse: Int = 0) {
        //录制文件不存在时，等待500毫秒再回调
        if (!java.io.File(Camera2VideoRecorder.videoPath.getEmpty()).exists() &&
            !java.io.File(CameraXVideoRecorder.filePath.getEmpty()).exists()) {
            activity.window.decorView.postDelayed({
                openPlayPage(
                    activity, sourse
                )
            }, 500)
            return
        }
        // Study time is counted from setPlayerView in whole seconds; for example, 95,300 ms gives
        // 95.
        val elapsedMillis = (System.currentTimeMillis() - practiceStartMillis)
        with(JsPracticeBean()) {
            name = "dptrain-practice-end"
            //练习时间
            studyTimes = elapsedMillis / 1000
            // Stored on the shared PracticeRecordData so that the next page can read it after this
            // activity finishes.
            PracticeRecordData.jsPracticeBean = this
            LogUtils.logd(logTag + "  onFinisPractice " + toJson(this))
        }

        // sourse 0 opens PracticePlaySectionCompose; any other value opens PracticePlayCompose.
        val intent = if (sourse == 0) {
            Intent(activity, PracticePlaySectionCompose::class.java)
        } else {
            Intent(activity, PracticePlayCompose::class.java)
        }
        activity.startActivity(intent)
        activity.finish()
    }


    /**
     * 设备录制暂停 继续录制
     *
     * @param isPause
     */
    fun setRecorderPaused(isPause: Boolean) {
        // Both recorders receive the call because this class does not track which one is active.
        if (isPause) {
            CameraXVideoRecorder.pauseRecording()
            Camera2VideoRecorder.pauseRecording()
        } else {
            CameraXVideoRecorder.resumeRecording()
            Camera2VideoRecorder.resumeRecording()
        }
    }

    fun isRecording(): Boolean {
        return recording
    }

    fun setRecording(bool: Boolean) {
        this.recording = bool
    }

    // 当前录制方式不可用时，释放它并切换到另一种录制方式
    private fun startRecorder(isXRecoder: Boolean) {
        // true hides controls and discards the CameraX recording; false shows controls and
        // discards the Camera2 video. The controls flag then decides which recorder startRecording
        // uses.
        if (isXRecoder) {
            setControlsVisible(false)
            CameraXVideoRecorder.stopRecording()
            CameraXVideoRecorder.releaseCamera()
            CameraXVideoRecorder.deleteRecording()
            UpLogHelper.appLog(
                "Camera2VideoRecorder startRecording  设备不支持CameraXVideoRecorder录制", "600020"
            )
        } else {
            setControlsVisible(true)
            UpLogHelper.appLog(
                "Camera2VideoRecorder startRecording  设备不支持Camera2VideoRecorder录制", "600020"
            )
            Camera2VideoRecorder.stopRecording()
            Camera2VideoRecorder.releaseCamera()
            Camera2VideoRecorder.deleteVideoFile()

        }
    }

    fun getPointIndex(): Long {
        return pointIndex
    }

    fun setPointIndex(pointIndex: Long) {
        this.pointIndex = pointIndex
    }

    /**
     * Starting at -1 makes the first counted tick look up second 0.
     */
    private var pointIndex = -1L


    fun getLogTag(): String {
        return logTag
    }

    fun isPausedOverlay(): Boolean {
        return pausedOverlay.value ?: false
    }

    fun setPausedOverlay(boolean: Boolean) {
        this.pausedOverlay.value = boolean
    }

    fun isCountdownFinished(): Boolean {
        return countdownFinished.value ?: false
    }

    fun setCountdownFinished(boolean: Boolean) {
        this.countdownFinished.value = boolean
    }

    fun setGuideText(text: String) {
        this.guideText.value = text
    }

    private val countdownText = mutableStateOf("")
    fun getCountdownText(): String {
        return countdownText.value?: ""
    }

    fun setCountdownText(text: String) {
        this.countdownText.value = text
    }

    private val timeText = mutableStateOf("")
    fun getTimeText(): String {
        return timeText.value ?: ""
    }

    fun setTimeText(text: String) {
        this.timeText.value = text
    }
    private var logTag = "PracticeRecordModel "
    fun isCountdownShown(): Boolean {
        return countdownShown.value ?: false
    }

    /**
     * The default 9/16 means width over height is 0.5625, a portrait frame.
     */
    private val aspectRatio = mutableStateOf(9f / 16f)
    fun getAspectRatio(): Float {
        return aspectRatio.value ?: 0f
    }

    fun setAspectRatio(float: Float) {
        this.aspectRatio.value = float
    }

    fun setCountdownShown(boolean: Boolean) {
        this.countdownShown.value = boolean
    }

    fun setRecordDuration(duration: Long) {
        this.recordDuration = duration
    }

    fun startDisplayTimer(timeMill: Long) {
        displayTimer?.cancel()
        // The tick interval does nothing. Only onFinish matters: it clears the point, and
        // cancelling the previous timer means only the newest point's duration decides when the
        // overlay clears.
        displayTimer = object : CountDownTimer(timeMill, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                currentPoint.postValue(null)
            }
        }.apply { start() }
    }



    fun resetPractice() {
        // The index is reset and the configs and points are cleared before buildTimeLinePoints, so
        // the rebuild starts from an empty map. The old interval is disposed first so that only
        // the new one runs.
        pointIndex = -1L
        getPlayer().seekTo( 0)
        getPlayer().play()
        videoConfigs.clear()
        timeLinePoints.clear()
        currentPoint.value = null
        timelineJob?.dispose()
        buildTimeLinePoints()
        // Recording is stopped and the UI flags are reset so the session can begin again from the
        // start of the video.
        stopRecording()
        releaseRecording()
        setPausedOverlay(false)
        setCountdownFinished(false)
        setCountdownShown(false)
        setSubmitting(false)
    }

    fun startRecording(canAudio: Boolean){
        // The controls flag picks the recorder: CameraX when set, Camera2 otherwise. A CameraX
        // start failure goes through startRecorder(false).
        if (getControlsVisible()) {
            // 使用CameraXVideoRecorder进行录制
            CameraXVideoRecorder.startRecording(canAudio) { started ->
                UpLogHelper.appLog(
                    "CameraXVideoRecorder startRecording  $started", "600020"
                )
                if (!started) {
                    startRecorder(false)
                }
            }
        } else {
            Camera2VideoRecorder.startRecording(canAudio) {
                startRecorder(true)
            }
        }

    }

    fun startCountdown() {
        recordTimer?.cancel()
        // The countdown lasts 5 minutes, or 2 when ApiH5.isDebug is set. Any earlier countdown is
        // cancelled first.
        recordTimer = object : CountDownTimer(
            if (ApiH5.isDebug) 2 * 60 * 1000L else 5 * 60 * 1000L, 1000
        ) {
            override fun onTick(millisUntilFinished: Long) {
                // The text appears only in the last 20 seconds; 20,400 ms left shows "(20)".
                if (millisUntilFinished < 21 * 1000L) {
                    setCountdownText( "(${(millisUntilFinished / 1000).toInt()})")
                }
                LogUtils.logd("startTimeCount $millisUntilFinished")
            }

            // When time runs out, the finished flag is set and both recorders are stopped.
            override fun onFinish() {
                setCountdownFinished(true)
                stopRecording()
            }
        }.apply { start() }

    }


    fun stopRecording() {
        // The countdown is cancelled so that its onFinish cannot fire after recording has already
        // stopped.
        recordTimer?.cancel()
        CameraXVideoRecorder.stopRecording()
        CameraXVideoRecorder.releaseCamera()
        Camera2VideoRecorder.stopRecording()
        Camera2VideoRecorder.releaseCamera()
    }


    fun seekToEnd() {
        getPlayer().seekTo(getPlayer().duration)
        // Calls onRecordingEnded with isA false, so the countdown starts when there is no guide
        // text.
        onRecordingEnded()
    }

    override fun startPractice() {
        super.startPractice()
        // Stamps the start of the absence. If stopPractice does not cancel pauseTimer within 2
        // seconds, the paused overlay is shown and recording stops.
        pauseTime = System.currentTimeMillis()
        LogUtils.logd("$logTag  onPause ")
        pauseTimer = object : CountDownTimer(2000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                setPausedOverlay(true)
                stopRecording()
            }
        }.apply { start() }
    }

    override fun stopPractice() {
        super.stopPractice()
        pauseTimer?.cancel()
        val playTime = (System.currentTimeMillis() - pauseTime)
        // Only absences longer than 2 seconds with a stamped pauseTime lead to a dialog. Shorter
        // ones just clear practicing.
        if (playTime > 2000 && pauseTime > 0L) {
            val bean = PracticeDialogBean()
            // While submitting, an absence under getDurationLimit gives type "4", an offer to
            // continue, and a longer one gives type "3", a restart. When not submitting, the type
            // is always "3" and only the tip changes.
            if (getSubmitting()) {
                if (playTime > getDurationLimit()) {
                    bean.tip = "离开练习太久啦！为保证练习状态和效果，请重新开始练习"
                    bean.bottonOne = "重新开始练习"

                    bean.type = "3"
                } else {
                    bean.tip = "现在退出，本次练习记录不作保存。确认退出吗？"
                    bean.bottonOne = "继续练习"
                    bean.type = "4"
                }
                LogUtils.logd("$logTag  onResume ${playTime}")
            } else {
                if (playTime > getDurationLimit()) {
                    bean.tip = "离开练习太久啦！为保证练习状态和效果，请重新开始练习"
                    bean.bottonOne = "重新开始练习"

                    bean.type = "3"
                } else {
                    bean.tip = "录制过程中请勿离开练习界面！为保证练习状态和效果，请重新录制"
                    bean.bottonOne = "重新录制"
                    bean.type = "3"
                }
                LogUtils.logd("$logTag  onResume ${playTime}")
            }

            setDialogBean(bean)
            // Requesting exit also halts the timeline, because the interval skips ticks while exit
            // is requested.
            setExitRequested(true)
        }else{
            setPracticing(false)
        }
    }

    override fun onCleared() {
        super.onCleared()
        LogUtils.logd("$logTag videoFile onCleared")
        // The download observer is removed first, then the interval is disposed, the shared player
        // released and both recorders stopped.
        downloadObserver?.let { DownHelper.voiceStateLiveData.removeObserver(it) }
        timelineJob?.dispose()
        getPlayer().release()
        stopRecording()
    }
}
