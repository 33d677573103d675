/*
 * Handles data messages on the compatible HeyTap callback base class. The message is passed on
 * with the application context instead of the caller's context, then logged, with no further
 * handling.
 */
package com.melrenia.des.push.oppo

import android.content.Context
import com.heytap.msp.push.mode.DataMessage
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService
import com.melrenia.des.utils.LogUtils

class PushMessageService : CompatibleDataMessageCallbackService() {

    override fun processMessage(context: Context, dataMessage: DataMessage) {
        super.processMessage(context.applicationContext, dataMessage)
        val content = dataMessage.content
        LogUtils.logd("OppoPushRegister  MYPUSH PushMessageService processMessage dataMessage=$dataMessage")
    }
}
