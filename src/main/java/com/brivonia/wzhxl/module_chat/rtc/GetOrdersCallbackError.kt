/*
 * Error handler for the order load: without a callback it blanks the order's schedule and reports
 * success on the handler, otherwise it passes the order to the callback, then toasts the
 * exception.
 */
package com.brivonia.wzhxl.module_chat.rtc

import android.os.Handler
import com.melrenia.des.common.model.DayBean
import com.melrenia.des.common.model.OrderInfoBean
import com.melrenia.des.utils.toastException

class GetOrdersCallbackError(
    private val callback: ((orderInfoBean: OrderInfoBean?) -> Unit)?,
    private val orderInfoBean: OrderInfoBean?,
    private val handler: Handler
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        if (callback == null) {
            // Skipped when orderInfoBean is null; the order is then reported with an empty
            // DayBean.
            orderInfoBean?.mDayBean = DayBean()
            PresenterApplication.onOrderInfoSuccess(orderInfoBean, handler)
        } else {
            callback?.invoke(orderInfoBean)
        }
        toastException(e, "初始化订单 出错")
    }
}
