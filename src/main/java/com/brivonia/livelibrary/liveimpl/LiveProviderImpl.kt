/*
 * Connects the live room's H5 page and its MQTT setup, and is registered with ARouter as a
 * LiveProvider. handleLiveCall turns the page's JSON params into a JsCallParamsBean and, only when
 * the fragment's host is a ULiveActivity, moves to the UI thread, where dispatchJsEvent picks an
 * activity action by event name and usually answers the page. isLiveStarted, when LiveManager
 * reports MQTT messaging, fetches the IM user config off the main thread. The text reply is parsed
 * into a BaseResult, any error is shown on the main thread, the result is narrowed to
 * MqttConfigBean, and MQTT is started only for code "1" and a user with a mobile or email.
 */
package com.brivonia.livelibrary.liveimpl

import android.app.Activity
import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.brivonia.livelibrary.LiveManager
import com.brivonia.livelibrary.http.httpLiveService
import com.brivonia.livelibrary.live.ULiveActivity
import com.melrenia.des.base.BaseH5Fragment2
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.Constants
import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.arouter.LiveProvider
import com.melrenia.des.common.model.CallJsBean
import com.melrenia.des.common.model.JsCallBean
import com.melrenia.des.common.model.JsCallParamsBean
import com.melrenia.des.common.model.LiveLotteryOpenBean_
import com.melrenia.des.common.model.MqttConfigBean
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.MqttTime
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import com.melrenia.des.utils.toLongOrZero

import app.box.BoxManager
import app.update.UpdateView

import io.objectbox.query.QueryBuilder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlin.jvm.internal.Ref

import org.json.JSONObject

/**
 * ARouter finds this provider by this path, so callers that look it up by path stop resolving it
 * if the path changes.
 */
@Route(path = "/live/provider")
class LiveProviderImpl : LiveProvider {

