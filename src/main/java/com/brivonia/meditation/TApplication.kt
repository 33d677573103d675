/*
 * Pre-initializes UMConfigure during application start. It takes the channel name from one of two
 * sources, chosen by the stored spf_agree flag.
 */
package com.brivonia.meditation

import android.util.Log
import com.umeng.commonsdk.UMConfigure
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.http.HttpBase
import com.melrenia.des.utils.SystemUtil
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.getSpf

open class TApplication : BaseApplication() {
    override fun onCreate() {
        super.onCreate()
        //友盟统计预初始化
        if (getSpf().getBoolean("spf_agree", true)) {//用户同意
            val channel = SystemUtil.getChannelName().getEmpty()
            Log.d("UWzhApplication", channel)
            UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", channel)
        } else {
            // Both branches log the channel under the same tag and call preInit the same way; only
            // the source of the channel differs.
            val channel = HttpBase.getEntry(false).getEmpty()
            Log.d("UWzhApplication", channel)
            UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", channel)
        }
    }
}
