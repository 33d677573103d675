/*
 * Launch screen with no layout. onCreate handles any push payload, records the launch time and,
 * unless the privacy flag is set, goes straight to enterMain. When the flag is set, the
 * PrivacyDialog is shown once the window gains focus, and its callback decides whether
 * ComposeMainActivity starts. Every exit runs through the overridden finish for a fade transition.
 */
package com.brivonia.wzhxl.ui.splash

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import app.box.BoxManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.ui.main.ComposeMainActivity
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.model.AliPushBean
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.SystemUtil
import com.melrenia.des.utils.getSpf
import com.melrenia.des.utils.openNofity
import com.melrenia.des.utils.toJson
import com.melrenia.des.utils.toLongOrZero
import com.melrenia.des.widget.dialog.PrivacyDialog

/**
 * desc   :启动页
 */
@Route(path = "/main/SplashActivity")
class SplashActivity : AppCompatActivity() {
    /**
     * Non-null while a dialog is showing; it keeps repeated focus changes from opening a second
     * one.
     */
    private var privacyDialog: PrivacyDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val aliPushBean = SystemUtil.getPush(this.intent)
        val isTaskInit = isTaskRoot
        // More than one activity tracked by AppManager means the app is already running behind
        // this launch.
        val isLastLaucherFail = AppManager.getActivityNum() > 1
        if (aliPushBean != null) {
            // Dispatch now only when the app is already running and this is not the root.
            // Otherwise the push is stored in the box for later handling.
            if (!isTaskInit && isLastLaucherFail) {
                AppManager.popActivity(this)
                dispatchPush(aliPushBean)
            } else {
                BoxManager.getAliPushBox()?.put(aliPushBean)
            }
        }
        val lastTime = getSpf().getLong("spf_lauch_time", 0)
        val currentTime = System.currentTimeMillis()
        val differenceInMills = currentTime - lastTime
        // The new timestamp is saved before the check, so each launch is compared with the one
        // just before it.
        getSpf().putLong("spf_lauch_time", System.currentTimeMillis()).commit()
        // For example, a last launch at 10 000 ms and now 13 000 ms gives 3 000, under 5 000, so
        // the fail counter goes up and isTbsReady is set.
        if (differenceInMills < 5000L) {
            var lastFail = getSpf().getInt("spf_lauch_fail", 0)
            lastFail++
            getSpf().putInt("spf_lauch_fail", lastFail).commit()
            BaseApplication.getApplication().isTbsReady = true

        }
        if (!getSpf().getBoolean("spf_private_vesion_SHOW", false)) {
            enterMain(isTaskInit, isLastLaucherFail, aliPushBean)

        }
    }

    private fun enterMain(
        isTaskInit: Boolean,
        isLastLaucherFail: Boolean,
        aliPushBean: AliPushBean?
    ) {
        // When another task stack is already running and this is not the root, main is not started
        // again; finishing returns to the existing screens.
        if (isTaskInit || !isLastLaucherFail) {
            val intent = Intent(this@SplashActivity, ComposeMainActivity::class.java)
            startActivity(intent)
        }

        Log.e(
            "SplashActivity",
            "BaseMainActivity SplashActivity onCreate isTaskInit=$isTaskInit isLastLaucherFail=${BaseApplication.getApplication().isTbsReady} 初始化时间1=${System.currentTimeMillis() - BaseApplication.getApplication().appStartTime.toLongOrZero()}  getActivityNum=${AppManager.getActivityNum()}  push=${aliPushBean?.wwyy}"
        )

        finish()
    }

    /**
     * A push arriving while this activity exists is dispatched directly and is not stored in the
     * box.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val aliPushBean = SystemUtil.getPush(intent)
        dispatchPush(aliPushBean)

    }

    /**
     * 事件分发
     */
    private fun dispatchPush(aliPushBean: AliPushBean?) {
        val pushJson = if (aliPushBean != null) aliPushBean.toJson() else null
        if (!pushJson.isNullOrEmpty()) {
            //分发自定义推送消息
            openNofity(pushJson, AppManager.topActivity() ?: this)
            BoxManager.getAliPushBox()?.removeAll()
        }
    }

   override fun finish() {
       overridePendingTransition(R.anim.fade_in,R.anim.fade_out_spalsh)
       super.finish()
   }
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus && privacyDialog == null && getSpf().getBoolean(
                "spf_private_vesion_SHOW",
                false
            )
        ) {
            privacyDialog = PrivacyDialog(this, 2) { flag, clickNum ->
                if (clickNum < 0) {
                    this@SplashActivity.privacyDialog = null
                    // When flag is true, the show flag is cleared so later launches skip the
                    // dialog, and main starts. Otherwise the activity just finishes.
                    if (flag) {
                        getSpf().putBoolean("spf_private_vesion_SHOW", false)
                            .commit()
                        startActivity(
                            Intent(
                                this@SplashActivity,
                                ComposeMainActivity::class.java
                            )
                        )
                    }
                    this@SplashActivity.finish()
                }
            }
            privacyDialog?.show(supportFragmentManager)
        }
    }
}
