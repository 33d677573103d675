/*
 * Logs the X5 core's download progress and its download and install result codes; initX5 registers
 * it with QbSdk.setTbsListener before initialization starts.
 */
package com.melrenia.des.activity

import android.util.Log

import com.tencent.smtt.sdk.TbsListener

class TbsDownloadLogger internal constructor() : TbsListener {
    override fun onDownloadFinish(code: Int) {
        Log.e("TalkApplication", "  onDownloadFinish " + code + "  ")
    }

    override fun onDownloadProgress(progress: Int) {
        Log.e("TalkApplication", " onDownloadProgress " + progress + "  ")
    }

    override fun onInstallFinish(code: Int) {
        Log.e("TalkApplication", "  onInstallFinish " + code + "  ")
    }
}
