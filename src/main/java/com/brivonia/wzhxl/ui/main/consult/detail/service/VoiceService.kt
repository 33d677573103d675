/*
 * Runs playback of course audio and video in a started service. A period arrives through update(),
 * openMediaPlay points the player at a downloaded file or the stream URL, prepares it and resumes
 * from the saved position, and the listeners in setListener report progress, buffering, play state
 * and completion through VoiceManage's notifier. A main-looper Handler drives timed work: a
 * 10-second progress upload while playing, a one-second sleep-timer countdown, task-time refresh
 * through FarmHelper and BookHelper, and a loading-state report after seeks. playType (2 preparing
 * or seeking, 3 playing, 4 paused) is shared by the receiver, handler and listeners; seekTo parks
 * it in lastPlayType and seek completion restores it. Errors raise retryCount and request a
 * restart.
 */
package com.brivonia.wzhxl.ui.main.consult.detail.service

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.brivonia.wzhxl.model.PlayErrorBean
import com.brivonia.wzhxl.model.VideoSecondBean
import com.brivonia.wzhxl.model.VideoTimeBean
import com.brivonia.wzhxl.ui.main.buy.VideoPlayEventNotifier
import com.brivonia.wzhxl.ui.main.consult.detail.ConsultPresenter
import com.brivonia.wzhxl.ui.main.consult.detail.CourseDetailView
import com.brivonia.wzhxl.utils.BookHelper
import com.brivonia.wzhxl.utils.FarmHelper
import com.melrenia.des.activity.BaseServie
import com.melrenia.des.common.model.CourseDetailBean
import com.melrenia.des.common.model.JsCallPlayBean
import com.melrenia.des.common.model.PeriodBean
import com.melrenia.des.common.model.TaskPlayBean
import com.melrenia.des.common.model.VoiceStateBean
import com.melrenia.des.common.permission.PermissionManager
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.push.vivo.VivoVtruBoManager
import com.melrenia.des.utils.BlueHelper
import com.melrenia.des.utils.DateUtil
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.getSpf
import com.melrenia.des.utils.newThread
import com.melrenia.des.utils.registerEvent
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toJson
import com.melrenia.des.utils.toLongOrZero
import com.melrenia.des.utils.toastException
import com.melrenia.des.utils.unregisterEvent
import java.util.Observable
import java.util.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements CourseDetailView so ConsultPresenter can call back into it, and Observer so
 * CourseVoiceManage or ObserVoiceManage can push MessageEvents into update(); startPlay picks
 * which of the two it joins.
 */
class VoiceService : BaseServie() , CourseDetailView , Observer{
    /**
     * Set by reOpenOnError and cleared once preparation succeeds or a position callback is
     * accepted; while it is true the finish listener returns early, so a failed stream does not
     * count as a finished period or advance to the next one.
     */
    private var hasError = false

    /**
     * Decided in openMediaPlay from mediaType 1 or 6; it selects the video or audio preferences
     * for speed and looping, and decides whether releasePlayer stops the player and whether
     * closing clears the saved voice location.
     */
    internal var isVideo: Boolean = false

    private var isPreparing: Boolean = false

    /**
     * Set by the close broadcast so that the next play or pause state callback skips showing the
     * notification once, then the flag is reset.
     */
    private var isPendingResume: Boolean = false
    /**
     * Result of the last setPlayUrl call; here it is only written into the error report.
     */
    private var isLocalPlay: Boolean = false


    /**
     * Returning null means the service cannot be bound; other code reaches it through the instance
     * handed to VoiceManage.setVoiceServices in onCreate.
     */
    override fun onBind(intent: Intent): IBinder? = null


    /**
     * Replaced when update() receives MSG_OB_PLAY_NET_MANAGE; every call on it is null-safe, so
     * until a player is created the play, pause and seek methods do nothing.
     */
    var player: VoicePlayer? = null

    /**
     * Raised by each reOpenOnError. While it is above zero setPlayUrl streams from the URL instead
     * of a local file, and the duration check in the prepared listener stops restarting once it
     * reaches 3; the first accepted position callback after a retry logs the recovery and sets it
     * back to 0.
     */
    var retryCount = 0
    // 3 播放中，4 暂停，2 准备或拖动中
    var playType = 2
    /**
     * Holds the play state across a seek: seekTo stores 3 or 4 here, the seek-complete listener
     * copies it back into playType unless it is 2, and both that listener and the state callback
     * clear it.
     */
    var lastPlayType: Int? = null
    /**
     * While non-null, startMedia returns at once and update() skips showing the notification for
     * pause events.
     */
    var pendingPlayType: Int? = null

    /**
     * 广播接收者
     */
    private var receiver: VoiceReBroadcast? = null

