/*
 * Holds the app's shared HTTP service objects and helper calls that load MQTT settings and start
 * the MQTT client, report activation and registration conversions, and read the server time. The
 * service objects are built once from HttpBase.retrofit and reused, but createUserApi builds a new
 * one on every read. initMqtt fetches the settings, picks which answer to use, and hands it to the
 * MQTT provider. On a network error it waits five seconds and runs itself again. postBaiduAction
 * uses dataType and a stored flag to decide whether to send conversion reports, and
 * fetchServerTime falls back to the device clock when the server gives no time.
 */
@file:JvmName("HttpUtilKt")

package com.melrenia.des.common.http

import com.baidu.mobads.action.BaiduAction
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.Constants
import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.arouter.MqttServiceProvider
import com.melrenia.des.common.download.MeditationApi
import com.melrenia.des.common.download.PracticeVideoApi
import com.melrenia.des.common.model.ImConfigBean
import com.melrenia.des.common.model.MqttConfigBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.MqttTime
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.getSpf
import com.melrenia.des.utils.toLongOrZero
import com.melrenia.des.utils.toJson
import com.melrenia.des.utils.toastException
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.isWZH
import com.melrenia.des.utils.isProfess
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * Created on first access and reused afterwards, like the lazy services below; Kotlin's default
 * lazy mode synchronizes that first access across threads.
 */
val meditationService: MeditationApi by lazy { HttpBase.retrofit.create(MeditationApi::class.java) }
val practiceVideoService: PracticeVideoApi by lazy { HttpBase.retrofit.create(PracticeVideoApi::class.java) }
val userService: ApiService by lazy { HttpBase.retrofit.create(ApiService::class.java) }
/**
 * The router result may be null, and lazy caches that null too, so later calls also see no
 * provider.
 */
val mqttService: MqttServiceProvider? by lazy { ARouterUtil.getMqttServiceProvider() }
val mqtt_jCommonService: ZixunApi by lazy { HttpBase.retrofit.create(ZixunApi::class.java) }

/**
 * Runs only when no live session is started, no upload is running, and a cached user has a
 * non-empty userKey; otherwise it returns without calling onSuccess. onSuccess gets true when the
 * server sends a config with a clientId and false for any other answer. Network errors never reach
 * onSuccess and lead only to the timed retry.
 */
