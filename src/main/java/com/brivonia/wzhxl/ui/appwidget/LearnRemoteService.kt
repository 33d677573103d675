/*
 * Supplies the learning widget's collection rows: each bind request gets a new
 * LearnRemoteViewsFactory built from the application context and the incoming intent.
 */
package com.brivonia.wzhxl.ui.appwidget

import android.content.Intent
import android.util.Log
import android.widget.RemoteViewsService

/**
 * 远程数据服务
 */
class LearnRemoteService : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {
        Log.e("Factory", "LearnRemoteService ")

        return LearnRemoteViewsFactory(this.applicationContext, intent)
    }


}
