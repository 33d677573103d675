/*
 * Holds the state of a single audio/video call in one process-wide object: the engine controller,
 * the current order and live config, and two main-thread handlers. MQTT messages enter through
 * onMqttMessage, which first decides whether a message belongs to the stored order, then reports
 * an incoming call, resets call state, marks renewals or rebuilds the hang-up schedule.
 * scheduleHangupTimers turns the order's end time minus the calibrated current time into delayed
 * messages: 548 and 550 go to the page's chat handler and 549 goes to rtcHandler. checkAutoHangup
 * and fetchOrders reload missing order data and always finish in that scheduler. initRtcEngine
 * must run first so the handlers and the engine exist, and destoryRtc clears the engine, order,
 * config and both handlers with their pending messages.
 */
package com.brivonia.wzhxl.module_chat.rtc

import com.melrenia.des.utils.onMsgArrived
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.brivonia.wzhxl.module_chat.chat.talk.TChatActivity
import com.brivonia.wzhxl.module_chat.util.cancelNotification
import com.brivonia.wzhxl.module_chat.util.calibrateCurrentTime
import com.brivonia.wzhxl.module_chat.util.isFromChatTarget
import com.brivonia.wzhxl.module_chat.util.showVideoCallNotification
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.BaseView
import com.melrenia.des.common.Constants
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.http.ApiH5
import com.melrenia.des.common.http.commonService
import com.melrenia.des.common.http.mqttService
import com.melrenia.des.common.model.DayBean
import com.melrenia.des.common.model.LiveConfigBean
import com.melrenia.des.common.model.MsgInfoBean
import com.melrenia.des.common.model.MsgInfoExtraBean
import com.melrenia.des.common.model.NetStateMsgBean
import com.melrenia.des.common.model.OrderInfoBean
import com.melrenia.des.common.permission.FloatWindowManager
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.ManageOrder
import com.melrenia.des.utils.currentTeacherForTalk
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.newThread
import com.melrenia.des.utils.runOnUiThread
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toJson
import com.melrenia.des.utils.toLongOrZero
import com.melrenia.des.utils.toNumber
import com.melrenia.des.utils.toStr
import com.melrenia.des.utils.toastException
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.brivonia.wzhxl.module_chat.R
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

/**
 * Handler messages:
 * 548 renewal reminder (chat handler), 549 rtc auto hangup (rtc handler),
 * 550 end notice (chat handler), 1022 hangup forwarded to the chat handler.
 */
object PresenterApplication : PresenterMqtt<BaseView>(null) {
    /**
     * Lazy, so the same listener instance is passed to RtcListenerFactory in initRtcEngine and
     * later removed in destoryRtc.
     */
    val engineEventHandler by lazy { ChatRtcEventHandler() }
    /**
     * Used as the argument of toNumber wherever a request needs businessType and the source value
     * may be null.
     */
    private const val DEFAULT_BUSINESS_TYPE = 8

    var sessionNo: String? = null

    /**
     * Non-null is what checkRtcOnLine and isCallOnShow treat as a live call; set in initRtcEngine
     * and cleared in destoryRtc or by checkRtcOnLine.
     */
    var rtcEngine: RtcController? = null

    var orderInfo: OrderInfoBean? = null

    /**
     * Created on the main looper by initRtcEngine and only handles 549; it is the only handler
     * scheduleHangupTimers posts 549 to.
     */
    var rtcHandler: Handler? = null
        private set
    /**
     * The page handler that receives 548, 550 and 1022; set by initRtcEngine or setChatHandler and
     * released in destoryRtc.
     */
    private var chatHandler: Handler? = null
    var liveConfig: LiveConfigBean? = null
    var TAG = "PresenterApplication"
        private set

    /**
     * Set only after reportVideoMessage succeeds, and reset to null by recoverToBegin.
     */
    var callMsg: MsgInfoBean? = null

    /**
     * 0 means idle; recoverToBegin resets it to 0, onCalling waits longer when it is non-zero, and
     * recoverToBeginOnCalling acts only when it is 1.
     */
    var callState = 0

    /**
     * Id of the shown call notification; 0 means none, and a stored id is cancelled before a new
     * notification replaces it.
     */
    var chatId = 0

    /**
     * The pending delayed report from onCalling; disposing it in recoverToBegin stops a call that
     * ended meanwhile from being reported.
     */
    var callDisposable: Disposable? = null

    //通话过程中只允许提醒一次
    private var netBadFlag = false

