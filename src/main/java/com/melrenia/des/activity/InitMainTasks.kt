/*
 * Runs the main activity's start-up steps in a fixed order: event registration, the book ad, IM
 * initialisation when a provider exists, Umeng page collection set to automatic with logging off,
 * the RxJava error handler and the home-resume hook. It then backs up the device id and session,
 * guarded by a shared-preference flag.
 */
package com.melrenia.des.activity

import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.melrenia.des.common.Constants
import com.melrenia.des.common.RemarkPrefs
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.utils.createDocFile
import com.melrenia.des.utils.getLocalData
import com.melrenia.des.utils.getSpf
import com.melrenia.des.utils.registerEvent
import com.melrenia.des.utils.toastException

internal fun runInitMain(activity: BaseMainActivity) {
    registerEvent(activity)
    activity.openBookAd()
    ARouterUtil.getImProvider()?.initIm()
    MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
    UMConfigure.setLogEnabled(false)
    activity.setRxJavaErrorHandler()
    activity.onHomeResumed()

    // Only once: back up the device id and session to a local document file.
    if (!getSpf().getBoolean("spf_UUID", false)) {
        // The flag is committed before the backup is tried, so a skipped or failed backup is never
        // retried on later launches.
        getSpf().putBoolean("spf_UUID", true).commit()
        try {
            val dn = RemarkPrefs.getString2(RemarkPrefs.localDn)
            val session = RemarkPrefs.getString2(RemarkPrefs.token)
            val hashMap = getLocalData()
            // Writes only when the local data holds fewer than two entries and both stored strings
            // are non-empty.
            if (hashMap.size < 2) {
                if (!dn.isNullOrEmpty() && !session.isNullOrEmpty()) {
                    getLocalData(true)
                    val sb = StringBuilder()
                    // Each line is "key:value", e.g. "UUID:abc" followed by "session:xyz".
                    sb.append("UUID" + ":" + dn).appendLine()
                    sb.append("session" + ":" + session).appendLine()
                    createDocFile(Constants.uuidTxt, sb.toString())
                }
            }
        } catch (e: Exception) {
            // Any exception from the backup is handed to toastException instead of stopping
            // start-up.
            toastException(e, "保存出错")
        }
    }
}
