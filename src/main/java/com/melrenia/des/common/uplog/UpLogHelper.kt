/*
 * Builds a PostLogBean for each call, stores it in the ObjectBox box from BoxManager, then picks
 * one of two upload triggers from the stored count. uploadTimeLog reads the whole box, posts it as
 * one JSON string to the endpoint chosen by ARouterUtil.getAppType(), and removes only what it
 * posted once the server answers. Two flags are shared across calls: isOpenCheck stops later
 * events from re-arming the alarm, and isUploading stops count-triggered posts from starting while
 * one is running. The many short wrappers only fix a page, key or default and end in upLog, or in
 * appLog, which packs its text into the property bean.
 */
package com.melrenia.des.common.uplog

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.http.HttpBase
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.toJson
import io.reactivex.schedulers.Schedulers
import app.box.BoxManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Analytics. Each event becomes a PostLogBean in the ObjectBox store; at 20 stored logs they are
 * posted to the app type's appLog endpoint, and fewer are posted by the UpLogReceiver alarm five
 * minutes after the first one. App logs (a message and a code) are events with their message and
 * code in the property.
 */
object UpLogHelper {
    /**
     * Upload threshold. Once the stored count reaches it, every further event retries the upload
     * until the box is emptied below it.
     */
    private const val MAX_COUNT = 20
    /**
     * Five minutes in milliseconds (300000), added to elapsedRealtime when the alarm is armed.
     */
    private const val CHECK_DELAY = 5 * 60 * 1000L

    /**
     * Lazy, so the Retrofit service is created on the first upload, not when the object loads.
     */
    private val api: AppLogApi by lazy { HttpBase.retrofit.create(AppLogApi::class.java) }

    /**
     * Set only by setOpenCheckPendingIntent. While true, upLog arms no new alarm, so a burst of
     * events under the threshold shares one pending alarm.
     */
    private var isOpenCheck = false

    /**
     * Volatile because the subscribe callbacks in uploadTimeLog clear it on the thread that
     * delivers the result, while upLog reads it on the caller's thread.
     */
    @Volatile
    private var isUploading = false

    // ---- events: a key, a name, the page they happened on and their properties

