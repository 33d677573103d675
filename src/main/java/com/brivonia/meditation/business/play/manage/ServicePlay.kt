/*
 * Plays a session's main audio track and a looping background track, each on its own AliPlayer.
 * prepareMainPlayer and prepareBgmPlayer build each player and attach callbacks; those callbacks
 * copy player state into voiceState and voiceStateBg and publish them through
 * ManagePlay.postVoiceState. One main-looper Handler runs four jobs told apart by their what ids:
 * a progress record every 10 s, a notification refresh, a 1 s play timer, and task play-time
 * reporting. When totalLength is above zero, progress comes from that timer in progressOffset
 * instead of from the player, and reaching totalLength pauses both players and finishes the
 * period. Pause and resume requests arrive from broadcasts, BlueHelper media callbacks and
 * EventBus messages; releaseAll and releaseService clear the players, pending messages and the
 * receiver.
 */
package com.brivonia.meditation.business.play.manage

import android.annotation.SuppressLint
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import com.aliyun.player.AliPlayer
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.brivonia.meditation.business.play.PresenterPlay
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.activity.BaseServie
import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.model.JsPeriodAppContextBean
import com.melrenia.des.common.model.MediWidgetBoxBean
import com.melrenia.des.common.model.MediWidgetBoxBean_
import com.melrenia.des.common.model.TaskPlayBean
import com.melrenia.des.common.model.VoiceStateBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.BlueHelper
import com.melrenia.des.utils.LogUtils.logd
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.newThread
import com.melrenia.des.utils.registerEvent
import com.melrenia.des.utils.unregisterEvent
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toJson
import com.melrenia.des.utils.toLongOrZero
import com.melrenia.des.utils.toastException
import com.melrenia.des.widget.listeners.OnMediaListenerImpl
import io.objectbox.query.QueryBuilder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.box.BoxManager

/**
 * 功能：播放音频
 */
