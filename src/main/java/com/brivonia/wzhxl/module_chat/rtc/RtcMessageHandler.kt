/*
 * Handles messages on the supplied looper. For what 549 it fetches orders through
 * PresenterApplication, using a callback built from the stored order and handler. For what 101 it
 * shows an offline toast, then sends call message "5" with the float window's current time string.
 */
package com.brivonia.wzhxl.module_chat.rtc

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.melrenia.des.common.model.OrderInfoBean
import com.melrenia.des.common.permission.FloatWindowManager
import com.melrenia.des.widget.dialog.ToastDialog

/**
 * RTC消息处理Handler，处理离线等消息
 */
class RtcMessageHandler(
    private val orderInfo: OrderInfoBean,
    private val handler: Handler,
    looper: Looper
) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        // Any other what value is ignored after the base handler has run.
        when (msg.what) {
            549 -> {
                PresenterApplication.fetchOrders(PresenterApplication.orderInfo, null, GetRtcHandleMessageCallback(orderInfo, handler))
            }
            // 通话离线
            101 -> {
                ToastDialog.show("通话已离线")
                PresenterApplication.sendCallMessage("5", false, FloatWindowManager.getInstance().timeString)
            }
        }
    }
}
