/*
 * History callback that sets the activity's foreground flag back to true after 210 ms on its
 * handler. It also hides the root loading view at once, without waiting for that delay.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.chad.library.adapter.base.entity.MultiItemEntity

import com.melrenia.des.utils.viewGone

class InitListFallback(
    private val activity: BaseChatActivity
) : Function1<List<MultiItemEntity>, Unit> {
    override fun invoke(list: List<MultiItemEntity>) {
        val handler = activity.handler
        handler.postDelayed({
            BaseChatActivity.setInForeground(activity,  true)
        }, 210L)
        BaseChatActivity.getRootView(activity)?.viewGone()
    }
}
