/*
 * Handles vivo push receiver callbacks. A foreground notification calls onMsgArrived so the app
 * refreshes, transparent messages are only logged, and a new non-empty registration ID is bound to
 * the Ali channel under "vivo".
 */
package com.melrenia.des.push.vivo

import android.content.Context
import com.vivo.push.model.UPSNotificationMessage
import com.vivo.push.model.UnvarnishedMessage
import com.vivo.push.sdk.OpenClientPushMessageReceiver
import com.melrenia.des.push.AliChannelUtils
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.onMsgArrived

class PushMessageReceiverImpl: OpenClientPushMessageReceiver() {

    override fun onForegroundMessageArrived(msg: UPSNotificationMessage?) {
        super.onForegroundMessageArrived(msg)
        onMsgArrived()
    }

    override fun onReceiveRegId(context: Context, regId: String?) {
        LogUtils.logd("VivoPushRegister  MYPUSH PushMessageReceiverImpl onReceiveRegId= $regId")
        if(null != regId && regId.isNotEmpty()){
            // Binding is skipped when the ID equals the one VivoPushRegister stored after its own
            // query, because that path has already bound it.
            if(VivoPushRegister.getRegId2() != regId){
                AliChannelUtils.bindDeviceId( regId ,"vivo")
            }
        }
    }

    override fun onTransmissionMessage(context: Context, unvarnishedMessage: UnvarnishedMessage) {
        super.onTransmissionMessage(context, unvarnishedMessage)
        LogUtils.logd("VivoPushRegister  MYPUSH PushMessageReceiverImpl onTransmissionMessage= ${unvarnishedMessage.message}")
    }



}
