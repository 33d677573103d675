/*
 * Sends live-room chat messages through an HTTP endpoint and manages MQTT room-topic subscriptions
 * for a live stream, all from one shared object. sendEnterOrBuyNotice first posts a masked-name
 * entry or buying notice to the local LiveManager observable. When LiveManager reports MQTT mode,
 * it then builds a MsgInfoBean with buildMessage and hands it to sendTextMsgByMqtt. That method
 * parses the raw response into a BaseResult, routes errors to a view on the main thread and
 * branches on the result code. refreshMqttSubscription and unsubscribeLiveRoom both check the same
 * MQTT-mode flag before touching the provider's room topics.
 */
package com.brivonia.livelibrary.im

import android.content.Context
import com.brivonia.livelibrary.LiveManager
import com.brivonia.livelibrary.http.httpLiveService
import com.brivonia.livelibrary.live.BaseLiveActivity
import com.brivonia.livelibrary.model.LiveUserBean
import com.brivonia.livelibrary.model.RoomStateBean
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.Constants
import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.http.ApiH5
import com.melrenia.des.common.model.LiveinfoBean
import com.melrenia.des.common.model.MsgInfoBean
import com.melrenia.des.common.model.MsgInfoExtraBean
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.MqttTime
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.empty
import com.melrenia.des.utils.showUGCDialog
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toJson
import com.melrenia.des.utils.toastException
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.jsonToArrayList
import app.update.UpdateView
import app.scheduler.MainThreadSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

object ManageIm {

    /**
     * 直播房间状态
     */
    val roomState:RoomStateBean by lazy {
        // Built once, on first access, with a user list that starts with the cached user's key; a
        // later change of the logged-in user is not picked up by this initializer.
        val roomStateBean = RoomStateBean()
        roomStateBean.userIds= arrayListOf()
        roomStateBean.userIds?.add(UserInfoCache.getCachedUser()?.userKey.empty)
        roomStateBean
    }
    /**
     * Chosen once, on first read, by whether ApiH5.HOST starts with https.
     */
    val appKey: String by lazy {
        if ((ApiH5.HOST?.startsWith("https")).toBooleanNonNull()) "YOUR_PRODUCTION_APP_KEY" else "YOUR_TEST_APP_KEY"
    }

    fun initIm(context: Context) {
        // Only logs the chosen key; the context is not used.
        LogUtils.logd( "ManageIm imInit appKey=$appKey")
    }


