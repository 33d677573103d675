/*
 * Forwards each unread-message bean to the required onSuccess handler when invoked.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.common.model.MsgUnReadBean

internal class UnReadCountCallback(private val onSuccess: (MsgUnReadBean) -> Unit) : (MsgUnReadBean) -> Unit {

    override fun invoke(t: MsgUnReadBean) {
        onSuccess.invoke(t)
    }


}