class ServicePlay : BaseServie() {
    /**
     * 辅助类，不是单例模式
     */
    inner class VoiceReBroadcast : BroadcastReceiver() {
        /**
         * Handles the notification control actions registered in registerVoiceReceiver; the close
         * action stops the whole service through ManagePlay.
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action
            logd("onReceive action=$action")
            when (action) {
                ManagePlay.actionPlayPause -> {
                    // Decides from the main player's flag alone: if only the background track is
                    // playing, isPlaying is false, so this resumes both players instead of
                    // pausing.
                    if (isPlaying) pauseOrResumeAll(true) else pauseOrResumeAll(false)
                }
                ManagePlay.actionNext, ManagePlay.actionBack -> {
                }
                ManagePlay.actionClose -> ManagePlay.stopService()
                ManagePlay.actionExtra -> {
                }
            }
        }
    }

    /**
     * Counts LoopingStart events of the main player since the last releaseAll; only the first one
     * finishes the period.
     */
    private var loopCount: Int = 0
    /**
     * Set only when a call actually paused a playing track, so the call's end resumes just what
     * was playing before it.
     */
    private var pausedByPhone = false // 记录是否是通话暂停的主音
    private var bgmPausedByPhone = false // 记录是否是通话暂停的背景音
    /**
     * Set by finishLoop; the next seek-complete callback clears it and restarts the main player.
     */
    private var seekPending = false

    val isSeekPending: Boolean
        get() = seekPending
    private var voiceReceiver: VoiceReBroadcast? = null
    private var playing: Boolean = false
    private var bgmPlaying: Boolean = false
    /**
     * Session length in ms. Above zero, the main track runs on the handler's 1 s timer and ends
     * when progressOffset reaches it; 0 means position and end come from the player.
     */
    var totalLength = 0L // 总时长
        private set
    val isBgmPlaying: Boolean
        get() = bgmPlaying
    val isPlaying: Boolean
        get() = playing

    /**
     * Timer-clock position in ms, advanced by 1000 on each timer tick while playing and moved
     * directly by seekPlayer when totalLength is above zero.
     */
    var progressOffset = 0L // 实时进度

    /**
     * Play errors since the last position report; onMainPrepared reads it to resume a retried
     * track, and onPlayError stops requesting re-downloads once it passes 2.
     */
    private var retryCount = 0

    /**
     * The ids must stay distinct because the handler dispatches on msg.what and
     * removeMessages/hasMessages work per id.
     */
    var positionWhat = 1   // 当前时间查询 10秒
        private set
    var keepAliveWhat = 3  // 用户在线时长
        private set
    var timerWhat = 50   // 实时时长
        private set
    var taskWhat = 20   // 任务播放时长
        private set

    //===========播放============
    private var logTag = "ServicePlay---"
    /**
     * Each prepare call releases and replaces the matching player, so at most one main and one
     * background player are held at a time.
     */
    var mainPlayer: AliPlayer? = null
    var bgmPlayer: AliPlayer? = null
    /**
     * Receives progress records (postRecord) and period completion (finishPeriod) from this
     * service.
     */
    var presenter = PresenterPlay(this)
        private set

    //===========音频状态============
    val voiceState: VoiceStateBean by lazy { //主音乐
        // Built on first access from whatever ManagePlay.currentPeriod holds then;
        // onMainStateChanged later swaps in the current period each time it publishes.
        VoiceStateBean().apply {
            isBgm = false
            periodBean = ManagePlay.currentPeriod
            periodBean?.appContext = JsPeriodAppContextBean()
            periodBean?.appContext?.OPEN_TYPE = ManagePlay.routerParam?.OPEN_TYPE
            periodBean?.appContext?.APP_OPEN_TYPE = ManagePlay.routerParam?.APP_OPEN_TYPE
        }
    }
    /**
     * Background-track state, published on background state changes and by the progress record's
     * callback.
     */
    val voiceStateBg: VoiceStateBean by lazy {
        VoiceStateBean().apply {
            isBgm = true
            periodBean = ManagePlay.backgroundPeriod
        }
    }

    /**
     * handleMessage runs on the main thread, so all four periodic jobs share one queue and never
     * overlap.
     */
    val handler: Handler by lazy {
        @SuppressLint("HandlerLeak")
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                // Reports play time through the provider. A non-stop message schedules the next
                // report with the returned value as its delay, forming a loop; a stop message, or
                // a negative value (scheduleTaskMessage skips those), ends it.
                if (msg.what == taskWhat) {
                    (msg.obj as? TaskPlayBean)
                        ?.apply {
                            val duration =
                                ARouterUtil.getWzhProvider()?.recordPlayTime(
                                    "5",
                                    System.currentTimeMillis(),
                                    isStop
                                ).toLongOrZero()
                            if (!isStop)
                                scheduleTaskMessage(false, duration)
                        }
                } else if (msg.what == positionWhat) {
                    // Records progress only while playing and before the offset equals the
                    // player's duration; the loop stops once playback stops, and
                    // onMainStateChanged restarts it.
                    if (voiceState.currentOffset != mainPlayer?.duration && isPlaying) {
                        presenter.postRecord(voiceState.currentOffset.toString()) {
                            ManagePlay.postVoiceState(MessageEvent.MSG_OB_PLAY_MINU, voiceStateBg)
                        }
                    }
                    if (isPlaying) {
                        this.sendEmptyMessageDelayed(positionWhat, 10_000)
                    }
                } else if (msg.what == keepAliveWhat) {
                    // Reposts itself every 10 s with no condition, so it runs until the handler is
                    // cleared.
                    sendEmptyMessageDelayed(keepAliveWhat, 10_000)
                    ManagePlay.updateNotify()
                } else if (msg.what == timerWhat) {
                    // ManagePlay.position counts every playing second in both modes. In timer
                    // mode, after setTotalDuration(60000) leaves progressOffset at 0, sixty
                    // playing ticks reach 60000 and end the session.
                    if (isPlaying) {
                        ManagePlay.position += 1000
                        if (totalLength > 0) {
                            progressOffset += 1000
                            if (progressOffset >= totalLength) {
                                pauseOrResumeAll(true)
                                presenter.finishPeriod(true)
                                removeMessages(timerWhat)
                                // Returns without reposting, so the timer stays stopped until
                                // scheduleTimer queues a new tick.
                                return
                            }
                        }
                    }
                    // Reposted even while paused, so the timer keeps ticking idle and resumes
                    // counting as soon as playing is true.
                    sendEmptyMessageDelayed(timerWhat, 1000)
                }
            }
        }
    }
    /**
     * Added to BlueHelper in onStartCommand and removed in releaseService.
     */
    val mediaListener: OnMediaListenerImpl by lazy {
        object : OnMediaListenerImpl() {
            override fun OnMediaChange(isPause: Boolean) {
                pauseOrResumeAll(isPause)
            }

            override fun OnMediaChangeByPhone(isPause: Boolean) {
                // On a call, pauses only the tracks that are playing and remembers which ones; on
                // its end, resumes only those and clears the marks.
                if (isPause) {
                    if (isPlaying) {
                        pausedByPhone = true
                        pauseOrResumePlayer(true)
                    }
                    if (isBgmPlaying) {
                        bgmPausedByPhone = true
                        pauseOrResumePlayer(true, true)
                    }
                } else {
                    if (pausedByPhone) {
                        pausedByPhone = false
                        pauseOrResumePlayer(false)
                    }
                    if (bgmPausedByPhone) {
                        bgmPausedByPhone = false
                        pauseOrResumePlayer(false, true)
                    }
                }
            }

            override fun OnMediaChangePlayAndPuase() {
                // Toggle: pauses both if either track plays, otherwise resumes both.
                pauseOrResumeAll(isPlaying || isBgmPlaying)
            }

            override fun OnMediaNext(isNext: Boolean) {
                // Acts as the same toggle; isNext is not read.
                pauseOrResumeAll(isPlaying || isBgmPlaying)
            }

            override fun onHeadSetConnect(isConnect: Boolean) {
                // A disconnect pauses both tracks; a reconnect does not resume them.
                if (!isConnect) {
                    pauseOrResumeAll(true)
                }
            }
        }
    }

    /**
     * Written as an extension so that this inside the lambdas is the player; path is kept for the
     * error callback.
     */
    fun AliPlayer.bindMainListeners(path: String) {
        setOnPreparedListener { onMainPrepared(this) }
        setOnInfoListener { onMainInfo(this, it) }
        setOnCompletionListener { onMainCompletion() }
        setOnErrorListener {
            onMainError(path, this, it)
        }
        setOnSeekCompleteListener(::onMainSeekComplete)
        setOnStateChangedListener(::onMainStateChanged)
    }

    fun AliPlayer.bindBgmListeners(path: String) {
        setOnPreparedListener { onBgmPrepared(this) }
        setOnInfoListener(::onBgmInfo)
        setOnErrorListener {
            onBgmError(path, this, it)
        }
        setOnStateChangedListener(::onBgmStateChanged)
    }

    /**
     * Runs once the main player is prepared: starts keep-alive, registers the control receiver,
     * publishes the total length and start offset, refreshes the widget cache, then starts
     * playback last.
     */
    private fun onMainPrepared(it: AliPlayer) {
        if (!handler.hasMessages(keepAliveWhat))
            handler.sendEmptyMessage(keepAliveWhat)   //在线时长监听计入
        registerVoiceReceiver()
        // A timer-mode length from setTotalDuration wins over the player's own duration.
        if (totalLength > 0) {
            voiceState.totalLength = totalLength
        } else {
            voiceState.totalLength = it.duration
        }
        ManagePlay.postVoiceState(MessageEvent.MSG_SP_TIME_MAX, voiceState)  //总时长
        // Only a retry with a saved positive offset resumes in place: an error at 42000 ms
        // followed by a re-prepare with retryCount 1 seeks back to 42000. Otherwise the start
        // offset is published as 100.
        if (voiceState.currentOffset != null && voiceState.currentOffset!! > 0 && retryCount > 0) {//重试时接续播放
            it.seekTo(voiceState.currentOffset!!)
        } else {
            voiceState.currentOffset = 100
            ManagePlay.postVoiceState(MessageEvent.MSG_SP_TIME_PROGRESS, voiceState)  //当前播放的点
        }
        ManagePlay.postVoiceState(MessageEvent.MSG_OB_PLAY_STATE, voiceState)
        // Runs off the main thread: deletes the user's widget rows (userkey matched
        // case-insensitively), then stores one row for the current session and initialises the
        // widget library. Skipped when no user key is cached.
        newThread {
            val userKey = UserInfoCache.getCachedUser()?.userKey
            if (!userKey.isNullOrEmpty()) {
                val box = BoxManager.getMediWidgetBox()
                val list = box?.query()
                    ?.equal(
                        MediWidgetBoxBean_.userkey,
                        userKey,
                        QueryBuilder.StringOrder.CASE_INSENSITIVE
                    )?.build()?.find()
                box?.remove(list)

                val mediWidgetBoxBean = MediWidgetBoxBean().apply {
                    parentBusinessType = ManagePlay.routerParam?.parentBusinessType
                    coverPicture = ManagePlay.currentPeriod?.period?.background
                    meditationName = ManagePlay.routerParam?.title
                    title = ManagePlay.currentPeriod?.title
                    userkey = userKey
                    parentMeditationId = ManagePlay.routerParam?.parentMeditationId
                    periodId = ManagePlay.routerParam?.periodId
                    meditationId = ManagePlay.routerParam?.meditationId
                }

                box?.put(mediWidgetBoxBean)

                ARouterUtil.getWzhProvider()?.initWidgetLibrary(BaseApplication.getApplication())
            }
        }
        scheduleKeepAlive()  //在线时长
        it.start()
    }

    /**
     * Handles player info events. Position events drive the published progress; looping and
     * decoder events are reported or logged.
     */
    private fun onMainInfo(it: AliPlayer, info: InfoBean) {
        when (info.code) {
            InfoCode.BufferedPosition -> {

            }
            InfoCode.CacheSuccess -> {
                logd("${logTag}setOnInfoListener 缓存成功，原因：--extraValue=${info.extraValue}--extraMsg=${info.extraMsg}")
            }
            InfoCode.CacheError -> {
                logd("${logTag}setOnInfoListener 缓存失败，原因：--extraValue=${info.extraValue}--extraMsg=${info.extraMsg}")
            }
            InfoCode.CurrentPosition -> {
                // The first position event after a retry logs success and resets the counter, so a
                // later error gets a fresh two re-download requests.
                if (retryCount > 0) {
                    UpLogHelper.appLog(
                        "音频重播放成功 retry=$retryCount ",
                        "4002",
                        ManagePlay.currentPeriod?.toJson()
                    )
                    retryCount = 0
                }
                // With default arguments, this queues a task report only if none is already
                // pending, so calling it on every position event does not pile up messages.
                if (playing) {
                    scheduleTaskMessage()
                }
                // In timer mode, the published position is the timer clock; otherwise it is the
                // player position carried in extraValue.
                if (totalLength > 0) {
                    voiceState.currentOffset = progressOffset
                    voiceState.playtime = progressOffset
                    voiceState.duration = totalLength
                    voiceState.periodBean?.playTime = progressOffset
                } else {
                    voiceState.currentOffset = info.extraValue
                    voiceState.playtime = info.extraValue
                    voiceState.duration = it.duration
                    voiceState.periodBean?.playTime = info.extraValue
                }
                ManagePlay.postVoiceState(MessageEvent.MSG_OB_PLAY_STATE, voiceState)
                ManagePlay.postVoiceState(MessageEvent.MSG_SP_TIME_PROGRESS, voiceState) //当前播放的点
            }
            InfoCode.SwitchToSoftwareVideoDecoder -> {
                UpLogHelper.appLog(
                    " 硬解码切换为软解码 retry=${info.toJson()} ",
                    "4005",
                    ManagePlay.currentPeriod?.toJson()
                )
            }
            // A looping track keeps playing; the first wrap marks the period as finished with
            // false, and later wraps are only logged.
            InfoCode.LoopingStart -> {
                loopCount++
                if (loopCount == 1) {
                    presenter.finishPeriod(false)
                }
                logd("${logTag}setOnInfoListener LoopingStart--extraValue=${info.extraValue}--extraMsg=${info.extraMsg} LoopCount=$loopCount")
            }
            else -> {
                logd("${logTag}setOnInfoListener --code=${info.code}--extraValue=${info.extraValue}--extraMsg=${info.extraMsg}")
            }
        }
    }

    /**
     * 主播音频播放完毕
     */
    private fun onMainCompletion() {
        logd("${logTag}setOnCompletionListener ")
        presenter.finishPeriod(true)
    }

    /**
     * Releases the failed player on a background thread and hands retry bookkeeping to
     * onPlayError, which re-downloads through the state it posts.
     */
    private fun onMainError(
        path: String,
        it: AliPlayer?,
        errorInfo: com.aliyun.player.bean.ErrorInfo
    ) {
        newThread { it?.release() }
        onPlayError(path, errorInfo, voiceState)
    }

    private fun onMainSeekComplete() {
        logd("${logTag}setOnSeekCompleteListener ")
        // Completes the resume started by finishLoop: the first seek-complete after it restarts
        // the main player.
        if (isSeekPending) { //拉动完成
            seekPending = false
            pauseOrResumePlayer(false)
        }
    }

    // 监听状态响应回调
    private fun onMainStateChanged(it: Int) {
        // Only state 3 counts as playing, and states up to 2 are ignored. Any other state above 2
        // sends a task stop message, and states 3 and 4 restart the 10 s progress loop after 2 s.
        logd("${logTag}setOnStateChangedListener setNotify it=$it")
        playing = it == 3
        if (it > 2) {
            if (playing)
                BlueHelper.requestAudioFocus()  // 获取焦点
            else
                scheduleTaskMessage(true)
            if (it == 3 || it == 4) {
                if (handler.hasMessages(positionWhat)) handler.removeMessages(positionWhat)
                handler.sendEmptyMessageDelayed(positionWhat, 2000) //触发进度
            }
            voiceState.isPlaying = it == 3
            voiceState.periodBean = ManagePlay.currentPeriod
            // A fresh appContext each time drops earlier extension fields; PLAY_STATUS is 2 while
            // playing and 1 otherwise.
            voiceState.periodBean?.appContext = JsPeriodAppContextBean() //扩展字段
            voiceState.periodBean?.appContext?.PLAY_STATUS = if (playing) 2 else 1
            voiceState.periodBean?.appContext?.OPEN_TYPE = ManagePlay.routerParam?.OPEN_TYPE
            voiceState.periodBean?.appContext?.APP_OPEN_TYPE =
                ManagePlay.routerParam?.APP_OPEN_TYPE
            ManagePlay.postVoiceState(MessageEvent.MSG_OB_PLAY_PAUSE, voiceState) //播放状态
            ManagePlay.updateNotify()  //更新通知栏
        }
    }

    /**
     * The background track starts as soon as it is prepared, without waiting for the main track.
     */
    private fun onBgmPrepared(it: AliPlayer) {
        it.start()
    }

    private fun onBgmInfo(info: InfoBean) {
        when (info.code) {
            InfoCode.CacheSuccess -> {
                logd("${logTag}setOnInfoListener 缓存成功，原因：--extraValue=${info.extraValue}--extraMsg=${info.extraMsg}")
            }
            InfoCode.CacheError -> {
                logd("${logTag}setOnInfoListener 缓存失败，原因：--extraValue=${info.extraValue}--extraMsg=${info.extraMsg}")
            }
            // The background position is stored but not published here; the progress record's
            // callback publishes voiceStateBg.
            InfoCode.CurrentPosition -> {
                voiceStateBg.currentOffset = info.extraValue
                voiceStateBg.periodBean?.playTime = info.extraValue
            }
            InfoCode.SwitchToSoftwareVideoDecoder -> {

            }
            InfoCode.BufferedPosition -> {

            }
            else -> {
                logd("${logTag}setOnInfoListener --code=${info.code}--extraValue=${info.extraValue}--extraMsg=${info.extraMsg}")
            }
        }
    }

    private fun onBgmError(path: String, it: AliPlayer?, errorInfo: com.aliyun.player.bean.ErrorInfo) {
        newThread { it?.release() }
        onPlayError(path, errorInfo, voiceStateBg)
    }

    /**
     * Mirrors the main state handler for the background track, with only state 3 counted as
     * playing; it has no progress or task side effects.
     */
    private fun onBgmStateChanged(it: Int) {
        bgmPlaying = (it == 3)
        if (isBgmPlaying) {
            BlueHelper.requestAudioFocus()  //获取焦点
        }
        voiceStateBg.isPlaying = it == 3
        voiceStateBg.periodBean = ManagePlay.backgroundPeriod
        ManagePlay.postVoiceState(MessageEvent.MSG_OB_PLAY_PAUSE_BGM, voiceStateBg) //播放状态
    }

    /**
     * 准备主播音频
     */
    @Synchronized
    fun prepareMainPlayer(path: String, isLoop: Boolean) {
        logd("ServicePlay release setPlayer ${mainPlayer != null}")
        if (mainPlayer != null) {
            mainPlayer?.release()
            mainPlayer = null
        }
        mainPlayer = ManagePlay.createPlayer(path)
        mainPlayer?.setVolume(1f)
        mainPlayer?.setLoop(isLoop)
        mainPlayer?.bindMainListeners(path)
        mainPlayer?.prepare()
    }

    /**
     * 准备背景音
     */
    @Synchronized
    fun prepareBgmPlayer(path: String) {
        UpLogHelper.appLog("开启背景音 $path", "4010")
        logd("ServicePlay release setPlayerBg ${bgmPlayer != null}")
        if (bgmPlayer != null) {
            bgmPlayer?.release()
            bgmPlayer = null
        }
        bgmPlayer = ManagePlay.createPlayer(path)
        bgmPlayer?.setVolume(ManagePlay.volume)
        bgmPlayer?.setLoop(true)
        bgmPlayer?.bindBgmListeners(path)
        bgmPlayer?.prepare()
    }

    /**
     * 重置采集的播放时间为0， 每次播放新音频之前
     */
    fun resetTotalPlayTime() {
        ManagePlay.position = 0
        scheduleTimer()
        logd("实时时长 totalPlayTime=${ManagePlay.position}")
    }

    /**
     * 销毁，释放音频
     */
    fun releaseService() {
        // Unlike releaseAll, this releases the players on a background thread; a failure to
        // unregister the receiver is shown through toastException, and the remaining teardown
        // still runs.
        logd("ServicePlay destroy")
        handler.removeCallbacksAndMessages(null)
        newThread {
            logd("ServicePlay release destroy ")
            mainPlayer?.release()
            bgmPlayer?.release()
            mainPlayer = null
            bgmPlayer = null
        }
        try {
            if (voiceReceiver != null) {
                unregisterReceiver(voiceReceiver)
                voiceReceiver = null
            }
        } catch (e: Exception) {
            e.toastException()
        }
        ManagePlay.postVoiceState(MessageEvent.MSG_SP_DETORY, voiceState)
        BlueHelper.deleteObserver(mediaListener)
    }

    /**
     * Marks the session finished at duration: stops progress records, sends a final record at that
     * offset, sets PLAY_STATUS to 3, and publishes state, pause and complete.
     */
    private fun finishLoop(duration: Long) {
        voiceState.currentOffset = duration
        handler.removeMessages(positionWhat)
        presenter.postRecord(voiceState?.currentOffset.toString())
        // Makes the next seek-complete callback restart the main player.
        seekPending = true
        voiceState.playtime = duration
        voiceState.periodBean?.playTime = duration
        voiceState.currentOffset = duration
        voiceState.periodBean?.appContext?.PLAY_STATUS = 3
        ManagePlay.postVoiceState(MessageEvent.MSG_OB_PLAY_STATE, voiceState) //拖动状态：当前播放的点
        ManagePlay.postVoiceState(MessageEvent.MSG_OB_PLAY_PAUSE, voiceState)
        ManagePlay.postVoiceState(MessageEvent.MSG_SP_COMPLETE, voiceState)

    }

    /**
     * 播放/暂停 背景声音,主音乐
     */
    fun pauseOrResumePlayer(pause: Boolean, isBgm: Boolean = false) {
        // Acts on one track only; the default is the main player.
        if (isBgm) {
            if (pause) bgmPlayer?.pause() else bgmPlayer?.start()
        } else {
            if (pause) mainPlayer?.pause() else mainPlayer?.start()
        }
    }

    /**
     * Acts on both tracks, background first; a null player is skipped.
     */
    fun pauseOrResumeAll(pause: Boolean) {
        if (pause) {
            bgmPlayer?.pause()
            mainPlayer?.pause()
        } else {
            bgmPlayer?.start()
            mainPlayer?.start()
        }
    }

    fun setLoop(isLoop: Boolean) {
        mainPlayer?.setLoop(isLoop)
    }

    override fun onCreate() {
        super.onCreate()
        logd("ServicePlay  onCreate")
        // EventBus registration that onMessageEvent needs; onDestroy removes it.
        registerEvent(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEvent(this)
        logd("ServicePlay onDestroy")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: MessageEvent) {
        when (messageEvent.what) {
            MessageEvent.MSG_MEDITATION_FINISH -> {
                // A looping track finishes at the timer-mode totalLength. Otherwise the background
                // is paused and the finish uses the player's duration, or 0 without a player.
                if (mainPlayer?.isLoop.toBooleanNonNull()) {
                    finishLoop(totalLength)
                } else {
                    bgmPlayer?.pause()
                    finishLoop(mainPlayer?.duration.toLongOrZero())
                }
            }
            MessageEvent.MSG_LOGINOUT -> {
                ManagePlay.stopService()
            }
            MessageEvent.MSG_STOP_PLAY -> {
                ManagePlay.pause(true)
            }
            // Reads only a Boolean payload: true resets through ManagePlay and false stops the
            // service; any other payload is ignored.
            600 -> {
                if (messageEvent.msg is Boolean) {
                    if (messageEvent.msg as Boolean) {
                        ManagePlay.reset()
                    } else {
                        ManagePlay.stopService()
                    }
                }
            }
        }
    }

    /**
     * No binding; ManagePlay gets this instance through onServiceConnected in onStartCommand.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * Each start re-registers the media button receiver and observer and hands this instance to
     * ManagePlay; START_STICKY asks the system to recreate the service if it is killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        logd("ServicePlay  onStartCommand")
        BlueHelper.registerMediaButtonReceiver(this)
        BlueHelper.addObserver(mediaListener)
        ManagePlay.onServiceConnected(this)
        ManagePlay.updateNotify()
        return Service.START_STICKY
    }

    /**
     * Removing the app's task stops playback along with the service.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        ManagePlay.stopService()
        logd("ServicePlay onTaskRemoved")
    }

    /**
     * 注册播放控制广播
     */
    fun registerVoiceReceiver() {
        // Registered at most once until releaseService clears the field, so repeated prepares
        // don't stack receivers.
        if (voiceReceiver == null) {
            voiceReceiver = VoiceReBroadcast()
            val receiverFilter = IntentFilter()
            receiverFilter.addAction(ManagePlay.actionPlayPause)
            receiverFilter.addAction(ManagePlay.actionNext)
            receiverFilter.addAction(ManagePlay.actionBack)
            receiverFilter.addAction(ManagePlay.actionClose)
            registerReceiver(voiceReceiver, IntentFilter(receiverFilter))
        }
    }

    /**
     * Runs on the calling thread: resets counters and flags, releases both players, publishes
     * pause and then release, and cancels the notification.
     */
    fun releaseAll() {
        loopCount = 0
        handler.removeCallbacksAndMessages(null)
        playing = false
        bgmPlaying = false
        totalLength = 0L
        progressOffset = 0L
        bgmPlayer?.release()
        mainPlayer?.release()
        bgmPlayer = null
        mainPlayer = null
        logd("ServicePlay release releaseAll ")

        voiceState?.periodBean?.appContext?.PLAY_STATUS = 3
        voiceState.isPlaying = false
        ManagePlay.postVoiceState(MessageEvent.MSG_OB_PLAY_PAUSE, voiceState)
        // Cleared after the pause event, so the release event carries no period.
        voiceState.periodBean = null
        ManagePlay.postVoiceState(MessageEvent.MSG_OB_PLAY_RELEASE, voiceState)
        ManagePlay.cancelNotification()
    }

    /**
     * Removes any queued tick first, so the next keep-alive always comes 10 s from this call.
     */
    fun scheduleKeepAlive() {
        handler.removeMessages(keepAliveWhat)
        handler.sendEmptyMessageDelayed(keepAliveWhat, 10_000)
    }

    /**
     * Always sends a task stop first. In timer mode, only the timer clock moves and the player is
     * not seeked.
     */
    fun seekPlayer(progress: Long) {
        scheduleTaskMessage(true)
        if (totalLength > 0) {
            progressOffset = progress
        } else {
            mainPlayer?.seekTo(progress)
        }
    }

    /**
     * down is in ms. Passing 0 leaves timer mode and stops the timer; any other value switches to
     * timer-based progress for that length.
     */
    fun setTotalDuration(down: Long) {
        progressOffset = 0
        totalLength = down
        if (totalLength == 0L) {
            ManagePlay.position = 0
            handler.removeMessages(timerWhat)  //实时时长
        } else {

            voiceState.totalLength = totalLength
            progressOffset = 1000
            voiceState.currentOffset = progressOffset
            ManagePlay.postVoiceState(MessageEvent.MSG_SP_TIME_MAX, voiceState)
            // In timer mode this sets progressOffset back to 0, so the 1000 appears only in the
            // state just published; with down=60000, sixty playing ticks then reach the end.
            seekPlayer(0)
            resetTotalPlayTime()
        }
    }

    /**
     * Republishes the current state for all four listeners and makes sure the timer is running.
     */
    fun refreshAllState() {
        ManagePlay.postVoiceState(MessageEvent.MSG_SP_TIME_MAX, voiceState)  // 重置 总时长
        ManagePlay.postVoiceState(MessageEvent.MSG_OB_PLAY_PAUSE, voiceState) // 播放状态
        ManagePlay.postVoiceState(MessageEvent.MSG_SP_TIME_PROGRESS, voiceState)  // 当前播放的点
        ManagePlay.postVoiceState(MessageEvent.MSG_OB_PLAY_STATE, voiceState)// 拖动状态：当前播放的点
        scheduleTimer()
    }

    /**
     * A null level is ignored; without a background player nothing changes.
     */
    fun setBgmVolume(progress: Float?) {
        progress?.let { bgmPlayer?.setVolume(it) }
    }

    /**
     * Keeps at most one pending tick, so repeated calls don't make the 1 s clock run faster.
     */
    private fun scheduleTimer() {
        if (!handler.hasMessages(timerWhat))
            handler.sendEmptyMessage(timerWhat)
    }

    /**
     * Posts only while the provider reports the task running and only for delays of 0 or more. A
     * pending report is kept unless isStop is set, in which case queued reports are replaced by
     * the stop.
     */
    private fun scheduleTaskMessage(isStop: Boolean = false, delay: Long = 0L) {
        if (ARouterUtil.getWzhProvider()?.isTaskRunning("5").toBooleanNonNull()) {
            if (delay >= 0) {
                if (!handler.hasMessages(taskWhat) || isStop) {
                    logd("FarmHelper  ServicePlay isStop=$isStop delay=$delay ")
                    handler.removeMessages(taskWhat)
                    val obtain = Message()
                    obtain.what = taskWhat
                    val createTaskMessage = TaskPlayBean()
                    createTaskMessage.isStop = isStop
                    obtain.obj = createTaskMessage
                    handler.sendMessageDelayed(obtain, delay)
                }
            }
        }
    }

    /**
     * The first two errors since the counter was reset log the error and post a re-download
     * request for the failing track; later errors only increase the counter.
     */
    private fun onPlayError(
        path: String,
        it: com.aliyun.player.bean.ErrorInfo,
        bean: VoiceStateBean
    ) {
        retryCount++
        if (retryCount <= 2) {
            UpLogHelper.appLog(
                "音频播放出错并去重下载${it.code} ${it.msg}  retry=$retryCount } ",
                "4003",
                ManagePlay.currentPeriod?.toJson()
            )
            ManagePlay.postVoiceState(MessageEvent.MSG_OB_PLAY_REDOWN, bean)
        }
    }
}
