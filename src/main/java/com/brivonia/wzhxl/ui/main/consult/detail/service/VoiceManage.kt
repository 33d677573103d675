/*
 * Coordinates course audio and video playback for the app: it keeps the current JsCallPlayBean,
 * the active VoicePlayer, speed, close timer and notification image, and forwards play, pause,
 * seek and speed calls to a VoiceService once one has been handed over. playCourse is the entry
 * point from screens: it applies the bean's status, decides whether the request matches what is
 * already loaded, fetches course detail over HTTP when the bean lacks it, picks a period, then
 * toPlayActivity opens a full screen, the observation-course route or the bottom player. startPlay
 * records the bean, registers either CourseVoiceManage or ObserVoiceManage on the notifier, and
 * starts the service when none is held; while voiceService is null the bean waits in
 * currentPlayBean until setVoiceServices passes it on, running any pending action first. The
 * ongoing notification is built from two RemoteViews layouts whose buttons send broadcasts
 * carrying the ACTION_ strings, and it is shown under id 102.
 */
package com.brivonia.wzhxl.ui.main.consult.detail.service

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import app.update.UpdateView
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.service.Http
import com.brivonia.wzhxl.ui.main.buy.VideoPlayEventNotifier
import com.brivonia.wzhxl.ui.main.consult.detail.CourseDetailActivity
import com.brivonia.wzhxl.ui.main.consult.detail.NotifyClickActivity
import com.brivonia.wzhxl.ui.main.consult.detail.play.PlayCourseActivity
import com.brivonia.wzhxl.utils.isVideoDownloaded
import com.brivonia.wzhxl.utils.openBottomPlay
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanActivity
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.model.CourseDetailBean
import com.melrenia.des.common.model.JsCallPlayBean
import com.melrenia.des.common.model.PeriodBean
import com.melrenia.des.common.permission.FloatWindowManager
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.eventPost
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.getFOREGROUND_SERVICE
import com.melrenia.des.utils.jsonToArrayList
import com.melrenia.des.utils.loadImgBitmap
import com.melrenia.des.utils.sortPeriod
import com.melrenia.des.utils.spf
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toastException
import org.json.JSONObject
import java.util.HashMap
import java.util.Observer

object VoiceManage {

    /**
     * Null until setVoiceServices is called and set back to null by stopService; every forwarding
     * call uses a safe call, so without a service they do nothing.
     */
    private var voiceService: VoiceService? = null
    /**
     * Cached so showNotification loads the cover only once per item; clearNotifyBitmap and
     * cancelNotification reset it, which makes the next showNotification load it again.
     */
    private var notifyBitmap: Bitmap? = null//通知栏播放图片
    /**
     * Compared against each new request in playCourse, toPlayActivity and isDifferentPlay, passed
     * to the service in setVoiceServices and placed in the notification's click intent.
     */
    private var currentPlayBean: JsCallPlayBean? = null//当前的PlayBean
    /**
     * Written by createPlayer through setPlayer; currentPlayer, attachView, detachView and
     * stopPlayer all read it.
     */
    private var player: VoicePlayer? = null
    /**
     * Records which implementation createPlayer built last, so a retry can switch to the other
     * one.
     */
    private var useExo = false
    //当前倍速
    private var playSpeed: Float = 1f
    //视频宽高，由播放器回调写入
    var videoWidth = 0
    var videoHeight = 0
    //等待播放的节
    var pendingPeriod: PeriodBean? = null
    //观察课正在看图文节
    var isTextCourse = false

    fun setTextCourseMode(isText: Boolean) {
        isTextCourse = isText
    }

    //公开的客户端操作常量
    val ACTION_PLAY = "voice.action0"
    val ACTION_NEXT = "voice.action2"
    val ACTION_PREVIOUS = "voice.action3"
    /**
     * ACTION_HIDE is bound only to the close button, which exists only on the big layout (see
     * fillRemoteViews).
     */
    val ACTION_HIDE = "voice.action4"
    val ACTION_CLOSE = "voice.action5"
    /**
     * Exposed through prepareAction().
     */
    private val PREPARE = "prepare"//准备播放

    /**
     * Runs once in setVoiceServices, before the service receives currentPlayBean, and is then
     * cleared.
     */
    private var pendingAction: (() -> Unit)? = null//服务就绪后执行

    private var mode = 0
    private var counter = 0
    /**
     * Mirrors the value last sent to the service through setCloseTime, so it can be read even when
     * no service is held.
     */
    private var closeTime = 0

    /**
     * Only stored and returned here through setStatusCode and getStatusCode; it starts at 21.
     */
    private var statusCode = 21
    /**
     * The same id is used to create the channel and to build the notification; the two must match
     * or the notification has no valid channel on Android 8 and later.
     */
    private val CHANNEL_ID = "play_voice"
    private var logTag = "VoiceManage PlayerInterface "

    //事件中心
    private var notifier = VideoPlayEventNotifier()

