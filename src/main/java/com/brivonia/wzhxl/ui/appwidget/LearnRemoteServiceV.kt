package com.brivonia.wzhxl.ui.appwidget

import android.content.Intent
import android.util.Log
import android.widget.RemoteViewsService

/**
 * 远程数据服务
 */
class LearnRemoteServiceV : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {
        Log.e("Factory", "LearnRemoteServiceV ")
        // Same as LearnRemoteService, but it hands out LearnRemoteViewsFactoryV. The intent is
        // passed through unchanged.
        return LearnRemoteViewsFactoryV(this.applicationContext, intent)
    }


}
