/*
 * Success handler for the order load that forwards the OrderInfoBean given at construction, to the
 * callback when one exists, otherwise to onOrderInfoSuccess on the handler.
 */
package com.brivonia.wzhxl.module_chat.rtc

import android.os.Handler
import com.melrenia.des.common.model.OrderInfoBean

class GetOrdersCallbackSuccess
    (
    private val callback: ((orderInfoBean: OrderInfoBean?) -> Unit)?,
    private val orderInfoBean: OrderInfoBean?,
    private val handler: Handler
) : (OrderInfoBean) -> Unit {
    override fun invoke(it: OrderInfoBean) {
        if (callback == null) {
            PresenterApplication.onOrderInfoSuccess(orderInfoBean, handler)
        } else {
            callback?.invoke(orderInfoBean)
        }
    }
}
