/*
 * Sets the chat function panel's layout height to 240 dip when called with true; a false argument
 * leaves the height unchanged.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.utils.dip

class ChatFunHeightListener(
    private val activity: BaseChatActivity
) : Function1<Boolean, Unit> {
    override fun invoke(enabled: Boolean) {
        if (!enabled) return
        val targetHeight = dip(activity, 240)
        activity.binding?.fraChatFun?.layoutParams?.height = targetHeight
    }
}
