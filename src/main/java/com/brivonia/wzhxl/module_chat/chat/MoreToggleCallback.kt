/*
 * When the toggle is true, logs the plus-button click and sizes the function panel. A false value
 * changes nothing.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.dip

class MoreToggleCallback(val activity: BaseChatActivity) :(Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (p1) {
            UpLogHelper.upLog("app_chat_more", "app_聊天_加号点击", activity.upProperty)
            // Each row of the function panel is 135dp high
            val i = activity.dip(135) * activity.chatFunFragment.getSpanCount()
            // The safe-call chain skips this step if the binding or its layout params are null.
            // For example, with 2 spans at density 3 the height is 405 * 2 = 810 px.
            activity.binding?.fraChatFun?.layoutParams?.height = i
        }
    }

}
