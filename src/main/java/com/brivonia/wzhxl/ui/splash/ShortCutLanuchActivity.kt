/*
 * Trampoline for shortcut launches. It saves the non-empty "action" extra under spf_shortcut_type,
 * forwards it to SplashActivity and finishes. With a missing or empty action it only finishes.
 */
package com.brivonia.wzhxl.ui.splash

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.getSpf

class ShortCutLanuchActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activityNum = AppManager.getActivityNum()
        val action = intent.getStringExtra("action")
        Log.e(
            "ShortCutLanuchActivity",
            "BaseMainActivity ShortCutLanuchActivity AppManager onCreate action=$action getActivityNum=$activityNum"
        )
        if (!action.isNullOrEmpty()) {
            // commit writes synchronously, so the value is stored before SplashActivity starts and
            // reads it.
            getSpf()
                .putString("spf_shortcut_type", action.getEmpty())
                .commit()
            val intent = Intent(this, SplashActivity::class.java)
            intent.putExtra("action", action)
            startActivity(intent)
        }
        finish()
    }
}
