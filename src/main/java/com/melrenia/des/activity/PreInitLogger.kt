/*
 * Logs the X5 core and web view initialization results; initX5 passes it to
 * QbSdk.initX5Environment.
 */
package com.melrenia.des.activity

import android.util.Log

import com.tencent.smtt.sdk.QbSdk

class PreInitLogger internal constructor() : QbSdk.PreInitCallback {
    override fun onCoreInitFinished() {
        Log.e("TalkApplication", "  onCoreInitFinished  ")
    }

    override fun onViewInitFinished(arg0: Boolean) {
        Log.e("TalkApplication", " onViewInitFinished  " + arg0)
    }
}
