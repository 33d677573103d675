/*
 * Handles a tapped push notification by turning its extra map into JSON and passing it to the
 * splash screen under "key_push", then closes itself.
 */
package com.brivonia.meditation

import android.content.Intent
import android.util.Log
import com.alibaba.sdk.android.push.AndroidPopupActivity
import com.brivonia.meditation.business.splash.MSplashActivity
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fillIntentArguments
import com.melrenia.des.utils.toJson

/**
 * 推送通知点击后的落地页：把附加参数转交给闪屏页处理
 */
class PopupPushActivity : AndroidPopupActivity() {
    override fun onSysNoticeOpened(title: String, summary: String, extMap: Map<String, String>) {
        Log.e(
            "PopupPushActivity",
            "Receive notification, title: $title, summary: $summary, extraMap: $extMap"
        )
        val pushString = extMap.toJson()
        Log.e("PopupPushActivity", "extraMap=" + pushString)
        LogUtils.loge("push_String:$pushString")
        val intent = Intent(this@PopupPushActivity, MSplashActivity::class.java)
        intent.fillIntentArguments("key_push" to pushString)
        startActivity(intent)
        // Finishing right after launching the splash screen keeps this landing screen out of the
        // back stack.
        finish()
    }
}
