/*
 * Sends call-session reports, recording switches and chat messages through the mqttService
 * endpoints, and turns each text response into a BaseResult that is handled on the main thread.
 * Every method takes the same path: it fills a HashMap of string form fields from a LiveConfigBean
 * or an OrderInfoBean, posts it on the io scheduler, parses the JSON body into code, message and
 * data, and then branches on whether the code equals "1". The UI flags in each method are fixed
 * locals, so with the values set here only the pull-refresh indicator is shown and hidden around a
 * request. Each subscription is handed to addDisposable. sentMsg also posts the message locally
 * before sending it, then posts an update once the outcome is known; both events share one
 * MsgInfoBean.
 */
package com.brivonia.wzhxl.module_chat.rtc

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import app.update.UpdateView
import com.brivonia.wzhxl.module_chat.chat.model.NotifyMsgBean
import com.brivonia.wzhxl.module_chat.util.buildMsgInfo
import com.brivonia.wzhxl.module_chat.util.fillConversationParams
import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.http.mqttService
import com.melrenia.des.common.model.LiveConfigBean
import com.melrenia.des.common.model.MsgInfoBean
import com.melrenia.des.common.model.OrderInfoBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.eventPostChatSENT
import com.melrenia.des.utils.eventPostChatSENTUpdate
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.currentTeacherForTalk
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.jsonToArrayList
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toJson
import com.melrenia.des.utils.toNumber
import com.melrenia.des.utils.toastException
import org.json.JSONObject

/**
 * Open so that screen presenters can extend it. Each method stands alone, and nothing is kept
 * between calls except the disposables passed to addDisposable.
 */
open class PresenterMqtt<T : UpdateView>(view: T?) : WanPresenter<T>(view) {

