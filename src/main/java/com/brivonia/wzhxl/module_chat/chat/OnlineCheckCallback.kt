/*
 * On each call, and only while the activity is visible, it wraps the current order info in a
 * BaseResult and builds both parameter sets from it. It then queries the other party's status and
 * its own status, each with its matching callback.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.OrderInfoBean

class OnlineCheckCallback(private val activity: BaseChatActivity) : (Long) -> Unit {
    override fun invoke(it: Long) {
        if (activity.isActivityVisible()) {
            val (paramsOther, paramsSelf) = activity.mPresenter.buildContactParams(BaseResult<OrderInfoBean>().also { it.data = activity.orderInfo })
            activity.mPresenter.queryClientOnlineStatus(paramsOther, CheckOnlineOtherCallback(activity))
            activity.mPresenter.queryClientOnlineStatus(paramsSelf, OnlineSelfCallback(activity))
        }
    }
}
