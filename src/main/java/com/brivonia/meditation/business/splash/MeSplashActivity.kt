/*
 * Splash step that runs after the token is obtained: it pre-initialises Umeng with the entry from
 * HttpBase, then opens MeMainActivity for logged-in users and PhotoActivity otherwise.
 */
package com.brivonia.meditation.business.splash

import android.content.Intent
import com.umeng.commonsdk.UMConfigure
import com.brivonia.meditation.MeMainActivity
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.activity.BaseSplashActivity
import com.melrenia.des.activity.PhotoActivity
import com.melrenia.des.common.http.HttpBase
import com.melrenia.des.common.model.UUIDBean

class MeSplashActivity : BaseSplashActivity() {

    override fun onAfterToken(intent: Intent, isLogin: Boolean, t: UUIDBean?) {
        val data = HttpBase.getEntry(false)
        UMConfigure.preInit(BaseApplication.getApplication(), "YOUR_UMENG_APP_KEY", data)
        when {
            isLogin -> intent.setClass(this, MeMainActivity::class.java)
            else -> intent.setClass(this, PhotoActivity::class.java)
        }
        startActivity(intent)
        // Finishing the splash means Back from the next screen does not return here.
        finish()
    }

}
