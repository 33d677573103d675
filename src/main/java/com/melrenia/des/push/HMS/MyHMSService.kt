/*
 * Receives Huawei push callbacks: a non-null incoming message calls onMsgArrived so the app
 * refreshes its display, and a token delivered with a bundle is bound to the Ali push channel. The
 * single-argument onNewToken only logs the token. Delivery callbacks and token-error callbacks go
 * straight to the base class.
 */
package com.melrenia.des.push.HMS

import android.os.Bundle
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import com.melrenia.des.push.AliChannelUtils
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.onMsgArrived
import honor.HonorPushRegister

class MyHMSService : HmsMessageService() {
    private val logTag = "MyHMSService " +" MYPUSH"

    override fun onMessageDelivered(msgId: String?, exception: Exception?) {
        super.onMessageDelivered(msgId, exception)
    }

    override fun onMessageReceived(msg: RemoteMessage?) {
        super.onMessageReceived(msg)
        // A null message returns before onMsgArrived, so no refresh happens for it.
        if (null == msg) {
            return
        }

        //通知刷新app显示
        onMsgArrived()
    }

    /**
     * Only logs the token; binding is done in the two-argument overload below.
     */
    override fun onNewToken(token: String?) {
        super.onNewToken(token)
        LogUtils.logd("$logTag onNewToken $token")
    }

    override fun onTokenError(exception: Exception?) {
        super.onTokenError(exception)
    }

    override fun onTokenError(exception: Exception?, bundle: Bundle?) {
        super.onTokenError(exception, bundle)
    }

    override fun onNewToken(token: String?, bundle: Bundle?) {
        super.onNewToken(token, bundle)
        LogUtils.logd("$logTag onNewToken 2 $token")
        // The token is bound under "huawei" only when it is non-null and the device is no Honor device (Honor binds its own channel).
        if(null != token){
            if(!HonorPushRegister.isSupported()){
                AliChannelUtils.bindDeviceId( token ,"huawei")
            }
        }
    }
}
