/*
 * Runs one video practice session from start to finish. initData checks whether the main video,
 * and a cool-down video if the detail names one, are on disk; until they are, it listens to
 * DownHelper progress, then playMedia starts the main ExoPlayer. On the first play,
 * loadVideoConfig parses the JSON config into timeline points for the practice type and merges
 * them into timelineMap, keyed by second. A one-second Rx tick then advances currentTime and posts
 * the point due at that second. Posted points, dialogs and lifecycle pause/resume all act on the
 * active player and on a CountDownTimer whose remainingTime survives interruptions, and
 * reportPracticeEnd posts a summary and raises finishState.
 */
package com.brivonia.wzhxl.ui.practice

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.brivonia.wzhxl.model.PracticeDetailBean
import com.brivonia.wzhxl.model.PracticeDialogBean
import com.brivonia.wzhxl.model.TimeLinePointBean
import com.brivonia.wzhxl.model.VideoConfigBean
import com.brivonia.wzhxl.model.VideoConfigListBean
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.model.JsPracticeBean
import com.melrenia.des.down.DownHelper
import com.melrenia.des.utils.DensityUtil
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.TimeUtils
import com.melrenia.des.utils.eventPost
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.isH
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toJson
import com.melrenia.des.utils.toLongOrZero
import com.melrenia.des.webview.ImageSaver
import com.melrenia.des.utils.PreferencesDataStoreManager
import java.util.SortedMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Holds all session state, shared by the timeline builders, the tick and the observers; onCleared
 * is where the players, tick, countdown and forever observers are torn down.
 */
class PracticeModel : ViewModel() {
    // Core
    val player: ExoPlayer by lazy { ExoPlayer.Builder(BaseApplication.context).build() }
    /**
     * Set by bindPlayerView; switchPlayer and updateResizeMode swap its player and resize mode,
     * and do nothing to a view until one is bound.
     */
    var playerView: PlayerView? = null
    /**
     * The one-second clock started in loadVideoConfig; it is disposed before a new one starts, in
     * resetPractice and in onCleared, so only one clock runs.
     */
    private var timerDisposable:Disposable?=null
    /**
     * Registered with observeForever on DownHelper.progressLiveData only when a file was not ready
     * in initData; removed in onCleared.
     */
    private var downObserver: Observer<Any?>? = null
    /**
     * Kept from initData for reportPracticeEnd's relaxVideoId and for onCleared's check on whether
     * to release the cool-down player.
     */
    private var detailBean : PracticeDetailBean ?=null
    // Time
    private var startTime = 0L
    /**
     * Practice clock in whole seconds, advanced by one per counted tick; it starts at -1 so the
     * first counted tick lands on 0.
     */
    private var currentTime = -1L
    /**
     * Video length in seconds, 300 until STATE_READY sets duration / 1000; the cyclic point counts
     * are computed from it.
     */
    private var totalTime = 300L
    /**
     * Wall-clock ms of the last onPause; 0 means never paused, and then onResume shows no dialog.
     */
    private var pauseTime = 0L
    /**
     * Ms left on the current point's countdown, as last reported by onTick; -1 means none.
     * Interruptions cancel the timer but keep this value, so resumeCountdown can restart from it.
     */
    var remainingTime = -1L
    private var countDownTimer: CountDownTimer? = null
    // State
    private var isPaused = false
    /**
     * Read by switchPlayer and updateResizeMode to choose FIT or ZOOM; it is set from outside this
     * class.
     */
    var isFullScreen = false
    /**
     * True while coolDownPlayer is the active player; pausePlayback, resumePlayback, the tick and
     * mediaObserver all act on whichever player this selects. Only switchPlayer changes it.
     */
    var isCoolDown = false
        private set

    // Stats
    private var roundCount = 0
    /**
     * Counted through the increment methods, sent only for some practice types in
     * reportPracticeEnd, and zeroed by resetPractice.
     */
    private var interactiveTimes = 0
    private var viewTipTimes =0
    // Logging
    private val logTag = "PracticeModel "
    /**
     * Prefix that marks player-callback log lines apart from the other model logs.
     */
    private val playTag = "$logTag PLAYTAG "

    fun getLogTag(): String = logTag
    fun getPlayTag(): String{
        return playTag
    }
    // Practice Config
    companion object {
        /**
         * Compared with the detail's type turned into a string; loadVideoConfig builds a different
         * point layout for each type, and reportPracticeEnd sends different counters.
         */
        val TYPE_1 = "1"
        val TYPE_2 = "2"
        val TYPE_3 = "3"
        val TYPE_4 = "4"
        val TYPE_5 = "5"
        private val TYPE_6 = "6"
        /**
         * Matched against VideoConfigBean.key to pick configs; several builders look up only the
         * first config carrying a key.
         */
        val CONFIG_KEY_1 = "config1"
        val CONFIG_KEY_2 = "config2"
        val CONFIG_KEY_3 = "config3"
        val CONFIG_KEY_4 = "config4"
        val CONFIG_KEY_5 = "config5"
        val CONFIG_KEY_6 = "config6"

        /** The config whose displayInterval a type-2 practice takes from the course page. */
        fun typeTwoIntervalKey() = CONFIG_KEY_1

        /** The config whose displayInterval a type-3 practice takes: its question points. */
        fun typeThreeIntervalKey() = CONFIG_KEY_2
    }
    /**
     * Stays TYPE_5 until loadVideoConfig reads the detail's type; addTimelinePoint and
     * reportPracticeEnd branch on it.
     */
    private var practiceType = TYPE_5
    /**
     * A StateFlow keeps only its latest value, so resetFinishFlag must put it back to false before
     * a second finish can be seen as a change.
     */
    private val _finishFlow = MutableStateFlow(false)
    val finishState:StateFlow<Boolean> = _finishFlow

    private val _dialogLiveData = MutableLiveData<PracticeDialogBean>()
    /**
     * Observed forever by dialogObserver. While true, it stops the countdown and playback and
     * keeps the tick and mediaObserver from resuming.
     */
    val showDialog  = MutableLiveData<Boolean>(false)

