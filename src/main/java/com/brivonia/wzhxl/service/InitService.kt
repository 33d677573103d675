/*
 * Wraps the base class's application setup in a wall-clock timer and logs the elapsed milliseconds
 * at debug level once that setup returns.
 */
package com.brivonia.wzhxl.service

import android.app.Application

import com.melrenia.des.base.BaseInitService
import com.melrenia.des.utils.LogUtils

class InitService : BaseInitService() {
    override fun initApplication(application: Application) {
        val startTime = System.currentTimeMillis()
        super.initApplication(application)
        val elapsed  = System.currentTimeMillis()-startTime

        LogUtils.logd( "初始化时间=$elapsed")
    }

}
