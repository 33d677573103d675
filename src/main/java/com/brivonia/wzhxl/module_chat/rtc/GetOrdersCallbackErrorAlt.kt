/*
 * Same fallback as GetOrdersCallbackError, but the toast is shown before the order is handed on to
 * the callback or to onOrderInfoSuccess.
 */
package com.brivonia.wzhxl.module_chat.rtc

import android.os.Handler
import com.melrenia.des.common.model.DayBean
import com.melrenia.des.common.model.OrderInfoBean
import com.melrenia.des.utils.toastException

internal class GetOrdersCallbackErrorAlt(
    private val callback: ((orderInfoBean: OrderInfoBean?) -> Unit)?,
    private val orderInfoBean: OrderInfoBean?, private val handler: Handler
) : (Throwable) -> Unit {
    override operator fun invoke(e: Throwable) {
        toastException(e, "初始化订单 出错")
        if (callback == null) {
            orderInfoBean?.mDayBean = DayBean()
            PresenterApplication.onOrderInfoSuccess(orderInfoBean, handler)
        } else {
            // Here callback is a non-null val in this branch, so Kotlin smart-casts it and no safe
            // call is needed.
            callback.invoke(orderInfoBean)
        }
    }
}
