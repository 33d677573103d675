/*
 * Runs app setup on IntentService's background worker thread. Each intent passes the Application
 * to initApplication, which subclasses override. onDestroy only logs.
 */
package com.melrenia.des.base

import android.app.Application
import android.app.IntentService
import android.content.Intent
import android.util.Log

open class BaseInitService : IntentService("InitService") {

    override fun onHandleIntent(intent: Intent?) {
        val application = this.application
        initApplication(application)
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.e("InitService", "线程结束运行...")
    }

    /**
     * This default does nothing, so setup happens only in a subclass override.
     */
    open fun initApplication(application: Application) {

    }
}
