/*
 * Registers the app with the Xiaomi push client when that client reports that MIUI push should be
 * used. register first stores the given context in appContext and returns false outside the main
 * process. It then calls registerPush with the id and key and turnOnPush, whose callback logs the
 * result code through logTurnOnResult. isXiaomiDevice and isMiuiPushSupported are separate checks
 * that register does not call. register makes its own shouldUseMIUIPush call with the context it
 * was given.
 */
package app.push.xiaomi

import android.content.Context
import android.os.Build
import com.alibaba.sdk.android.push.utils.SysUtils
import com.xiaomi.mipush.sdk.MiPushClient
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.toastException

object MiPushRegister {
    /**
     * equals with ignoreCase makes the lowercase call have no effect on the result. For example
     * "REDMI" or "xiaomi" gives true, while any other brand gives false.
     */
    fun isXiaomiDevice(): Boolean {
        return (Build.BRAND.lowercase()).equals("Xiaomi", ignoreCase = true) ||
                (Build.BRAND.lowercase()).equals("Redmi", ignoreCase = true)
    }

    private var appContext: Context? = null

    /**
     * Uses the application context from BaseApplication. On an Exception it shows a toast and
     * returns false.
     */
    fun isMiuiPushSupported(): Boolean {
        try {
            val context = BaseApplication.getApplication()
            return MiPushClient.shouldUseMIUIPush(context)
        } catch (e: Exception) {
            toastException(e, "MiPushRegister 出错")
            return false
        }
    }

    fun register(
        context: Context?,
        xiaomiId: String?,
        xiaomiKey: String?,
        ignoreBrand: Boolean = false
    ): Boolean {
        try {
            // Assigned before the process check, so appContext holds the latest context passed in
            // even when register returns false.
            appContext = context
            if (!SysUtils.isMainProcess(context)) {
                LogUtils.logd("MiPushRegister " + " MYPUSH getPushExtraData " + " gregister not in main process, return")
                return false
            }
            if (MiPushClient.shouldUseMIUIPush(context)) {
                LogUtils.logd("MiPushRegister " + " MYPUSH getPushExtraData " + " register begin")
                MiPushClient.registerPush(context, xiaomiId, xiaomiKey)
                // The trailing lambda is the turnOnPush callback; it only logs the CodeResult it
                // receives.
                MiPushClient.turnOnPush(context) {
                    logTurnOnResult(it)
                }
                // True means both calls returned without throwing, not that the push service
                // accepted the registration.
                return true
            } else {
                LogUtils.logd("MiPushRegister " + " MYPUSH getPushExtraData " + " check device fail")
                return false
            }
        } catch (e: Throwable) {
            LogUtils.logd("MiPushRegister " + " MYPUSH getPushExtraData " + " register")
            return false
        }
    }

    private fun logTurnOnResult(it: MiPushClient.CodeResult) {
        LogUtils.logd("MiPushRegister " + " MYPUSH getPushExtraData " + " turnOnPush " + it.resultCode)
    }
}