fun initMqtt(isToRefresh: Boolean = false, onSuccess: ((Boolean) -> Unit)? = null) {
    LogUtils.logd("MqttConnect initMqtt 强制刷新mqtt")
    if (!ARouterUtil.getLiveProvider()?.isLiveStarted().toBooleanNonNull() &&
            !ARouterUtil.getWzhProvider()?.isUploading().toBooleanNonNull()) {
        UserInfoCache.getCachedUser()?.let {
            var userKey = it.userKey
            val mobile = it.mobile
            val email = it.email
            // A missing or empty key stops here, before any request is made.
            if (userKey.isNullOrEmpty()) {
                return
            }
            LogUtils.logd("initMqtt 由接口初始化mqtt")
            val params = hashMapOf("mqttClientType" to Constants.platformCode())
            // In these two modes two config requests are combined. Other modes make one request,
            // and the MQTT config sits under its mqttInfo field.
            if (isWZH() || isProfess()) {
                if (mqttService == null) {
                    return
                }
                // zip emits only after both sources have answered; an error from either one fails
                // the whole chain and goes to the retry handler.
                Observable.zip(
                    mqttService?.getVersionInfo(params)?.let { PresenterUtils.asyncError<MqttConfigBean>(it) },
                    mqttService?.getTopicList(params)?.let { PresenterUtils.asyncError<MqttConfigBean>(it) },
                    BiFunction<BaseResult<MqttConfigBean>, BaseResult<MqttConfigBean>, BaseResult<MqttConfigBean>> { pdconfig, courseconfig ->
                        val c = courseconfig.code == "1"
                        // The getTopicList result wins when its code is "1", and it takes the
                        // groupSubTopics from the getVersionInfo result if that list is non-empty.
                        // Otherwise the getVersionInfo result is used if its code is "1". If
                        // neither code is "1", the getTopicList result is passed on, so its code
                        // drives the failure branch. For example, codes ("1","0") give the
                        // getVersionInfo result, and ("0","0") give the getTopicList result.
                        return@BiFunction if (c) {
                            if (!pdconfig.data?.groupSubTopics.isNullOrEmpty()) {
                                courseconfig.data?.groupSubTopics = pdconfig.data?.groupSubTopics
                            }
                            LogUtils.logd("initMqtt 由咨询的config初始化  群聊的roomSubTopics=${courseconfig.data?.groupSubTopics}")
                            courseconfig
                        } else {
                            if (pdconfig.code == "1") {
                                LogUtils.logd("initMqtt 由刻意练习的config初始化  群聊的roomSubTopics=${pdconfig.data?.groupSubTopics}")
                                pdconfig
                            } else {
                                courseconfig
                            }
                        }
                    }
                )
                        ?.observeOn(AndroidSchedulers.mainThread())
                        ?.subscribe({ result ->
                            UpLogHelper.appLogMqtt("buildClient getconfig  结果=${result?.toJson()}", "20029")
                            // Success needs both code "1" and a non-empty clientId. userKey is
                            // written onto the same data object only after the provider's initMqtt
                            // has been called with it.
                            if (result.code == "1" && !result.data?.clientId.isNullOrEmpty()) {
                                onSuccess?.invoke(true)
                                ARouterUtil.getMqttProvider()?.initMqtt(result.data!!)
                                result.data?.userKey = userKey
                            } else {
                                // Only in isWZH mode does a failed answer switch MqttTime's
                                // receivers: code "2026" registers them, and any other code
                                // unregisters them.
                                if (isWZH()) {
                                    if (result.code == "2026") {
                                        MqttTime.registerReceivers()
                                    } else {
                                        MqttTime.unregisterReceivers()
                                    }
                                }
                                onSuccess?.invoke(false)
                            }
                        }, { t ->
                            toastException(t)
                            // Waits 5 × 1000 ms and then calls initMqtt again on the main thread
                            // with the same arguments, so the retry repeats for as long as errors
                            // keep occurring. The timer's own error handler is empty.
                            Observable.timer(5L * 1000, TimeUnit.MILLISECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe({
                                        initMqtt(isToRefresh, onSuccess)
                                    }) { }
                        })
            } else {
                mqttService?.getTopicList(params)
                        ?.let { PresenterUtils.asyncError<ImConfigBean>(it) }
                        ?.subscribe({ result ->
                            UpLogHelper.appLogMqtt("buildClient getconfig  结果=${result?.toJson()}", "20029")
                            // Same success rule as the zip path, but the clientId is read from
                            // data.mqttInfo and the provider receives mqttInfo itself.
                            if (result.code == "1" && !result.data?.mqttInfo?.clientId.isNullOrEmpty()) {
                                onSuccess?.invoke(true)
                                ARouterUtil.getMqttProvider()?.initMqtt(result.data!!.mqttInfo!!)
                                result.data?.mqttInfo?.userKey = userKey
                            } else {
                                if (isWZH()) {
                                    if (result.code == "2026") {
                                        MqttTime.registerReceivers()
                                    } else {
                                        MqttTime.unregisterReceivers()
                                    }
                                }
                                onSuccess?.invoke(false)
                            }
                        }, { t ->
                            toastException(t)
                            Observable.timer(5L * 1000, TimeUnit.MILLISECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe({
                                        initMqtt(isToRefresh, onSuccess)
                                    }) {

                                    }
                        })
            }
        }
    }
}

/**
 * Sends a conversion report. dataType "2" logs a register action and always reports. "1" reports
 * only when the stored spf_active flag is true and adds an APP_ACTIVATION event. Any other value
 * always reports.
 */
fun postBaiduAction(dataType: String) {
    // An empty oaid skips setOaid and the oaid-based report below.
    val oaid = getSpf().getString("spf_safe_oaid_Only", "")
    val params1 = HashMap<String, String>()
    val active: Boolean
    when (dataType) {
        "2" -> {
            logBaiduAction("register", 1, "REGISTER")
            active = true
        }
        "1" -> {
            active = getSpf().getBoolean("spf_active", false)
            if (active) {
                // The flag is cleared right after it is read true, so a later "1" call sees false
                // and reports nothing until the flag is set again.
                getSpf().putBoolean("spf_active", false).commit()
            }
            if (!oaid.isNullOrEmpty()) {
                BaiduAction.setOaid(oaid)
            }
            LogUtils.logd("baidu_action oaid 已获取，激活APP")
            params1["event"] = "APP_ACTIVATION"
        }
        else -> active = true
    }
    LogUtils.logd("baidu_action dataType=$dataType  active=$active")
    // The first endpoint is called only when an oaid is stored. The second is called only when
    // params1 holds an event, which happens only for dataType "1".
    if (active) {
        val params = HashMap<String, String>()
        params["dataType"] = dataType
        params["pkg"] = BaseApplication.getApplication().packageName
        if (!oaid.isNullOrEmpty()) {
            params["ouId"] = oaid
            // Request errors are replaced by an empty item before the scheduling operators, so the
            // request itself does not reach the toast handler. The call runs on the io scheduler
            // and is observed on the main thread.
            userService
                    .send2OppoConvertData(params)
                    ?.onErrorReturnItem("")
                    ?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe({ }, { toastException(it) })
        }
        if (params1.isNotEmpty()) {
            userService.send360ConvertData(params1)
                    ?.let { PresenterUtils.asyncError<String>(it) }
                    ?.subscribe({ }, { toastException(it) })
        }
    }
}



/**
 * Wraps a single key/value pair in a JSON object and logs it under the given action name.
 */
fun logBaiduAction(key: String, value: Any, action: String) {
    val property = JSONObject()
    property.put(key, value)
    BaiduAction.logAction(action, property)
}


/**
 * Calls onSuccess with the server's time when data is non-empty; an empty data value or a failed
 * stream gives the device clock instead.
 */
fun fetchServerTime(onSuccess: ((time: Long) -> Unit)?)
{
    PresenterUtils.asyncError<String>(userService.getCurrentTime(HashMap()).onErrorReturnItem(""))
            .subscribe({
                if(it.data.isNullOrEmpty())
                {
                    onSuccess?.invoke(System.currentTimeMillis())
                }else{
                    // A non-empty value goes through toLongOrZero and does not fall back to the
                    // device clock.
                    onSuccess?.invoke(it.data.toLongOrZero())
                }

            },{
                onSuccess?.invoke(System.currentTimeMillis())
            })
}

// one of the requests, picked at random
fun fetchMergedData(hashMap: HashMap<String, String>): Observable<String> =
        listOf(
                userService.getUserInfo(hashMap),
                userService.getMeditationUserInfo(hashMap),
                userService.getFunUserInfo(hashMap),
                userService.getQaUserInfo(hashMap),
                userService.getActivityUserInfo(hashMap),
                userService.getTalkingUserInfo(hashMap)
        ).shuffled().first()


// one of the requests, picked at random
fun getAllData(): Observable<String> =
        listOf(
                userService.getFunChannelInfo(HashMap<String, Any>()),
                userService.getTalkingChannelInfo(HashMap()),
                userService.getArticleChannelInfo(HashMap()),
                userService.getActivityChannelInfo(HashMap()),
                userService.getMeditationChannelInfo(HashMap()),
                userService.getQaChannelInfo(HashMap()),

                ).shuffled().first()



/**
 * Because this is a getter, every read calls HttpBase.createRetrofit() and creates a new service,
 * unlike the cached userService.
 */
val createUserApi: ApiService get() = HttpBase.createRetrofit().create(ApiService::class.java)
