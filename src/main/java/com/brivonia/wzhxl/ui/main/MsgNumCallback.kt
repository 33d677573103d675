/*
 * Forwards each received MsgNumBean unchanged to the activity's dispatchMsgNum.
 */
package com.brivonia.wzhxl.ui.main

import com.brivonia.wzhxl.model.MsgNumBean

internal class MsgNumCallback(
    private val activity: ComposeMainActivity,
) : (MsgNumBean) -> Unit {
    override fun invoke(bean: MsgNumBean) {
        activity.dispatchMsgNum(bean)
    }
}