    /**
     * Reports the start or end of a live session for an order. When isStart is true, only the
     * identifying fields and infoType "1" are sent. Otherwise the three rating counts, their sum
     * and infoType "0" are sent. A null liveConfigBean still sends a request, with every field
     * passed through getEmpty.
     */
    fun postRTCInfo(liveConfigBean: LiveConfigBean?, isStart: Boolean = false) {
        val map = HashMap<String, String>()
        map.put("orderNo", liveConfigBean?.orderNo.getEmpty())
        map.put("liveType", liveConfigBean?.liveType.getEmpty())
        map.put("liveFactoryType", liveConfigBean?.liveFactoryType.getEmpty())
        // The config's toClientType is sent under the key mqttClientType.
        map.put("mqttClientType", liveConfigBean?.toClientType.getEmpty())
        map.put("businessType", liveConfigBean?.businessType.toNumber(8).toString())
        if (isStart) {
            map.put("infoType", "1")//1 开始  0结束
        } else {
            // For example, goodTimes "3", badTimes "1" and generalTimes "2" give totalTimes "6".
            // The individual counts are sent as their original strings.
            val totalTimes =
                liveConfigBean?.goodTimes.toIntOrZero() + liveConfigBean?.badTimes.toIntOrZero() + liveConfigBean?.generalTimes.toIntOrZero()
            map.put("goodTimes", liveConfigBean?.goodTimes.getEmpty())
            map.put("badTimes", liveConfigBean?.badTimes.getEmpty())
            map.put("generalTimes", liveConfigBean?.generalTimes.getEmpty())
            map.put("totalTimes", totalTimes.toString())
            map.put("infoType", "0")//1 开始  0结束
        }
        // These flags select how PresenterUtils behaves. They are constants here, so the
        // loading-dialog branches are never taken and only the pull-refresh indicator changes.
        val mvpView = this.mvpView
        val isShowState = false
        val isOnlyLoading = false
        val isToast = true
        val isHasNet = false
        val action: (String?) -> Unit = {}
        // If mqttService is null, the whole chain is skipped and no disposable is added.
        mqttService?.postRTCInfo(map)
            ?.subscribeOn(Schedulers.io())
            ?.map {
                // Only a body that is non-empty and begins with "{" is parsed. Any other body
                // yields a BaseResult whose code is left at its default.
                val value = try {
                    val result = BaseResult<Any>()
                    if (it.isNotEmpty() && it.startsWith("{")) {
                        val obj = JSONObject(it)
                        if (obj.has("code")) {
                            result.code = obj.getString("code")
                        }
                        if (obj.has("message")) {
                            result.message = obj.getString("message")
                        }
                        // The data field is read with getString, so an object or array value
                        // arrives as its JSON text.
                        if (obj.has("data")) {
                            val dataString = obj.getString("data")
                            if (String::class.java == String::class.java
                            ) {
                                result.data = dataString
                            } else if (dataString.startsWith("[") && dataString.endsWith("]")) {
                                val list =
                                    jsonToArrayList(dataString, String::class.java)
                                if (list.isNullOrEmpty()
                                ) {
                                    result.data = ArrayList<Any>()
                                } else {
                                    result.data = list
                                }
                            } else {
                                val data = dataString.fromJson(String::class.java)
                                if (data != null
                                ) {
                                    result.data = data
                                } else {
                                    result.data = dataString
                                }
                            }
                        }

                    }
                    result
                } catch (e: Error) {
                    LogUtils.loge(e, "请求出错")
                    BaseResult<Any>()
                }
                // The raw body is kept in the pair next to the parsed result, but only the result
                // is read further down the chain.
                Pair(it.getEmpty(), value)
            }
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnSubscribe {
                if (isShowState || isOnlyLoading) {
                    mvpView?.showLoading("")
                }
                mvpView?.showPullRefreshing()
            }
            ?.doOnError {
                PresenterUtils.onError(
                    it,
                    isShowState,
                    isOnlyLoading,
                    mvpView,
                    null
                )
            }
            ?.doFinally { mvpView?.dismissPullRefreshing() }
            ?.map {
                // Narrows the result to BaseResult<String>. Data that is not a String is dropped,
                // which leaves value.data unset.
                val value = BaseResult<String>()
                value.code = it.second.code
                value.message = it.second.message
                if (it.second.data is String) {
                    value.data = it.second.data as String
                }
                value

            }
            ?.doOnNext { //参加统一处理
                // Code "1" counts as success. Any other code, including one never set by the body,
                // goes to PresenterUtils.errorHandle with toasting enabled.
                if (it.code == "1") {
                    if (!isHasNet && (isShowState || isOnlyLoading)) {
                        mvpView?.dismissLoading()
                    }
                    if (it.data is String) {
                        action.invoke(it.data as String)
                    } else {
                        action.invoke(null)
                    }
                } else {
                    PresenterUtils.errorHandle(it, isShowState, isOnlyLoading, isToast, mvpView)
                }
            }
            ?.subscribe({
            }, {
                if (isOnlyLoading || isShowState) {
                    mvpView?.dismissLoading()
                }
                toastException(it, "网络请求出错")
            })?.let { addDisposable(it) }
    }