    fun upLog(eventKey: String?, eventName: String?, page: String?, property: UpPropertyBean? = null) {
        // No id is set, so ObjectBox assigns a new one on put (see PostLogBeanCursor.put writing
        // boxId back).
        val bean = PostLogBean()
        bean.eventKey = eventKey
        bean.eventName = eventName
        // A null page is stored as "index", the same default the shorter overloads pass.
        bean.page = page ?: "index"
        // A missing property is still serialized as an empty UpPropertyBean, so the stored
        // property is never null from this path.
        bean.property = (property ?: UpPropertyBean()).toJson()
        bean.time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(bean.timeLong ?: 0L))
        // Without a box the event is dropped and no upload or alarm is touched.
        val box = BoxManager.getPostLogBox() ?: return
        box.put(bean)
        // Example: 19 stored, this put makes 20, so a post starts unless one is running. With 5
        // stored and no alarm armed, the alarm is armed instead. Once the count is 20 or more, no
        // alarm is armed, even while an upload runs.
        if (box.count() >= MAX_COUNT) { if (!isUploading) uploadTimeLog("满20个提交") }
        else if (!isOpenCheck) setOpenCheckPendingIntent(true)
    }

    /**
     * Page defaults to "index". This is the target of most wrappers below.
     */
    fun upLog(eventKey: String?, eventName: String?, property: UpPropertyBean? = null) =
        upLog(eventKey, eventName, "index", property)

    /** Stores the event and posts the stored logs at once; callback tells whether the post went through. */
    fun upLog(eventKey: String?, eventName: String?, page: String?, property: UpPropertyBean?, callback: (Boolean) -> Unit) {
        // The event is stored first, so it is part of the batch that the next line posts.
        upLog(eventKey, eventName, page, property)
        // Posts whatever is stored, whatever the count, and does not consult isUploading. The
        // callback receives uploadTimeLog's result.
        uploadTimeLog("立即提交", callback)
    }

    fun upLogWithDefaults(eventKey: String?, eventName: String?, page: String?, property: UpPropertyBean? = null) =
        upLog(eventKey, eventName, page, property)

    /**
     * The wrappers from here on add no logic of their own. Each fixes a page, a key/name pair or
     * omitted defaults and forwards to one of the upLog overloads.
     */
    fun upLogDefault(eventKey: String?, eventName: String?) = upLog(eventKey, eventName)
    fun upEvent(eventKey: String?, eventName: String?, property: UpPropertyBean? = null) = upLog(eventKey, eventName, property)
    fun upEvent(eventKey: String?, eventName: String?, page: String?, property: UpPropertyBean?) =
        upLog(eventKey, eventName, page, property)

    fun upEventWithCallback(eventKey: String?, eventName: String?, page: String?, property: UpPropertyBean?) =
        upLog(eventKey, eventName, page, property)

    fun upPageEvent(eventKey: String?, eventName: String?, property: UpPropertyBean? = null) = upLog(eventKey, eventName, property)
    fun onPageEvent(eventName: String?, page: String?, property: UpPropertyBean? = null) = upLog(page, eventName, page, property)
    fun onEvent(eventKey: String?, eventName: String?, property: UpPropertyBean? = null) = upLog(eventKey, eventName, property)
    fun logEvent(eventKey: String?, eventName: String?, property: UpPropertyBean? = null) = upLog(eventKey, eventName, property)
    fun logEventSimple(eventKey: String?, eventName: String?) = upLog(eventKey, eventName)
    fun trackEvent(eventKey: String?, eventName: String?, property: UpPropertyBean? = null) = upLog(eventKey, eventName, property)
    fun reportEvent(eventKey: String?, eventName: String?, property: UpPropertyBean? = null) = upLog(eventKey, eventName, property)
    fun logModuleEvent(eventKey: String?, eventName: String?, page: String?) = upLog(eventKey, eventName, page)
    fun logClick(eventKey: String?, eventName: String?, property: UpPropertyBean? = null) = upLog(eventKey, eventName, property)
    fun saveLogRecordWithDefaults(eventKey: String?, eventName: String?) = upLog(eventKey, eventName)
    /**
     * The key and name are fixed. Only the property varies per call.
     */
    fun logFlowClick(property: UpPropertyBean?) = upLog("pageindex_flow_click", "信息流_点击", property)
    fun trackProperty(property: UpPropertyBean?) = upLog("pageindex_flow_show", "信息流_展示", property)

    fun logWithPage(eventKey: String?, eventName: String?, page: String?, property: UpPropertyBean? = null) =
        upLog(eventKey, eventName, page, property)

    fun logWithPageWithDefaults(eventKey: String?, eventName: String?) = upLog(eventKey, eventName)

    fun logIndex(eventKey: String?, eventName: String?, property: UpPropertyBean? = null) = upLog(eventKey, eventName, property)
    fun logIndexUpLog(eventKey: String?, eventName: String?, property: UpPropertyBean? = null) = upLog(eventKey, eventName, property)
    fun logIndexWithDefaults(eventKey: String?, eventName: String?) = upLog(eventKey, eventName)
    /**
     * Page fixed to "mineindex". The page-specific helpers below follow the same shape with their
     * own page strings.
     */
    fun logMineIndex(eventKey: String?, eventName: String?, property: UpPropertyBean? = null) =
        upLog(eventKey, eventName, "mineindex", property)

    fun logMineIndexWithDefaults(eventKey: String?, eventName: String?) = logMineIndex(eventKey, eventName)
    fun logPlaygroundIndex(eventKey: String?, eventName: String?, property: UpPropertyBean? = null) =
        upLog(eventKey, eventName, "playground", property)

    fun logDpTrainPlay(eventKey: String?, eventName: String?, property: UpPropertyBean? = null) =
        upLog(eventKey, eventName, "dptrain", property)

    fun logAppPlayerIndex(eventKey: String?, eventName: String?, property: UpPropertyBean? = null) =
        upLog(eventKey, eventName, "appplayer", property)

    fun logTree(eventKey: String?, eventName: String?, property: UpPropertyBean? = null) =
        upLog(eventKey, eventName, "treehole", property)

    fun logLoginIndex(eventKey: String?, eventName: String?, property: UpPropertyBean? = null) =
        upLog(eventKey, eventName, "loginindex", property)

    fun logLoginIndexUpLog(eventKey: String?, eventName: String?) = logLoginIndex(eventKey, eventName)
    fun logLoginIndexUpLogWithDefaults(eventKey: String?, eventName: String?) = logLoginIndex(eventKey, eventName)
    fun logLoginIndexWithDefaults(eventKey: String?, eventName: String?) = logLoginIndex(eventKey, eventName)
    fun logChatIndex(eventKey: String?, eventName: String?, property: UpPropertyBean? = null) =
        upLog(eventKey, eventName, "chatindex", property)

    fun logChatIndexUpLog(eventKey: String?, eventName: String?, property: UpPropertyBean? = null) =
        logChatIndex(eventKey, eventName, property)

    fun logChatIndexUpLogWithDefaults(eventKey: String?, eventName: String?) = logChatIndex(eventKey, eventName)
    fun logChatIndexWithDefaults(eventKey: String?, eventName: String?) = logChatIndex(eventKey, eventName)
    fun logLiveRoom(eventKey: String?, eventName: String?, property: UpPropertyBean? = null) =
        upLog(eventKey, eventName, "liveroom", property)

    fun logLiveRoomUpLog(eventKey: String?, eventName: String?, property: UpPropertyBean? = null) =
        logLiveRoom(eventKey, eventName, property)

    fun logLiveRoomUpLogWithDefaults(eventKey: String?, eventName: String?) = logLiveRoom(eventKey, eventName)
    fun logQnaIndex(eventKey: String?, eventName: String?, property: UpPropertyBean? = null) =
        upLog(eventKey, eventName, "qnaindex", property)

    fun logQnaIndexWithDefaults(eventKey: String?, eventName: String?) = logQnaIndex(eventKey, eventName)
    fun upLogQnaIndex(eventKey: String?, eventName: String?, property: UpPropertyBean? = null) =
        logQnaIndex(eventKey, eventName, property)

    fun logDiaryIndex(eventKey: String?, eventName: String?, property: UpPropertyBean? = null) =
        upLog(eventKey, eventName, "diary", property)

    fun logMigrateWithDefaults(eventKey: String?, eventName: String?) = upLog(eventKey, eventName, "migrate")
    fun logReviewIndex(eventKey: String?, eventName: String?) = upLog(eventKey, eventName, "review")
    fun logVideoDetail(eventKey: String?, eventName: String?, property: UpPropertyBean? = null) =
        upLog(eventKey, eventName, "videodetail", property)

    fun logVideoDetailWithDefaults(eventKey: String?, eventName: String?) = logVideoDetail(eventKey, eventName)
    fun logAppSetting(eventKey: String?, eventName: String?, property: UpPropertyBean? = null) =
        upLog(eventKey, eventName, "settingindex", property)

    fun logAppSettingWithBean(eventKey: String?, eventName: String?, property: UpPropertyBean?) =
        logAppSetting(eventKey, eventName, property)

    fun logAppSettingWithDefaults(eventKey: String?, eventName: String?) = logAppSetting(eventKey, eventName)
    fun logSearch(eventId: String?, analysisName: String?, upPoint: UpPropertyBean? = null) =
        upLog(eventId, analysisName, "search", upPoint)

    // ---- app logs: a message, its code and more detail

    fun appLog(appMsg: String?, appCode: String? = null, moreMsg: String? = null, property: UpPropertyBean? = null) {
        // A passed-in property is modified in place: its appMsg, appCode and moreMsg are
        // overwritten, so the caller's bean changes too.
        val bean = property ?: UpPropertyBean()
        bean.appMsg = appMsg
        bean.appCode = appCode
        bean.moreMsg = moreMsg
        // Every app log shares key and page "app_log". The event name is the message itself, and
        // the code and detail travel only inside the property JSON.
        upLog("app_log", appMsg, "app_log", bean)
    }

    fun appLogWithDefaults(appMsg: String?, appCode: String?, moreMsg: String? = null, property: UpPropertyBean? = null) =
        appLog(appMsg, appCode, moreMsg, property)

    fun appLogMqtt(appMsg: String?, appCode: String?, moreMsg: String? = null) = appLog(appMsg, appCode, moreMsg)
    fun appLogMqttWithDefaults(appMsg: String?, appCode: String?, moreMsg: String? = null, callback: ((Boolean) -> Unit)? = null) {
        appLog(appMsg, appCode, moreMsg)
        // The callback always gets true right after the log is stored locally. It does not wait
        // for or reflect any upload.
        callback?.invoke(true)
    }

    fun upload(appMsg: String?, appCode: String?) = appLog(appMsg, appCode)
    fun uploadInfo(appMsg: String?, appCode: String?, moreMsg: String? = null) = appLog(appMsg, appCode, moreMsg)
    fun logError(appMsg: String?, appCode: String?, moreMsg: String? = null) = appLog(appMsg, appCode, moreMsg)
    fun upError(appMsg: String?, appCode: String?) = appLog(appMsg, appCode)
    fun upMqttLog(appMsg: String?, appCode: String?) = appLog(appMsg, appCode)
    fun upMsg(appMsg: String?) = appLog(appMsg)
    fun upLogError(appMsg: String?, appCode: String?, moreMsg: String?, callback: ((Boolean) -> Unit)? = null) {
        appLog(appMsg, appCode, moreMsg)
        // Same as appLogMqttWithDefaults: true is reported once stored, with no upload done here.
        callback?.invoke(true)
    }

    /**
     * Title becomes the message, code the code, and content the moreMsg detail.
     */
    fun reportLeakHot(title: String?, code: String?, content: String?) = appLog(title, code, content)

    // ---- upload

    /** Posts every stored log now; the posted ones leave the store once the server took them. */
    fun uploadTimeLog(reason: String?, onResult: ((Boolean) -> Unit)? = null) {
        // Shared by the count trigger, the immediate upLog overload and, through UpLogReceiver,
        // the alarm.
        val box = BoxManager.getPostLogBox()
        val logs = box?.all
        // With no box or an empty box, the result is false and no request is made.
        if (box == null || logs.isNullOrEmpty()) {
            onResult?.invoke(false)
            return
        }
        LogUtils.logd("timeLog upload ${logs.size} $reason")
        // The whole batch is one form value: a JSON array string under "logs".
        val params = hashMapOf("logs" to logs.toJson())
        // Endpoint per app type. Types 2, 3, 4 and 5 have their own calls, and any other value
        // uses postFunAppLog.
        val call = when (ARouterUtil.getAppType()) {
            2 -> api.postZixunAppLog(params)
            3 -> api.postMeditationAppLog(params)
            4, 5 -> api.postTalkingAppLog(params)
            else -> api.postFunAppLog(params)
        }
        // Set before subscribing, so an upLog arriving while the request is in flight skips its
        // own count-triggered post.
        isUploading = true
        // There is no observeOn, so both callbacks, including onResult, run on the thread that
        // delivers the result rather than the caller's.
        call.subscribeOn(Schedulers.io())
            .subscribe({ box.remove(logs); isUploading = false; onResult?.invoke(true) }, {
                // On failure nothing is removed, so the same logs go out again on the next
                // trigger.
                isUploading = false
                LogUtils.loge(it, "timeLog upload")
                onResult?.invoke(false)
            })
    }

    /** Sets (open) or clears the alarm that posts the stored logs five minutes later. */
    fun setOpenCheckPendingIntent(open: Boolean) {
        // The flag is recorded before the AlarmManager lookup, so it changes even if that lookup
        // returns early.
        isOpenCheck = open
        val context = BaseApplication.getApplication()
        val alarm = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager ?: return
        // A fixed request code and the same explicit intent make the cancel branch match the alarm
        // set earlier. FLAG_IMMUTABLE is needed for PendingIntents on recent Android versions.
        val intent = PendingIntent.getBroadcast(
            context, 0, Intent(context, UpLogReceiver::class.java), PendingIntent.FLAG_IMMUTABLE
        )
        // ELAPSED_REALTIME does not wake the device, and set() may be delivered late, so the five
        // minutes are a lower bound.
        if (open) alarm.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + CHECK_DELAY, intent)
        else alarm.cancel(intent)
    }
}
