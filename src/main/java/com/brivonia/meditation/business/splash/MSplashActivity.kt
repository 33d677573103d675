/*
 * Handles a launch that may carry a push payload read from the intent. When this activity is not
 * the task root, the app is already running, so it removes itself from AppManager and dispatches
 * the push at once. As task root it only stores the push in the push box and starts
 * MeMainActivity. In every case onCreate ends by finishing, and finish applies fade animations.
 */
package com.brivonia.meditation.business.splash

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import app.box.BoxManager
import com.brivonia.meditation.MeMainActivity
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.model.AliPushBean
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.SystemUtil
import com.melrenia.des.utils.openNofity
import com.melrenia.des.utils.toJson
import com.melrenia.des.utils.toLongOrZero
import app.resource.AnimationIds

class MSplashActivity : AppCompatActivity() {

    /**
     * Acts only when the push serializes to non-empty JSON. It opens on the top activity, or on
     * this one if there is none, then empties the push box.
     */
    private fun handlePush(aliPushBean: AliPushBean?) {
        val openNoticeMessage = aliPushBean?.toJson()
        if (openNoticeMessage?.isNotEmpty() == true) {
            openNofity(openNoticeMessage, AppManager.topActivity() ?: this)
            BoxManager.getAliPushBox()?.removeAll()
        }
    }

    override fun finish() {
        overridePendingTransition(AnimationIds.fade_in, AnimationIds.fade_out_spalsh)
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val push = SystemUtil.getPush(intent)
        if(null!=push)
        {
            //若不是根Activity，说明是第二个或更多
            if(!isTaskRoot)
            {
                AppManager.popActivity(this)
                handlePush(push)
            }else{
                BoxManager.getAliPushBox()?.put(push)
            }
        }

        if (isTaskRoot) {
            startActivity(Intent(this, MeMainActivity::class.java))
        }
        Log.e("SplashActivity", "BaseMainActivity SplashActivity onCreate ${isTaskRoot} 的初始化时间1=${(System.currentTimeMillis() - BaseApplication.getApplication().appStartTime.toLongOrZero())}  getActivityNum=${AppManager.getActivityNum()}  push=${push?.wwyy}")
        finish()
    }
}
