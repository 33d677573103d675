/*
 * Passes user info to a callback, first replacing orderNo with updateOrderNo when the latter is
 * non-empty.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.common.model.OrderInfoBean

internal class UserInfoCallback(private val onUserInfo: (OrderInfoBean?) -> Unit) :
    Function1<OrderInfoBean?, Unit> {
    override fun invoke(bean: OrderInfoBean?) {
        // A null bean makes this false, so null is forwarded unchanged; with orderNo "A1" and
        // updateOrderNo "A2", the callback sees "A2".
        if (!bean?.updateOrderNo.isNullOrEmpty()) {
            bean?.orderNo = bean?.updateOrderNo
        }
        onUserInfo.invoke(bean)
    }
}