    /**
     * The callback gets false for code 909 and for any unlisted code. It gets true only after the
     * UGC dialog for codes 1029, 1045 or 9000010 is dismissed. It is not called at all when the
     * request fails.
     */
    fun sendTextMsgByMqtt(postModel: MsgInfoBean?, mLiveinfoBean: LiveinfoBean?, liveAcitity: BaseLiveActivity?, onUGCCallback: ((Boolean) -> Unit)? = null) {
        // Form body for the send request: targetId is the room's live code, and rawContent is the
        // whole message serialized as JSON.
        val postParams = hashMapOf<String, String>()
        postParams["targetId"] = mLiveinfoBean?.liveCode.empty
        postParams["msgClassify"] = postModel?.msgClassify.toString()
        postParams["msgType"] = postModel?.msgType.toString()
        postParams["source"] = "Android"
        postParams["rawContent"] = postModel.toJson().empty
        postParams["mqttClientType"] = Constants.platformCode()

        httpLiveService.sendLiveImMessage(postParams)
                .subscribeOn(Schedulers.io())
                .map {
                    var baseResult = BaseResult<Any>()
                    try {
                        // Only bodies that start with a brace are parsed; any other body leaves an
                        // empty BaseResult, while the raw text still travels on as the pair's
                        // first element.
                        if (!it.isNullOrEmpty() && it.startsWith("{")) {
                            val jsonObject = JSONObject(it)
                            if (jsonObject.has("code"))
                                baseResult.code = jsonObject.getString("code")
                            if (jsonObject.has("message"))
                                baseResult.message = jsonObject.getString("message")
                            if (jsonObject.has("data")) {
                                // data is read as a string even when it holds a JSON object or
                                // array, and that string is what ends up in baseResult.data.
                                val data = jsonObject.getString("data")
                                if (String::class.java == String::class.java) {
                                    baseResult.data = data
                                } else {
                                    if (data.startsWith("[") && data.endsWith("]")) {
                                        val data1 = data.jsonToArrayList(String::class.java)
                                        baseResult.data = if (data1.isNullOrEmpty()) {
                                            ArrayList<Any>()
                                        } else
                                            data1
                                    } else {
                                        val data1 = data.fromJson(String::class.java)
                                        baseResult.data = if (data1 == null) {
                                            data
                                        } else
                                            data1
                                    }
                                }
                            }
                        }
                    } catch (error: Error) {
                        baseResult = BaseResult<Any>()
                        LogUtils.loge( error, "请求出错")
                    }
                    Pair(it.empty, baseResult)
                }
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .doOnNext { value ->
                    var uiView: UpdateView? = liveAcitity
                    // Falls back to the top activity only when it is still alive and implements
                    // UpdateView; otherwise errorHandle gets null rather than a finishing screen.
                    if (uiView == null) {
                        val activity = AppManager.topActivity()
                        if (activity != null && !activity.isFinishing && !activity.isDestroyed && activity is UpdateView) {
                            uiView = activity
                        }
                    }
                    // errorHandle runs for every parsed response, before the code switch in
                    // subscribe.
                    PresenterUtils.errorHandle(value.second, mvpView = uiView)
                }
                .map {
                    // Narrows to BaseResult<String>; data is copied only if it is a String,
                    // otherwise it keeps the new object's default.
                    BaseResult<String>().apply {
                        code = it.second.code
                        message = it.second.message
                        val data = it.second.data
                        if (data is String) {
                            this.data = data
                        }
                    }
                }
                .doOnError {
                    PresenterUtils.onError(it)
                }
                .subscribe({
                    when (it.code) {
                        "909" -> {
                            // Code 909 reports an event through the MQTT provider and gives the
                            // caller false.
                            ARouterUtil.getMqttProvider()?.reportMqttEvent("发送聊天消息 909 重建", "close_by_sentmsg_909")
                            onUGCCallback?.invoke(false)
                        }
                        "1029", "1045", "9000010" -> {
                            //弹出UGC弹框, 关闭后回调 true
                            val baseDialog = liveAcitity?.showUGCDialog()
                            // The dialog is stored on the activity via setBaseDialog; with no
                            // activity, no dialog appears and the callback is never invoked.
                            baseDialog?.setOnDismissListener { onUGCCallback?.invoke(true) }
                            liveAcitity?.setBaseDialog(baseDialog)
                        }
                        else -> onUGCCallback?.invoke(false)
                    }
                }, {
                    // Errors reach this toast after doOnError has already passed them to
                    // PresenterUtils.onError.
                    it.toastException("发送mqtt失败")
                })
    }

    /**
     * 进房间消息 去购买消息
     */
    fun sendEnterOrBuyNotice(mLiveinfoBean: LiveinfoBean?, isCar: Boolean = true, liveActivity: BaseLiveActivity? = null) {
        // A null info or an empty liveCode returns without posting anything, either locally or
        // over MQTT.
        mLiveinfoBean?.let {
            if (it.liveCode.isNullOrEmpty()) {
                return
            }
            val userInfo = UserInfoCache.getCachedUser()
            var nickNameStart: String? = userInfo?.nickname
            // Masks the name. A nickname keeps its first character; otherwise a mobile longer than
            // four characters keeps its first three. For example, nickname "Lily" gives "L*** 来了",
            // and mobile "12345678" gives "123*** 正在去购买".
            if (nickNameStart.isNullOrEmpty()) {
                if ((userInfo?.mobile?.length).toIntOrZero() > 4) {
                    nickNameStart = userInfo?.mobile?.take(3)
                }
            } else {
                if ((userInfo?.nickname?.length).toIntOrZero() > 0) {
                    nickNameStart = userInfo?.nickname?.take(1)
                }
            }
            val builder: StringBuilder = StringBuilder()
            builder.append(nickNameStart.empty)
            // 1530 marks the buying notice and 1520 the entry notice; buildMessage turns either
            // into msgClassify 3 with msgType equal to the number.
            val messageType = if (isCar) {
                builder.append("*** 正在去购买")
                1530
            } else {
                builder.append("*** 来了")
                1520
            }
            val default = builder.toString()
            // The notice is shown locally first, whatever the mode; only in MQTT mode is it also
            // sent to the room, without a UGC callback.
            LiveManager.observable.postMessage(MessageEvent(MessageEvent.MSG_LIVE_USER_MSG, LiveUserBean().apply {
                msgInfoBean = MsgInfoBean().apply {
                    type = messageType
                    content = default
                    name = "${nickNameStart.empty}***"
                    userKey = userInfo?.userKey
                }
            }))
            val mqttMsg = LiveManager.isMqttMsg()
            if (mqttMsg) sendTextMsgByMqtt(buildMessage(default,messageType), it, liveActivity)
        }

    }

