package com.melrenia.des.push.honor

import com.hihonor.push.sdk.HonorMessageService
import com.melrenia.des.push.AliChannelUtils
import com.melrenia.des.utils.LogUtils
import com.hihonor.push.sdk.HonorPushCallback
import com.hihonor.push.sdk.HonorPushClient
import com.hihonor.push.sdk.HonorPushDataMsg

class MyHonorMsgService : HonorMessageService() {
    val logTag: String = "MyHonorMsgService " +" MYPUSH"

    override fun onMessageReceived(msg: HonorPushDataMsg?) {
    }

    override fun onNewToken(pushToken: String?) {
        LogUtils.logd("$logTag $pushToken")
        // Null or empty tokens are only logged. A non-empty token is bound under "honor", then
        // the notification center is turned on with a callback that only logs its result.
        if(null != pushToken && pushToken.isNotEmpty()){
            AliChannelUtils.bindDeviceId( pushToken ,"honor")
            val resultCallback: HonorPushCallback<Void> = object : HonorPushCallback<Void> {
                override fun onSuccess(aVoid: Void?) {
                  LogUtils.logd("$logTag turnOnNotificationCenter onSuccess")
                }

                override fun onFailure(errorCode: Int, errorString: String?) {
                  LogUtils.logd("$logTag turnOnNotificationCenter onFailure $errorCode:$errorString")
                }
            }
            HonorPushClient.getInstance().turnOnNotificationCenter(resultCallback)
        }
    }
}
