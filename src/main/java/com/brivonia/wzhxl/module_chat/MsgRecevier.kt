package com.brivonia.wzhxl.module_chat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.brivonia.wzhxl.module_chat.rtc.PresenterApplication
import com.melrenia.des.common.model.MsgInfoBean

/**
 * Receives each arriving IM message (action com.brivonia.wzhxl.module_chat.action.MSG, extra
 * "msg") and hands it to the app-wide call and order state.
 */
class MsgRecevier : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val msg = intent?.getSerializableExtra("msg") as? MsgInfoBean ?: return
        PresenterApplication.onMqttMessage(msg)
    }
}