    /**
     * 订阅mqtt 主题
     */
    fun refreshMqttSubscription(liveinfoBean: LiveinfoBean?) {
        // In MQTT mode, clears the MqttTime receivers, then subscribes to the room topics if
        // already connected, or starts MQTT with the room's config if not.
        val mqttMsg = LiveManager.isMqttMsg()
        if (mqttMsg) {
            MqttTime.unregisterReceivers()
            if (ARouterUtil.getMqttProvider()?.isMqttConnected().toBooleanNonNull()) {
                // An empty or missing topic list leaves the connection without new subscriptions.
                if (!liveinfoBean?.mqttConfig?.roomSubTopics.isNullOrEmpty()) {
                    //订阅新的
                    ARouterUtil.getMqttProvider()?.subscribeRoomTopics(liveinfoBean?.mqttConfig?.roomSubTopics!!)
                }
            } else liveinfoBean?.mqttConfig?.let { ARouterUtil.getMqttProvider()?.initMqtt(it) }
        } else {
            // Outside MQTT mode this branch only logs the three fields when any of them is empty.
            if (liveinfoBean?.ImToken.isNullOrEmpty() || liveinfoBean?.liveCode.isNullOrEmpty() || liveinfoBean?.liveConfigId.isNullOrEmpty()) {
                LogUtils.logd("ManageIm setOnReceiveMessageListener 直播有空值   ImToken=${liveinfoBean?.ImToken}  liveCode=${liveinfoBean?.liveCode}  liveConfigId=${liveinfoBean?.liveConfigId}")
                return
            }
        }
    }

    /**
     *离开房间注销监听
     */
    fun unsubscribeLiveRoom() {
        val mqttMsg = LiveManager.isMqttMsg()
        if (mqttMsg) {
            // The topics removed are those of whatever LiveManager.liveInfo holds at call time,
            // not of a room passed in.
            LiveManager.liveInfo?.mqttConfig?.roomSubTopics?.let { ARouterUtil.getMqttProvider()?.unsubscribeRoomTopics(it) }
        }
    }

    /**
     * 构造直播间发送消息body
     */
    fun buildMessage(content: String, type: Int = 15): MsgInfoBean {
        // Type 15 is treated as an ordinary chat message with classify 1 and type 1. Any other
        // type becomes classify 3 with msgType set to the type's digits; for example, 1520 gives
        // msgType "1520".
        val messageData = MsgInfoBean()
        messageData.content = content
        messageData.user=UserInfoBean()
        if (type == 15) {
            messageData.msgClassify = "1"
            messageData.msgType = "1"
        } else {
            messageData.msgClassify="3"
            messageData.msgType = type.toString()
        }
        // Sender details come from the cached user and are copied twice: onto the message itself
        // and onto its nested user object.
        val userInfo = UserInfoCache.getCachedUser()
        messageData.avatar = userInfo?.avatar
        messageData.nickName = userInfo?.nickname
        messageData.userKey = userInfo?.userKey
        messageData.type = type
        messageData.user?.avatar=userInfo?.avatar
        messageData.user?.nickname=userInfo?.nickname
        messageData.user?.userKey=userInfo?.userKey
        System.currentTimeMillis().toString()
        // extra holds a fresh MsgInfoExtraBean serialized to JSON.
        messageData.extra = MsgInfoExtraBean().toJson()
        return messageData
    }


}