    /**
     * Maps the notification actions: PLAY toggles on playType, NEXT and PREVIOUS only emit
     * MSG_OB_PLAY_TO_NEXT with true or false for listeners to choose the period, and CLOSE shuts
     * playback down.
     */
    inner class VoiceReBroadcast : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action
            LogUtils.logd("$logTag onReceive action=$action")
            if (action == VoiceManage.ACTION_PLAY) {
                // Only state 3 counts as playing, so a tap while preparing or seeking (state 2)
                // goes to startMedia rather than pausing.
                if (playType == 3) {
                    // 暂停
                    pauseMedia()
                } else {
                    // 播放
                    startMedia()
                }
            } else if (action == VoiceManage.ACTION_NEXT) {
                sendPlayEvent()
            } else if (action == VoiceManage.ACTION_PREVIOUS) {
                sendStopEvent()
            } else if (action == VoiceManage.ACTION_CLOSE) {
                //关闭
                isPendingResume = true
                // The pending-resume flag is set first so the state callback caused by stopping
                // does not show again the notification that stopPlay cancels.
                stopPlay(true)
                if (!isVideo) getSpf().putString("spf_voice_location", null).commit()
            } else if (action == VoiceManage.ACTION_HIDE) {
            }
        }

    }

    /**
     * Called once from onCreate; the stored receiver is what onDestroy unregisters.
     */
    fun registerVoiceReceiver() {
        // 注册广播接收者
        receiver = VoiceReBroadcast()
        val filter = IntentFilter()
        filter.addAction(VoiceManage.ACTION_PLAY) // 播放
        filter.addAction(VoiceManage.ACTION_NEXT)
        filter.addAction(VoiceManage.ACTION_PREVIOUS)
        filter.addAction(VoiceManage.ACTION_CLOSE)
        registerReceiver(receiver, IntentFilter(filter))

    }

    /**
     * Saves progress and detaches the current period. The order matters: the 10-second upload is
     * cancelled, a final immediate record is posted while the period is still set, local progress
     * is stored, a paused state is announced, and only then is currentPeriod cleared and the
     * player released and initialised again so it can be reused by the next openMediaPlay.
     */
    fun releasePlayer() {
        LogUtils.logd("$logTag releaseBySerive")
        // Only video is stopped here; audio is stopped in openMediaPlay once the next period is
        // known not to be video.
        if (isVideo) {
            player?.stop()
        }
        handler.removeMessages(handTimeMessage)
        // Must run before currentPeriod is cleared and the player released, because postRecord
        // sends nothing unless a period exists and the player is playing.
        postRecord(true)
        // When the current play bean has isCheckLoad set, the position is copied into the locally
        // stored copy of the period so a downloaded period resumes where it stopped.
        if (VoiceManage.getCurrentPlayBean()?.isCheckLoad.toBooleanNonNull()) {
            val currentPeriodBuild = VoiceManage.findLocalPeriod(currentPeriod)
            if (currentPeriodBuild != null) {
                // 播放到这个位置啦
                currentPeriodBuild.playTime = currentPeriod?.playTime.toLongOrZero()
                with(LocalCourseStore) { currentPeriodBuild.savePeriod() }
            }
        }
        val period = currentPeriod
        if (period != null && VoiceManage.getCurrentPlayBean()?.courseDetailBean != null) {
            currentPeriod?.totalPlayTime = period.playTime
        }
        // Writes status 3, a value apart from the 2 (playing) and 1 (paused) that the state
        // callback writes.
        currentPeriod?.appContext?.status = 3
        eventBus.notifyEvent(
            MessageEvent(
                MessageEvent.MSG_OB_PLAY_PAUSE, VoiceStateBean().apply {
                    isPlaying = false
                    periodBean = currentPeriod
                }
            )
        )

        // The player is read into a local once so release and initPlayer act on the same instance.
        val playerRelease = player
        currentPeriod = null
        playerRelease?.release()
        playerRelease?.initPlayer()
    }

    /**
     * Marking state 2 first means a positionMessage posted this way reports false for
     * MSG_OB_PLAY_URL_LOADING.
     */
    fun sendMessageNow(i: Int) {
        playType = 2
        handler.sendEmptyMessage(i)
    }

    /**
     * 发送音频长短
     */
    fun sendDurationState(index: Int = 0) {
        // Emits the maximum for the progress bar. With index 0 the period's stored duration is
        // used, which openMediaPlay relies on before the player knows the length; any other index
        // uses the player's duration, falling back to the period's when that is 0, as the prepared
        // listener does with 1. It then repeats the current play or pause state.
        val secondBean = VideoSecondBean()
        var duration = currentPeriod?.duration.toLongOrZero().toInt()
        if (index != 0) {
            duration = player?.duration.toLongOrZero().toInt()
        }
        if (duration == 0) duration = currentPeriod?.duration.toLongOrZero().toInt()
        secondBean.max = duration
        eventBus.notifyEvent(secondBean)
        eventBus.notifyEvent(
            MessageEvent(
                MessageEvent.MSG_OB_PLAY_PAUSE, VoiceStateBean().apply {
                    isPlaying = VoiceManage.isPlaying()
                    periodBean = currentPeriod
                }
            )
        )
    }

    /**
     * Sends a snapshot of position, duration and playType; postRecord runs it as the callback
     * after a loop restart or a finished period.
     */
    fun sendPlayState() {
        eventBus.notifyEvent(
            MessageEvent(
                MessageEvent.MSG_OB_PLAY_STATE, VoiceStateBean().apply {
                    playtime = currentPeriod?.playTime
                    duration = currentPeriod?.duration
                    playStatePlaying = playType
                    periodBean = currentPeriod
                }
            )
        )
    }

    fun sendVideoTime() {
        eventBus.sendTime(videoTime)
    }

    // 定时关闭剩余的毫秒数
    var closeTimeCount: Long = 0

    /**
     * Any call first cancels the pending stop and zeroes the countdown; only 15, 30 and 60 minutes
     * start a new one. A running tick chain is not removed here, but with the count at 0 its next
     * tick gives -1000, is reported, and is not re-posted, so passing 0 (as stopPlay does) ends
     * the countdown within a second.
     */
    fun setCloseTime(closeTime: Int) {
        //停止定时
        closeTimeCount = 0
        handler.removeMessages(handlerCloseTimeDone)
        LogUtils.logd("setCloseTime closeTimeCount= $closeTimeCount")
        when (closeTime) {
            15 -> {
                startCloseTimer(closeTime)
                handler.sendEmptyMessageDelayed(handlerCloseTimeDone, 1000 * 60 * 15L)
            }
            30 -> {
                startCloseTimer(closeTime)
                handler.sendEmptyMessageDelayed(handlerCloseTimeDone, 1000 * 60 * 30L)
            }
            60 -> {
                startCloseTimer(closeTime)
                handler.sendEmptyMessageDelayed(handlerCloseTimeDone, 1000 * 60 * 60L)
            }
        }
    }

    /**
     * Message codes for handler; they are all distinct, and handleMessage dispatches on them
     * alone.
     */
    val startPlayMessage = 20

    val handTimeMessage = 3
    val closeTimeTickMessage = 50
    val positionMessage = 4
    val handlerCloseTimeDone = 2

    /**
     * Position of the last accepted progress callback, or -1500 after a seek, open or finish so
     * that the very next callback passes the 900 ms filter.
     */
    var seekOffset = -1500L

    /**
     * Five seconds: a saved position this close to the end is treated as finished and playback
     * starts again from 0.
     */
    val seekStep = 5 * 1000L

    /**
     * Runs on the main looper, so every branch below runs on the main thread and can change the
     * shared state without locking.
     */
    @SuppressLint("HandlerLeak")
    val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when {
                // Refreshes task timing. For courseType "5" the delay is the smaller of the farm
                // time (type "4") and the book time, ignoring the farm time unless it is positive;
                // otherwise the farm time for type "3" is used. For example farm 0 and book 30000
                // gives 30000, farm 20000 and book 30000 gives 20000. Unless the message was a
                // stop, the delay schedules the next check through handTime.
                msg.what == startPlayMessage -> {
                    val taskPlayBean = msg.obj
                    if (taskPlayBean is TaskPlayBean) {
                        val delay = if (VoiceManage.currentCourseDetail()?.courseType == "5") {
                            val farmTime = FarmHelper.updatePlayTime("4", System.currentTimeMillis(), taskPlayBean.isStop)
                            val bookTime = BookHelper.updateTaskTime(VoiceManage.currentCourseDetail()?.detailid, currentPeriod?.periodId, System.currentTimeMillis(), taskPlayBean.isStop)
                            var minUseTime = bookTime
                            if (farmTime > 0) {
                                minUseTime = Math.min(farmTime, bookTime)
                            }
                            minUseTime
                        } else {
                            FarmHelper.updatePlayTime("3", System.currentTimeMillis(), taskPlayBean.isStop)
                        }
                        if (!taskPlayBean.isStop) {
                            // 如果不是流程停止了,继续刷
                            handTime(false, delay)
                        }
                    }
                }
                // One-second countdown tick for the display only. startCloseTimer posts the first
                // tick at once, so a 15-minute timer first reports 899000; the actual pause comes
                // from the separate handlerCloseTimeDone message.
                msg.what == closeTimeTickMessage -> {
                    closeTimeCount -= 1000
                    LogUtils.logd("$logTag closeTimeCount= $closeTimeCount")
                    eventBus.notifyEvent(
                        MessageEvent(
                            MessageEvent.MSG_OB_PLAY_COUNT_TIME, closeTimeCount
                        )
                    )
                    if (closeTimeCount > 0L) {
                        sendEmptyMessageDelayed(closeTimeTickMessage, 1000)
                    }
                }
                // Posted 500 ms after a seek starts and at once after a seek completes or the play
                // state changes; it reports false while playType is 2 and true otherwise.
                msg.what == positionMessage -> {
                    eventBus.notifyEvent(
                        MessageEvent(
                            MessageEvent.MSG_OB_PLAY_URL_LOADING, playType != 2
                        )
                    )
                }
                msg.what == handlerCloseTimeDone -> {
                    // The timer only pauses when playback is running. If already paused,
                    // VoiceManage.getCloseTime() is left unchanged.
                    if (playType == 3) {
                        toast("定时${VoiceManage.getCloseTime()} 分已暂停")
                        VoiceManage.setCloseTime(0)
                        pauseMedia() // 定时关闭了
                    }
                }
                // Uploads progress, then re-posts itself ten seconds later only while playing and
                // when no other copy is queued, so a pause ends the chain; sendHandTime restarts
                // it two seconds after each play or pause state change.
                msg.what == handTimeMessage -> {
                    LogUtils.logd("$logTag HAND_TIME_10 ")
                    postRecord()
                    if (!hasMessages(handTimeMessage)) {
                        if (playType == 3) {
                            LogUtils.logd("$logTag HAND_TIME_10 5")
                            sendEmptyMessageDelayed(handTimeMessage, 1000 * 10)
                        }
                    }
                }
            }
        }
    }

    /**
     * Notifier obtained from VoiceManage; all UI updates in this class go through it rather than
     * through greenrobot EventBus.
     */
    var eventBus: VideoPlayEventNotifier = VoiceManage.getNotifier()
        private set
    /**
     * Set only by update() on MSG_OB_PLAY_START_ALI and cleared by releasePlayer; most code reads
     * it null-safely, so between those points progress writes are dropped.
     */
    var currentPeriod: PeriodBean? = null
        private set
    /**
     * One instance is mutated and re-sent for every time-text update; startPlay resets it to
     * zeros.
     */
    val videoTime: VideoTimeBean by lazy { VideoTimeBean() }
    val logTag = "VoiceService PlayerInterface "

    /**
     * Created with this service as its view, so presenter callbacks land in dismissLoading,
     * showLastPlay and showPeriodList below.
     */
    val mPresenter: ConsultPresenter by lazy { ConsultPresenter(this) }

    val mediaListener: MediaListenerAdapter by lazy { MediaListenerAdapter(this) }

    /**
     * If the saved position is within five seconds of the end and the duration is known, it
     * rewinds first. Example: playTime 58000, duration 60000 gives 63000 > 60000, so seekTo(0)
     * runs before start.
     */
    fun startMedia() {
        if (pendingPlayType != null) {
            return
        }
        if (currentPeriod?.playTime.toLongOrZero() + seekStep > player?.duration.toLongOrZero()) {
            if (player?.duration.toLongOrZero() > 0L) {
                seekTo(0L)
            }
        }
        player?.start()
    }

    /**
     * Only asks the player to pause; playType and the announced state change later in the progress
     * listener.
     */
    fun pauseMedia() {
        player?.pause()
    }

    /**
     * false is the previous direction and sendPlayEvent's true is next; listeners of
     * MSG_OB_PLAY_TO_NEXT decide which period that is.
     */
    fun sendStopEvent() {
        eventBus.notifyEvent(MessageEvent(MessageEvent.MSG_OB_PLAY_TO_NEXT, false))
    }

    fun sendPlayEvent() {
        eventBus.notifyEvent(MessageEvent(MessageEvent.MSG_OB_PLAY_TO_NEXT, true))
    }

    /**
     * Converts minutes to milliseconds, e.g. 30 gives 1800000, and removes any queued tick first
     * so two chains never take 2000 ms off per second.
     */
    private fun startCloseTimer(closeTime: Int) {
        closeTimeCount = closeTime * 60 * 1000L
        if (handler.hasMessages(closeTimeTickMessage)) {
            handler.removeMessages(closeTimeTickMessage)
        }
        handler.sendEmptyMessage(closeTimeTickMessage)
    }

    /**
     * 按任务剩余时长安排下一次播放任务检查
     */
    private fun handTime(isStop: Boolean = false, delay: Long = 0L) {
        // Schedules a startPlayMessage only when a task exists: for courseType "5" a farm task of
        // type "4" or else an unfinished book for the detail id, otherwise a farm task of type
        // "3". A negative delay ends the chain. A normal call keeps an already queued message, so
        // frequent position callbacks do not keep pushing it back; a stop call replaces it with
        // delay 0, so the stop is handled at once and not re-scheduled.
        var hasTask: Boolean
        if (VoiceManage.currentCourseDetail()?.courseType == "5") {
            hasTask = FarmHelper.containsTask("4")
            if (!hasTask) {
                val detailId = VoiceManage.currentCourseDetail()?.detailid
                if (!detailId.isNullOrEmpty()) {
                    hasTask = BookHelper.isUnfinished(VoiceManage.currentCourseDetail()?.detailid!!)
                }
            }
        } else {
            hasTask = FarmHelper.containsTask("3")
        }
        if (delay >= 0L && hasTask) {
            LogUtils.logd("${logTag}handTime isStop=$isStop delay=$delay ")
            if (!handler.hasMessages(startPlayMessage) || isStop) {
                handler.removeMessages(startPlayMessage)
                val message = Message()
                message.what = startPlayMessage
                val playBean = TaskPlayBean()
                //是否终止流程
                playBean.isStop = isStop
                // The TaskPlayBean rides in obj so the handler can tell a stop from a normal
                // refresh.
                message.obj = playBean
                handler.sendMessageDelayed(message, delay)
            }
        }
    }

    /**
     * Replaces any queued upload so only one ten-second chain runs.
     */
    private fun sendHandTime(delay: Long) {
        if (handler.hasMessages(handTimeMessage)) {
            handler.removeMessages(handTimeMessage)
        }
        handler.sendEmptyMessageDelayed(handTimeMessage, delay)
    }

    /**
     * The widget refresh runs on a new thread instead of the main thread.
     */
    private fun updateAppWidget() {
        newThread { UpdateAppWidgetAction.invoke() }
    }

    /**
     * Posts progress only while the player is playing, a period is set and the position does not
     * exceed the player's duration. Business type 35 goes to postActionPlayRecord and returns
     * without running callback; every other type posts courseId, periodId and position, then runs
     * callback followed by MSG_OB_PLAY_MINU. isImmediate is passed through to the presenter.
     */
    private fun postRecord(isImmediate: Boolean = false, callback: (() -> Unit)? = null) {
        if (player?.isPlaying().toBooleanNonNull() && currentPeriod != null) {
            if (player?.duration.toLongOrZero() >= currentPeriod?.playTime.toLongOrZero()) {
                val voiceStateBean = VoiceStateBean().apply {
                    isPlaying = true
                    periodBean = currentPeriod
                }
                val jsCallPlayBean = VoiceManage.getCurrentPlayBean()
                if (jsCallPlayBean != null && jsCallPlayBean.businessType == 35) {
                    LogUtils.logd("$logTag postRecord HAND_TIME_10 2  ${currentPeriod?.playTime}")
                    mPresenter.postActionPlayRecord(currentPeriod?.playTime.toString(), isImmediate) {
                        eventBus.notifyEvent(MessageEvent(MessageEvent.MSG_OB_PLAY_MINU, voiceStateBean))
                    }
                    return
                }
                LogUtils.logd("$logTag postRecord HAND_TIME_10 3  ${currentPeriod?.playTime}")
                mPresenter.postRecord(
                    currentPeriod?.courseId,
                    currentPeriod?.periodId,
                    currentPeriod?.playTime.toString(),
                    isImmediate
                ) {
                    callback?.invoke()
                    eventBus.notifyEvent(MessageEvent(MessageEvent.MSG_OB_PLAY_MINU, voiceStateBean))
                }
            }
        }
    }

    /**
     * Wires all player callbacks; openMediaPlay calls it after each reset, before the data source
     * is set.
     */
    private fun setListener() {
        // Restarts once more if the player's length is over a minute shorter than the period's
        // listed length, while both exceed a second and fewer than three retries were made.
        // Example: listed 1800000 and player 1200000 gives 1260000 < 1800000, so it restarts;
        // player 1750000 does not.
        player?.setOnPreparedListener {
            val duration = currentPeriod?.period?.duration.toLongOrZero()
            val playerDuration = player?.duration.toLongOrZero()
            LogUtils.loge("$logTag setOnPreparedListener 时长:$duration==$playerDuration")
            if (duration > 1000L && playerDuration > 1000L && retryCount < 3
                && playerDuration < duration && 60000 + playerDuration < duration
            ) {
                val errorBean = PlayErrorBean()
                errorBean.msg = "播放器读取到的时长少于接口中的时长1分钟以上，则认为播放器时长出错，切换播放器一次 $duration:$playerDuration "
                reOpenOnError(errorBean)
                return@setOnPreparedListener
            }
            hasError = false
            currentPeriod?.duration = player?.duration.toLongOrZero()
            // A play bean with status 1 means open paused: the status moves to 2 and the player is
            // paused, otherwise playback starts.
            if (VoiceManage.getCurrentPlayBean()?.status == 1) {
                VoiceManage.getCurrentPlayBean()?.status = 2
                playType = 4
                pauseMedia()
            } else {
                playType = 3
                player?.start()
            }
            // Resume rules: positions up to one second start from 0; positions within five seconds
            // of a known end are reset to 0 without seeking; anything else, or any position when
            // the duration is still 0, is seeked to.
            if (currentPeriod?.playTime.toLongOrZero() > 1000L) {
                if (currentPeriod?.playTime.toLongOrZero() + seekStep >= player?.duration.toLongOrZero()) {
                    if (player?.duration.toLongOrZero() > 0L) {
                        currentPeriod?.playTime = 0L
                    } else {
                        seekTo(currentPeriod?.playTime.toLongOrZero())
                    }
                } else {
                    seekTo(currentPeriod?.playTime.toLongOrZero())
                }
            } else {
                currentPeriod?.playTime = 0L
            }
            // Index 1 makes the bar use the player's duration, now known after preparation.
            sendDurationState(1)
            eventBus.sendText("ready")
            player?.resume()
            updateAppWidget()
        }
        player?.setOnInfoListener { bean: InfoBean ->
            when (bean?.code) {
                // A loop restart counts as a finished period for the sleep timer: close time 1 or
                // 3 pauses here and resets it to 0, while 2 becomes 3, so playback stops at the
                // following boundary instead. Example: 2, first loop gives 3, second loop pauses.
                InfoCode.LoopingStart -> {
                    LogUtils.logd("${logTag}setOnInfoListener LoopingStart：${bean.extraValue}--extraMsg=${bean.extraMsg}closeTime=${VoiceManage.getCloseTime()}")
                    postRecord(true) { sendPlayState() }
                    if (VoiceManage.getCloseTime() != 1 && VoiceManage.getCloseTime() != 3) {
                        if (VoiceManage.getCloseTime() == 2) {
                            VoiceManage.setCloseTime(3)
                        }
                    } else {
                        toast("当前节已播放完成")
                        VoiceManage.setCloseTime(0)
                        pauseMedia()
                        eventBus.notifyEvent(MessageEvent(MessageEvent.MSG_OB_PLAY_CLOSE))
                    }
                }
                InfoCode.CacheSuccess -> {
                    LogUtils.logd("${logTag}setOnInfoListener 缓存成功，原因：--extraValue=${bean.extraValue}--extraMsg=${bean.extraMsg}")
                }
                InfoCode.CacheError -> {
                    LogUtils.logd("${logTag}setOnInfoListener 缓存失败，原因：--extraValue=${bean.extraValue}--extraMsg=${bean.extraMsg}")
                }
                InfoCode.CurrentPosition -> {
                    // Worked filter: after a seek seekOffset is -1500, so any callback at -600 or
                    // later passes and becomes the new offset; accepted at 0, a callback at 500 is
                    // dropped and one at 1000 is accepted.
                    val extraValue = bean.extraValue
                    // 与拖动位置相差不足 900 毫秒的进度回调忽略
                    if (extraValue - seekOffset >= 900L) {
                        // The first accepted position after a retry proves recovery, so the
                        // attempt count is reported and reset.
                        if (retryCount > 0) {
                            val mosemsg = StringBuilder()
                                .append(" Exo播放器：${VoiceManage.isUseExo()} ")
                                .append("重试次数：${retryCount} ")
                                .append("courseId:${VoiceManage.getCurrentPlayBean()?.courseId} periodId:${VoiceManage.getCurrentPlayBean()?.periodId} ")
                                .toString()
                            retryCount = 0
                            UpLogHelper.upLog(mosemsg, "3001", "恢复播放成功")
                            LogUtils.logd("${logTag}恢复播放成功 mosemsg=$mosemsg")
                        }
                        seekOffset = extraValue
                        hasError = false
                        currentPeriod?.playTime = extraValue
                        // Task timing is refreshed only while playing; handTime keeps a queued
                        // message, so this does not delay it.
                        if (playType == 3) {
                            handTime()
                        }
                        currentPeriod?.appContext?.currentTime = extraValue
                        eventBus.notifyEvent(
                            MessageEvent(
                                MessageEvent.MSG_OB_PLAY_STATE, VoiceStateBean().apply {
                                    playtime = extraValue
                                    duration = currentPeriod?.duration
                                    playStatePlaying = playType
                                }
                            )
                        )
                        // The time text is re-sent only when the formatted current time changes,
                        // not on every callback.
                        val timeStart = DateUtil.calculatTime(extraValue)
                        if (timeStart != videoTime.start) {
                            val total = DateUtil.calculatTime(player?.duration.toLongOrZero())
                            videoTime.start = timeStart
                            videoTime.time = "$timeStart/$total"
                            videoTime.total = total
                            videoTime.progress = extraValue.toString().toInt()
                            videoTime.totalProgess = player?.duration.toLongOrZero().toString().toIntOrZero()
                            eventBus.sendTime(videoTime)
                        }
                    }
                }
                // Buffer percent of the player's duration, e.g. 30000 buffered of 120000 gives 25.
                InfoCode.BufferedPosition -> {
                    player?.let {
                        val duration = it.duration
                        val percent = (bean.extraValue.toFloat() / duration * 100).toInt()
                        eventBus.notifyEvent(MessageEvent(MessageEvent.MSG_OB_PLAY_BUFFER, percent))
                    }
                }
                else -> {
                    LogUtils.logd("${logTag}setOnInfoListener --code=${bean?.code}--extraValue=${bean?.extraValue}--extraMsg=${bean?.extraMsg}")
                }
            }
        }
        // On completion, it returns early after an error or for a negative duration; otherwise it
        // stops the upload chain, posts a final record, fills the progress bar and applies the
        // same sleep-timer rule as a loop restart. Without a timer stop, the last period (position
        // equal to sizeTotal) sends MSG_OB_PLAY_COMPLET and pauses unless looping; other periods
        // ask for the next one unless looping, leaving repetition to the player's looping set in
        // openMediaPlay.
        player?.setOnFinishListener {
            seekOffset = -1500L
            LogUtils.logd("${logTag}setOnCompletionListener")
            if (hasError) {
                return@setOnFinishListener
            }
            if (player?.duration.toLongOrZero() < 0L) {
                return@setOnFinishListener
            }
            handler.removeMessages(handTimeMessage)
            postRecord(true) { sendPlayState() }
            videoTime.progress = player?.duration.toLongOrZero().toString().toInt()
            sendVideoTime()
            if (VoiceManage.getCloseTime() != 1 && VoiceManage.getCloseTime() != 3) {
                if (VoiceManage.getCloseTime() == 2) {
                    VoiceManage.setCloseTime(3)
                }
                val isLoop = if (isVideo) {
                    getSpf().getBoolean("spf_play_loop_video", false)
                } else {
                    getSpf().getBoolean("spf_play_loop", false)
                }
                if (currentPeriod?.position == currentPeriod?.sizeTotal) {
                    eventBus.notifyEvent(MessageEvent(MessageEvent.MSG_OB_PLAY_COMPLET))
                    if (!isLoop) {
                        pauseMedia()
                    }
                } else if (!isLoop) {
                    eventBus.notifyEvent(MessageEvent(MessageEvent.MSG_OB_PLAY_TO_NEXT, true))
                }
                return@setOnFinishListener
            }
            toast("当前节已播放完成")
            VoiceManage.setCloseTime(0)
            pauseMedia()
            eventBus.notifyEvent(MessageEvent(MessageEvent.MSG_OB_PLAY_CLOSE))
        }
        // Restarts through reOpenOnError before telling listeners, so hasError is already set when
        // any finish callback arrives.
        player?.setOnErrorListener { bean ->
            reOpenOnError(bean)
            eventBus.notifyEvent(MessageEvent(MessageEvent.MSG_OB_PLAY_ERROR, bean))
        }
        // After a seek, restores the state saved by seekTo (a saved 2 leaves playType at 2),
        // announces playing if it is 3, and posts positionMessage at once, replacing the 500 ms
        // one seekTo queued.
        player?.setOnSeekCompleteListener {
            seekOffset = -1500L
            LogUtils.logd("${logTag}Seek setOnSeekCompleteListener  lastType=$lastPlayType  playType=$playType")
            if (lastPlayType != null) {
                if (lastPlayType != 2) {
                    playType = lastPlayType!!
                }
                lastPlayType = null
                if (playType == 3) {
                    eventBus.notifyEvent(
                        MessageEvent(
                            MessageEvent.MSG_OB_PLAY_PAUSE, VoiceStateBean().apply {
                                isPlaying = true
                                periodBean = currentPeriod
                            }
                        )
                    )
                }
            }
            LogUtils.logd("${logTag}Seek 2 setOnSeekCompleteListener  lastType=$lastPlayType  playType=$playType")
            if (handler.hasMessages(positionMessage)) {
                handler.removeMessages(positionMessage)
            }
            handler.sendEmptyMessage(positionMessage)
        }
        player?.setOnLoadingStatusListener(object : IPlayer.OnLoadingStatusListener {
            override fun onLoadingBegin() {
                eventBus.notifyEvent(MessageEvent(MessageEvent.MSG_OB_PLAY_BUFFER, 0))
                LogUtils.logd("${logTag}setOnLoadingStatusListener onLoadingBegin")
            }

            override fun onLoadingEnd() {
                eventBus.notifyEvent(MessageEvent(MessageEvent.MSG_OB_PLAY_BUFFER, 100))
                LogUtils.logd("${logTag}setOnLoadingStatusListener onLoadingEnd")
            }

            override fun onLoadingProgress(percent: Int, netSpeed: Float) {
                eventBus.notifyEvent(MessageEvent(MessageEvent.MSG_OB_PLAY_BUFFER, percent))
                LogUtils.logd("${logTag}setOnLoadingStatusListener precent=$percent")
            }
        })
        player?.setOnVideoSizeChangedListener { width, height ->
            LogUtils.logd("${logTag}setOnVideoSizeChangedListener videoWith=$width  videoHeigh=$height")
            VoiceManage.videoWidth = width
            VoiceManage.videoHeight = height
        }
        player?.setOnProgressListener { state ->
            LogUtils.logd("${logTag}Seek setOnStateChangedListener playType=$playType  lastType=$lastPlayType state=$state   isPlaying=${VoiceManage.isPlaying()} ")
            // Any state other than 3 ends task timing. State 3 means playing and takes audio
            // focus, states above 3 mean paused, and states 2 or below change nothing further;
            // states 3 and 4 restart the upload chain two seconds later.
            if (state != 3) {
                handTime(true)
            }
            if (state > 2) {
                if (state == 3) {
                    BlueHelper.requestAudioFocus()
                    playType = 3
                    currentPeriod?.appContext?.status = 2
                } else {
                    playType = 4
                    currentPeriod?.appContext?.status = 1
                }
                if (state == 3 || state == 4) {
                    sendHandTime(2000L)
                }
                lastPlayType = null
                handler.removeMessages(positionMessage)
                handler.sendEmptyMessage(positionMessage)
                eventBus.notifyEvent(
                    MessageEvent(
                        MessageEvent.MSG_OB_PLAY_PAUSE, VoiceStateBean().apply {
                            isPlaying = state == 3
                            periodBean = currentPeriod
                        }
                    )
                )
                // Shows the notification for each play or pause change, except the one change
                // after a close broadcast.
                if (!isPendingResume) {
                    VoiceManage.showNotification()
                } else {
                    isPendingResume = false
                }
            }
        }
    }


    fun setLoop(isLoop: Boolean) {
        player?.setLooping(isLoop)
    }

    /**
     * @param playTime 毫秒为单位
     * */
    fun seekTo(playTime: Long) {
        // Targets at or past the end (and above 0) seek straight to the end and return with
        // playType untouched. Otherwise it stops task timing, stores the position clamped at 0,
        // saves playType 3 or 4 for the seek-complete listener, marks state 2, queues a loading
        // report in 500 ms and issues an inaccurate seek. Example: duration 60000, seekTo(70000)
        // seeks to 60000; seekTo(-300) stores 0.
        try {
            seekOffset = -1500L
            if (playTime >= player?.duration.toLongOrZero() && playTime > 0L) {
                player?.seekTo(player?.duration.toLongOrZero())
                return
            }
            handTime(true)
            //记录当前播放进度，状态
            currentPeriod?.playTime = playTime
            if (playTime <= 0) {
                currentPeriod?.playTime = 0L
            }
            LogUtils.logd("${logTag}Seek setPlayTime  lastType=${lastPlayType}  playType=$playType")
            if (playType == 3 || playType == 4) {
                lastPlayType = playType
            }
            playType = 2
            LogUtils.logd("${logTag}Seek setPlayTime  lastType=${lastPlayType}  playType=2")
            if (handler.hasMessages(positionMessage)) handler.removeMessages(positionMessage)
            handler.sendEmptyMessageDelayed(positionMessage, 500)
            player?.seekTo(currentPeriod?.playTime.toLongOrZero(), IPlayer.SeekMode.Inaccurate)
        } catch (e: Exception) {
            e.toastException("setPlayTime")
        }
    }

    fun getCurrentPlayTime(): Long? {
        return currentPeriod?.playTime
    }

    /**
     * Presenter callback; it clears the loading indicator through MSG_OB_LOADING false.
     */
    override fun dismissLoading() {
        eventBus.notifyEvent(MessageEvent(MessageEvent.MSG_OB_LOADING, false))
    }

    override fun showLastPlay(
        it: CourseDetailBean?,
        lastPlay: PeriodBean?,
        byBuy: Boolean
    ) {
    }

    /**
     * Cancelled in onDestroy, so a running openMediaPlay setup stops with the service.
     */
    val scopeMain: CoroutineScope by lazy { MainScope() }

    /**
     * Joins ObserVoiceManage for courseType "8" and CourseVoiceManage otherwise, resets the time
     * display and, unless started by a purchase, releases the current period with its progress
     * saved. It then marks the bean as new and emits MSG_OB_PLAY_START; the player is opened
     * later, when update() receives MSG_OB_PLAY_START_ALI. A null bean still resets and releases
     * but emits nothing.
     */
    fun startPlay(jsCallPlayBean: JsCallPlayBean?, isByBuy: Boolean = false) {
        BlueHelper.registerMediaButtonReceiver(this)
        VivoVtruBoManager.startShortTurbo()
        VoiceManage.setCurrentPlayBean(jsCallPlayBean)
        if (jsCallPlayBean?.courseType == "8") {
            ObserVoiceManage.addObserver(this)
        } else {
            CourseVoiceManage.addObserver(this)
        }
        videoTime.progress = 0
        videoTime.time = "00:00/00:00"
        videoTime.start = "00:00"
        videoTime.total = "00:00"
        eventBus.sendTime(videoTime)
        if (!isByBuy) {
            releasePlayer()
        }
        if (jsCallPlayBean != null) {
            jsCallPlayBean.isNewOne = true
            jsCallPlayBean.isByBuy = isByBuy
            eventBus.notifyEvent(MessageEvent(MessageEvent.MSG_OB_PLAY_START))
        }
    }


    fun setSpeed(playSpeed: Float) {
        player?.setSpeed(playSpeed)
    }

    /**
     * Registers the receiver, the greenrobot subscription and this instance with VoiceManage, so
     * the notification actions, onMessageEvent and callers going through VoiceManage work from
     * creation on.
     */
    override fun onCreate() {
        super.onCreate()
        VoiceManage.setStatusCode(21)
        registerVoiceReceiver()
        registerEvent(this)
        VoiceManage.setVoiceServices(this)
    }


    override fun onDestroy() {
        // 销毁服务
        LogUtils.logd("$logTag onDestroy ")
        unregisterEvent(this)
        // Failures while unregistering are swallowed so super.onDestroy always runs.
        try {
            BlueHelper.unregisterMediaButtonReceiver()
            val receiver = this.receiver
            if (receiver != null) {
                unregisterReceiver(receiver)
            }
            scopeMain.cancel()
        } catch (e: Exception) {
        }
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: MessageEvent) {
        // Delivered on the main thread: code 10 shows the notification again and 500 stops the
        // service.
        when (messageEvent.what) {
            10 -> {
                VoiceManage.showNotification()
            }
            500 -> {//刷新服务
                VoiceManage.stopService()
            }
        }

    }


    /**
     * Every start adds the media-button listener and shows the notification; START_STICKY asks the
     * system to recreate the service after it is killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        BlueHelper.addObserver(mediaListener)
        VoiceManage.showNotification()
        return START_STICKY
    }


    /**
     * Removing the app's task stops the service and with it playback.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        LogUtils.logd("$logTag onTaskRemoved")
        VoiceManage.stopService()
    }


    /**
     * Sets up the player for currentPeriod inside a main-scope coroutine: after the IO step it
     * decides video or audio, clears the video size, stops or releases the old playback, resets,
     * attaches listeners and the source, applies saved speed and looping, prepares, and publishes
     * duration and time text. Preparation continues in the prepared listener.
     */
    fun openMediaPlay() {
        seekOffset = -1500L
        VivoVtruBoManager.startShortTurbo()
        scopeMain.launch {
            withContext(Dispatchers.IO) {
                VoiceManage.getCurrentPlayBean()?.let {
                    VoiceManage.findLocalPeriod(it.periodBean)
                }
            }
            isVideo = currentPeriod?.mediaType == 1 || currentPeriod?.mediaType == 6
            VoiceManage.videoWidth = 0
            VoiceManage.videoHeight = 0
            // Audio is stopped here because releasePlayer stops only video.
            if (!isVideo) player?.stop()
            isPreparing = false
            if (player?.isPlaying().toBooleanNonNull()) {
                player?.release()
                LogUtils.loge("$logTag openMediaPlay release")
            }
            player?.reset()
            setListener()
            player?.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT)
            player?.resume()
            setPlayUrl(player)
            // A period without a duration gets 1 ms and position 0, so the near-end check below
            // keeps it at 0 (0 >= 1 - 5000).
            if (currentPeriod?.duration == null) {
                // 时长
                currentPeriod?.duration = 1
                currentPeriod?.playTime = 0
            }
            // Example: duration 60000 and playTime 56000 gives 56000 >= 55000, so playback
            // restarts from 0.
            currentPeriod?.let {
                // 已接近结尾时从头播放
                if (it.playTime >= it.duration - seekStep) {
                    it.playTime = 0L
                }
            }
            if (isVideo) {
                // 上次定义的速度
                val speed = getSpf().getFloat("spf_video_speed", 1.0F)
                player?.setSpeed(speed)
                val isCircle = getSpf().getBoolean("spf_play_loop_video", false)
                player?.setLooping(isCircle)
                startPreparing()
            } else {
                // Audio of business type 35 keeps the player's own speed and looping.
                if (VoiceManage.getCurrentPlayBean()?.businessType != 35) {
                    val speed = getSpf().getFloat("spf_play_speed", 1.0F)
                    player?.setSpeed(speed)
                    //判断是否循环
                    val isCircle = getSpf().getBoolean("spf_play_loop", false)
                    player?.setLooping(isCircle)
                }
                startPreparing()
            }
            sendDurationState()

            // For video the time text is filled from the saved position before preparation reports
            // the real length.
            if (isVideo) {
                val timeStart = DateUtil.calculatTime(currentPeriod?.playTime.toLongOrZero())
                val total = DateUtil.calculatTime(currentPeriod?.duration.toLongOrZero())
                videoTime.start = timeStart
                videoTime.time = timeStart + "/" + total
                videoTime.total = total
                videoTime.progress = currentPeriod?.playTime.toLongOrZero().toString().toIntOrZero()
                videoTime.totalProgess = currentPeriod?.duration.toLongOrZero().toString().toIntOrZero()
            }
            eventBus.sendTime(videoTime)
            // Cleared only after setup so the pending period stays visible to VoiceManage while it
            // is being opened.
            VoiceManage.pendingPeriod = null
        }
        // Runs right after the launch, before the setup above finishes, because the coroutine body
        // is dispatched and then suspends at the IO step.
        VoiceManage.showNotification()
    }

    /**
     * Announces the prepare text first, then prepares; the prepared listener continues from there.
     */
    fun startPreparing() {
        eventBus.sendText(VoiceManage.prepareAction())
        player?.prepare()
    }


    /**
     * 设置播放地址，已下载的优先播放本地文件
     *
     * @return 是否播放本地文件
     */
    fun setPlayUrl(mMediaPlayer: VoicePlayer?, isResetUrl: Boolean = false): Boolean {
        // A downloaded file is used only when the stored period's isDownload is 2 and no retry is
        // running, so any retry falls back to the URL. A background download leaves the period's
        // isDownload at 0, otherwise it becomes 2.
        isLocalPlay = false
        val currentPeriodBuild = VoiceManage.findLocalPeriod(currentPeriod)
        currentPeriod?.isDownload = 0
        var filePath: String?
        if (currentPeriodBuild?.isDownload == 2 && retryCount == 0) {
            isLocalPlay = true
            currentPeriod?.filePath = currentPeriodBuild?.filePath
            filePath = currentPeriod?.filePath.getEmpty()
            currentPeriod?.isDownByBack = currentPeriodBuild?.isDownByBack.toBooleanNonNull()
            if (currentPeriodBuild?.isDownByBack.toBooleanNonNull()) {
                currentPeriod?.isDownload = 0
            } else currentPeriod?.isDownload = 2
            // A local file needs no buffering, so the buffer is reported full at once.
            eventBus.notifyEvent(MessageEvent(MessageEvent.MSG_OB_PLAY_BUFFER, 100))
            mMediaPlayer?.setDataSource(filePath)
        } else {
            filePath = ""
        }

        // Falls back to playUrl whenever no local path was found or the stored path is empty.
        if (filePath.isNullOrEmpty()) {
            filePath = currentPeriod?.playUrl.getEmpty()
            mMediaPlayer?.setDataSource(filePath)
        }
        LogUtils.logd("${logTag}urlSource=${filePath}")
        return isLocalPlay
    }

    override fun showPeriodList(
        it: CourseDetailBean?,
        periodId: PeriodBean?,
        list: List<PeriodBean>?
    ) {


    }

    /**
     *
     * @param isCanceNotify true 表示去停止播放及渲染状态
     */
    fun stopPlay(isCanceNotify: Boolean = true, isStopMySelf: Boolean = true, activity: Activity? = null) {
        // Shuts down in order: release (saving progress), clear the play bean, cancel the sleep
        // timer, drop every queued message, and leave both managers. With isCanceNotify it also
        // announces MSG_SP_DETORY, whose period is already null after releasePlayer, removes the
        // media listener, cancels the notification, finishes the given activity, releases
        // PermissionManager and, if isStopMySelf, stops the service.
        LogUtils.logd("$logTag playStop activity= $activity")
        releasePlayer()
        VoiceManage.setCurrentPlayBean(null)
        setCloseTime(0)
        // Clears everything, including the tick and task messages that setCloseTime(0) leaves
        // queued.
        handler.removeCallbacksAndMessages(null)
        CourseVoiceManage.removeObserver(this)
        ObserVoiceManage.clearObservers(this)
        if (isCanceNotify) {
            eventBus.notifyEvent(
                MessageEvent(
                    MessageEvent.MSG_SP_DETORY, VoiceStateBean().apply {
                        isPlaying = false
                        periodBean = currentPeriod
                    }
                )
            )
            BlueHelper.deleteObserver(mediaListener)
            VoiceManage.cancelNotification()
            activity?.finish()
            PermissionManager.getInstance().release()
            if (isStopMySelf) VoiceManage.stopService()
        }

    }

    override fun update(o: Observable?, arg: Any?) {
        if (arg != null && arg is MessageEvent) {
            when (arg.what) {
                // Code 2 requires msg to be a PeriodBean; the cast throws otherwise.
                2 -> {
                    // 下载完成
                    downVoiceByWifi(arg.msg as PeriodBean)
                }
                // For pause events with no pending play type, only the notification is refreshed.
                MessageEvent.MSG_OB_PLAY_PAUSE -> {
                    if (pendingPlayType == null) {
                        val isPlaying = arg.msg as Boolean
                        VoiceManage.showNotification()
                    }
                }
                // Stores the period, mirrors it and its id into the current play bean and opens
                // it.
                MessageEvent.MSG_OB_PLAY_START_ALI -> {
                    dismissLoading()
                    if (arg.msg is PeriodBean) {
                        currentPeriod = arg.msg as PeriodBean
                        VoiceManage.getCurrentPlayBean()?.periodBean = currentPeriod
                        VoiceManage.getCurrentPlayBean()?.periodId = currentPeriod?.periodId
                        openMediaPlay()
                    }

                }
                // Creates a new player for the current retry count; it must arrive before
                // MSG_OB_PLAY_START_ALI, or the null-safe player calls in openMediaPlay do
                // nothing.
                MessageEvent.MSG_OB_PLAY_NET_MANAGE -> {
                    player = VoiceManage.createPlayer(retryCount)
                }
            }
        }
    }

    /**
     * @param index 下载完成的节
     */
    fun downVoiceByWifi(index: PeriodBean) {
        // The period passed in is only logged; it starts the next queued download and reports the
        // buffer as full.
        LogUtils.loge("$logTag downVoiceByWifi notifyItemComplete id=${index.periodId}")
        ManagePeroidDownload.openNextTask()
        eventBus.notifyEvent(MessageEvent(MessageEvent.MSG_OB_PLAY_BUFFER, 100))
    }

    /**
     * 重新开始播放
     */
    fun reOpenOnError(msg: PlayErrorBean?) {
        // Marks the error so completion is ignored and raises retryCount so the next setPlayUrl
        // streams. It builds a report, releases the player if it is still playing, sets retry to 2
        // on the play bean and emits MSG_OB_PLAY_START to restart, then uploads the report under
        // code 3001. A null play bean means no restart, only the report.
        hasError = true
        retryCount = retryCount + 1
        val mosemsg = StringBuilder().append(msg.toJson())
            .append(" Exo播放器：${VoiceManage.isUseExo()} ")
            .append(" 重试次数：${retryCount} ")
            .append(" 当前播放是否是本地：${isLocalPlay} ")
            .append(" courseId:${VoiceManage.getCurrentPlayBean()?.courseId} periodId:${VoiceManage.getCurrentPlayBean()?.periodId} ")
            .append(" 课程:${VoiceManage.currentCourseDetail()?.name}")
            .append(" 当前节:${currentPeriod?.title}")
            .toString()
        if (player?.isPlaying().toBooleanNonNull()) {
            releasePlayer()
        }
        VoiceManage.getCurrentPlayBean()?.let {
            it.retry = 2
            eventBus.notifyEvent(MessageEvent(MessageEvent.MSG_OB_PLAY_START))
        }
        LogUtils.logd("$logTag reOpen mosemsg=${mosemsg}")
        // The same code 3001 is used for the recovery report in the position callback, so both
        // ends of a retry share one log code.
        UpLogHelper.upLog(
            mosemsg,
            "3001",
            "播放音频出错"
        )
    }
}