    val dialogLiveData: LiveData<PracticeDialogBean> = _dialogLiveData
    /**
     * Position/duration text, refreshed only on counted ticks.
     */
    private val _subtitleFlow = MutableStateFlow("")
    val subtitleState: StateFlow<String> = _subtitleFlow

    /**
     * Posted false while initData waits for downloads, and true once playMedia can run.
     */
    private var playEnabled  = MutableLiveData<Boolean>(true)
    /**
     * Posted 1f when the files needed to start are in place.
     */
    private var  progressLiveData = MutableLiveData<Float>(0F)


    /**
     * The point currently shown; null after showNextTimeline(null) or resetPractice. mediaObserver
     * applies its pauseOnDisplay.
     */
    var timelinePointData = MutableLiveData<TimeLinePointBean>()
        private set
    private val timelinePointLiveData: LiveData<TimeLinePointBean> = timelinePointData

    /**
     * Maps a second to its point, with at most one point per second after loadVideoConfig's
     * priority merge; showNextTimeline and addNextPoint insert follow-up points later.
     */
    private var timelineMap: SortedMap<Long, TimeLinePointBean> = sortedMapOf()
    private var videoConfigs: MutableList<VideoConfigBean> = arrayListOf()
    /**
     * Filled by createTimePoints, which clears it first, so it holds only the points of the config
     * it last processed.
     */
    private var timelinePoints: MutableList<TimeLinePointBean> = arrayListOf()

    val progressFlow = MutableStateFlow("")
    val progressState: StateFlow<String> = progressFlow

    // Video Players
    val coolDownPlayer: ExoPlayer by lazy {
        // Created on first use like player; onCleared releases it only when the detail has a
        // cool-down path.
        val coolDown = ExoPlayer.Builder(BaseApplication.context).build()
        coolDown.addListener(object : Player.Listener {})
        coolDown
    }

    /**
     * Returns the mutable LiveData itself, so callers can also post to it.
     */
    fun getPlayEnabled():  MutableLiveData<Boolean>{
        return playEnabled
    }

    /**
     * Runs on every change of the current point. A point with pauseOnDisplay pauses playback.
     * Otherwise, unless a dialog is up or the lifecycle is paused, it restarts whichever player is
     * active if that player is not already playing.
     */
    private val mediaObserver : (TimeLinePointBean?)-> Unit={ timeLinePoint ->
        val isPause = timeLinePoint?.config?.pauseOnDisplay.toBooleanNonNull()

        if (isPause) {
            pausePlayback()
        } else if (!showDialog.value.toBooleanNonNull()&&!isPaused ) {
            if (isCoolDown) {
                if (!coolDownPlayer.isPlaying) resumePlayback()
            } else {
                if (!player.isPlaying) resumePlayback()
            }
        }
    }
    /**
     * Showing a dialog stops the countdown but keeps remainingTime, so hiding the dialog restarts
     * the countdown from the ms left. Playback resumes unless the current point holds it paused
     * (pauseOnDisplay), as in mediaObserver.
     */
    private val dialogObserver: (Boolean) -> Unit ={ it->
        if (it) {
            // Only a running countdown needs stopping; remainingTime is left as is for the restart
            // when the dialog closes.
            if (remainingTime > 0) {
                cancelCountdown()
            }
            pausePlayback()
        } else {
            // resumeCountdown itself checks remainingTime, isPaused and showDialog, so it does
            // nothing when no countdown was running.
            resumeCountdown()
            if (!timelinePointData.value?.config?.pauseOnDisplay.toBooleanNonNull()) {
                resumePlayback()
            }
        }
    }
    /**
     * Returns the live list; loadVideoConfig and resetPractice clear and refill this same
     * instance.
     */
    fun getVideoConfigs(): MutableList<VideoConfigBean> {
        return videoConfigs
    }

    /**
     * With isFinish, the remaining ms drop to -1, so no later resumeCountdown restarts the timer;
     * without it, only the timer stops and remainingTime is kept.
     */
    fun cancelCountdown(isFinish: Boolean = false) {
        if (isFinish) remainingTime = -1L
        countDownTimer?.cancel()
    }
    /**
     * Prefers the guidance's displayDuration when it is positive, else the config's own. For
     * example, guidance 0 and config 15 give 15, while guidance 8 gives 8.
     */
    fun getDisplaySeconds(config: VideoConfigBean?): Int {
        val duration = if (config?.guidance?.displayDuration.toIntOrZero() > 0) {
            config?.guidance?.displayDuration
        } else {
            config?.displayDuration
        }.toIntOrZero()
        return duration
    }
    fun getTimelineMap(): SortedMap<Long, TimeLinePointBean> {
        return timelineMap
    }

    fun getTimelinePoints(): MutableList<TimeLinePointBean> {
        return timelinePoints
    }
    /**
     * For a cyclic config, lays out n+1 points from startTime, each starting displayInterval
     * seconds after the previous one ends. Example: totalTime 300, startTime 10, interval 100,
     * display 20 give left 290 and n 2, so points run 10-30, 130-150 and 250-270.
     */
    private fun createCyclicPoints(  totalTime: Long,
                              it: VideoConfigBean,
                              listTimeAll: MutableList<TimeLinePointBean>)
    {
        if(it.cyclic.toBooleanNonNull()) {
            // A negative startTime means no fixed start, and such a config gets no points here.
            if(it.startTime.toLongOrZero() < 0L) {
                return
            }
            var preStartTime = 0L
            val left = totalTime- it.startTime.toLongOrZero()
            // number of repetitions that fit into the rest of the video
            val n = left.toInt() / it.displayInterval.toIntOrZero()
            LogUtils.logd(logTag+"  createTimeLinePoint ${it.displayInterval}%${left}=$n ")
            for (i in 0..n) {
                val timeLinePoint = TimeLinePointBean()
                timeLinePoint.config = it
                timeLinePoint.priority = it.priority

                timeLinePoint.key = it.key
                if (i == 0) {
                    timeLinePoint.showTime = it.startTime.toLongOrZero()
                } else {
                    timeLinePoint.showTime = preStartTime + it.displayInterval.toIntOrZero()
                }
                timeLinePoint.endTime =
                    timeLinePoint.showTime.toLongOrZero() + getDisplaySeconds(it)
                // Spacing is measured from the end of the previous point, not from its start.
                preStartTime = timeLinePoint.endTime!!
                if (it.guidance?.title?.isNotEmpty() == true) {
                    if (i >= 0) {
                        val size = it.guidance?.title!!.size
                        // Titles cycle by index: with 3 titles, the fourth point (i=3) reuses the
                        // first title.
                        timeLinePoint.title = it.guidance?.title?.get(i % size)?.trim()
                    }
                }

                listTimeAll.add(timeLinePoint)
                if (i == n) break
            }
        }
    }

