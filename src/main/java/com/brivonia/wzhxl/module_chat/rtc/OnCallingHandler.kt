/*
 * Handles an incoming call message against the shared call state in PresenterApplication; the Int
 * argument is not read. At callState 0, it stores the message, sets callState to 1, logs and
 * reports it, and starts a 60-second timer that resets the state if it is still 1. Otherwise, when
 * the order number differs from the stored call's, it builds an order and live config from the
 * message. One second later, it sends them through sentMsg with a busy text.
 */
package com.brivonia.wzhxl.module_chat.rtc

import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.model.LiveConfigBean
import com.melrenia.des.common.model.MsgInfoBean
import com.melrenia.des.common.model.OrderInfoBean
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.currentTeacherForTalk
import com.melrenia.des.utils.isTalk
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

internal class OnCallingHandler(private val msgInfoBean: MsgInfoBean?) : (Int?) -> Unit {
    override fun invoke(integer: Int?) {
        val app = PresenterApplication
        if (app.callState == 0) {
            // 新来电：记录通话，60 秒后仍处于该状态则重置
            app.callMsg = msgInfoBean
            app.callState = 1
            // isSplashShown is set only under isTalk, and becomes true when initiator is 0. A null
            // message or extra makes it false.
            if (isTalk()) {
                BaseApplication.instance.isSplashShown =
                    msgInfoBean?.msgInfoExtraBean?.initiator == 0
            }
            UpLogHelper.appLogMqtt("通话接听-进入请求 身份 ${BaseApplication.instance.isSplashShown}", "20042")
            app.reportVideoMessage(msgInfoBean)
            // Disposing the old timer first keeps only one reset timer pending.
            app.callDisposable?.dispose()
            app.callDisposable = Observable.just("")
                .delay(60000L, TimeUnit.MILLISECONDS)
                .subscribe(
                    {
                        val application = PresenterApplication
                        // If callState moved past 1 within the 60 seconds, the call is left alone.
                        // The log runs either way.
                        if (application.callState == 1) {
                            application.recoverToBegin()
                        }
                        LogUtils.logd("${application.TAG} 超过1分种的通话重置 ${application.callState} ")
                    },
                    {}
                )
        } else {
            // 已在通话中且订单不同：回复对方占线
            val orderNo = msgInfoBean?.msgInfoExtraBean?.orderNo
            val callOrderNo = app.callMsg?.msgInfoExtraBean?.orderNo
            // An equal order number means the current call repeating, and nothing is sent. Two
            // null order numbers also count as equal.
            if (orderNo != callOrderNo) {
                LogUtils.logd("${app.TAG}  onCalling 3  通话占线")
                UpLogHelper.appLogMqtt("通话占线", "20022")
                val orderInfoBean = OrderInfoBean()
                orderInfoBean.orderNo = msgInfoBean?.msgInfoExtraBean?.orderNo
                if (currentTeacherForTalk()) {
                    orderInfoBean.zxUser = UserInfoBean()
                    orderInfoBean.zxUser?.userKey = msgInfoBean?.msgInfoExtraBean?.fromUsrKey
                } else {
                    orderInfoBean.consultantuser = UserInfoBean()
                    orderInfoBean.consultantuser?.userKey = msgInfoBean?.msgInfoExtraBean?.fromUsrKey
                }
                val liveConfigBean = LiveConfigBean()
                liveConfigBean.liveType = msgInfoBean?.msgInfoExtraBean?.liveType
                liveConfigBean.toClientType = msgInfoBean?.toClientType
                liveConfigBean.mqttClientType = msgInfoBean?.mqttClientType
                // The Disposable of this one-second delay is not kept, and errors are dropped by
                // the empty handler.
                Observable.just(orderInfoBean)
                    .delay(1000L, TimeUnit.MILLISECONDS)
                    .subscribe(
                        { orderInfo ->
                            PresenterApplication.sentMsg(
                                orderInfo,
                                "4",
                                liveConfigBean,
                                "对方忙，暂未接通",
                                false
                            )
                        },
                        {}
                    )
            }
        }
    }
}