    companion object {
        // 在UI线程中按H5事件名分发给直播页处理
        private fun dispatchJsEvent(
            jsCallShareBean: Ref.ObjectRef<*>,
            liveActivity: Ref.ObjectRef<*>,
            callJsBean: Ref.ObjectRef<*>,
            h5Fragment2: BaseH5Fragment2<*>,
            jsCallBean: JsCallBean?,
        ) {
            // A null params bean or an unknown event name matches no branch, so nothing runs and
            // the page gets no answer; "webviewPageReady" also sends no answer. Each branch casts
            // liveActivity to a non-null ULiveActivity.
            when ((jsCallShareBean.element as JsCallParamsBean?)?.eventName) {
                "liveLotteryJoin" -> {
                    (liveActivity.element as ULiveActivity).handleGiftJoin(jsCallShareBean.element as JsCallParamsBean)
                    // Every answer sends the fresh CallJsBean made in handleLiveCall with the flag
                    // true; only the remaining-seconds branch fills in a field first.
                    h5Fragment2.respondJsCall(jsCallBean, callJsBean.element as CallJsBean, true);
                }

                "liveLotteryRemainSeconds" -> {
                    (liveActivity.element as ULiveActivity).handleGiftShare(jsCallShareBean.element as JsCallParamsBean)
                    (callJsBean.element as CallJsBean).remainTime = (liveActivity.element as ULiveActivity?)?.liveInfo?.lotteryList?.firstOrNull {
                        // The first lottery whose id equals the page's lotteryConfigId supplies
                        // remainTime, and after toLongOrZero it is divided by 1000 with integer
                        // division, so 90500 becomes 90.
                        it.id == (jsCallShareBean.element as JsCallParamsBean).lotteryConfigId
                    }?.remainTime.toLongOrZero() / 1000
                    h5Fragment2.respondJsCall(jsCallBean, callJsBean.element as CallJsBean, true);
                }

                "liveLotteryEntry" -> {
                    (liveActivity.element as ULiveActivity).hideGifView((jsCallShareBean.element as JsCallParamsBean).showOrHide == "1")
                    // hideGifView above gets true only when showOrHide is exactly "1"; null or any
                    // other value gives false.
                    h5Fragment2.respondJsCall(jsCallBean, callJsBean.element as CallJsBean, true);
                }

                "liveLotteryReceiveGift" -> {
                    (liveActivity.element as ULiveActivity).notifyLotteryWatched(jsCallShareBean.element as JsCallParamsBean)
                    h5Fragment2.respondJsCall(jsCallBean, callJsBean.element as CallJsBean, true);
                    LogUtils.logd("liveLotteryReceiveGift lotteryConfigId=${(jsCallShareBean.element as JsCallParamsBean).lotteryConfigId} ")

                }

                // 中奖结果查看
                "liveLotteryResultWatched" -> {
                    // The stored record is deleted only when both ids are non-empty, but the
                    // notify and the answer below run either way.
                    if (!(jsCallShareBean.element as JsCallParamsBean).liveConfigId.isNullOrEmpty()
                        && !(jsCallShareBean.element as JsCallParamsBean).lotteryConfigId.isNullOrEmpty()
                    ) {
                        // Deletes the LiveLotteryOpenBean rows for this live, this lottery and the
                        // cached user's key, matched case-insensitively; if the box is null the
                        // chain yields null and nothing is removed.
                        val remove = BoxManager.getLiveLotteryOpenBox()?.query()
                            ?.equal(LiveLotteryOpenBean_.liveConfigId,
                                getEmpty((jsCallShareBean.element as JsCallParamsBean?)?.liveConfigId),
                                QueryBuilder.StringOrder.CASE_INSENSITIVE)
                            ?.and()
                            ?.equal(LiveLotteryOpenBean_.lotteryConfigId,
                                getEmpty((jsCallShareBean.element as JsCallParamsBean?)?.lotteryConfigId),
                                QueryBuilder.StringOrder.CASE_INSENSITIVE)
                            ?.and()
                            ?.equal(LiveLotteryOpenBean_.userkey,
                                getEmpty(UserInfoCache.cachedUser?.userKey),
                                QueryBuilder.StringOrder.CASE_INSENSITIVE)
                            ?.build()?.remove()

                        // remove is the number of deleted rows, or null when the box was missing.
                        LogUtils.logd("liveLotteryResultWatched lotteryConfigId=${(jsCallShareBean.element as JsCallParamsBean).lotteryConfigId} remove=$remove")
                    }
                    (liveActivity.element as ULiveActivity).notifyLotteryWatched(jsCallShareBean.element as JsCallParamsBean)
                    h5Fragment2.respondJsCall(jsCallBean, callJsBean.element as CallJsBean, true);
                }

                //通知抽奖模块关闭
                "liveLotteryClose" -> {
                    (liveActivity.element as ULiveActivity).hideGiftFragment(false)
                    h5Fragment2.respondJsCall(jsCallBean, callJsBean.element as CallJsBean, true);
                }

                "webviewPageReady" -> {
                    (liveActivity.element as ULiveActivity).showLastLotteryResult()
                }

            }
        }
    }

    /**
     * The provider keeps no state, so it needs no setup.
     */
    override fun init(context: Context?) {

    }

    override fun handleLiveCall(h5Fragment2: BaseH5Fragment2<*>, jsCallBean: JsCallBean) {
        // Null params leave the element null, which later matches no event in dispatchJsEvent.
        val jsCallShareBean = Ref.ObjectRef<Any?>().apply {
            this.element = jsCallBean?.params?.let {  withType ->
                fromJson(withType, JsCallParamsBean::class.java)
            }
        }
        // A new CallJsBean is made for each call and shared by reference with the posted runnable.
        val callJsBean = Ref.ObjectRef<CallJsBean?>().apply { this.element = CallJsBean() }
        // Calls from any other host are dropped without an answer to the page.
        if (h5Fragment2.hostActivity is ULiveActivity) {
            val liveActivity = Ref.ObjectRef<ULiveActivity?>().apply {
                this.element = h5Fragment2.hostActivity as ULiveActivity
            }
            // The activity methods change views, so dispatch must run on the UI thread;
            // runOnUiThread runs at once if already there and otherwise posts.
            liveActivity.element!!.runOnUiThread(Runnable {
                dispatchJsEvent(jsCallShareBean, liveActivity, callJsBean, h5Fragment2, jsCallBean)
            })
        }
    }

