/*
 * Stores a send outcome in isSentSuccess of the held NetStateMsgBean; with a null bean the outcome
 * is dropped.
 */
package com.brivonia.wzhxl.module_chat.rtc

import com.melrenia.des.common.model.NetStateMsgBean

internal class SentNetQualityCallback(
    private val netState: NetStateMsgBean?
) : Function1<Boolean, Unit> {

    override fun invoke(success: Boolean) {
        netState?.isSentSuccess = success
    }
}
