/*
 * Receives data messages from the HeyTap push SDK. Each message goes to the base callback service
 * first and is then logged whole; nothing else is done with it here.
 */
package com.melrenia.des.push.oppo

import android.content.Context
import com.heytap.msp.push.mode.DataMessage
import com.heytap.msp.push.service.DataMessageCallbackService
import com.melrenia.des.utils.LogUtils

class AppPushMessageService : DataMessageCallbackService() {

    override fun processMessage(context: Context, message: DataMessage) {
        super.processMessage(context, message)
        val content = message.content
        LogUtils.logd("OppoPushRegister  MYPUSH AppPushMessageService processMessage dataMessage=$message")
    }
}
