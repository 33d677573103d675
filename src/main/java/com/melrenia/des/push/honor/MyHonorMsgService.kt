package com.melrenia.des.push.honor

import com.hihonor.push.sdk.HonorMessageService
import com.melrenia.des.push.AliChannelUtils
import com.melrenia.des.utils.LogUtils
import push.task.a_2
import push.task.b_2
import push.task.c_2

class MyHonorMsgService : HonorMessageService() {
    val logTag: String = "MyHonorMsgService " +" MYPUSH"

    override fun c(msg: c_2?) {
    }

    override fun d(pushToken: String?) {
        LogUtils.logd("$logTag $pushToken")
        // Null or empty tokens are only logged. A non-empty token is bound under "honor", then
        // b_2.b().d is called with a callback that only logs its result.
        if(null != pushToken && pushToken.isNotEmpty()){
            AliChannelUtils.bindDeviceId( pushToken ,"honor")
            val resultCallback: a_2<Void> = object : a_2<Void> {
                override fun onSuccess(aVoid: Void?) {
                  LogUtils.logd("$logTag turnOnNotificationCenter onSuccess")
                }

                override fun onFailure(errorCode: Int, errorString: String) {
                  LogUtils.logd("$logTag turnOnNotificationCenter onFailure $errorCode:$errorString")
                }
            }
            b_2.b().d(resultCallback)
        }
    }
}
