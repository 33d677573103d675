/*
 * Splash subclass driven by BaseSplashActivity through onAfterToken. It logs APP_ACTIVE for new
 * users, then sends the given intent to WelcomeActivity while spf_welcome is true or unset,
 * otherwise to ComposeMainActivity, and finishes.
 */
package com.brivonia.wzhxl.ui.splash

import android.content.Intent
import com.brivonia.wzhxl.ui.main.ComposeMainActivity
import com.brivonia.wzhxl.utils.GlobalLogHelper
import com.melrenia.des.activity.BaseSplashActivity
import com.melrenia.des.common.model.UUIDBean
import com.melrenia.des.utils.getSpf
import com.melrenia.des.utils.toBooleanNonNull

class SplashInitActivity : BaseSplashActivity() {

    override fun onAfterToken(intent: Intent, isToMain: Boolean, sessionBean: UUIDBean?) {
        if (sessionBean?.isNewUser.toBooleanNonNull()) {
            GlobalLogHelper.milog("APP_ACTIVE")
        }
        // The default of true means a first run with no stored value goes to the welcome screen.
        if (getSpf().getBoolean("spf_welcome", true)) {
            // setClass retargets the incoming intent, so its extras are carried to the next
            // screen.
            intent.setClass(this, WelcomeActivity::class.java)
        } else {
            intent.setClass(this, ComposeMainActivity::class.java)
        }
        startActivity(intent)
        this@SplashInitActivity.finish()

    }

}
