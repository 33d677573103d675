/*
 * Takes a freshly loaded order and, on the main dispatcher, filters its valid videos, picks the
 * one being served at the calibrated current time and compares it with the stored current valid
 * order. Only when the same slot (equal start time) now ends later does the call go on, by
 * clearing the cached schedule and rerunning the auto-hangup check; every other outcome hangs up.
 * The coroutine is launched in GlobalScope, so it is not tied to any lifecycle.
 */
package com.brivonia.wzhxl.module_chat.rtc

import android.os.Handler
import com.brivonia.wzhxl.module_chat.util.calibrateCurrentTime
import com.brivonia.wzhxl.module_chat.util.getCurrentServiceOrder
import com.brivonia.wzhxl.module_chat.util.getVaildOrders
import com.melrenia.des.common.model.OrderInfoBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.toLongOrZero
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

// Reloads the order's videos and re-checks whether the current valid order has been extended
class GetRtcHandleMessageCallback(
    private val orderInfoBean: OrderInfoBean?,
    private val handler: Handler
) : (OrderInfoBean) -> Unit {
    override fun invoke(order: OrderInfoBean) {
        GlobalScope.launch(Dispatchers.Main)  {
            val videoList = getVaildOrders(order)
            // With no valid orders left there is nothing to serve, so the call is hung up at once.
            if (videoList.isNullOrEmpty()) {
                UpLogHelper.appLog("没有有效订单 549", "70018")
                PresenterApplication.autoHangupRtc()
                return@launch
            }
            val currentTimeLocal = calibrateCurrentTime(orderInfoBean)
            val vider = getCurrentServiceOrder(videoList, currentTimeLocal)
            if (null != orderInfoBean?.currentVaildOrder) {
                val startTimeOld = orderInfoBean?.currentVaildOrder?.startTimeLong
                if (startTimeOld == vider?.startTimeLong) {
                    val endTimeOld =
                        orderInfoBean?.currentVaildOrder?.endTimeLong.toLongOrZero()
                    val endTimeNew =
                        vider?.endTimeLong.toLongOrZero()
                    // A null end time counts as 0; for example old end 1000 and new end 1500 means
                    // the slot was extended, while equal ends of 1000 fall through to hang up.
                    if (endTimeOld < endTimeNew) {
                        PresenterApplication.orderInfo?.mDayBean = null
                        PresenterApplication.checkAutoHangup(handler)
                    } else {
                        PresenterApplication.autoHangupRtc()
                    }
                } else {
                    PresenterApplication.autoHangupRtc()
                }
            } else {
                PresenterApplication.autoHangupRtc()
            }
        }
    }
}
