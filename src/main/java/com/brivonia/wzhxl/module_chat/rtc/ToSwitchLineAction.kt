/*
 * Callback that ignores its String argument and re-requests the video config for the held order,
 * passing a ToSwitchLineSuccess built from the same config and order.
 */
package com.brivonia.wzhxl.module_chat.rtc

import com.melrenia.des.common.model.LiveConfigBean
import com.melrenia.des.common.model.OrderInfoBean

internal class ToSwitchLineAction(
    private val liveConfig: LiveConfigBean,
    private val orderInfo: OrderInfoBean
) : Function1<String?, Unit> {

    override fun invoke(it: String?) {
        // liveType must be non-null here, or invoke throws a NullPointerException.
        PresenterApplication.launchVideoConfig(
            liveConfig.orderNo,
            liveConfig.liveType!!,
            liveConfig.businessType,
            ToSwitchLineSuccess(liveConfig, orderInfo)
        )
    }
}
