/*
 * Handler that passes every message to the activity first, then runs a token refresh for what 11
 * and the priority pop-up for 112.
 */
package com.melrenia.des.activity

import android.os.Handler
import android.os.Looper
import android.os.Message

internal class MainHandler(
    private val activity: BaseMainActivity,
    looper: Looper,
) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        activity.handleMessage(msg)
        when (msg.what) {
            11 -> activity.refreshToken()
            112 -> activity.showPriorityPop()
            else -> {}
        }
    }
}
