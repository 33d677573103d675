/*
 * Handles the live config response. A null result makes it retry or give up, depending on
 * liveConfigId and configFailCount. A result that needs buying shows a buy-or-exit dialog. Any
 * other result sets up IM, starts the stream, subscribes to MQTT and fills the audience and word
 * views. It then hands the config to the activity.
 */
package com.brivonia.livelibrary.live

import android.graphics.Color
import com.brivonia.livelibrary.LiveManager
import com.brivonia.livelibrary.im.ManageIm
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.model.LiveinfoBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.isWZH
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.widget.dialog.DefaultDialog

class LiveConfigFetchCallback(private val activity: BaseLiveActivity,private val handler:BaseLiveActivityHandler) : Function1<LiveinfoBean?,kotlin.Unit> {
    /**
     * A null liveInfo means the config fetch failed. It retries through message 6 after 1 s, and
     * configFailCount stops it on the third consecutive failure.
     */
    override fun invoke(liveInfo: LiveinfoBean?) {
        // 配置请求成功才能进入直播
        if (liveInfo == null) {
            // With no config id, it only shows a toast and stops, without counting a failure or
            // retrying.
            if (activity.liveConfigId.isNullOrEmpty()) {
                activity.toast("进入直播参数错误，请退出重进")
                return
            }
            activity.configFailCount++
            if (activity.configFailCount >= 3) {
                activity.toast("进入直播失败，请稍候再试")
                return
            }
            handler.sendEmptyMessageDelayed(6, 1000)
        } else {
            // A success clears the failure count, so a later failure starts a fresh count from
            // zero.
            activity.configFailCount = 0
            // The dialog needs all three: not bought, sellType true and isWZH(). Either branch is
            // followed by the page-visit log.
            if (!liveInfo.isUserBuy.toBooleanNonNull() &&
                liveInfo.sellType.toBooleanNonNull() && isWZH()) {
                DefaultDialog(activity).setContent(
                    "该直播您尚未购买，请购买后观看？",
                    "去购买",
                    "退出直播",
                    textColor = Color.RED,
                    onClick = UnboughtLiveDialogCallback(activity)
                ).show()
            } else {
                // IM is set up only when chatRoomServiceType is "1", before the stream starts.
                if (liveInfo.chatRoomServiceType == "1") {
                    ManageIm.initIm(BaseApplication.getApplication())
                }
                LiveManager.startLive(liveInfo)

                ManageIm.refreshMqttSubscription(liveInfo)
                activity.getBinding()?.liveAudience?.initGifeH5()
                activity.getBinding()?.liveWord?.initData(activity)
                activity.onConfige(liveInfo, false)
            }
            // 上报直播间页面访问
            UpLogHelper.logLiveRoomUpLog("live_room", "直播间_页面访问", activity.upPropertyBean)
        }
    }
}