    /**
     * 录像暂停 开始
     */
    fun recordSwitch(
        liveConfigBean: LiveConfigBean?,
        isStart: Boolean = false,
        isSentMsg: Boolean,
        success: ((Any?) -> Unit)? = null
    ) {
        // The request is built only when the config's isRecord converts to true.
        if (liveConfigBean?.isRecord.toBooleanNonNull()) {
            LogUtils.logd(" recordSwitch isStart=${isStart}")
            // Only orderNo, liveType, liveFactoryType and infoType are sent. Unlike postRTCInfo,
            // no client type or business type is included.
            val map = HashMap<String, String>()
            map.put("orderNo", liveConfigBean?.orderNo.getEmpty())
            map.put("liveType", liveConfigBean?.liveType.getEmpty())
            map.put("liveFactoryType", liveConfigBean?.liveFactoryType.getEmpty())
            if (isStart) {
                map.put("infoType", "1")//1 开始  0结束
            } else {
                map.put("infoType", "0")//1 开始  0结束
            }
            val mvpView = this.mvpView
            val isShowState = false
            val isOnlyLoading = false
            val isToast = true
            val isHasNet = false
            mqttService?.recordSwitch(map)
                ?.subscribeOn(Schedulers.io())
                ?.map {
                    val value = try {
                        val result = BaseResult<Any>()
                        if (it.isNotEmpty() && it.startsWith("{")) {
                            val obj = JSONObject(it)
                            if (obj.has("code")) {
                                result.code = obj.getString("code")
                            }
                            if (obj.has("message")) {
                                result.message = obj.getString("message")
                            }
                            if (obj.has("data")) {
                                val dataString = obj.getString("data")
                                if (String::class.java == String::class.java
                                ) {
                                    result.data = dataString
                                } else if (dataString.startsWith("[") && dataString.endsWith("]")) {
                                    val list =
                                        jsonToArrayList(dataString, String::class.java)
                                    if (list.isNullOrEmpty()
                                    ) {
                                        result.data = ArrayList<Any>()
                                    } else {
                                        result.data = list
                                    }
                                } else {
                                    val data = dataString.fromJson(String::class.java)
                                    if (data != null
                                    ) {
                                        result.data = data
                                    } else {
                                        result.data = dataString
                                    }
                                }
                            }

                        }
                        result
                    } catch (e: Error) {
                        LogUtils.loge(e, "请求出错")
                        BaseResult<Any>()
                    }
                    Pair(it.getEmpty(), value)
                }
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.doOnSubscribe {
                    if (isShowState || isOnlyLoading) {
                        mvpView?.showLoading("")
                    }
                    mvpView?.showPullRefreshing()
                }
                ?.doOnError {
                    // The fallback given to PresenterUtils.onError reports null to success.
                    PresenterUtils.onError(
                        it,
                        isShowState,
                        isOnlyLoading,
                        mvpView,
                        {
                            success?.invoke(null)
                        }
                    )
                }
                ?.doFinally { mvpView?.dismissPullRefreshing() }
                ?.map {
                    val value = BaseResult<String>()
                    value.code = it.second.code
                    value.message = it.second.message
                    if (it.second.data is String) {
                        value.data = it.second.data as String
                    }
                    // success receives the narrowed result for every code, before doOnNext checks
                    // it, so callers must read value.code themselves.
                    success?.invoke(value)
                    value

                }
                ?.doOnNext { //参加统一处理
                    if (it.code == "1") {
                        if (!isHasNet && (isShowState || isOnlyLoading)) {
                            mvpView?.dismissLoading()
                        }
                    } else {
                        // On any code other than "1", success is called a second time, now with
                        // null, after it already received the result above.
                        PresenterUtils.errorHandle(it, isShowState, isOnlyLoading, isToast, mvpView)
                        success?.invoke(null)
                    }
                }
                ?.subscribe({
                }, {
                    if (isOnlyLoading || isShowState) {
                        mvpView?.dismissLoading()
                    }
                    toastException(it, "网络请求出错")
                })?.let { addDisposable(it) }
        }
    }


