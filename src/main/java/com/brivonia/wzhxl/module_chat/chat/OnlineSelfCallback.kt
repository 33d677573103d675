/*
 * Handles the activity's own online status. When online, it hides the state banner and dismisses
 * the title dialog, logging first if the dialog was visible. When offline, it shows the banner and
 * reports an event if the last recorded status was online; otherwise it calls handleSelfOffline.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewVisible

/**
 * 查询自身在线状态接口的回调。
 */
class OnlineSelfCallback(private val activity: BaseChatActivity) : (com.melrenia.des.common.model.OnlineStatusBean?) -> Unit {
    override fun invoke(bean: com.melrenia.des.common.model.OnlineStatusBean?) {
        if (toBooleanNonNull(bean?.onlineStatus)) {
            if (BaseChatActivity.getTitleDialog(activity)?.isVisible.toBooleanNonNull()) {
                UpLogHelper.appLogMqttWithDefaults("关闭APP弹框重连成功，主动关闭", "20009", callback = EmptyBooleanCallback)
            }
            BaseChatActivity.getTitleDialog(activity)?.dismissAllowingStateLoss()
            activity.binding?.linState?.viewGone()
        } else {
            // 上次记录的自身在线状态
            val onlineServer = activity.orderInfo?.onLineStateOwn?.onlineStatus
            if (toBooleanNonNull(onlineServer)) {
                // 自身断开显示提示消息
                activity.binding?.linState?.viewVisible()
                ARouterUtil.getMqttProvider()?.reportMqttEvent("聊天页面10s检测失连重建", "close_by_ClientOnlineStatus_false")
            } else {
                BaseChatActivity.handleSelfOffline(activity)
            }
        }
        // This is stored last so the branch above compares against the previous result. For
        // example, online then offline shows the banner, and a second offline result calls
        // handleSelfOffline.
        activity.orderInfo?.onLineStateOwn = bean
    }
}