    var isEnabled = true

    /**
     * mqtt消息发送后销毁rtc
     */
    fun sendCallMessage(msgType: String, isSentMsg: Boolean = true, exmsg: String? = "") {
        // The MQTT message is sent only when isSentMsg is true, but teardown always runs, with
        // isOnLine true and the same flag forwarded to the engine.
        if (isSentMsg) {
            sentMsg(orderInfo, msgType, liveConfig, exmsg)
        }
        destoryRtc(true, isSentMsg)
    }

    /**
     * With checkError set, an engine that exists while the top activity is not a VideoActivity and
     * no floating main view is showing is treated as stale: it is nulled and logged, so the call
     * returns false. Example: chat page on top, no float window, engine set → engine cleared,
     * result false. With checkError false, it only reports whether rtcEngine is non-null.
     */
    fun checkRtcOnLine(checkError: Boolean = true): Boolean {
        val name = AppManager.getTopActivityName()
        val isVideoActivity = name?.contains("VideoActivity").toBooleanNonNull()
        //如果不是视频页面才做提示
        if (checkError && !isVideoActivity && !FloatWindowManager.getInstance().isMainViewShowing() && rtcEngine != null) {
            rtcEngine = null
            UpLogHelper.upload("有mRtcEngine 对象未置空", "20046")
            LogUtils.logd("$TAG  isRTVOnLine 有mRtcEngine 对象未置空")
        }
        val isRtcOnLine = rtcEngine != null
        LogUtils.logd("$TAG  isRTVOnLine $isRtcOnLine VideoActivity=$isVideoActivity")
        return isRtcOnLine
    }

    /**
     * 获取直播配置
     */
    fun launchVideoConfig(
        orderNo: String,
        liveType: String,
        businessType: Int?,
        onSuccess: (LiveConfigBean) -> Unit
    ) {
        // Nothing is sent when mqttService is null; onSuccess runs only when execute delivers a
        // non-null config.
        mqttService?.launcherVideoConfig(
            hashMapOf(
                "liveFactoryType" to Constants.codeZero,
                "orderNo" to orderNo,
                "initiator" to currentTeacherForTalk().toStr(),
                //1视频 2语音
                "liveType" to liveType,
                "businessType" to businessType.toNumber(DEFAULT_BUSINESS_TYPE).toString(),
                "mqttClientType" to Constants.platformCode()
            )
        )?.let { execute<LiveConfigBean>(it, isOnlyLoading = true) { config -> config?.let(onSuccess) } }
    }

