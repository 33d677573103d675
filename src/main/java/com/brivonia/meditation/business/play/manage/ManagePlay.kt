/*
 * Holds app-wide audio playback state, sends commands to the connected ServicePlay instance and
 * builds the playback notification. Most commands forward to servicePlay and are skipped while it
 * is null. playVoice and doOnReady instead put a callback in onServiceReady and start the service,
 * so that onServiceConnected can run it. updateNotify and showNotification read currentPeriod,
 * routerParam, coverBitmap and the service's playing flag to fill two RemoteViews layouts, whose
 * buttons send broadcasts with the action strings below. reset clears the shared state;
 * stopService also stops the service and removes the notification.
 */
package com.brivonia.meditation.business.play.manage

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ServiceCompat

import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.nativeclass.CacheConfig
import com.aliyun.player.source.UrlSource
import com.brivonia.meditation.DrawableIds
import com.brivonia.meditation.R
import com.brivonia.meditation.ViewIds
import com.brivonia.meditation.business.play.ActivityPlay
import com.brivonia.meditation.business.play.ActivitySpecialPlay
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.Constants
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.download.VideoPlayNotifier
import com.melrenia.des.common.model.ARouterParamBean
import com.melrenia.des.common.model.PeriodMeditionBean
import com.melrenia.des.common.model.VoiceStateBean
import com.melrenia.des.common.permission.FloatWindowManager
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.loadImgBitmap
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toastException

import com.brivonia.meditation.business.play.ServiceReadyReset
import java.io.File
import java.util.Observer

object ManagePlay {

    /**
     * Set only by onServiceConnected and cleared by stopService; null means the service has not
     * connected yet or was stopped, so forwarded calls do nothing.
     */
    private var servicePlay: ServicePlay? = null
    /**
     * The main track, set only by non-background playVoice calls; its title and squarePicture feed
     * the notification.
     */
    var currentPeriod: PeriodMeditionBean? = null
        private set
    /**
     * Set by playVoice with isBg true and kept apart from currentPeriod, so a background call does
     * not replace the main track's data.
     */
    var backgroundPeriod: PeriodMeditionBean? = null
        private set
    /**
     * Put into the notification's content intent as an extra; its parentBusinessType picks the
     * target activity and the order of the two text lines.
     */
    var routerParam: ARouterParamBean? = null
    var position: Long = 0
    /**
     * Cover cached for the notification; filled by the image load in updateNotify and cleared only
     * by reset.
     */
    var coverBitmap: Bitmap? = null
    /**
     * Background volume from 0 to 1; reset and stopService put it back to 0.5.
     */
    var volume: Float = 0.5f
    /**
     * One-shot callback that onServiceConnected runs and then clears, so a queued playVoice or
     * doOnReady action runs once on connect.
     */
    var onServiceReady: (() -> Unit)? = null
    /** An action kept until the player service is ready. */
    var pendingAction: (() -> Unit)? = null
    /** 消息事件 */
    val messageBus = VideoPlayNotifier()
    /**
     * Kept here as well as in the service so isLoop can be read while servicePlay is null; reset
     * sets it back to false.
     */
    private var loop = false
    val isLoop: Boolean
        get() = loop

    val isReady: Boolean
        get() = servicePlay?.isBgmPlaying.toBooleanNonNull()

    val isBuffering: Boolean
        get() = servicePlay?.isSeekPending.toBooleanNonNull()

    val isPlaying: Boolean
        get() = servicePlay?.isPlaying.toBooleanNonNull()

    /** 通知栏相关 **/

    /**
     * 通知栏id
     */
    private val channelId = "play_voice"

    /**
     * Notification button broadcasts carry these as their action, so a receiver must filter on the
     * same strings.
     */
    val actionPlayPause = "voice.action0"

    val actionNext = "voice.action2"

    val actionBack = "voice.action3"

    val actionClose = "voice.action4"

    val actionExtra = "voice.action5"

    /**
     * Shared by startForeground, the fallback notify and both cancel paths, so each of them acts
     * on the same single notification.
     */
    private val notificationId = 150

