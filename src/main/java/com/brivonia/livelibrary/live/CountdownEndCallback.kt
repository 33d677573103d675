/*
 * Callback run with freshly fetched live info, which may be null, that re-enters and refreshes the
 * live room.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.common.model.LiveinfoBean

/**
 * 倒计时结束回调，重新拿到直播信息后刷新直播间
 * @param activity 关联的LiveActivity实例
 */
internal class CountdownEndCallback(private val activity: LiveActivity) : (LiveinfoBean?) -> Unit {
    override fun invoke(it: LiveinfoBean?) {
        // Set before the refresh call, which receives the activity and can read the flag.
        activity.firstEnter = true
        refreshLiveDataExternal(activity, it, true)
    }
}