    //初始化页面调用
    @Throws(Exception::class)
    fun initRtcEngine(
        liveConfig: LiveConfigBean?,
        orderInfo: OrderInfoBean?,
        iRtcEngineEventHandler: RtcEventListener?,
        mHandler: Handler?
    ): RtcController? {
        // The handlers and beans are stored before the engine is built, so autoHangupRtc can reach
        // chatHandler once 549 fires.
        this.chatHandler = mHandler
        this.liveConfig = liveConfig
        this.orderInfo = orderInfo
        // rtcHandler ignores every message except 549, which scheduleHangupTimers posts with the
        // call's remaining time.
        this.rtcHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (msg.what == 549) {
                    LogUtils.logd("$TAG auto hangup rtc orderNo=${orderInfo?.orderNo} hasChatHandler=${mHandler != null}")
                    autoHangupRtc()
                }
            }
        }
        // The factory receives the shared engineEventHandler; the page's own listener is attached
        // afterwards through setEventHandler.
        rtcEngine = RtcListenerFactory.createListener(
            this.liveConfig,
            engineEventHandler
        )
        rtcEngine?.setEventHandler(iRtcEngineEventHandler)
        return rtcEngine
    }

    fun fetchUserInfoToIm(orderNo: String?, liveConfig: LiveConfigBean?) {
        // A null orderNo sends nothing; on success the video page opens with the fetched order and
        // the passed config.
        orderNo?.let {
            mqttService?.getUserInfoByOrderNo(
                hashMapOf(
                    "orderNo" to orderNo,
                    "businessType" to liveConfig?.businessType.toNumber(DEFAULT_BUSINESS_TYPE)
                        .toString(),
                    "mqttClientType" to liveConfig?.toClientType.getEmpty()
                )
            )?.let {
                execute<OrderInfoBean>(it) { info ->
                    LogUtils.logd("$TAG getUserInfoByOrderNoToIm orderNo=$orderNo")
                    openVideo(info, liveConfig)
                }
            }
        }
    }

    //是否出现通话中
    fun isCallOnShow(): Boolean {
        // True only while the engine exists and the top activity is not a VideoActivity, meaning
        // the call runs away from the video page. Example: engine set, chat page on top → true;
        // engine set, VideoActivity on top → false.
        val onShow = rtcEngine != null
        val name = AppManager.getTopActivityName()
        val isActivity = !name?.contains("VideoActivity").toBooleanNonNull()
        LogUtils.logd("$TAG isOnShow $onShow name=$name activity=$isActivity")
        return onShow && isActivity
    }

    /**
     * 收到来电消息，延迟后上报（已有通话状态时延迟 2s，否则 500ms）
     */
    fun onCalling(callMsg: MsgInfoBean?) {
        LogUtils.logd("$TAG  onCalling 1 收到 callState=$callState  ${callMsg?.msgInfoExtraBean?.businessType}")
        LogUtils.logd("$TAG  onCalling 2 ")
        // Example: callState 1 → report after 2000 ms; callState 0 → after 500 ms. Errors from the
        // delayed stream are ignored.
        val delay: Long = if (callState != 0) 2000 else 500
        // The previous disposable reference is overwritten, so recoverToBegin can cancel only the
        // latest pending report.
        callDisposable = Observable.just(1)
            .delay(delay, TimeUnit.MILLISECONDS)
            .subscribe({
                reportVideoMessage(callMsg)
            }, {
            })
    }

    /**
     * Request fields come from the message's extra bean; a missing extra becomes empty strings,
     * and initiator becomes "0" through toIntOrZero.
     */
    fun reportVideoMessage(msgInfoBean: MsgInfoBean?) {
        val extra = msgInfoBean?.msgInfoExtraBean
        mqttService?.receiveVideo(
            hashMapOf(
                "liveFactoryType" to extra?.liveFactoryType.getEmpty(),
                "orderNo" to extra?.orderNo.getEmpty(),
                "initiator" to extra?.initiator.toIntOrZero().toString(),
                "liveType" to extra?.liveType.getEmpty(),
                "businessType" to extra?.businessType.toNumber(DEFAULT_BUSINESS_TYPE).toString(),
                "mqttClientType" to msgInfoBean?.toClientType.getEmpty()
            )
        )?.let {
            // callMsg is stored only after the server accepts the report, then the returned config
            // goes to a ReceiveVideoSuccess built for this message.
            execute<LiveConfigBean>(it) { bean ->
                callMsg = msgInfoBean
                ReceiveVideoSuccess(msgInfoBean)(bean)
            }
        }
    }

    /**
     * 检测自动挂断rtc
     */
    fun checkAutoHangup(mHandler: Handler?) {
        // Decision chain: no teacherConfig → fetchOrders; auto hang-up off → nothing; no mDayBean
        // → fetchOrders; no currentVaildOrder → syncOrderTimes; otherwise schedule directly.
        // fetchOrders itself ends in syncOrderTimes.
        if (orderInfo?.teacherConfig == null) {
            UpLogHelper.upload("没有相关配置重新获取", "70025")
            fetchOrders(orderInfo, mHandler)
        } else {
            UpLogHelper.upload("是否开启挂断功能" + orderInfo?.teacherConfig?.openAutoHangup.toBooleanNonNull(), "70025")
            if (orderInfo?.teacherConfig?.openAutoHangup.toBooleanNonNull()) {
                //开启了挂机功能
                if (orderInfo?.mDayBean == null) {
                    //mDayBean 为null 重新获取
                    fetchOrders(orderInfo, mHandler)
                } else {
                    if (orderInfo?.currentVaildOrder == null) {
                        syncOrderTimes(orderInfo, mHandler)
                    } else {
                        //可用订单存在，开始相关计划
                        scheduleHangupTimers(orderInfo, mHandler)
                    }
                }
            }
        }
    }

    /** A fetched order: renewal is detected and the hang-up timers are rescheduled (processOrderInfoSuccess). */
    fun onOrderInfoSuccess(orderInfoBean: OrderInfoBean?, mHandler: Handler?) {
        // GlobalScope ties this coroutine to the process, not to any page.
        GlobalScope.launch(Dispatchers.Main) { processOrderInfoSuccess(orderInfoBean, mHandler) }
    }

    /**
     * Scheduling always runs on the main dispatcher, whatever thread the caller is on, as a
     * separate coroutine rather than inline.
     */
    fun syncOrderTimes(orderInfoBean: OrderInfoBean?, mHandler: Handler?) {
        GlobalScope.launch(Dispatchers.Main) {
            scheduleHangupTimers(orderInfoBean, mHandler)
        }
    }

    fun onMqttMessage(msg: MsgInfoBean) {
        onMsgArrived()

        // The extra JSON is parsed only when no parsed bean is attached yet, so a message handled
        // twice is not parsed again.
        if (msg.msgInfoExtraBean == null && !msg.extra.isNullOrEmpty()) {
            msg.msgInfoExtraBean = msg.extra?.fromJson(MsgInfoExtraBean::class.java)
        }
        var isCurrentChat = false
        // Matching by orderNo comes first; isFromChatTarget is consulted only when the message has
        // no orderNo or a different one.
        if (!msg.msgInfoExtraBean?.orderNo.isNullOrEmpty()) {
            isCurrentChat = orderInfo?.orderNo == msg.msgInfoExtraBean?.orderNo
            LogUtils.logd("$TAG MSG_CHAT_ARRIVE 通过msg的orderNo判断 isCurrentChat=$isCurrentChat  ")
        }
        if (!isCurrentChat) {
            isCurrentChat = isFromChatTarget(msg, orderInfo)
            LogUtils.logd("$TAG MSG_CHAT_ARRIVE 通过msg的手机号判断 isCurrentChat=$isCurrentChat  ")
        }
        LogUtils.logd("$TAG MSG_CHAT_ARRIVE isCurrentChat=$isCurrentChat  msgClassify=${msg.msgClassify} msgType=${msg.msgType} name=${msg.name}")

        when (msg.msgClassify) {
            "6" -> {
                //不是当前聊天
                if (!isCurrentChat && ApiH5.isDebug) {
                    UpLogHelper.uploadInfo(
                        "mOrderInfoBean${orderInfo == null} consultantuser ${orderInfo?.consultantuser?.mobile} zxUser ${orderInfo?.zxUser?.mobile} fromUserMobile ${msg.fromUserMobile} extra ${msg.msgInfoExtraBean?.fromUserMobile}",
                        "70030"
                    )
                }
                when (msg.name) {
                    "talking_sent_invitation" -> {
                        // Only the non-teacher side marks isHasVideoPay as 3.
                        if (isCurrentChat && !currentTeacherForTalk()) {
                            UpLogHelper.uploadInfo("用户端收到续费提醒", "70014")
                            orderInfo?.isHasVideoPay = 3
                        }
                    }
                    "talking_change_new_order" -> {
                        // A new order cancels pending 548 and 549 and drops videos and mDayBean,
                        // so checkAutoHangup takes the fetchOrders path (when auto hang-up is
                        // enabled) and rebuilds the schedule.
                        if (isCurrentChat) {
                            UpLogHelper.uploadInfo("弹框取消定时任务 MSG_ORDER_NAME_NEW", "70018")
                            chatHandler?.removeMessages(548)
                            rtcHandler?.removeMessages(549)
                            orderInfo?.videos = null
                            orderInfo?.mDayBean = null
                            checkAutoHangup(chatHandler)
                        }
                    }
                    "talking_order_nofity_cancel" -> {
                        // The cancel flag is saved through ManageOrder, where scheduleHangupTimers
                        // later reads it via findOrders and then posts no timers. Only the
                        // non-teacher side removes a pending 548 here.
                        if (isCurrentChat) {
                            UpLogHelper.uploadInfo("用户端收到不需要自动挂断", "70015")
                            if (!currentTeacherForTalk()) {
                                chatHandler?.removeMessages(548)
                            }
                            orderInfo?.currentVaildOrder?.isCancelAutoLeave = true
                            ManageOrder.updateOrder(orderInfo?.currentVaildOrder)
                        }
                    }
                }
            }

            "4" -> {
                when (msg.msgType) {
                    "1" -> {
                        // The notification is shown only when the app is in the background; any
                        // earlier one is cancelled first so just one remains. The report is
                        // delayed either way.
                        if (BaseApplication.getInstance().inBackground) {
                            if (chatId != 0) {
                                cancelNotification(chatId)
                            }
                            chatId = showVideoCallNotification(msg)
                        }
                        onCalling(msg)
                    }
                    "2" -> {
                        // Types 2 and 4 reset incoming-call state only for the current chat.
                        if (isCurrentChat) recoverToBegin()
                    }
                    "3" -> {
                    }
                    "4" -> {
                        if (isCurrentChat) recoverToBegin()
                    }
                    "5" -> {
                        LogUtils.logd("$TAG recordSwitch  MSG_TYPE_END 1")
                        // For the current chat, state is reset; if the call is also running off
                        // the video page, it is torn down without sending a message back.
                        if (isCurrentChat) recoverToBegin()
                        if (isCurrentChat && isCallOnShow()) {
                            LogUtils.logd("$TAG recordSwitch  MSG_TYPE_END 2")
                            sendCallMessage("5", false)
                        }
                    }
                    "6" -> sendSelfNotify(false)
                    "7" -> {
                    }
                }
            }
            "3" ->
                when (msg.msgType) {
                    "3" -> {
                        // netBadFlag limits the toast to once per 10-second window; the delayed
                        // post clears it again.
                        if (!netBadFlag && isCallOnShow()) {
                            netBadFlag = true
                            mvpView?.toast(BaseApplication.getInstance().getString(R.string.text_net_state_bad))
                            Handler(Looper.getMainLooper()).postDelayed({
                                //10秒后可以再次提醒
                                netBadFlag = false
                            }, 10000L)
                        }
                    }
                    "4" -> {
                    }
                }
        }
    }

    /**
     * When the call is shown off the video page, liveType becomes "0" and float views are removed
     * before both mute calls run.
     */
    private fun sendSelfNotify(isSentMsg: Boolean) {
        if (isSentMsg) {
            sentMsg(orderInfo, "6", liveConfig)
        }
        if (isCallOnShow()) {
            liveConfig?.liveType = "0"
            FloatWindowManager.getInstance().removeAllFloatViews()
        }
        // The first commit's disableVideo/disableAudio: the engines stop the camera in muteRemoteAudio, the microphone in muteRemoteVideo.
        rtcEngine?.muteRemoteAudio(true)
        rtcEngine?.muteRemoteVideo(true)
    }

    /**
     * Without a page handler, the hang-up message 5 goes out directly with the order's timeStr as
     * extra; otherwise 1022 is forwarded so the page performs the hang-up.
     */
    fun autoHangupRtc() {
        val handler = chatHandler
        if (handler == null) {
            sendCallMessage("5", exmsg = orderInfo?.currentVaildOrder?.timeStr)
        } else {
            handler.sendEmptyMessage(1022)
        }
    }

    /**
     * Resets only incoming-call state (notification, pending report, callState, callMsg); the
     * engine and order are left alone. destoryRtc also calls it.
     */
    fun recoverToBegin() {
        cancelNotification(chatId)
        callDisposable?.dispose()
        callState = 0
        callMsg = null
        LogUtils.logd("$TAG recoverToBegin onCalling callState=$callState ")
    }

    /**
     * Resets only when a call is ringing (callState 1) and the app is in the background.
     */
    fun recoverToBeginOnCalling() {
        LogUtils.logd("$TAG recoverToBeginOnCalling callState=$callState isOnBack=${BaseApplication.getInstance().inBackground}")
        if (callState == 1 && BaseApplication.getInstance().inBackground) {
            recoverToBegin()
        }
        LogUtils.logd("$TAG recoverToBeginOnCalling 2 callState=$callState isOnBack=${BaseApplication.getInstance().inBackground}")
    }

    fun scheduleHangupTimers(orderInfoBean: OrderInfoBean?, mHandler: Handler?) {
        // Clearing all three messages first means repeated scheduling never stacks duplicate
        // timers.
        mHandler?.removeMessages(548)
        mHandler?.removeMessages(550)
        rtcHandler?.removeMessages(549)
        var timerWhat = 0
        val endTime =
            orderInfoBean?.currentVaildOrder?.endTimeLong.toLongOrZero()

        // Milliseconds left in the current valid order; a missing endTimeLong gives 0 and
        // therefore a negative value.
        var lastTime = endTime - calibrateCurrentTime(orderInfoBean)

        // A saved copy of the order means it was scheduled before; its presence switches to the
        // end-notice-only path below.
        val orderVideoBean = ManageOrder.findOrders(orderInfoBean?.currentVaildOrder?.orderNo)

        // Nothing is posted when the order has already ended, but the log below still runs.
        if (lastTime > 0) {
            val second = orderInfoBean?.teacherConfig?.autoHangupBefore.toIntOrZero()
            //老师端 用户端的提前时间不一样
            val betweenTime: Long = if (currentTeacherForTalk()) (second * 60000).toLong() else 60000L

            // hangupDelay is never negative: 0 when less time remains than the lead time.
            val hangupDelay = when {
                lastTime > betweenTime -> lastTime - betweenTime
                else -> 0L
            }
            // The 549 hang-up fires one second before the end, but only when more than one second
            // remains. Example: 600000 → 599000.
            if (lastTime > 1000) {
                lastTime -= 1000
            }

            // A saved order flagged isCancelAutoLeave suppresses 548, 550 and 549 alike.
            if (!orderVideoBean?.isCancelAutoLeave.toBooleanNonNull()) {
                if (orderVideoBean == null) {
                    if (hangupDelay >= 0) {
                        // If the reminder was closed, no 548 is posted; the 550 end notice is
                        // posted only when showLast30s exceeds 1. Otherwise showLast30s is cleared
                        // and the 548 reminder fires after hangupDelay.
                        if (orderInfoBean?.isClickClose.toBooleanNonNull()) {
                            if (orderInfoBean?.currentVaildOrder?.showLast30s.toIntOrZero() > 1) {
                                sendProfessEndNotify(orderInfoBean, mHandler)
                                timerWhat = 550
                            }
                        } else {
                            orderInfoBean?.currentVaildOrder?.showLast30s = null
                            mHandler?.sendEmptyMessageDelayed(548, hangupDelay)
                            timerWhat = 548
                        }
                    }
                } else {
                    // A previously saved order only gets the end notice, and timerWhat stays 0 for
                    // the log.
                    if (orderInfoBean?.currentVaildOrder?.showLast30s.toIntOrZero() > 1) {
                        sendProfessEndNotify(orderInfoBean, mHandler)
                    }
                }

                //老师端rtc挂机功能
                if (currentTeacherForTalk() && mHandler != null) {
                    // Only the teacher side with a page handler schedules the automatic rtc
                    // hang-up.
                    rtcHandler?.sendEmptyMessageDelayed(549, lastTime)
                }
            }
        }

        if (mHandler != null) {
            val currentTime = calibrateCurrentTime(orderInfoBean)
            val hasNext = orderInfoBean?.currentVaildOrder?.hasNextTime
            val nextTime = orderInfoBean?.currentVaildOrder?.nextStartTime
            val savedOrder = orderVideoBean.toJson()
            val message =
                "endTime=$endTime currentTime=$currentTime hasNextTime=$hasNext lastTime=$lastTime nextStartTime=$nextTime isSaveOrder=$savedOrder"

            // The upload code depends on which chat-handler timer was posted; 549 is not reflected
            // here.
            when (timerWhat) {
                0 -> UpLogHelper.uploadInfo("弹框没有定时任务", "70018", message)
                548 -> UpLogHelper.uploadInfo("弹框有定时548续费任务", "70020", message)
                550 -> UpLogHelper.uploadInfo("弹框有定时550结束任务", "70020", message)
            }
        }
    }

    fun sendNetQuality(isGood: NetStateMsgBean?) {
        // An isSame of 0 sends "4"; a null bean or any other value sends "3". The trailing "3" is
        // passed as sentMsg's last argument.
        val type = when {
            isGood != null && isGood.isSame == 0 -> "4"
            else -> "3"
        }

        sentMsg(orderInfo, type, liveConfig, "", false, "3")
    }

    /**
     * 提前结束咨询通知
     */
    fun sendProfessEndNotify(orderInfoBean: OrderInfoBean?, mHandler: Handler?) {
        val endTime = orderInfoBean?.currentVaildOrder?.endTimeLong.toLongOrZero()
        var lastTime = endTime - calibrateCurrentTime(orderInfoBean)

        // Lead time for the end notice: 30 s for the teacher side, 60 s otherwise.
        val secondIntervel = when (currentTeacherForTalk()) {
            true -> 30 * 1000L
            else -> 60 * 1000L
        }

        // Example, non-teacher: 90 s left → post after 30 s; 45 s left → post at once; already 5 s
        // past → value stays negative and nothing is posted. Teacher with 45 s left → after 15 s.
        if (lastTime < secondIntervel) {
            lastTime = when {
                lastTime > 0 -> 0//没过 马上处理
                else -> lastTime//过了
            }
        } else {
            lastTime = (lastTime - secondIntervel)
        }

        LogUtils.logd("$TAG sentPrefessEndNotify  lastTime=$lastTime")
        if (lastTime >= 0) {
            mHandler?.removeMessages(550)
            mHandler?.sendEmptyMessageDelayed(550, lastTime)
        }
    }

    fun destoryRtc(isOnLine: Boolean, isSentMsg: Boolean) {
        // Teardown order: floats removed, call state reset, engine notified only when online,
        // shared listener detached, engine reference nulled through newThread. Then the session,
        // order, config and both handlers are released along with every pending message.
        FloatWindowManager.getInstance().removeAllFloatViews()

        try {
            recoverToBegin()
            if (isOnLine) {
                LogUtils.logd("$TAG recordSwitch leaveChannel")
                LogUtils.logd("$TAG destoryRtc 1 mRtcEngine=${rtcEngine} ")
                rtcEngine?.sendMessage(isSentMsg)
            }
            LogUtils.logd("$TAG recordSwitch removeHandler")
            rtcEngine?.removeEventHandler(engineEventHandler)
            newThread {
                rtcEngine = null
            }
        } catch (e: Exception) {
            // An exception in the engine steps is shown as a toast; the field and handler cleanup
            // below still runs.
            e.toastException("结束视频出错")
        }
        sessionNo = null
        orderInfo = null
        liveConfig = null
        rtcHandler?.removeCallbacksAndMessages(null)
        rtcHandler = null
        chatHandler?.removeCallbacksAndMessages(null)
        chatHandler = null
    }

    fun jumpVideo() {
        // Reopens the video page from the stored config and order, passing true as the extra flag.
        ARouterUtil.openVideo(liveConfig, orderInfo, true)
    }

    fun openVideo(orderInfoBean: OrderInfoBean?, liveConfigBean: LiveConfigBean?) {
        ARouterUtil.openVideo(liveConfigBean, orderInfoBean)
    }

    fun receiveLiveConfig(liveConfigBean: LiveConfigBean?) {
        // The config is marked as not started by this side before fetching user info, which then
        // opens the video page.
        liveConfigBean?.isMeLanucher = false
        fetchUserInfoToIm(liveConfigBean?.orderNo, liveConfigBean)
    }

    fun setChatHandler(chatHandler: Handler?) {
        this.chatHandler = chatHandler
    }

    fun setNetBadFlag(netBadFlag: Boolean) {
        this.netBadFlag = netBadFlag
    }

    /**
     * The two empty maps are attached to the result first and filled in place: dayTimes maps each
     * day to its sorted slot keys, dayTimeMaps maps each day to its raw entry.
     */
    fun parseDaySchedule(lessionDay: BaseResult<DayBean>, orderInfoBean: OrderInfoBean?) {
        val dayTimes = LinkedHashMap<String, List<String>>()
        val dayTimeMaps = LinkedHashMap<String, Map<String, Any?>>()
        lessionDay.data?.dayTime = dayTimes
        lessionDay.data?.dayTimeMap = dayTimeMaps
        //时间段的键，如 h9、h9M30
        val pattern = Pattern.compile("^(h)[0-9]{1,2}(((M)[0-9]{1,2})?)$")
        var daySchedule = lessionDay.data?.daySchedule
        // Consult order types read consultDaySchedule; talk orders and every other type keep
        // daySchedule.
        when (orderInfoBean?.orderBizType) {
            TChatActivity.bizTypeTalk -> {
                daySchedule = lessionDay.data?.daySchedule
            }
            TChatActivity.bizTypeConsult, TChatActivity.bizTypeConsultVideo, TChatActivity.bizTypeConsultVoice -> {
                daySchedule = lessionDay.data?.consultDaySchedule
            }
        }
        // Slots sort by minutes, not text. Example: "h9M30" → 9*60+30 = 570 and "h10" → 600, so
        // h9M30 comes before h10.
        daySchedule?.forEach { map ->
            val times = map?.filter { pattern.matcher(it.key).matches() }
                ?.map { it.key }
                ?.sortedBy { key ->
                    key.substring(1).split("M").let { it[0].toInt() * 60 + (it.getOrNull(1)?.toInt() ?: 0) }
                }
                ?.toMutableList()
            // The day is read through Double, so 3.0 or "3" both become "3". Entries without a
            // numeric day are skipped, and a repeated day overwrites the earlier one.
            val day = map?.get("day")?.toString()?.toDoubleOrNull()?.toInt()?.toString()
            if (day != null && times != null && map != null) {
                dayTimes[day] = times
                dayTimeMaps[day] = map
            }
        }
    }

    fun switchLine(liveConfigBean: LiveConfigBean, orin: OrderInfoBean?) {
        // After a 2-second delay the stored config and order are replaced; errors are ignored and
        // the subscription is not kept.
        Observable.just("")
            .delay(2000L, TimeUnit.MILLISECONDS)
            .subscribe({
                liveConfig = liveConfigBean
                orderInfo = orin
            }, {
            })
    }

    fun fetchOrders(
        orderInfoBean: OrderInfoBean?,
        mHandler: Handler?,
        callback: ((OrderInfoBean) -> Unit)? = null
    ) {
        // A null order returns at once, and then no callback or scheduling happens.
        if (orderInfoBean == null) return
        var nowTime = System.currentTimeMillis()
        // The teacher side zips four requests (days, order videos, user info, server time); the
        // other side zips combined orders and server time.
        if (currentTeacherForTalk()) {
            val map = hashMapOf(
                "orderNo" to orderInfoBean.orderNo!!,
                "mqttClientType" to Constants.platformCode(),
                "businessType" to orderInfoBean.businessType.toNumber(DEFAULT_BUSINESS_TYPE).toString()
            )
            map["withoutCombine"] = "0"
            val dayMap = HashMap<String, String>()
            dayMap["days"] = "1"
            if (currentTeacherForTalk()) {
                dayMap["type"] = "1"
            } else {
                dayMap["type"] = "0"
            }
            dayMap["isRenewal"] = "1"
            dayMap["teacherId"] = orderInfoBean.userConfig?.teacherId.getEmpty()
            var days = mqttService?.getLessonDays(dayMap)?.asyncError()
            // The biz-type switch reads the stored orderInfo; consult types use type "0" and
            // replace the days request with getConsultDays, talk uses type "1".
            when (orderInfo?.orderBizType) {
                TChatActivity.bizTypeTalk -> {
                    map["type"] = "1"
                }
                TChatActivity.bizTypeConsult, TChatActivity.bizTypeConsultVideo, TChatActivity.bizTypeConsultVoice -> {
                    map["type"] = "0"
                    days = mqttService?.getConsultDays(dayMap)?.asyncError()
                }
            }
            val videos = mqttService?.getOrderVideos(map)?.asyncListError()
            val userInfo = mqttService?.getUserInfoByOrderNo(map)?.asyncError()
            val serverTime = commonService().getServerTime(HashMap())?.asyncError()
            // The combiner ignores all four results and emits orderInfoBean, delivered on the main
            // thread.
            Observable.zip(days, videos, userInfo, serverTime) { _, _, _, _ ->
                LogUtils.logd("$TAG getOrders cost=${System.currentTimeMillis() - nowTime}")
                orderInfoBean
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Success and error both reschedule and invoke the callback, so the hang-up
                    // schedule is rebuilt even when a request fails.
                    syncOrderTimes(orderInfoBean, mHandler)
                    callback?.invoke(orderInfoBean)
                }, {
                    syncOrderTimes(orderInfoBean, mHandler)
                    callback?.invoke(orderInfoBean)
                })
        } else {
            // The non-teacher branch uses the teacher id with isCombine "1" and the same type
            // mapping, read from the passed order.
            val map = HashMap<String, String>()
            map["teacherId"] = orderInfoBean.userConfig?.teacherId.getEmpty()
            map["isCombine"] = "1"
            when (orderInfoBean.orderBizType) {
                TChatActivity.bizTypeTalk -> {
                    map["type"] = "1"
                }
                TChatActivity.bizTypeConsult, TChatActivity.bizTypeConsultVideo, TChatActivity.bizTypeConsultVoice -> {
                    map["type"] = "0"
                }
            }
            val orders = mqttService?.getCombineOrders(map)?.asyncListError()
            val serverTime = commonService().getServerTime(HashMap()).asyncError()
            Observable.zip(orders, serverTime) { _, _ ->
                LogUtils.logd("$TAG getOrders cost=${System.currentTimeMillis() - nowTime}")
                orderInfoBean
            }
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({
                    // Same as the teacher branch: the schedule and callback run whether or not the
                    // requests succeed.
                    syncOrderTimes(orderInfoBean, mHandler)
                    callback?.invoke(orderInfoBean)
                }, {
                    syncOrderTimes(orderInfoBean, mHandler)
                    callback?.invoke(orderInfoBean)
                })
        }
    }
}
