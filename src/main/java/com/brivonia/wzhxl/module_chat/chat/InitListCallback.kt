package com.brivonia.wzhxl.module_chat.chat

import android.view.View
import com.melrenia.des.utils.viewGone
import t1.b_2

/**
 * After the detail loads, hides the loading view and turns the foreground flag back on 210 ms
 * later.
 */
class InitListCallback(
    private val view: View,
    private val activity: BaseChatActivity
) : Function1<List<b_2>, Unit> {
    override fun invoke(list: List<b_2>) {
        view.viewGone()
        val handler = activity.handler
        handler.postDelayed({
            BaseChatActivity.setInForeground(activity,  true)
        }, 210L)
    }
}
