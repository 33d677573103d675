/*
 * Success callback for history loading. It hides the given loading view, then 210 ms later on the
 * activity's handler sets the foreground flag back to true so InitListCheck can act again.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.chad.library.adapter.base.entity.MultiItemEntity

import android.view.View
import com.melrenia.des.utils.viewGone

class InitListCallback(
    private val view: View,
    private val activity: BaseChatActivity
) : Function1<List<MultiItemEntity>, Unit> {
    override fun invoke(list: List<MultiItemEntity>) {
        view.viewGone()
        val handler = activity.handler
        handler.postDelayed({
            BaseChatActivity.setInForeground(activity,  true)
        }, 210L)
    }
}
