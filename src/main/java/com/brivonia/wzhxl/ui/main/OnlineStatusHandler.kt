package com.brivonia.wzhxl.ui.main

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.model.OnlineStatusBean
import com.melrenia.des.utils.toBooleanNonNull

/**
 * 功能：处理 queryClientOnlineStatus 接口的成功响应
 */
class OnlineStatusHandler : (BaseResult<OnlineStatusBean>?) -> Unit {

    override fun invoke(result: BaseResult<OnlineStatusBean>?) {
        // A null result is ignored. A result whose online status is not true reports the
        // disconnect event.
        if (result != null && !result.data?.onlineStatus.toBooleanNonNull()) {
            ARouterUtil.getMqttProvider()?.reportMqttEvent(
                "首页回到前台检查失连重建",
                "close_by_ClientOnlineStatus_false"
            )
        }
    }
}
