/*
 * Checks whether the Heytap push manager can be used on this device and registers with it.
 * register stops early outside the main process. Otherwise it calls init, checks support,
 * registers with a new OppoPushCallback and requests notification permission. It returns true only
 * if all these calls were reached without throwing. isSupported takes the application context from
 * BaseApplication itself, so it can be called on its own.
 */
package app.push.oppo

import android.content.Context
import com.alibaba.sdk.android.push.utils.SysUtils
import com.heytap.msp.push.HeytapPushManager
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.toastException

object OppoPushRegister {

    fun isSupported(): Boolean {
        try {
            val context = BaseApplication.getApplication()
            return HeytapPushManager.isSupportPush(context)
        } catch (e: Exception) {
            // Unlike register, a failure here is shown through toastException and then falls
            // through to false.
            toastException(e, "OppoRegister 出错")
        }
        return false
    }

    fun openNotificationSettings() {
        HeytapPushManager.openNotificationSettings()
    }

    fun register(context: Context, appKey: String?, appSecret: String?): Boolean {
        try {
            if (!SysUtils.isMainProcess(context)) {
                LogUtils.logd("OppoPushRegister " + " MYPUSH not in main process, return")
                return false
            }
            // Each call of register runs init before the support check and before register.
            HeytapPushManager.init(context, true)
            if (isSupported()) {
                LogUtils.logd("OppoPushRegister " + " MYPUSH register oppo begin ")
                HeytapPushManager.register(context, appKey, appSecret, OppoPushCallback())
                HeytapPushManager.requestNotificationPermission()
                // True only means the calls were made; the registration result arrives later in
                // OppoPushCallback.onRegister.
                return true

            } else {
                LogUtils.logd("OppoPushRegister " + " MYPUSH not support oppo push")
                return false
            }
        } catch (e: Throwable) {
            LogUtils.logd("OppoPushRegister " + " MYPUSH register error")
            return false
        }
    }

}
