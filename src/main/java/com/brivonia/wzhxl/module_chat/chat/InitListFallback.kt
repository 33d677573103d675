package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.utils.viewGone
import t1.b_2

/**
 * Same 210 ms re-arm as InitListCallback, but looks the root view up again to hide it.
 */
class InitListFallback(
    private val activity: BaseChatActivity
) : Function1<List<b_2>, Unit> {
    override fun invoke(list: List<b_2>) {
        val handler = activity.handler
        handler.postDelayed({
            BaseChatActivity.setInForeground(activity,  true)
        }, 210L)
        BaseChatActivity.getRootView(activity)?.viewGone()
    }
}