    /**
     * Builds a broadcast limited to this app's package. All buttons share request code 200, yet
     * each action gets its own PendingIntent because intents with different actions do not match.
     */
    private fun buildActionIntent(action: String): PendingIntent {
        val intent = Intent(action).setPackage(BaseApplication.getApplication().packageName)
        return PendingIntent.getBroadcast(BaseApplication.getApplication(),
            200,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    fun pause(pause: Boolean) {
        servicePlay?.pauseOrResumeAll(pause)
    }

    fun setLoop(isLoop: Boolean) {
        loop = isLoop
        servicePlay?.setLoop(isLoop)
    }

    /**
     * Records the track first, so the notification text is right even before playback, then stops
     * if filePath is null. Without a service, it stores a retry of this same call in
     * onServiceReady and starts the service; onServiceConnected runs the retry, which then finds
     * servicePlay set and prepares a player. With isBg true, the background player is used and
     * isLoop and the router parameter are ignored.
     */
    fun playVoice(
        periodBean: PeriodMeditionBean?,
        isBg: Boolean = false,
        aRouterParamBean: ARouterParamBean? = null,
        isLoop: Boolean = false,
    ) {
        if (isBg) {
            backgroundPeriod = periodBean
        } else {
            routerParam = aRouterParamBean
            currentPeriod = periodBean
        }
        LogUtils.logd("ServicePlay  playVoice $isBg")
        val url = periodBean?.filePath ?: return
        LogUtils.logd("ServicePlay  playVoice 2 voiceService=${servicePlay == null}")
        val service = servicePlay
        if (service == null) {
            // Only the latest pending call is kept: a second call before connect overwrites this
            // one.
            onServiceReady = {
                playVoice(periodBean, isBg, aRouterParamBean, isLoop)
            }
            // While servicePlay is null this lambda is not run; whenServiceReady only starts the
            // service, and the retry comes from onServiceConnected.
            whenServiceReady {
                onServiceReady?.invoke()
                onServiceReady = null
            }
        } else if (isBg) {
            service.prepareBgmPlayer(url)
        } else {
            service.prepareMainPlayer(url, isLoop = isLoop)
        }
    }

    /**
     * Clears track data and the cached cover and releases the service's players, but leaves the
     * service and servicePlay in place; pendingAction is not touched.
     */
    fun reset() {
        volume = 0.5f
        routerParam = null
        currentPeriod = null
        backgroundPeriod = null
        onServiceReady = null
        coverBitmap = null
        loop = false
        servicePlay?.releaseAll()
    }

    fun seekTo(progress: Long) {
        servicePlay?.seekPlayer(progress)
    }

    fun setDownProgress(down: Long) {
        servicePlay?.setTotalDuration(down)
    }

    fun updateProgress() {
        servicePlay?.refreshAllState()
    }

    /**
     * Wraps the code and state in a MessageEvent and posts it on messageBus, the bus that
     * addObserver registers observers with.
     */
    fun postVoiceState(eventCode: Int, voiceState: VoiceStateBean) {
        messageBus.postMessage(MessageEvent().apply {
            what = eventCode
            msg = voiceState
        })
    }

    /**
     * Example: a progress of 75 gives a volume of 0.75, which goes to the background player.
     */
    fun setVolumeFromProgress(progress: Int?) { //  进度条，音量调节0 ～ 100
        volume = progress.toIntOrZero() / 100f
        servicePlay?.setBgmVolume(volume)
    }

    /**
     * Creates a new player on each call, with the path as its URL source and the settings from
     * configurePlayer; the returned player is not stored here.
     */
    fun createPlayer(path: String): AliPlayer {
        val aliPlayer = AliPlayerFactory.createAliPlayer(BaseApplication.getApplication())
        val urlSource = UrlSource()
        urlSource.setUri(path)
        aliPlayer.setDataSource(urlSource)
        aliPlayer.configurePlayer()
        return aliPlayer
    }

    fun AliPlayer.configurePlayer() {
        val cacheConfig = CacheConfig()
        //缓存功能开关
        cacheConfig.mEnable = false
        //能够缓存的单个文件最大时长。超过此长度则不缓存
        cacheConfig.mMaxDurationS = 1080000
        //缓存路径
        val dir = BaseApplication.getApplication().cacheDir.path + File.separator + "voice"
        cacheConfig.mDir = dir
        //缓存大小 /m
        cacheConfig.mMaxSizeMB = 1024
        setCacheConfig(cacheConfig)

        // config may be null; in that case each change below is skipped and setConfig is not
        // called, because edits to the fetched object take effect only through setConfig.
        val config = config
        //设置网络超时时间
        config?.mNetworkTimeout = 60000
        //设置网络重试次数
        config?.mNetworkRetryCount = 5
        //设置UA
        config?.mUserAgent = Constants.userAgent
        //最大缓冲时长
        config?.mMaxBufferDuration = 60000
        //高缓冲时长
        config?.mHighBufferDuration = 5000
        //起播缓冲区时长
        config?.mStartBufferDuration = 500
        //本地缓存功能开关
        config?.mEnableLocalCache = false
        //硬解
        enableHardwareDecoder(true)
        //将修改的配置设置到播放器中
        config?.let {
            setConfig(it)
        }
        setVolume(1f)
    }

    /**
     * With no cached cover, it posts the notification at once with the placeholder, then loads
     * squarePicture and posts again with the loaded image, which stays in coverBitmap for later
     * calls. Exceptions while building are caught and shown as a toast.
     */
    fun updateNotify(source: Int = 0) {
        LogUtils.logd("setNotify  source=$source  ${servicePlay?.isPlaying}")
        try {
            if (coverBitmap == null) {
                val bitmap = BitmapFactory.decodeResource(BaseApplication.getApplication().resources,
                    DrawableIds.ic_placeholder)
                BaseApplication.getApplication().showNotification(bitmap, source)
                currentPeriod?.period?.squarePicture?.loadImgBitmap { _, loadedBitmap ->
                    coverBitmap = loadedBitmap
                    BaseApplication.getApplication().showNotification(coverBitmap, source)
                }
            } else {
                BaseApplication.getApplication().showNotification(coverBitmap, source)
            }
        } catch (e: Exception) {
            e.toastException("不支持消息")
        }
    }

    /**
     * Builds both layouts, a content intent back to the play screen and the notification, then
     * puts servicePlay in the foreground with it; if that throws, the notification is posted
     * through NotificationManagerCompat instead. When servicePlay is null, nothing is posted.
     */
    fun Context.showNotification(bitmap: Bitmap?, source: Int) {
        val remoteViewVoice = RemoteViews(packageName, R.layout.notification_small_m)
        val remoteViewVoiceBig = RemoteViews(packageName, R.layout.notification_big_m)
        bindRemoteViews(remoteViewVoice, bitmap, false)
        bindRemoteViews(remoteViewVoiceBig, bitmap, true)

        val intentPlay = if (routerParam?.parentBusinessType == 26) {
            Intent(this, ActivitySpecialPlay::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        } else {
            Intent(this, ActivityPlay::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        }
        intentPlay.putExtra("ARouterParamBean", routerParam)
        // A source above 0 is passed through. Otherwise the value is 3 when the top activity name
        // contains Play in any letter case, as ActivityPlay does, and 2 otherwise.
        if (source > 0) {
            intentPlay.putExtra("ARouterParamBean_Soure", source)
        } else {
            val curName = AppManager.getTopActivityName()
            if (curName?.contains("Play", true).toBooleanNonNull()) {
                intentPlay.putExtra("ARouterParamBean_Soure", 3)
            } else {
                intentPlay.putExtra("ARouterParamBean_Soure", 2)
            }
        }
        val resultPendingIntent = PendingIntent.getActivity(this,
            0,
            intentPlay,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)

        LogUtils.logd("onNew  1  随机数0 更新数据" + intentPlay.getIntExtra("ARouterParamBean_Soure", 0))

        //播放器通知栏
        createNotificationChannel()
        val iconId = if (ARouterUtil.getAppType() == 1) {
            DrawableIds.ic_launcher_u
        } else {
            DrawableIds.ic_launcher_m
        }
        // Ongoing and not auto-cancelled, so the user cannot swipe it away; the custom views carry
        // all text and controls.
        val notification: Notification =
            NotificationCompat.Builder(this, channelId).setSmallIcon(iconId)
                .setCustomContentView(remoteViewVoice).setCustomBigContentView(remoteViewVoiceBig)
                .setAutoCancel(false).setLocalOnly(true).setOngoing(true).setSound(null)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setCategory(NotificationCompat.CATEGORY_TRANSPORT)
                .setContentIntent(resultPendingIntent).build()

        try {
            servicePlay?.startForeground(notificationId, notification)
        } catch (e: Exception) {
            e.toastException("前台服务")
            val notificationManagerCompat = NotificationManagerCompat.from(BaseApplication.getApplication())
            notificationManagerCompat.notify(notificationId, notification)
        }
    }

    /**
     * 设置通知栏数据
     */
    fun bindRemoteViews(
        remoteViewVoice: RemoteViews?,
        bitmap: Bitmap?,
        big: Boolean,
    ) {
        // The play button icon follows the service's state at build time, so the notification has
        // to be rebuilt after each play or pause to show the right icon.
        if (bitmap != null) {
            remoteViewVoice?.setImageViewBitmap(ViewIds.img_notify_play_photo, bitmap)
        } else {
            remoteViewVoice?.setImageViewResource(ViewIds.img_notify_play_photo, DrawableIds.ic_placeholder)
        }
        remoteViewVoice?.setImageViewResource(ViewIds.img_notify_play,
            if (servicePlay?.isPlaying.toBooleanNonNull()) DrawableIds.ic_play_notify
            else DrawableIds.ic_play_pause_notify)

        var title = currentPeriod?.title.getEmpty()
        var subTitle = routerParam?.title.getEmpty()
        // For parentBusinessType 26 the router title becomes the main line and the track title the
        // second.
        if (routerParam?.parentBusinessType == 26) {
            title = routerParam?.title.getEmpty()
            subTitle = currentPeriod?.title.getEmpty()
        }
        remoteViewVoice?.setTextViewText(ViewIds.tv_notify_play_title, title)
        remoteViewVoice?.setTextViewText(ViewIds.tv_notify_play_info, subTitle)

        remoteViewVoice?.setOnClickPendingIntent(ViewIds.img_notify_play_back, buildActionIntent(actionBack))
        remoteViewVoice?.setOnClickPendingIntent(ViewIds.img_notify_play,
            buildActionIntent(actionPlayPause))
        remoteViewVoice?.setOnClickPendingIntent(ViewIds.img_notify_play_next,
            buildActionIntent(actionNext))
        // Only the big layout binds the close button.
        if (big) {
            remoteViewVoice?.setOnClickPendingIntent(ViewIds.img_notify_play_close,
                buildActionIntent(actionClose))
        }
    }

    /**
     * An existing channel is left as it is, and Android keeps a channel's sound and importance
     * fixed after creation, so changes here reach only devices where the channel does not exist
     * yet.
     */
    @Suppress("DEPRECATION")
    fun Context.createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val name = "播放控制"
            val description = "播放操作：如暂时，播放等"
            val channel = NotificationChannel(channelId, name, importance).apply {
                this.description = description
                this.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                this.enableVibration(false)
                this.enableLights(false)
                this.setSound(null, null)
            }
            // Register the channel with the system
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE)
            if ((notificationManager as NotificationManager).getNotificationChannel(channelId) != null) {
                return
            }
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Removes the notification and takes the service out of the foreground without stopping it; an
     * error from stopForeground is shown as a toast.
     */
    fun cancelNotification() {
        BaseApplication.getApplication()?.let { context ->
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?)?.let {
                it.cancel(notificationId)
                try {
                    servicePlay?.let { service ->
                        ServiceCompat.stopForeground(service, ServiceCompat.STOP_FOREGROUND_REMOVE)
                    }
                } catch (e: Exception) {
                    e.toastException("取消通知")
                }
            }
        }
    }

    /**
     * Runs onService at once when connected. Otherwise it only starts ServicePlay and drops
     * onService, so work that must run after connect has to be put in onServiceReady first, as
     * playVoice and doOnReady do.
     */
    fun whenServiceReady(onService: () -> Unit) {
        if (servicePlay == null) {
            try {
                val intent = Intent().apply {
                    setClass(BaseApplication.getApplication(), ServicePlay::class.java)
                }
                BaseApplication.getApplication().startService(intent)
            } catch (e: Exception) {
                e.toastException("startDownLoadService出错")
            }
        } else {
            onService()
        }
    }

    /**
     * Stores the running service, then runs and clears the pending callback. A retry that calls
     * playVoice again therefore finds servicePlay set and does not queue itself again.
     */
    fun onServiceConnected(voiceService: ServicePlay) {
        servicePlay = voiceService
        onServiceReady?.invoke()
        onServiceReady = null
    }

    fun resumePlay() {
        servicePlay?.resetTotalPlayTime()
    }

    /**
     * A null observer is ignored.
     */
    fun addObserver(observer: Observer?) {
        observer?.let { messageBus.addObserver(observer) }
    }

    fun removeObserver(observer: Observer) {
        messageBus.deleteObserver(observer)
    }

    /**
     * Tears down in order: state reset and player release, floating views removed, then the
     * service stopped through its own instance or, if it never connected, through an intent, and
     * finally the notification cancelled. Any exception is only printed.
     */
    fun stopService() {
        volume = 0.5f
        reset()
        FloatWindowManager.getInstance().removeAllFloatViews()
        try {
            servicePlay?.apply {
                releaseService()
                stopForeground(true)
                stopSelf()
                servicePlay = null
            } ?: run {
                val intent = Intent(BaseApplication.getApplication(), ServicePlay::class.java)
                BaseApplication.getApplication().stopService(intent)
            }
            BaseApplication.getApplication().run {
                val notificationManagerCompat = NotificationManagerCompat.from(this)
                notificationManagerCompat.cancel(notificationId)
                (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(
                    notificationId
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun pauseWithBgm(pause: Boolean, isBgm: Boolean = false) {
        servicePlay?.pauseOrResumePlayer(pause, isBgm)
    }

    /** Runs action once the player service is ready, starting the service when needed. */
    fun doOnReady(action: () -> Unit) {
        onServiceReady = action
        whenServiceReady(ServiceReadyReset)
    }

    /** Drops the actions a closing screen left waiting for the service; playback goes on. */
    fun release() {
        onServiceReady = null
        pendingAction = null
    }
}
