/*
 * Handles a notification opened through the push SDK's popup activity by turning its extras map
 * into JSON, logging it and passing it to the splash route, then finishing.
 */
package com.melrenia.des

import android.util.Log
import com.alibaba.sdk.android.push.AndroidPopupActivity
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.toJson

class PopupPushActivity : AndroidPopupActivity() {

    override fun onSysNoticeOpened(title: String, summary: String, extMap: Map<String, String>) {
        Log.e("PopupPushActivity",
                "Receive notification, title: " + title + ", summary: "
                        + summary + ", extraMap: " + extMap)
        // The same JSON string is logged twice and then becomes the splash payload.
        val json = extMap.toJson()
        Log.e("PopupPushActivity", "extraMap=$json")
        LogUtils.loge("push_String:$json")
        ARouterUtil.openSplash(json)
        finish()
    }
}
