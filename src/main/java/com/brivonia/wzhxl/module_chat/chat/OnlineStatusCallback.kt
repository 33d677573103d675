/*
 * Wraps a function so each online status bean is passed straight to onSuccess.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.common.model.OnlineStatusBean

internal class OnlineStatusCallback(
    private val onSuccess: (OnlineStatusBean) -> Unit
) : (OnlineStatusBean) -> Unit {
    override fun invoke(bean: OnlineStatusBean) = onSuccess(bean)
}
