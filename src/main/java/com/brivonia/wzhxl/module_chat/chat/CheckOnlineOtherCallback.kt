/*
 * Records the other party's online status on the order info, then has the activity refresh its
 * display from the same bean.
 */
package com.brivonia.wzhxl.module_chat.chat

/**
 * 查询对方在线状态接口的回调。
 */
class CheckOnlineOtherCallback(private val activity: BaseChatActivity) : (com.melrenia.des.common.model.OnlineStatusBean) -> Unit {
    override fun invoke(bean: com.melrenia.des.common.model.OnlineStatusBean) {
        activity.orderInfo?.onLineStateOther = bean
        activity.updateOtherOnlineState(bean)
    }
}