    /**
     * 发送消息
     * 1 正在拨号
     * 2 已取消
     * 3 已接听
     * 4 已拒绝
     * 5 通话时长
     * 6 已连接通话
     * 7 连接失败
     */
    fun sentMsg(
        data: OrderInfoBean?,
        msgType: String,
        mLiveConfigBean: LiveConfigBean?,
        string: String? = null,
        isAddToMsg: Boolean = true,
        msgClassify: String = "4",
        item: Any? = null,
        isSentSuccess: ((Boolean) -> Unit)? = null
    ) {
        // source is always "Android". messageMediaType is added only by the type "6" branch below.
        val map0 = hashMapOf("source" to "Android")
        // Picks the display text. For msgClassify "4", msgTypes "1" to "7" map to the labels
        // listed above. Types "2", "4" and "5" use string when it is non-empty, and type "5" puts
        // the duration label in front of it, so "01:23" becomes the label followed by 01:23. For
        // msgClassify "3", only type "2" is mapped. Every other combination sends msgType itself
        // as the text.
        var msgString = when (msgClassify) {
            "4" -> {
                when (msgType) {
                    "1" -> "正在拨号"
                    "2" -> if (string.isNullOrEmpty()) "已取消" else string
                    "3" -> "已接听"
                    "4" -> if (string.isNullOrEmpty()) "已拒绝" else string
                    "5" -> if (string.isNullOrEmpty()) "通话时长00:00" else "通话时长" + string
                    "6" -> {
                        map0["messageMediaType"] = "1"
                        "已连接通话"
                    }

                    "7" -> "连接失败"
                    else -> msgType
                }
            }

            "3" -> {
                when (msgType) {
                    "2" -> {
                        "已拒绝"
                    }

                    else -> msgType
                }
            }

            else -> msgType

        }
        // Sets the message kind: "video" when the config's liveType is "1", "audio" for any other
        // config, and "text" when no config is given.
        val msgTypeBean = if (mLiveConfigBean != null) {
            if (mLiveConfigBean?.liveType == "1") {
                "video"
            } else {
                "audio"

            }
        } else {
            "text"
        }

        val model: MsgInfoBean =
            msgString.buildMsgInfo(data, msgTypeBean, item = item)
        // Only a cancellation (classify "4", type "2") whose text equals the no-answer text
        // exactly gets timeout set to 1 in its extra data.
        kotlin.run {
            if (msgClassify != "4"
                || msgType != "2"
                || string != "对方无应答"
            ) return@run
            val msgInfoExtraBean = model?.msgInfoExtraBean
            if (msgInfoExtraBean != null) {
                msgInfoExtraBean?.timeout = 1
            }
        }
        // Status "0" marks the message as pending. The success and fail actions later change it to
        // "1" or "2" on this same object.
        model?.msgClassify = msgClassify
        model?.msgType = msgType
        model?.status = "0"
        // Serialises the model and renames every occurrence of msgInfoExtraBean to extra, ignoring
        // case, so the extra data is sent under that key. The replace also changes any matching
        // text inside values.
        map0?.put(
            "rawContent",
            model.toJson().getEmpty().replace("msgInfoExtraBean", "extra", true)
        )
        // Without a live config, the request carries classify "1" even though the model holds the
        // msgClassify that was passed in.
        if (mLiveConfigBean != null) {
            map0?.put("msgType", msgType)
            map0?.put("msgClassify", msgClassify)
        } else {
            map0?.put("msgType", msgType)
            map0?.put("msgClassify", "1")
        }
        // The local chat event is posted before the network call, so the message appears at once
        // with status "0".
        if (isAddToMsg) kotlin.run {
            val bean = NotifyMsgBean()
            bean.msgInfoBean = model
            // The mobile number attached to the event comes from zxUser when
            // currentTeacherForTalk() is true, and from consultantuser otherwise.
            if (currentTeacherForTalk()) {
                bean.moblie = data?.zxUser?.mobile
            } else {
                bean.moblie = data?.consultantuser?.mobile
            }
            eventPostChatSENT(bean)
        }
        // fillConversationParams adds the order's conversation fields before the client types are
        // put in.
        data?.fillConversationParams(map0)
        // The two client types are crossed: the map's mqttClientType takes the config's
        // toClientType, and the map's toClientType takes its mqttClientType.
        map0?.put("mqttClientType", mLiveConfigBean?.toClientType.getEmpty())
        map0?.put("toClientType", mLiveConfigBean?.mqttClientType.getEmpty())
        // Marks the shared model as failed and reports code "909" through the MQTT provider. It
        // then tells the caller false and, when the message was added locally, posts the update
        // event.
        val failAction: (BaseResult<*>) -> Unit = {
            model.status = "2"
            if (it.code == "909") {
                ARouterUtil.getMqttProvider()?.reportMqttEvent(
                    "通话页面 909 重建",
                    "close_by_sentmsg_909_atvideo"
                )
            }
            isSentSuccess?.invoke(false)
            if (isAddToMsg) kotlin.run {
                eventPostChatSENTUpdate(model)
            }
        }
        // Counterpart of failAction for a "1" response. The returned data string is ignored.
        val successAction: (String?) -> Unit = {
            model.status = "1"
            isSentSuccess?.invoke(true)
            if (isAddToMsg) kotlin.run {
                eventPostChatSENTUpdate(model)
            }
        }
        val mvpView = this.mvpView
        val isShowState = false
        val isOnlyLoading = false
        val isToast = true
        val isHasNet = false
        mqttService?.sentMsg(map0)
            ?.subscribeOn(Schedulers.io())
            ?.map {
                val value = try {
                    val result = BaseResult<Any>()
                    if (it.isNotEmpty() && it.startsWith("{")) {
                        val obj = JSONObject(it)
                        if (obj.has("code")) {
                            result.code = obj.getString("code")
                        }
                        if (obj.has("message")) {
                            result.message = obj.getString("message")
                        }
                        if (obj.has("data")) {
                            val dataString = obj.getString("data")
                            if (String::class.java == String::class.java
                            ) {
                                result.data = dataString
                            } else if (dataString.startsWith("[") && dataString.endsWith("]")) {
                                val list =
                                    jsonToArrayList(dataString, String::class.java)
                                if (list.isNullOrEmpty()
                                ) {
                                    result.data = ArrayList<Any>()
                                } else {
                                    result.data = list
                                }
                            } else {
                                val data = dataString.fromJson(String::class.java)
                                if (data != null
                                ) {
                                    result.data = data
                                } else {
                                    result.data = dataString
                                }
                            }
                        }

                    }
                    result
                } catch (e: Error) {
                    LogUtils.loge(e, "请求出错")
                    BaseResult<Any>()
                }
                Pair(it.getEmpty(), value)
            }
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnSubscribe {
                if (isShowState || isOnlyLoading) {
                    mvpView?.showLoading("")
                }
                mvpView?.showPullRefreshing()
            }
            ?.doOnError {
                // failAction is given to PresenterUtils.onError for transport failures. On a
                // response whose code is not "1", it is instead called directly in doOnNext after
                // errorHandle.
                PresenterUtils.onError(
                    it,
                    isShowState,
                    isOnlyLoading,
                    mvpView,
                    failAction
                )
            }
            ?.doFinally { mvpView?.dismissPullRefreshing() }
            ?.map {
                val value = BaseResult<String>()
                value.code = it.second.code
                value.message = it.second.message
                if (it.second.data is String) {
                    value.data = it.second.data as String
                }
                value
            }
            ?.doOnNext { //参加统一处理
                // Success passes the String data, or null, to successAction, which in turn updates
                // the locally posted message.
                if (it.code == "1") {
                    if (!isHasNet && (isShowState || isOnlyLoading)) {
                        mvpView?.dismissLoading()
                    }
                    if (it.data is String) {
                        successAction.invoke(it.data as String)
                    } else {
                        successAction.invoke(null)
                    }
                } else {
                    PresenterUtils.errorHandle(it, isShowState, isOnlyLoading, isToast, mvpView)
                    failAction.invoke(it)
                }
            }
            ?.subscribe({
            }, {
                if (isOnlyLoading || isShowState) {
                    mvpView?.dismissLoading()
                }
                // Errors that get past doOnError end here as a toast. The status of a message
                // already posted locally is changed only through the fail paths above.
                toastException(it, "网络请求出错")
            })?.let { addDisposable(it) }
    }
}