    /**
     * Builds n+1 points for one config into timelinePoints, but only the first point gets a
     * showTime and only that one goes into listTimeAll. n is the line count minus one, or for
     * CONFIG_KEY_2 the number of display+interval slots after startTime. Example: totalTime 300,
     * startTime 30, display 20, interval 50 give 270 / 70 = 3, so four points.
     */
    private fun createTimePoints(it:VideoConfigBean, listTimeAll: MutableList<TimeLinePointBean>){
        if(it.startTime.toLongOrZero() < 0L) {
            return
        }
        // Clearing here means a later call, such as showConfig5Point, replaces the points of an
        // earlier config.
        timelinePoints.clear()
        val size = it.guidance?.lines?.size?:0
        LogUtils.logd(" "+logTag + " createTimeLineWord ${size}")
        var n = size-1
        if(it.key == CONFIG_KEY_2){
            n =((totalTime - it.startTime.toLongOrZero()) / (getDisplaySeconds(it) + it.displayInterval.toIntOrZero())).toInt()
        }
        val randomIndexs = mutableListOf<String>()
        for (i in 0..n) {
            val timeLinePoint = TimeLinePointBean()
            if (i == 0) {
                timeLinePoint.showTime = it.startTime.toLongOrZero()
            }
            timeLinePoint.priority = it.priority

            timeLinePoint.config = it
            timeLinePoint.key = it.key
            if (it.guidance?.title?.isNotEmpty() == true) {
                val  titleIndex = i % it.guidance?.title!!.size
                timeLinePoint.title = it.guidance?.title?.get(titleIndex)?.trim()
                // Lines are attached only to CONFIG_KEY_2 points when lines exist, and to every
                // CONFIG_KEY_5 point.
                if ((it.guidance?.lines?.isNotEmpty() == true && it.key == CONFIG_KEY_2) || it.key == CONFIG_KEY_5) {
                    val c = it.guidance?.lines?.size ?: 0
                    // randomSingle picks a random line not yet used in this batch. When all c
                    // lines have been used, the used set is cleared, so lines repeat only after a
                    // full pass. With A, B, C: three distinct picks, then the fourth starts a new
                    // pass.
                    if (it.guidance?.lineDisplayMethod == "randomSingle" ) {
                        it.guidance?.lines?.shuffled()?.first()
                        val lines = it.guidance?.lines!!
                        val filteredLines = lines - randomIndexs
                        val index = if (filteredLines.isNotEmpty()) {
                            filteredLines.shuffled().first()
                        } else {
                            it.guidance?.lines!!.shuffled().first()
                        }
                        if (randomIndexs.size == c) {
                            randomIndexs.clear()
                        }
                        timeLinePoint.line = index
                        if (!randomIndexs.contains(index)) {
                            randomIndexs.add(index)
                        }
                    } else {
                        // Fixed order otherwise: point i gets line i mod line count.
                        timeLinePoint.line = it.guidance?.lines?.get(i % c)
                    }
                }
            }
            timelinePoints.add(timeLinePoint)
            if(i==0){
                listTimeAll.add(timelinePoints.first())
            }
            if (i == n) break
        }
    }