    /**
     * The returned value is the MQTT flag read again, not the outcome of the request, which
     * finishes later.
     */
    override fun isLiveStarted(): Boolean {
        if(LiveManager.isMqttMsg()){
            MqttTime.unregisterReceivers()
            //请求mqtt用户配置
            val liveInfo = LiveManager.liveInfo
            val liveCode = liveInfo?.liveCode
            // A null liveCode is sent through getEmpty instead of as null.
            val map = hashMapOf<String, String>(
                    "liveCode" to getEmpty(liveCode),
                    "mqttClientType" to Constants.platformCode()
            )
            // Parsing runs on the IO thread; error display, narrowing and the result handlers run
            // on the main thread.
            httpLiveService.getLiveImUserConfig(map)
                .subscribeOn(Schedulers.io())
                .map{
                    return@map parseUserConfig(it)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    var mvpView: UpdateView? = null
                    if (mvpView == null) {
                        // Only a top activity that is alive and implements UpdateView is passed
                        // for error display; otherwise mvpView stays null.
                        val activity: Activity? = AppManager.topActivity()
                        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                            if (activity is UpdateView) {
                                mvpView = activity
                            }
                        }
                    }
                    // errorHandle gets the parsed result, not the raw string.
                    PresenterUtils.errorHandle(it.second, mvpView = mvpView)
                }
                .map {
                    return@map toMqttConfigResult(it)
                }
                .doOnError {
                    // Stream errors are reported here first, then also reach the error handler in
                    // subscribe.
                    PresenterUtils.onError(it)
                }
                .subscribe({
                    onUserConfigLoaded(it)
                }) {
                    onUserConfigError(it)
                }
        }

        return LiveManager.isMqttMsg()
    }

    // 将接口返回的字符串解析为BaseResult，data按MqttConfigBean解析
    private fun parseUserConfig(it: String): Pair<String, BaseResult<Any?>> {
        // Pairs the raw text with its parse, so later steps can use either one.
        return  getEmpty(it) to run {
            try {
                val result = BaseResult<Any?>()
                val jsonData = getEmpty(it)
                // Empty text or text not starting with "{" gives a BaseResult with no fields set.
                if(jsonData.isNotEmpty()) {
                    if (jsonData.startsWith("{")) {
                        val jsonObject = JSONObject(jsonData)
                        // getString turns non-string values into text, so a numeric code 1 becomes
                        // "1" and still passes the success check.
                        if (jsonObject.has("code")) {
                            result.code = jsonObject.getString("code")
                        }
                        if (jsonObject.has("message")) {
                            result.message = jsonObject.getString("message")
                        }
                        if (jsonObject.has("data")) {
                            val data = jsonObject.getString("data")
                            if (String::class.java.isAssignableFrom(MqttConfigBean::class.java)) {
                                result.data = data
                            } else if (data.startsWith("[") && data.endsWith("]")) {
                                val list = jsonToArrayList(data, MqttConfigBean::class.java)
                                if (list == null || list.isEmpty()) {
                                    result.data = ArrayList<Any>()
                                } else {
                                    result.data = list
                                }
                            } else {
                                // When the object cannot be read as MqttConfigBean, the raw data
                                // text is kept instead.
                                val entity = fromJson(data, MqttConfigBean::class.java)
                                if (entity != null) {
                                    result.data = entity
                                } else {
                                    result.data = data
                                }
                            }
                        }
                    }
                }
                result
            } catch (e: Error) {
                LogUtils.loge(e, "请求出错")
                BaseResult<Any?>()
            }
        }
    }

    /**
     * Keeps code and message, but data only when it is an MqttConfigBean; a list or raw text
     * leaves data null.
     */
    private fun toMqttConfigResult(pair: Pair<String, BaseResult<Any?>>): BaseResult<MqttConfigBean> {
        return BaseResult<MqttConfigBean>().apply {
            code = pair.second.code
            message = pair.second.message
            val data = pair.second.data
            if (data != null && data is MqttConfigBean ) {
                this.data = data
            }
        }
    }

    private fun onUserConfigLoaded(it: BaseResult<MqttConfigBean>) {
        // Any code other than "1" is ignored here.
        if (it.code == "1") {
            //成功
            if(UserInfoCache.cachedUser?.mobile.isNullOrEmpty()
                && UserInfoCache.cachedUser?.email.isNullOrEmpty()
            ){
                // A user with neither mobile nor email, or no cached user at all, gets no MQTT
                // connection.
                return
            }
            // Null data or a missing MQTT provider skips the init.
            it.data?.let { ARouterUtil.getMqttProvider()?.initMqtt(it) }
        }
    }

    /**
     * Errors were already reported in doOnError, so nothing more happens here.
     */
    private fun onUserConfigError(it: Throwable) {

    }
}
