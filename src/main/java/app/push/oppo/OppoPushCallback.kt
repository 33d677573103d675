/*
 * Receives the results of the Heytap push SDK calls and logs each one under the "OppoPushRegister
 * MYPUSH" prefix. Only registration does more than log. When it reports code 0 with a non-empty
 * register ID, that ID is passed to AliChannelUtils.bindDeviceId under the channel label "oppo".
 * An instance is handed to HeytapPushManager.register by OppoPushRegister.register.
 */
package app.push.oppo

import com.heytap.msp.push.callback.ICallBackResultService
import com.melrenia.des.push.AliChannelUtils
import com.melrenia.des.utils.LogUtils

class OppoPushCallback : ICallBackResultService {

    override fun onError(p0: Int, p1: String?, p2: String?, p3: String?) {
        LogUtils.logd("OppoPushRegister "+ " MYPUSH onError code=$p0 p1=$p1 p2=$p2 p3=$p3")
    }

    override fun onGetNotificationStatus(responseCode: Int, status: Int) {
        LogUtils.logd("OppoPushRegister "+ " MYPUSH onGetNotificationStatus code=$responseCode status=$status")
    }

    override fun onGetPushStatus(responseCode: Int, status: Int) {
        LogUtils.logd("OppoPushRegister "+ " MYPUSH onGetPushStatus code=$responseCode status=$status")
    }

    override fun onRegister(p0: Int, registerID: String?, p2: String?, p3: String?) {
        LogUtils.logd("OppoPushRegister "+ " MYPUSH onRegister code=$p0 regid=$registerID p2=$p2 p3=$p3")
        // Code 0 is the only case that binds. Any other code, or a null or empty ID such as "", is
        // only logged and nothing is bound.
        if (p0 == 0) {
            if (!registerID.isNullOrEmpty()) {
                AliChannelUtils.bindDeviceId(registerID, "oppo")
            }
        }
    }

    override fun onSetPushTime(responseCode: Int, pushTime: String) {
        LogUtils.logd("OppoPushRegister "+ " MYPUSH onSetPushTime code=$responseCode pushTime is $pushTime")
    }

    override fun onUnRegister(p0: Int, p1: String?, p2: String?) {
        LogUtils.logd("OppoPushRegister "+ " MYPUSH onUnRegister code=$p0")
    }
}
