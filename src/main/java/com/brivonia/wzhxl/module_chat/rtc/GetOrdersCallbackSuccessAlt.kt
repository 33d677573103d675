/*
 * Same routing as GetOrdersCallbackSuccess written as one if-else expression: the OrderInfoBean
 * given at construction goes to the callback or to onOrderInfoSuccess.
 */
package com.brivonia.wzhxl.module_chat.rtc

import android.os.Handler
import com.melrenia.des.common.model.OrderInfoBean

internal class GetOrdersCallbackSuccessAlt
    (
    private val callback: ((orderInfoBean: OrderInfoBean?) -> Unit)?,
    private val orderInfoBean: OrderInfoBean?, private val handler: Handler
) : (OrderInfoBean) -> Unit {
    override operator fun invoke(it: OrderInfoBean) {
        if (callback == null) PresenterApplication.onOrderInfoSuccess(
            orderInfoBean,
            handler
        ) else callback.invoke(orderInfoBean)
    }
}