    /**
     * Targets this app's package so the button broadcasts reach only its own receivers. All
     * actions share request code 200, but the action is part of the Intent match, so each button
     * still gets its own PendingIntent; FLAG_UPDATE_CURRENT refreshes it and FLAG_IMMUTABLE gives
     * the mutability flag that Android 12 and later require.
     */
    private fun buildBroadcastIntent(action: String): PendingIntent? {
        val intent = Intent(action)
        intent.setPackage(BaseApplication.getApplication().packageName)
        return PendingIntent.getBroadcast(
            BaseApplication.getApplication(),
            200,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        );
    }

    /**
     * Channels exist only from Android 8, so older versions skip this. It returns early when the
     * channel is already registered, so calling it before every notification is cheap; sound,
     * vibration and lights are off so play and pause updates stay silent.
     */
    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                BaseApplication.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager;
            val notificationChannel: NotificationChannel? =
                notificationManager.getNotificationChannel(CHANNEL_ID);
            if (notificationChannel != null) {
                return;
            }

            val channel = NotificationChannel(/* id = */CHANNEL_ID,
                /* name = */"播放控制",
                NotificationManager.IMPORTANCE_DEFAULT
            );
            channel.setDescription("播放操作：如暂时，下一首等")
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);//锁屏显示通知
            channel.enableVibration(false);
            channel.enableLights(false);
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Shared by the small and big layouts; only the big one (big = true) gets the close button
     * wired. For courseType "8" the title comes from ObserVoiceManage and the previous and next
     * buttons are hidden; otherwise defVisibility stays 0, which equals View.VISIBLE.
     */
    private fun fillRemoteViews(
        remoteViewVoice: RemoteViews?,
        bitmap: Bitmap?,
        big: Boolean
    ) {
        if (bitmap != null) {
            fillPhoto(bitmap, remoteViewVoice);
        } else {
            fillPlaceholderPhoto(remoteViewVoice);
        }
        fillPlayIcon(remoteViewVoice);
        // Used only for the title in the non-"8" case; currentCourseDetail picks the source by
        // courseType.
        val bean = currentCourseDetail()
        //标题
        var title: String = bean?.name.getEmpty()
        //其他隐藏
        var defVisibility = 0
        if (currentPlayBean?.courseType == "8") {//观察作为特殊值
            val beanA = ObserVoiceManage.courseDetail
            title = beanA?.name.getEmpty()
            defVisibility = View.GONE
        }

        fillTitle(remoteViewVoice, title);
        // The second text line is the title of the service's current period and is empty when no
        // service or period exists.
        remoteViewVoice?.setTextViewText(R.id.tv_notify_play_info, currentPeriod()?.title.getEmpty())
        fillPreviousVisibility(remoteViewVoice, defVisibility);
        fillPreviousClick(remoteViewVoice);
        fillPlayClick(remoteViewVoice);
        fillNextVisibility(remoteViewVoice, defVisibility);
        fillNextClick(remoteViewVoice);
        if (big) {
            fillCloseClick(remoteViewVoice);
        }
    }

    private fun fillCloseClick(remoteViewVoice: RemoteViews?) {
        remoteViewVoice?.setOnClickPendingIntent(
            R.id.img_notify_play_close,
            buildBroadcastIntent(VoiceManage.ACTION_HIDE)
        );
    }

    private fun fillNextClick(remoteViewVoice: RemoteViews?) {
        remoteViewVoice?.setOnClickPendingIntent(
            R.id.img_notify_play_next,
            buildBroadcastIntent(VoiceManage.ACTION_NEXT)
        );
    }

    private fun fillNextVisibility(remoteViewVoice: RemoteViews?, defVisibility: Int) {
        remoteViewVoice?.setViewVisibility(R.id.img_notify_play_next, defVisibility);
    }

    private fun fillPlayClick(remoteViewVoice: RemoteViews?) {
        remoteViewVoice?.setOnClickPendingIntent(
            R.id.img_notify_play,
            buildBroadcastIntent(VoiceManage.ACTION_PLAY)
        );
    }

    private fun fillPreviousClick(remoteViewVoice: RemoteViews?) {
        remoteViewVoice?.setOnClickPendingIntent(
            R.id.img_notify_play_back,
            buildBroadcastIntent(VoiceManage.ACTION_PREVIOUS)
        );
    }

    private fun fillPreviousVisibility(remoteViewVoice: RemoteViews?, defVisibility: Int) {
        remoteViewVoice?.setViewVisibility(R.id.img_notify_play_back, defVisibility);
    }

    /**
     * The icon follows isPlaying(), which is true only when the service's playType is 3, so a
     * paused or missing service shows ic_play_pause_notify.
     */
    private fun fillPlayIcon(remoteViewVoice: RemoteViews?) {
        val playing = VoiceManage.isPlaying()
        remoteViewVoice?.setImageViewResource(
            R.id.img_notify_play,
            if (playing) R.mipmap.ic_play_notify else R.mipmap.ic_play_pause_notify
        );
    }

    private fun fillTitle(remoteViewVoice: RemoteViews?, title: String) {
        remoteViewVoice?.setTextViewText(R.id.tv_notify_play_title, title);
    }

    /**
     * fillRemoteViews
     */
    private fun fillPlaceholderPhoto(remoteViewVoice: RemoteViews?) {
        val resId: Int = R.mipmap.ic_placeholder
        remoteViewVoice?.setImageViewResource(R.id.img_notify_play_photo, resId);
    }

    /**
     * fillRemoteViews
     */
    private fun fillPhoto(bitmap: Bitmap, remoteViewVoice: RemoteViews?) {
        remoteViewVoice?.setImageViewBitmap(R.id.img_notify_play_photo, bitmap);
    }


    /**
     * Does nothing while no service is held.
     */
    fun stopVoicePlay(activity: Activity? = null) {
        voiceService?.stopPlay(activity = activity)
    }


    /**
     * Routes a request to the right screen or player. It first derives isVideo from mediaType 1 or
     * 6, and resets the close timer when the course changes. type "1" opens a full screen
     * (PlayCourseActivity for video, CourseDetailActivity otherwise, or the observation route for
     * courseType "8"); type "2" closes an open course screen and uses the bottom player; any other
     * type does nothing. For a different item that switches between video and audio, the float
     * views and the notification image are cleared first, which also releases the service's
     * player.
     */
    private fun toPlayActivity(
        activity: FragmentActivity,
        jsCallPlayBean: JsCallPlayBean?,
        periodBeen: PeriodBean?,
        isSame: Boolean
    ) {
        jsCallPlayBean?.isVideo =
            (periodBeen?.mediaType == 1 || periodBeen?.mediaType == 6)

        // currentPlayBean still holds the previous request here, so this compares old against new
        // courseId.
        if (currentPlayBean?.courseId != jsCallPlayBean?.courseId) {
            setCloseTime(0)
        }

        if (jsCallPlayBean?.type == "1") {
            val intent = Intent()
            //处理intent数据
            var soure = 0
            // For the same item the currently held bean is reused and source 1 is sent; a new item
            // passes the incoming bean with no source extra.
            if (isSame) {
                intent.putExtra("key_default_play", currentPlayBean)
                soure = 1
                intent.putExtra("soure", 1)
            } else {
                intent.putExtra("key_default_play", jsCallPlayBean)
            }

            // Example: the current bean is audio (isVideo false) and a different video period is
            // requested, so the float views are removed and the player is released before
            // PlayCourseActivity opens.
            if (jsCallPlayBean.isVideo) {
                if (!isSame && !currentPlayBean?.isVideo.toBooleanNonNull()) {
                    FloatWindowManager.getInstance().removeAllFloatViews()
                    clearNotifyBitmap()
                }
                intent.setClass(activity, PlayCourseActivity::class.java)
            } else {
                if (!isSame && currentPlayBean?.isVideo.toBooleanNonNull()) {
                    FloatWindowManager.getInstance().removeAllFloatViews()
                    clearNotifyBitmap()
                }
                intent.setClass(activity, CourseDetailActivity::class.java)
            }
            // Observation courses go through ARouterUtil with the source value instead of the
            // intent built above; for a new item the float views are removed first.
            if (jsCallPlayBean.courseType == "8") {//特殊处理观察课程
                if (!isSame) {
                    FloatWindowManager.getInstance().removeAllFloatViews()
                }

                ARouterUtil.openObservationCourse(jsCallPlayBean, soure)
            } else {
                activity.startActivity(intent)
            }
        } else if (jsCallPlayBean?.type == "2") {

            //关闭当前
            AppManager.getTopActivityName()?.let { topName ->
                if (topName.contains("PlayCourseActivity") || topName.contains("CourseDetailActivity")) {
                    AppManager.topActivity()?.finish()
                }
            }

            if (isSame) {
                if (jsCallPlayBean.isVideo) {
                    activity?.let {
                        getFOREGROUND_SERVICE(it) {
                            // The third argument tells openBottomPlay whether a different item
                            // must be loaded, based on whether the player is active on this
                            // periodId.
                            openBottomPlay(
                                jsCallPlayBean,
                                activity as WanActivity<*>,
                                isDifferentPlay(periodId = jsCallPlayBean.periodId)
                            )
                        }
                    }

                } else {
                    //音频
                    if (FloatWindowManager.getInstance().mainPlayer is UVoiceFloatView) {
                        LogUtils.logd("FloatWindowManager  走的是无操作")
                    } else {
                        //更新底部view
                        activity?.let {
                            getFOREGROUND_SERVICE(it) {
                                LogUtils.logd("FloatWindowManager  走的是有操作 isPlayExist=" + isDifferentPlay(periodId = jsCallPlayBean.periodId))
                                openBottomPlay(
                                    jsCallPlayBean,
                                    activity as WanActivity<*>,
                                    isDifferentPlay(periodId = jsCallPlayBean.periodId)
                                )
                            }
                        }
                    }
                }
            } else {//转页
                //关闭上一个

                if (jsCallPlayBean.isVideo) {
                    if (!isSame && !currentPlayBean?.isVideo.toBooleanNonNull()) {
                        FloatWindowManager.getInstance().removeAllFloatViews()
                        clearNotifyBitmap()
                    }
                } else {

                    if (!isSame && currentPlayBean?.isVideo.toBooleanNonNull()) {
                        FloatWindowManager.getInstance().removeAllFloatViews()
                        clearNotifyBitmap()
                    }
                }

                activity?.let {
                    // A new item on the bottom player is opened without the isDifferentPlay flag.
                    getFOREGROUND_SERVICE(it) {
                        openBottomPlay(
                            jsCallPlayBean,
                            activity as WanActivity<*>
                        )
                    }
                }
            }
        }
    }

    fun currentPlayer(): VoicePlayer? {
        return player
    }

    fun prepareAction(): String {
        return PREPARE
    }

    /**
     * 可从服务中获取当前播放的内容
     * @return PeriodBean?
     */
    fun currentPeriod(): PeriodBean? {
        // Reads the service's current period; null while no service is held.
        return voiceService?.currentPeriod
    }

    fun getNotifier(): VideoPlayEventNotifier {
        return notifier
    }

    fun getMode(): Int {
        return mode
    }

    fun getCounter(): Int {
        return counter
    }

    fun getStatusCode(): Int {
        return statusCode
    }

    fun currentService(): VoiceService? {
        return voiceService
    }

    fun reloadService() {
        // Forwards to the service's openMediaPlay; does nothing without a service.
        voiceService?.openMediaPlay()
    }

    fun isUseExo(): Boolean {
        return useExo
    }

    /**
     * 是否播放不同的视频
     * @param periodId 该节id
     * @return true 不同的视频
     */
    fun isDifferentPlay(periodId: Long?): Boolean {
        // True unless the player is active and the id is null or equals the current bean's
        // periodId. Example: while period 5 plays, isDifferentPlay(5) and isDifferentPlay(null)
        // are false and isDifferentPlay(6) is true; when nothing plays, every call returns true.
        return !(isPlayerActive() && (periodId == null || (periodId == currentPlayBean?.periodId)))
    }

    //判断是否在正常播放中
    fun isPlayerActive(): Boolean {
        // Asks the player object directly, unlike isPlaying(), which reads the service's playType.
        return currentPlayer()?.isPlaying().toBooleanNonNull()
    }

    /**
     * Logs on every call and counts only playType 3 as playing; a null service gives false.
     */
    fun isPlaying(): Boolean {
        val playType = VoiceManage.currentService()?.playType
        LogUtils.logd(VoiceManage.logTag + "setOnStateChangedListener isPlaying playType= " + playType + "  " + VoiceManage.currentService() + " ")
        return VoiceManage.currentService()?.playType == 3//  正在播放中
    }

    fun pausePlay() {
        setPause(true)
    }

    /**
     * true pauses and false resumes; both only reach the service when one is held.
     */
    fun setPause(isPause: Boolean) {
        if (isPause) {
            voiceService?.pauseMedia()
        } else {
            // Resuming goes through voiceService.startMedia().
            voiceService?.startMedia()
        }
    }

    /**
     * Posts MSG_OB_PLAY_BY_SELECT with the new period to every observer of the notifier, including
     * whichever course manager startPlay registered.
     */
    fun notifyPeriodChanged(newone: PeriodBean) {
        notifier.sendMessageEvent(
            MessageEvent(
                MessageEvent.MSG_OB_PLAY_BY_SELECT,
                newone
            )
        )
    }

    /**
     * First applies the bean's status (1 pause, 2 resume, 3 stop and return), then resolves the
     * period to play. Two paths skip the network: the same course and period with a periodBean
     * already attached, or isCheckLoad with both periodBean and courseDetailBean present.
     * Otherwise course detail is requested, a period is chosen from its periods and toPlayActivity
     * runs on the main thread.
     */
    fun playCourse(activity: FragmentActivity, jsCallPlayBean: JsCallPlayBean?) {
        //先处理其他播放的信息
        when (jsCallPlayBean?.status) {
            1 -> {//暂停
                setPause(true)
            }
            2 -> {//播放
                setPause(false)
            }
            3 -> {//停止
                stopVoicePlay()
            }
            else -> {}
        }
        if (jsCallPlayBean?.status == 3) {
            return
        }
        // Needs both ids to match and a non-null periodId. Example: current course "12" period 7
        // and request course "12" period 7 gives true; the same course with period 8, or a request
        // with no periodId, gives false.
        val isSame =
            currentPlayBean?.courseId == jsCallPlayBean?.courseId && currentPlayBean?.periodId == jsCallPlayBean?.periodId && jsCallPlayBean?.periodId != null
        if (isSame && jsCallPlayBean?.periodBean != null) {
            //相同节的PeriodBean对象
            toPlayActivity(activity, jsCallPlayBean, jsCallPlayBean?.periodBean, isSame)
        } else {
            if (jsCallPlayBean?.isCheckLoad.toBooleanNonNull() && jsCallPlayBean?.periodBean != null
                && jsCallPlayBean?.courseDetailBean != null
            ) {
                toPlayActivity(activity, jsCallPlayBean, jsCallPlayBean?.periodBean, isSame)
            } else {

                //请求接口获取，PeriodBean数组
                val map = HashMap<String, String>()
                // courseId is always sent when present; packageId and dailyId are left out when
                // they are "0".
                jsCallPlayBean?.courseId?.let {
                    map["courseId"] = it
                }
                jsCallPlayBean?.packageId?.let {
                    if (it != "0") {
                        //非0
                        map["packageId"] = it
                    }
                }
                jsCallPlayBean?.dailyId?.let {
                    if (it != "0") {
                        // 非0
                        map["dailyId"] = it
                    }
                }

                // The loading shown here is dismissed in both the success and the error callbacks
                // below.
                if (activity is WanActivity<*>) {
                    activity.showLoading("");
                }

                //接口请求
                Http.courseService.getCourseDetail(map)
                    .subscribeOn(Schedulers.io()).map {
                        // The body arrives as a raw string and is parsed by hand. "data" becomes a
                        // list when wrapped in brackets, a CourseDetailBean when it parses as one,
                        // or stays the raw string otherwise; a body that is empty or does not
                        // start with "{" yields an empty BaseResult.
                        var pair: Pair<String, BaseResult<Any>>
                        try {
                            val result = BaseResult<Any>()
                            if (it.isNotEmpty() && it.startsWith("{")) {
                                val objA = JSONObject(it)
                                if (objA.has("code")) {
                                    result.code = objA.getString("code")
                                }
                                if (objA.has("message")) {
                                    result.message = objA.getString("message")
                                }
                                if (objA.has("data")) {
                                    val strDatas: String = objA.getString("data")

                                    if (CourseDetailBean::class.java == String::class.java) {
                                        result.data = strDatas
                                    } else {
                                        // An array needs "[" at the start and "]" at the end; an
                                        // empty or unparsable array is stored as an empty list.
                                        if (strDatas.startsWith("[") && strDatas.endsWith("]")) {//数组
                                            val list =
                                                jsonToArrayList(
                                                    strDatas,
                                                    CourseDetailBean::class.java
                                                );
                                            if (list != null && list.isNotEmpty()) {
                                                result.data = list
                                            } else {
                                                result.data = ArrayList<Any>()
                                            }
                                        } else {
                                            val baseData =
                                                strDatas.fromJson(CourseDetailBean::class.java);
                                            if (baseData != null) {
                                                result.data = baseData
                                            } else {
                                                result.data = strDatas
                                            }
                                        }
                                    }
                                }
                            }
                            // first carries the raw body, with null turned into an empty string
                            // through getEmpty; later steps read only second.
                            pair = Pair(it.getEmpty(), result)
                        } catch (e: Error) {
                            LogUtils.loge(e, "请求出错");
                            pair = Pair(it.getEmpty(), BaseResult<Any>())
                        }
                        pair
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { rsp ->
                        var baseView: UpdateView? = null
                        if (baseView == null) {
                            val topActivity = AppManager.topActivity()
                            if (topActivity != null && !topActivity.isFinishing && !topActivity.isDestroyed && topActivity is UpdateView) {
                                baseView = topActivity as UpdateView;
                            }
                        }
                        PresenterUtils.errorHandle(rsp.second, mvpView = baseView);
                    }
                    .map {
                        // Narrows the payload to CourseDetailBean; any list or string payload
                        // leaves data null.
                        val detailResult = BaseResult<CourseDetailBean>()
                        detailResult.code = it.second.code
                        detailResult.message = it.second.message
                        // A list or string payload leaves detailResult.data null, which leads to
                        // lastPeriodBean = null below.
                        if (it.second.data is CourseDetailBean) {
                            detailResult.data = it.second.data as CourseDetailBean
                        }
                        detailResult
                    }.doOnError { e ->
                        PresenterUtils.onError(e);
                    }
                    .subscribe({ result ->
                        //选择第一条合适的视频书籍等播放

                        var lastPeriodBean: PeriodBean? = null
                        val courseDetailBean = result.data
                        val periods = courseDetailBean?.periods
                        if (courseDetailBean != null && periods != null) {
                            //检测赋值
                            lastPeriodBean = periods.firstOrNull {
                                it.periodId == jsCallPlayBean?.periodId
                            }
                        }

                        // Copies businessType only when the bean has none and the response carries
                        // a non-zero value; a response of 0 is not copied.
                        if (jsCallPlayBean?.businessType == null && result.data?.businessType != null && (result.data?.businessType == null || result.data?.businessType != 0)) {//请求业务类型
                            jsCallPlayBean?.businessType = result.data?.businessType
                        }
                        // Example: requested periodId 9 is absent and the periods have mediaType
                        // 3, 2 and 1; the mediaType 2 one is chosen and its id is written back
                        // into the bean. With businessType 36 no fallback runs and the period
                        // stays null.
                        if (lastPeriodBean == null && !(result.data?.businessType == 36)) {
                            if (!result.data?.periods.isNullOrEmpty()) {
                                //找第一个视频或音频
                                lastPeriodBean = result.data?.periods?.firstOrNull {
                                    it.mediaType == 2 || it.mediaType == 1 || it.mediaType == 6
                                }
                                //赋值给当前
                                jsCallPlayBean?.periodId = lastPeriodBean?.periodId
                            }
                        }
                        // A non-empty courseType from the response replaces the bean's, which
                        // decides the "8" routing in toPlayActivity.
                        if (!result.data?.courseType.isNullOrEmpty()) {
                            jsCallPlayBean?.courseType = result.data?.courseType
                        }

                        if (activity is WanActivity<*>) {
                            activity.dismissLoading();
                        }
                        // isSame was computed before the request, so a fallback that changed
                        // periodId does not change this flag.
                        toPlayActivity(activity, jsCallPlayBean, lastPeriodBean, isSame)
                    }, { e ->
                        if (activity is WanActivity<*>) {
                            activity.dismissLoading();
                        }
                        toastException(e)
                    })
            }
        }
    }

    /**
     * Posts MSG_OB_PLAY_TO_NEXT; isNext is true for next and false for previous.
     */
    fun notifyMediaSkip(isNext: Boolean) {
        notifier.sendMessageEvent(
            MessageEvent(
                MessageEvent.MSG_OB_PLAY_TO_NEXT,
                isNext
            )
        )
    }

    fun currentPlayType(): Int? {
        return voiceService?.playType
    }


    /**
     * Also releases the service's player, so this is more than clearing a cached image.
     */
    fun clearNotifyBitmap() {
        notifyBitmap = null
        voiceService?.releasePlayer()
    }

    fun stopPlayer() {
        currentPlayer()?.stop()
    }

    fun seekTo(time: Long) {
        voiceService?.seekTo(time)
    }

    /**
     * Moves from the service's current time by dist, 15000 by default. Example: at 60000 forward
     * gives 75000; at 10000 backward gives -5000, passed to seekTo as is. Nothing happens when
     * there is no service.
     */
    fun seekRelative(moveFont: Boolean, dist: Long = 15000) {
        val timePlay = voiceService?.getCurrentPlayTime()
        val value: Long? =
            if (moveFont) timePlay?.plus(dist) else timePlay?.minus(dist)
        value?.let { seekTo(it) }
    }

    /**
     * Forwards the value to the service through sendMessageNow.
     */
    fun setPlayType(i: Int) {
        voiceService?.sendMessageNow(i)
    }

    fun setNotifyBitmap(bitmap: Bitmap?) {
        notifyBitmap = bitmap;
    }

    fun getNotifyBitmap(): Bitmap? {
        return notifyBitmap
    }

    /**
     * The value is kept here even with no service; a service handed over later does not receive it
     * from this method.
     */
    fun setCloseTime(closeTime: Int) {
        this.closeTime = closeTime
        voiceService?.setCloseTime(closeTime)
    }

    fun getCloseTime(): Int {
        return closeTime
    }

    /**
     * A null observer is ignored.
     */
    fun addObserver(observer: Observer?) {
        observer?.let {
            getNotifier()?.addObserver(observer)
        }
    }

    fun setPendingAction(action: (() -> Unit)?) {
        this.pendingAction = action
    }

    fun getPendingAction(): (() -> Unit)? {
        return pendingAction
    }


    fun attachView(view: ViewGroup) {
        currentPlayer()?.attachView(view)
    }

    fun setCurrentPlayBean(jsCallPlayBean: JsCallPlayBean?) {
        currentPlayBean = jsCallPlayBean
    }

    fun getCurrentPlayBean(): JsCallPlayBean? {
        return currentPlayBean
    }

    fun detachView() {
        currentPlayer()?.detachView()
    }


    fun setLooping(z: Boolean) {
        voiceService?.setLoop(z)
    }

    /**
     * 取消通知
     */
    fun cancelNotification() {
        VoiceManage.setNotifyBitmap(null);
        val notificationManager =
            BaseApplication.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager;
        notificationManager.cancel(102);
    }

    fun setPlayer(player: VoicePlayer?) {
        this.player = player
    }

    /**
     * When no image is cached and the period has a shelfPicture, the image loads asynchronously
     * and the notification is rebuilt once it arrives. The call below still runs at once, showing
     * the placeholder, so the notification can be posted twice. Any exception ends in a toast.
     */
    fun showNotification() {
        try {
            if (notifyBitmap == null) {
                currentPeriod()?.shelfPicture?.let {
                    it.loadImgBitmap(BaseApplication.getApplication().dip(4)) { _, bitmap ->
                        VoiceManage.setNotifyBitmap(bitmap)
                        VoiceManage.startForegroundNotification(
                            VoiceManage.getNotifyBitmap(),
                            voiceService
                        )
                    };
                }
            }


            startForegroundNotification(
                VoiceManage.getNotifyBitmap(), voiceService
            )
        } catch (e: Exception) {
            toastException(e, "不支持消息")
        }
    }


    /**
     * Builds both layouts from the same state, a click intent that opens NotifyClickActivity with
     * the current bean and source 2, and the channel before the builder uses it. With a null
     * service nothing is posted; if startForeground throws, the same notification is posted as a
     * plain one under id 102.
     */
    fun startForegroundNotification(bitmap: Bitmap?, voiceService: Service?) {
        // 初始化RemoteView
        val App = BaseApplication.getApplication()
        val remoteViewSmall =
            RemoteViews(App.getPackageName(), R.layout.notification_small)
        val remoteViewLarge =
            RemoteViews(App.getPackageName(), R.layout.notification_big)


        fillRemoteViews(remoteViewSmall, bitmap, false);
        fillRemoteViews(remoteViewLarge, bitmap, true);

        // 指定启动NotifyClickActivity的PendingIntent
        val mainIntent = Intent(App, NotifyClickActivity::class.java);
        // Needed because the activity is started from a notification, outside any existing task.
        mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        //主要数据
        mainIntent.putExtra("key_default_play", currentPlayBean)
        //来源
        mainIntent.putExtra("soure", 2)

        // Request code 0 with FLAG_UPDATE_CURRENT keeps one click intent whose extras are replaced
        // on every rebuild.
        val pendingIntent: PendingIntent? = PendingIntent.getActivity(
            App, 0,
            mainIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        createNotificationChannel();

        //通知栏
        val notification: Notification =
            NotificationCompat.Builder(App, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setCustomContentView(remoteViewSmall) //小布局的自定义View。主要
                .setCustomBigContentView(remoteViewLarge) //大布局的自定义view
                .setAutoCancel(false)
                .setLocalOnly(true)
                .setOngoing(true) //是否可删除
                .setSound(null) //没有声音提示
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setCategory(NotificationCompat.CATEGORY_TRANSPORT)
                .setContentIntent(pendingIntent) //点击时的操作
                .build();

        //服务前台化
        if (voiceService != null) {
            try {
                voiceService.startForeground(102, notification);
            } catch (e: Exception) {
                //无法启动前台服务时改用普通通知
                toastException(e, "前台服务")
                val managerCompat = NotificationManagerCompat.from(BaseApplication.getApplication())
                managerCompat.notify(102, notification)
            }
        }
    }

    /**
     * Any existing player is released, reset and dropped before a new one is made. With
     * retryCounter 0 the implementation comes from the spf_play_exo preference (false gives
     * PlayAliImpl); a positive retryCounter switches to the other one. Example: preference false
     * gives Ali, retry 1 gives Exo, retry 2 gives Ali again.
     */
    fun createPlayer(retryCounter: Int): VoicePlayer? {
        val currentPlayer = currentPlayer()
        if (currentPlayer != null) {
            currentPlayer.release()
            currentPlayer.clearState()
            currentPlayer.initPlayer()
            setPlayer(null)
        }
        //true使用exo2 false 则使用ali
        val isExo = spf.getBoolean("spf_play_exo", false)
        var player: VoicePlayer?

        //重试时切换播放器
        if (retryCounter > 0) {
            if (useExo) {
                //exo换回ali
                useExo = false
                player = PlayAliImpl()
                setPlayer(player)
            } else {
                //exo
                useExo = true
                player = PlayExoImpl()
                setPlayer(player)
            }
        } else {
            if (isExo) {
                useExo = true
                player = PlayExoImpl()
                setPlayer(player)
            } else {
                useExo = false
                player = PlayAliImpl()
                setPlayer(player)
            }
        }
        LogUtils.logd(VoiceManage.logTag + " createPlayer exo=" + useExo + " " + retryCounter + " isExo=" + isExo);
        return player
    }

    fun removeObserver(observer: Observer?) {
        observer?.let {
            getNotifier()?.deleteObserver(observer)
        }
    }

    /**
     * Keeps the speed in memory for getPlaySpeed and applies it to the service when one is held.
     */
    fun setPlaySpeed(playSpeed: Float) {
        this.playSpeed = playSpeed
        VoiceManage.currentService()?.setSpeed(playSpeed)
    }

    /**
     * Looks up by periodId only; a null bean passes a null id.
     */
    fun findLocalPeriod(periodBean: PeriodBean?): PeriodBean? {
        return LocalCourseStore.findLocalPeriodBean(periodBean?.periodId);
    }

    /**
     * Persists under spf_video_speed with a synchronous commit and applies it to the service;
     * playSpeed stays unchanged, so getPlaySpeed does not report it.
     */
    fun saveVideoSpeed(playSpeed: Float) {
        spf.putFloat("spf_video_speed", playSpeed).commit()
        VoiceManage.currentService()?.setSpeed(playSpeed)
    }

    /**
     * Filters the course's periods into a play list: audio (mediaType 2) by default, video (1 or
     * 6) when the bean is video, and only unlocked, online (status 1), bought-or-free items.
     * mediaType 6 also needs a positive duration, isCheckLoad requires a downloaded file, and
     * courseType "11" keeps only siblings sharing the requested period's parentId. Returns null
     * when there is no detail or period list.
     */
    fun findPlayList(
        detailBean: CourseDetailBean?,
        isCheckLoad: Boolean?,
        jsCallPlayBean: JsCallPlayBean?
    ): List<PeriodBean>? {
        var periodBeenPlay: List<PeriodBean>?
        var currentPeriodBean: PeriodBean? = null
        val sta = detailBean?.periods

        if (detailBean?.courseType.getEmpty() == "11" && detailBean != null && sta != null) {
            currentPeriodBean = sta.firstOrNull {
                it.periodId == jsCallPlayBean?.periodId
            }
        }

        // Also acts as the null check for detailBean.
        if (detailBean is CourseDetailBean && sta != null) {
            periodBeenPlay = sta.filter {
                var isMedia = it.mediaType == 2
                if (jsCallPlayBean?.isVideo.toBooleanNonNull()) {
                    isMedia =
                        (it.mediaType == 1 || it.mediaType == 6)
                }
                val isUnlocked = !(it.locked.toBooleanNonNull())
                val isOnline = it.status.toIntOrZero() == 1
                val isAvailable = if (detailBean.buyed.toBooleanNonNull()) true else it.isFree == 1
                var isList = isMedia && isUnlocked && isOnline && isAvailable

                if (it.mediaType == 6) {
                    isList = isList && it.duration > 0
                }

                //判断是否为本地下载的
                if (isCheckLoad.toBooleanNonNull()) {
                    isList = isList && it.isVideoDownloaded()
                }

                if (currentPeriodBean != null) {
                    isList = isList && it.parentId == currentPeriodBean?.parentId
                }

                LogUtils.logd(
                    "findPlayListisList  " + isList + "=" + isMedia + " " + isUnlocked + " " + isOnline + "  " + isAvailable + "  " + it.title
                )

                return@filter isList
            };

        } else {
            periodBeenPlay = null
        }

        // Numbers the kept items 1 to n in filtered order before sortPeriod runs; the PeriodBean
        // objects are the ones in detailBean.periods, so they are changed in place. Example: three
        // kept items get sizeString "1/3", "2/3" and "3/3".
        var sizeTotalA = periodBeenPlay?.size.toIntOrZero()
        periodBeenPlay?.let { listSure ->
            listSure.forEachIndexed { index, periodBean ->
                periodBean.position = index + 1;
                periodBean.sizeTotal = sizeTotalA
                periodBean.sizeString = "${periodBean.position}/${periodBean.sizeTotal}";
            }
        }
        if (periodBeenPlay?.isNotEmpty().toBooleanNonNull()) {
            periodBeenPlay = sortPeriod(periodBeenPlay!!)
        }
        return periodBeenPlay
    }

    /**
     * Persists under spf_play_speed with a synchronous commit and applies it to the service;
     * playSpeed is not updated here either.
     */
    fun savePlaySpeed(playSpeed: Float) {
        spf.putFloat("spf_play_speed", playSpeed).commit()
        VoiceManage.currentService()?.setSpeed(playSpeed)
    }

    fun setMode(mode: Int) {
        this.mode = mode
    }

    fun setCounter(counter: Int) {
        this.counter = counter
    }

    fun setStatusCode(statusCode: Int) {
        this.statusCode = statusCode
    }

    /**
     * The order matters: the pending action runs first, then the service receives currentPlayBean,
     * and only then is the action cleared. If the action throws, startPlay is not reached and the
     * action stays set.
     */
    fun setVoiceServices(voiceService: VoiceService) {
        this.voiceService = voiceService
        LogUtils.logd(logTag + "setOnStateChangedListener setVoiceServices  playType= " + voiceService.playType + "  ")
        getPendingAction()?.invoke()
        voiceService.startPlay(currentPlayBean)
        setPendingAction(null)
    }

    /**
     * Both course managers are removed first so that only the one matching courseType ("8" for
     * ObserVoiceManage) is registered afterwards. With no service, one is started and the bean is
     * delivered later through setVoiceServices; Android 8 and later can refuse startService from
     * the background, and that failure ends in a toast.
     */
    fun startPlay(jsCallPlayBean: JsCallPlayBean?) {
        currentPlayBean = jsCallPlayBean
        eventPost(600, true)
        getNotifier().deleteObserver(CourseVoiceManage)
        getNotifier().deleteObserver(ObserVoiceManage)
        if (jsCallPlayBean?.courseType == "8") {
            getNotifier().addObserver(ObserVoiceManage)
        } else {
            getNotifier().addObserver(CourseVoiceManage)
        }
        val service = voiceService
        if (service == null) {
            try {
                val intent = Intent()
                intent.setClass(BaseApplication.getApplication(), VoiceService::class.java)
                BaseApplication.getApplication().startService(intent)
            } catch (e: Exception) {
                toastException(e, "在后台打开了服务")
            }
        } else {
            setVoiceServices(service)
        }
    }

    /**
     * Duration from the service's player; null without a service or player.
     */
    fun totalPlayTime(): Long? {
        return voiceService?.player?.duration
    }

    /**
     * stopForeground(true) also removes the notification; after this, forwarding calls do nothing
     * until setVoiceServices is called again.
     */
    fun stopService() {
        try {
            voiceService?.stopForeground(true)
            voiceService?.stopSelf()
            voiceService = null
        } catch (e: Exception) {
            toastException(e, "停止服务")
        }
    }

    /**
     * courseType "8" reads from ObserVoiceManage, every other type from CourseVoiceManage.
     */
    fun currentCourseDetail(): CourseDetailBean? {
        if (currentPlayBean?.courseType == "8") {
            return ObserVoiceManage.currentCourseDetail()
        }
        return CourseVoiceManage.getCourseDetail()
    }

    /**
     * Always reads CourseVoiceManage, whatever the current courseType.
     */
    fun currentPlayList(): List<PeriodBean>? {
        return CourseVoiceManage.periodBeanList
    }


    fun getPlaySpeed(): Float {
        return playSpeed
    }
}