    /**
     * Marks the point as shown so the tick skips it later, records its key for the end report, and
     * posts it as the current point. postValue delivers it on a later main-thread pass. Type 3
     * with CONFIG_KEY_2 and type 4 with CONFIG_KEY_5 take the guidance countdown from onTipClick.
     * Any other point with a positive endTime counts down its on-screen span: showTime 10 and
     * endTime 30 give startCountdown(20000).
     */
    fun addTimelinePoint(timeline: TimeLinePointBean) {
        timeline.isShow = true
        LogUtils.logd("$logTag   $currentTime 开始任务： ${timeline.toJson()}")
        recordKey(timeline)
        timelinePointData.postValue(timeline)
        var needNext = true
        if (practiceType == TYPE_3) {
            if (timeline.key == CONFIG_KEY_2) {
                onTipClick(timeline)
                needNext = false
            }
        } else if (practiceType == TYPE_4) {
            if (timeline.key == CONFIG_KEY_5) {
                onTipClick(timeline)
                needNext = false
            }
        }

        if(timeline.endTime!=null) {
            val endTime = timeline.endTime.toLongOrZero()
            if (needNext && endTime > 0) {
                val time = endTime - timeline.showTime.toLongOrZero()
                startCountdown(time * 1000)
            }
        }
    }
    /**
     * Starts the main video from a local path and wires its callbacks. Playing with no configs
     * loaded builds the timeline, READY records the length in seconds, and ENDED reports the
     * practice end. A null or empty path returns without touching the player.
     */
    fun playMedia(filepath: String?,it: PracticeDetailBean?) {
        if(filepath.isNullOrEmpty()){
            return
        }
        player.addListener(object : Player.Listener {
            // 监听播放状态变化
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                LogUtils.logd("$playTag isPlaying ${isPlaying}   ")
                if (isPlaying) {
                    // An empty videoConfigs serves as the not-loaded marker. Once it is filled,
                    // later play/pause toggles do not rebuild the timeline; a config JSON with no
                    // entries leaves it empty, so the build is tried again on each play start.
                    if (videoConfigs.isNullOrEmpty()) {
                        LogUtils.logd(" $playTag toHanlderTimePoiont  ")
                        loadVideoConfig(it)
                    }
                }
            }
            override fun onPlaybackStateChanged(state: Int) {
                LogUtils.logd(" "+playTag + " onPlaybackStateChanged ${state}")
                when (state) {
                    Player.STATE_ENDED -> {
                        LogUtils.logd(" "+playTag + " STATE_ENDED ")
                        reportPracticeEnd()
                    }
                    Player.STATE_READY -> {
                        // 准备就绪，可以获取时长等信息
                        val duration = player.duration // 毫秒
                        // player.duration is in ms; for example, 185400 ms gives totalTime 185 s.
                        setTotalTime(duration / 1000)
                    }
                }
            }
            override fun onPlayerError(error: PlaybackException) {
                LogUtils.logd(playTag + " onPlayerError ${error.errorCode}   ")
                LogUtils.loge(error,playTag)
            }
        })
        val mediaItem = MediaItem.fromUri(filepath)
        player.setMediaItem(mediaItem)
        player.playWhenReady = true
        player.prepare()
    }
    /**
     * Replaces any running timer. It only records the ms left each second and does nothing on
     * finish, so after finishing, remainingTime keeps its last ticked value.
     */
    fun startCountdown(duration: Long) {
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(duration, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                remainingTime = millisUntilFinished
            }

            override fun onFinish() {}
        }.start()
    }
    /**
     * Parses the detail's JSON config, fills videoConfigs and builds candidate points in
     * listTimeAll for the practice type. It then merges them into timelineMap, shows the point at
     * second 0 at once and starts the one-second clock that drives everything after. It does
     * nothing when the detail has no videoConfig text.
     */
    private fun loadVideoConfig(it: PracticeDetailBean?) {
        if (!it?.videoConfig.isNullOrEmpty()) {
            val bean = it?.videoConfig.fromJson(VideoConfigListBean::class.java)
            videoConfigs.clear()
            if (bean != null && !bean.videoConfigs.isNullOrEmpty()) {
                videoConfigs.addAll(bean.videoConfigs!!)
            }
            val listTimeAll = arrayListOf<TimeLinePointBean>()

            // Kotlin's toString on a null type gives the text null, which matches no TYPE; then
            // only the merge and the clock run, over an empty list.
            practiceType = it?.type.toString()
            // Types 1 and 2 lay out every config as cyclic points; a non-cyclic config adds
            // nothing in these branches.
            if(practiceType == TYPE_1){
                videoConfigs.forEach {
                    createCyclicPoints( totalTime,it,listTimeAll)
                }
            }else if(practiceType == TYPE_2){
                videoConfigs.forEach {
                    createCyclicPoints( totalTime,it,listTimeAll)
                }
            }else if(practiceType == TYPE_3){
                videoConfigs.forEach {
                    if(it.key == CONFIG_KEY_1){
                        createCyclicPoints( totalTime,it,listTimeAll)
                    }else if(it.key == CONFIG_KEY_2){
                        // A negative start on the CONFIG_KEY_2 config is replaced by one interval,
                        // so its first point appears displayInterval seconds in. This writes to
                        // the config object that videoConfigs holds.
                        if(it.startTime.toLongOrZero() < 0L){
                            it.startTime  = it.displayInterval.toIntOrZero().toLong()
                        }
                        // pauseOnDisplay selects evenly spaced cyclic line points; otherwise
                        // createTimePoints runs, and it puts only its first point on the timeline.
                        if(it.pauseOnDisplay.toBooleanNonNull()) {
                            createCyclicLinePoints(totalTime, it, listTimeAll)
                        }else{
                            createTimePoints(it,listTimeAll)
                        }
                    }
                }
            } else if(practiceType == TYPE_4){
                // All four configs are needed, or no points are made. Only point1 and point2 go on
                // the timeline; point2 chains to point5 and point5 to point6 through nextTime, for
                // showNextTimeline to reach.
                val config1 = videoConfigs.firstOrNull { it.key ==CONFIG_KEY_1 }
                val config2 = videoConfigs.firstOrNull { it.key ==CONFIG_KEY_2 }
                val config5 = videoConfigs.firstOrNull { it.key ==CONFIG_KEY_3 }
                val config6 = videoConfigs.firstOrNull { it.key ==CONFIG_KEY_4 }
                if(config1!=null && config2!=null&& config5!=null && config6!=null){
                    val timeLinePoint1  =TimeLinePointBean()
                    timeLinePoint1.showTime = config1.startTime.toLongOrZero()
                    timeLinePoint1.priority = config1.priority

                    timeLinePoint1.config = config1
                    timeLinePoint1.key = config1.key
                    timeLinePoint1.endTime =
                        timeLinePoint1.showTime.toLongOrZero() + getDisplaySeconds(config1)
                    if (config1.guidance?.title?.isNotEmpty() == true) {
                        timeLinePoint1.title = config1.guidance?.title?.firstOrNull()?.trim()
                    }

                    listTimeAll.add(timeLinePoint1)


                    val  timeLinePoint6= TimeLinePointBean()
                    timeLinePoint6.priority = config6.priority
                    timeLinePoint6.config = config6
                    timeLinePoint6.key = config6.key
                    timeLinePoint6.title = config6.guidance?.interactionButton?.text?.trim()

                    val timeLinePoint5= TimeLinePointBean()
                    val sb = StringBuilder()
                    // Every line is trimmed, ended with a newline and joined into one text for the
                    // point.
                    config5.guidance?.lines?.forEach { sb.append(it.trim() + '\n') }
                    val content =  sb.toString()
                    val title5=   if (config5.guidance?.title?.isNotEmpty() == true) config5.guidance?.title?.firstOrNull().getEmpty() else ""
                    // point5 and point2 both sit 3 s after point1 ends; for example, startTime 0
                    // with a 20 s display gives second 23.
                    timeLinePoint5.showTime = timeLinePoint1.endTime.toLongOrZero()+3
                    timeLinePoint5.title = title5.trim()
                    timeLinePoint5.line = content
                    timeLinePoint5.priority = config5.priority
                    timeLinePoint5.config = config5
                    timeLinePoint5.key = config5.key
                    timeLinePoint5.nextTime = timeLinePoint6
                    val timeLinePoint2  =TimeLinePointBean()
                    timeLinePoint2.showTime = timeLinePoint1.endTime.toLongOrZero()+3
                    timeLinePoint2.priority = config2.priority
                    timeLinePoint2.config = config2
                    timeLinePoint2.key = config2.key

                    timeLinePoint2.title = config2.guidance?.interactionButton?.text?.trim()
                    timeLinePoint2.nextTime = timeLinePoint5
                    listTimeAll.add(timeLinePoint2)

                }
            }else if(practiceType == TYPE_5){

                val config1 = videoConfigs.firstOrNull { it.key ==CONFIG_KEY_1 }
                // Type 5 starts the pair at CONFIG_KEY_1's startTime, or at second 0 when that is
                // negative.
                loadConfigPoints(if (config1?.startTime.toLongOrZero() >=0 ) config1?.startTime.toLongOrZero() else 0L, false, listTimeAll)
            }

            // keep the point with the higher priority for each second
            for (it in listTimeAll) {
                if(!timelineMap.containsKey(it.showTime)){
                    timelineMap.put(it.showTime.toLongOrZero(), it)
                }else{
                    val oldTime = timelineMap.get(it.showTime)!!
                    // On equal priority the later entry in listTimeAll replaces the earlier,
                    // because the test is <=.
                    if(oldTime.priority.toIntOrZero() <= it.priority.toIntOrZero()){
                        timelineMap.put(it.showTime.toLongOrZero(), it)
                    }
                }
            }
            // The point at second 0 is shown straight away; the first counted tick reaches 0 only
            // a second later and finds it already marked isShow.
            val startTime = timelineMap[0L]
            startTime?.let { addTimelinePoint(it) }
            // Dispose any earlier clock so that a reload never runs two.
            timerDisposable?.dispose()
            // Each tick counts only while the active player is playing and no pause or dialog is
            // in effect, so currentTime follows watched seconds, not wall time.
            timerDisposable =   Observable.interval(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    val isPlay = if (isCoolDown) coolDownPlayer.isPlaying else player.isPlaying

                    if (!isPaused  && !showDialog.value.toBooleanNonNull()&&isPlay){
                        // The text always shows the main player's position and duration, even
                        // while the cool-down player is active.
                        _subtitleFlow.value = TimeUtils.formatTimeIntervalHourMin(player.currentPosition)+"/"+TimeUtils.formatTimeIntervalHourMin(player.duration)
                        setCurrentTime(currentTime+1)
                        LogUtils.logd("$logTag listWord  currentTime=${currentTime}  ")
                        val timeLinePoint = timelineMap[currentTime]
                        val oldTimeLinePoint = timelinePointData.value
                        // A due point is posted only when it is not already current, not yet
                        // shown, and at least as high in priority as the current point; otherwise
                        // its second passes without it.
                        if(timeLinePoint!=null && (oldTimeLinePoint!=timeLinePoint) && !timeLinePoint.isShow ) {
                            if ((oldTimeLinePoint?.priority.toIntOrZero() <= timeLinePoint.priority.toIntOrZero())) {
                                addTimelinePoint(timeLinePoint)
                            }
                        }
                    }
                }
                .subscribe({ }, { })
        }
    }

    /**
     * Like createCyclicPoints, but spaced from each previous start rather than its end, and no
     * endTime is set. CONFIG_KEY_2 points also get a line, random without repeats per pass or in
     * order. Example: start 20, interval 60, totalTime 300 give left 280 and n 4, so points at 20,
     * 80, 140, 200 and 260.
     */
    private fun createCyclicLinePoints(  totalTime: Long,
                                  it: VideoConfigBean,
                                  listTimeAll: MutableList<TimeLinePointBean>){
        if(it.cyclic.toBooleanNonNull()) {
            if(it.startTime.toLongOrZero() < 0L) {
                return
            }
            var preStartTime = 0L
            val left = totalTime- it.startTime.toLongOrZero()
            // number of repetitions that fit into the rest of the video
            val n = left.toInt() / it.displayInterval.toIntOrZero()
            LogUtils.logd(logTag+"  createTimeLinePoint ${it.displayInterval}%${left}=$n ")
            val randomIndexs = mutableListOf<String>()
            for (i in 0..n) {
                val timeLinePoint = TimeLinePointBean()
                if (i == 0) {
                    timeLinePoint.showTime = it.startTime.toLongOrZero()
                } else {
                    timeLinePoint.showTime = preStartTime + it.displayInterval.toIntOrZero()
                }
                preStartTime = timeLinePoint.showTime!!

                timeLinePoint.priority = it.priority
                timeLinePoint.config = it
                timeLinePoint.key = it.key
                if (it.guidance?.title?.isNotEmpty() == true) {
                    if (i >= 0) {
                        val  titleIndex = i % it.guidance?.title!!.size
                        timeLinePoint.title = it.guidance?.title?.get(titleIndex)?.trim()
                        if(it.guidance?.lines?.isNotEmpty() == true) {
                            if (it.key == CONFIG_KEY_2) {
                                val c = it.guidance?.lines?.size ?: 0
                                if (it.guidance?.lineDisplayMethod == "randomSingle" ) {
                                    val lines = it.guidance?.lines!!
                                    val filteredLines = lines - randomIndexs
                                    val index = if (filteredLines.isNotEmpty()) {
                                        filteredLines.shuffled().first()
                                    } else {
                                        it.guidance?.lines!!.shuffled().first()
                                    }
                                    if (randomIndexs.size == c) {
                                        randomIndexs.clear()
                                    }
                                    timeLinePoint.line = index
                                    if (!randomIndexs.contains(index)) {
                                        randomIndexs.add(index)
                                    }
                                } else {
                                    timeLinePoint.line = it.guidance?.lines?.get(i % c)?.trim()
                                }
                            }
                        }
                    }
                }
                listTimeAll.add(timeLinePoint)
                if (i == n) break
            }
        }
    }
    /**
     * Drops any leftover countdown value, then puts the next point into timelineMap at its
     * showTime and shows it at once; null clears the current point.
     */
    fun showNextTimeline(nextTime: TimeLinePointBean?){
        remainingTime = -1L
        if (nextTime != null) {
            timelineMap.put(nextTime.showTime, nextTime)
            addTimelinePoint(nextTime)
        } else {
            timelinePointData.value = null
        }
    }
    /**
     * Schedules without showing: the tick posts the point when currentTime reaches its showTime.
     * It overwrites any point already at that second.
     */
    fun addNextPoint(nextTime: TimeLinePointBean?){
        if (nextTime != null) {
            timelineMap.put(nextTime.showTime, nextTime)
        }
    }
    /**
     * Moves CONFIG_KEY_5's startTime to the next second, which changes the shared config, then
     * builds its points and shows the first now. createTimePoints also refills timelinePoints with
     * this config's points.
     */
    fun showConfig5Point() {
        val config = videoConfigs.firstOrNull { it.key == CONFIG_KEY_5 }
        if (config != null) {
            config.startTime = currentTime + 1L
            val list = arrayListOf<TimeLinePointBean>()
            createTimePoints(config, list)
            if (list.isNotEmpty()) {
                showNextTimeline(list.first())
            }
        }
    }
    /**
     * Builds a pair of points: a title point at showTime lasting getDisplaySeconds, then a button
     * point 3 s after it ends. They come from keys 1/2 or, with isConfig3_4, keys 3/4. With a list
     * it only appends both; without one it shows the first now and schedules the second. Example:
     * showTime 40 and display 15 give 40 (ending 55) and 58. Nothing happens unless both configs
     * exist.
     */
    fun loadConfigPoints(showTime:Long, isConfig3_4: Boolean = false, listTimeAll: MutableList<TimeLinePointBean>? = null){
        var config1 = if (isConfig3_4) videoConfigs.firstOrNull { it.key ==CONFIG_KEY_3 } else videoConfigs.firstOrNull { it.key ==CONFIG_KEY_1 }
        var config2 = if (isConfig3_4) videoConfigs.firstOrNull { it.key ==CONFIG_KEY_4 } else videoConfigs.firstOrNull { it.key ==CONFIG_KEY_2 }
        if(config1!=null && config2!=null){
            val timeLinePoint1  =TimeLinePointBean()
            timeLinePoint1.showTime = showTime
            timeLinePoint1.priority = config1.priority

            timeLinePoint1.config = config1
            timeLinePoint1.key = config1.key
            timeLinePoint1.endTime =
                timeLinePoint1.showTime.toLongOrZero() + getDisplaySeconds(config1)
            if (config1.guidance?.title?.isNotEmpty() == true) {
                timeLinePoint1.title =config1.guidance?.title?.firstOrNull()?.trim()
            }

            listTimeAll?.add(timeLinePoint1)

            val timeLinePoint2  =TimeLinePointBean()
            timeLinePoint2.showTime = timeLinePoint1.endTime.toLongOrZero()+3
            timeLinePoint2.priority = config2.priority
            timeLinePoint2.config = config2
            timeLinePoint2.key = config2.key

            timeLinePoint2.title = config2.guidance?.interactionButton?.text?.trim()
            listTimeAll?.add(timeLinePoint2)
            if(listTimeAll==null){
                addTimelinePoint(timeLinePoint1)
                addNextPoint(timeLinePoint2)
            }
        }
    }
    /**
     * A cyclic config's key is recorded once; any other key is recorded on every show, so a
     * non-cyclic key shown twice appears twice in configShow.
     */
    fun recordKey(key: TimeLinePointBean?) {
        if(key?.config?.cyclic.toBooleanNonNull()) {
            if (!showKeys.contains(key?.key.getEmpty())) {
                showKeys.add(key?.key.getEmpty())
            }
        }else{
            showKeys.add(key?.key.getEmpty())
        }
    }

    /**
     * Counts down the guidance displayDuration plus one second; 10 gives 11000 ms.
     */
    fun onTipClick(timeLinePoint: TimeLinePointBean?) {
        startCountdown((timeLinePoint?.config?.guidance?.displayDuration.toIntOrZero() + 1) * 1000L)
        LogUtils.logd("$logTag    onTipClick=${timeLinePoint?.config?.guidance?.displayDuration.toIntOrZero()}")
    }

    /**
     * Acts on the active player, and only once configs are loaded; before that, pause requests do
     * nothing.
     */
    fun pausePlayback() {
        if (videoConfigs.isNotEmpty()) {
            if (isCoolDown) coolDownPlayer.pause() else player.pause()
        }
    }
    /**
     * Keys in the order shown, joined with a trailing comma each into configShow, for example
     * config1,config2,
     */
    private val showKeys = mutableListOf<String>()
    /**
     * The value is set inside viewModelScope, on the scope's dispatcher, rather than directly in
     * the caller.
     */
    fun emitFinish(){
        viewModelScope.launch {
            _finishFlow.value = true
        }
    }
    fun finishPracticeNow(){
        reportPracticeEnd()
    }
    // 重置完成标志
    fun resetFinishFlag() {
        // Needed after a finish has been handled; while the value stays true, another emitFinish
        // sets an equal value that StateFlow does not emit again.
        _finishFlow.value = false
    }
    /**
     * Stops the countdown but keeps remainingTime, pauses the active player and stamps pauseTime
     * for onResume's away-time check. isPaused also freezes the tick.
     */
    fun onPause() {
        isPaused = true
        if (remainingTime > 0) cancelCountdown()
        pausePlayback()
        pauseTime = System.currentTimeMillis()
        LogUtils.logd(("$logTag  onPause "))
    }

    /**
     * Restarts from the saved ms only when something was counting and neither a lifecycle pause
     * nor a dialog is in effect.
     */
    fun resumeCountdown() {
        if (remainingTime > 0 && !isPaused && !showDialog.value.toBooleanNonNull()) {
            startCountdown(remainingTime)
        }
    }
    /**
     * After any earlier onPause, picks a dialog by time away: up to 2 minutes gives type 3, 10
     * minutes or more gives type 5, and anything between gives type 4. For example, 300000 ms away
     * gives type 4. Showing the dialog pauses playback through dialogObserver; isPaused is cleared
     * only afterwards.
     */
    fun onResume() {
        if(pauseTime!=0L){
            val time = System.currentTimeMillis() - pauseTime
            val dialogBean = PracticeDialogBean()

            if (time <=2*60* 1000) {
                dialogBean.tip = "现在退出，将不计为一次完整练习。确认退出吗？"
                dialogBean.bottonOne = "继续练习"
                dialogBean.type = "3"
            } else if (time >= 10 * 60* 1000) {
                dialogBean.tip = "离开视频练习太久啦！为保证练习状态和效果，请重新开始练习"
                dialogBean.bottonOne = "重新开始练习"
                dialogBean.type = "5"
            } else {
                dialogBean.tip = "离开视频练习太久啦！为保证练习状态和效果，请重新开始练习"
                dialogBean.bottonOne = "重新播放视频"
                dialogBean.type = "4"
            }
            LogUtils.logd(logTag+"  onResume "+time)
            _dialogLiveData.value  = dialogBean
            showDialog.value =true
        }

        isPaused = false
    }
    fun incrementInteractive() { interactiveTimes++ }
    fun incrementViewTip() { viewTipTimes++ }

    /**
     * Only tablets change mode: FIT when isH holds, otherwise ZOOM unless full screen. Other
     * devices keep the mode already set.
     */
    fun updateResizeMode() {
        if(isH(BaseApplication.context)) {
            if (DensityUtil.isTabletDevice(BaseApplication.context)) {
                playerView?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            }
        }else{
            if (DensityUtil.isTabletDevice(BaseApplication.context)&& !isFullScreen) {
                playerView?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            }
        }
    }
    /**
     * true posts a type 0 dialog, with a second button for the cool-down video, then shows it.
     * false only hides whatever dialog is up, which through dialogObserver resumes the countdown
     * and, unless the current point holds it paused, playback.
     */
    fun showExitDialog(show: Boolean) {
        if (show) {
            val dialogBean = PracticeDialogBean()
            dialogBean.tip = "现在退出，将不计为一次完整练习。确认退出吗？"
            dialogBean.bottonOne = "继续练习"
            dialogBean.type = "0"
            dialogBean.bottonTwo = "感到不适，观看冷却视频"
            _dialogLiveData.value  = dialogBean
        }
        showDialog.value =show
    }
    /**
     * Like pausePlayback, it does nothing until configs are loaded.
     */
    fun resumePlayback() {
        if (videoConfigs.isNotEmpty()) {
            if (isCoolDown) coolDownPlayer.play() else player.play()
        }
    }
    fun getTimelinePointLiveData(): LiveData<TimeLinePointBean> {
        return timelinePointLiveData
    }
    fun setCurrentTime(value: Long) { currentTime = value }
    fun setTotalTime(value: Long) { totalTime = value }

    /**
     * Looks up local files for the cool-down video, if the detail names one, and for the main
     * video. If every needed file is usable it plays now; otherwise it disables play and re-checks
     * the paths on each DownHelper progress update. In both cases it then attaches mediaObserver
     * and dialogObserver forever; onCleared removes them.
     */
    fun initData(mIntentData: PracticeDetailBean?) {
        LogUtils.logd(logTag+"  initData  ")
        detailBean =mIntentData
        startTime = System.currentTimeMillis()
        if(mIntentData!=null && !mIntentData.materialId.isNullOrEmpty()){
            // 200 when a cool-down video belongs to this practice
            var errorCount = 100
            var coolDownCount = 0
            // coolDownCount 100 means the cool-down file is loaded into coolDownPlayer.
            // errorCount2 goes from 0 to 100 when the main file appears, then to 200 once playback
            // has started, so later updates do nothing.
            var errorCount2 = 0
            var isCoolDownGone = false
            if(!mIntentData.relaxVideoIdMaterialId.isNullOrEmpty()){
                val filepath= PreferencesDataStoreManager
                    .getFilePath(mIntentData.relaxVideoIdMaterialId!!)
                // A true result is taken as the file not being usable yet: the path is not stored
                // and the download observer waits for it.
                val isDownload  = ImageSaver.isMissing(filepath)
                LogUtils.logd("$logTag DownHelper PreferencesDataStoreManager relaxVideoIdMaterialId=${mIntentData.relaxVideoIdMaterialId} isDownload=$isDownload--filepath=$filepath  ")
                errorCount = 200
                if (isDownload) {
                    isCoolDownGone =true
                } else {
                    coolDownCount = 100
                    mIntentData.pathCoolDown =filepath
                    coolDownPlayer.setMediaItem(MediaItem.fromUri(filepath!!))
                    coolDownPlayer.prepare()
                }
            }
            val filepath= PreferencesDataStoreManager.getFilePath(mIntentData.materialId!!)
            val isDownload  = ImageSaver.isMissing(filepath)
            LogUtils.logd("$logTag DownHelper PreferencesDataStoreManager ${mIntentData.materialId} isDownload=$isDownload--filepath=$filepath  ")
            if (!isDownload) {
                mIntentData.path =filepath
            }
            // Playing now needs the main file and, when a cool-down video is named, its file too.
            if (!isDownload && !isCoolDownGone) {
                progressLiveData.postValue(1f)
                playEnabled.postValue(true)
                playMedia(filepath,mIntentData)
            } else {
                playEnabled.postValue(false)
                downObserver = Observer<Any?> {
                    // re-check the local files after each download update and start once they are ready
                    if (errorCount == 200 && coolDownCount != 100) {
                        val coolDownPath = PreferencesDataStoreManager.getFilePath(mIntentData.relaxVideoIdMaterialId!!)
                        if (!ImageSaver.isMissing(coolDownPath)) {
                            coolDownCount = 100
                            mIntentData.pathCoolDown = coolDownPath
                            coolDownPlayer.setMediaItem(MediaItem.fromUri(coolDownPath!!))
                            coolDownPlayer.prepare()
                        }
                    }
                    if (errorCount2 == 0) {
                        val path = PreferencesDataStoreManager.getFilePath(mIntentData.materialId!!)
                        if (!ImageSaver.isMissing(path)) {
                            errorCount2 = 100
                            mIntentData.path = path
                        }
                    }
                    // Starts when the main file is found and either no cool-down video exists
                    // (errorCount 100) or its file is loaded. With the main file ready but the
                    // cool-down file still absent, it waits for a later update.
                    if (errorCount2 == 100 && (errorCount == 100 || coolDownCount == 100)) {
                        errorCount2 = 200
                        progressLiveData.postValue(1f)
                        playEnabled.postValue(true)
                        playMedia(mIntentData.path, mIntentData)
                    }
                }
                // observeForever needs no lifecycle owner, so this registration lasts until
                // onCleared removes it.
                DownHelper.progressLiveData.observeForever(downObserver!!)
            }
        }
        timelinePointData.observeForever(mediaObserver)
        showDialog.observeForever(dialogObserver)

    }
    fun getProgressLiveData():  MutableLiveData<Float>{
        return progressLiveData
    }

    /**
     * Attaches the main player only when the cool-down video is not active; otherwise the view
     * keeps its current player.
     */
    fun bindPlayerView(playerView: PlayerView) {
        this.playerView = playerView
        if(!isCoolDown)playerView.player = player
    }

    /**
     * Restarts the session. It clears counters and keys, rewinds both players and returns to the
     * main player. It then clears the timeline, countdown and current point, stops the clock and
     * rebuilds everything with loadVideoConfig.
     */
    fun resetPractice(mIntentData: PracticeDetailBean?) {
        currentTime = -1
        roundCount = 0
        viewTipTimes = 0
        interactiveTimes = 0
        showKeys.clear()
        mIntentData?.pathCoolDown?.let {
            if(it.isNotEmpty()){
                coolDownPlayer.seekTo(0)
            }

        }
        player.seekTo(0)
        // switchPlayer(false) adds a round, so roundCount is 1 after a reset made during the
        // cool-down video.
        if(isCoolDown) switchPlayer(false)
        else player.play()
        videoConfigs.clear()
        timelineMap.clear()
        remainingTime = -1
        cancelCountdown()
        // Set directly, not posted, so observers see no current point before the new timeline is
        // built.
        timelinePointData.value = null
        timerDisposable?.dispose()
        timelinePoints.clear()
        loadVideoConfig(mIntentData)
    }

    /**
     * Changes which player pause, resume, the tick and mediaObserver act on, moves the view to
     * that player and starts it while pausing the other. Each return to the main player counts one
     * round for the type 5 report.
     */
    fun switchPlayer(toCoolDown: Boolean) {
        isCoolDown = toCoolDown
        if (toCoolDown) {
            player.pause()
            playerView?.player = coolDownPlayer
            coolDownPlayer.play()
            if(isFullScreen)playerView?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            else playerView?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        } else {
            roundCount++
            coolDownPlayer.pause()
            playerView?.player = player
            player.play()
            playerView?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        }
    }
    fun getCurrentTime(): Long {
        return currentTime
    }
    fun getPracticeType(): String {
        return  practiceType
    }
    /**
     * Builds the end event: study time is wall-clock seconds since initData, paused time included,
     * so 125400 ms gives 125. configShow lists the shown keys. Types 3 and 4 add interaction and
     * tip counts; type 5 adds interactions, rounds and the relax video id. It is posted with
     * eventPost, then finishState is set.
     */
    fun reportPracticeEnd() {
        val totalCost = System.currentTimeMillis() - startTime
        val jsPracticeBean = JsPracticeBean()
        jsPracticeBean. name = "dptrain-practice-end"
        jsPracticeBean. studyTimes = totalCost / 1000
        val sbBuilder = StringBuilder()
        showKeys.forEach {
            sbBuilder.append("$it,")
        }
        jsPracticeBean.configShow = sbBuilder.toString()
        when (practiceType) {
            TYPE_1, TYPE_2 -> {

            }
            TYPE_3 -> {
                jsPracticeBean.interactiveTimes = interactiveTimes
                jsPracticeBean.viewTipTimes= viewTipTimes
            }

            TYPE_4 -> {
                jsPracticeBean.interactiveTimes = interactiveTimes
                jsPracticeBean.viewTipTimes= viewTipTimes
            }

            TYPE_5 -> {
                jsPracticeBean.interactiveTimes = interactiveTimes
                jsPracticeBean.roundTimes = roundCount
                jsPracticeBean.relaxVideoId= detailBean?.relaxVideoId

            }
        }
        LogUtils.logd("$logTag  onFinisPractice ${jsPracticeBean.toJson()}")
        eventPost(1500, jsPracticeBean)
        emitFinish()

    }
    /**
     * Releases the main player, stops the clock and countdown, releases the cool-down player only
     * when a cool-down path was set, and removes the three forever observers.
     */
    override fun onCleared() {
        super.onCleared()
        timerDisposable?.dispose()
        player.release()
        cancelCountdown()
        if(detailBean?.pathCoolDown.isNullOrEmpty().not()) {
            coolDownPlayer.release()
        }
        timelinePointData.removeObserver(mediaObserver)
        showDialog.removeObserver(dialogObserver)
        downObserver?.let { DownHelper.progressLiveData.removeObserver(it) }
    }
}
