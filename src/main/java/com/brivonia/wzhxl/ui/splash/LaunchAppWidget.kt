/*
 * Activity with no layout that routes a launch intent and then closes itself. When the "source"
 * extra is not 50, it reads a push payload from the intent. As task root, it stores any payload in
 * the push box and opens page 512. When other activities exist, it removes itself from AppManager
 * and dispatches the push at once.
 */
package com.brivonia.wzhxl.ui.splash

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import app.box.BoxManager
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.model.AliPushBean
import com.melrenia.des.push.AliChannelUtils
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.openNofity
import com.melrenia.des.utils.toJson

class LaunchAppWidget : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val source = intent.getIntExtra("source", 0)
        // An intent with source 50 skips all routing and just finishes.
        if (source != 50) {
            val aliPushBean = AliChannelUtils.parsePushExtra(intent)
            Log.e(
                "BaseMainActivity",
                "从applaction 到 SplashActivity2  source=$source AppManager.getActivityNum()=${AppManager.getActivityNum()} ${aliPushBean?.wwyy} "
            )
            if (aliPushBean != null) {
                if (isTaskRoot) {
                    BoxManager.getAliPushBox()?.put(aliPushBean)
                    ARouterUtil.openPage(512)
                } else {
                    AppManager.popActivity(this)
                    dispatchPush(aliPushBean)
                }
            } else {
                if (isTaskRoot) {
                    ARouterUtil.openPage(512)
                }
            }
        }
        // Runs on every path, so this activity never stays on screen.
        finish()
    }

    /**
     * 事件分发
     */
    private fun dispatchPush(aliPushBean: AliPushBean?) {
        val pushJson = if (aliPushBean != null) aliPushBean.toJson() else null
        // The stored pushes are cleared only after a non-empty payload has been handed to
        // openNofity, which targets the current top activity or this one.
        if (!pushJson.isNullOrEmpty()) {
            //分发自定义推送消息
            openNofity(pushJson, AppManager.topActivity() ?: this)
            BoxManager.getAliPushBox()?.removeAll()
        }
    }
}
