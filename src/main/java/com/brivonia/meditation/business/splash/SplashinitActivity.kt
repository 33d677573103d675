/*
 * Routes the intent it is given after the token step to MeMainActivity when isToMain is true and
 * to PhotoActivity otherwise, then starts it and finishes this splash.
 */
package com.brivonia.meditation.business.splash

import android.content.Intent
import com.brivonia.meditation.MeMainActivity
import com.melrenia.des.activity.BaseSplashActivity
import com.melrenia.des.activity.PhotoActivity
import com.melrenia.des.common.model.UUIDBean

class SplashinitActivity : BaseSplashActivity() {

    override fun onAfterToken(intent: Intent, isToMain: Boolean, sessionBean: UUIDBean?) {

        if (isToMain) {
            // The passed intent is reused, so its extras travel on to the target.
            intent.setClass(this, (MeMainActivity::class.java))
        } else {
            intent.setClass(this, (PhotoActivity::class.java))
        }
        startActivity(intent)
        finish()
    }
}
