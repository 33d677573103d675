/*
 * Completes a line switch: it flags the returned config with isMeLanucher, copies the client types
 * from the previous config, stores the config and order in PresenterApplication, then opens video.
 */
package com.brivonia.wzhxl.module_chat.rtc

import com.melrenia.des.common.model.LiveConfigBean
import com.melrenia.des.common.model.OrderInfoBean

internal class ToSwitchLineSuccess(
    private val liveConfig: LiveConfigBean?,
    private val orderInfo: OrderInfoBean
) : Function1<LiveConfigBean?, Unit> {

    override fun invoke(bean: LiveConfigBean?) {
        bean?.isMeLanucher = true
        bean?.mqttClientType = liveConfig?.mqttClientType
        bean?.toClientType = liveConfig?.toClientType
        // This runs even when bean is null, so a null response clears the stored config before
        // openVideo.
        PresenterApplication.liveConfig = bean
        PresenterApplication.orderInfo = orderInfo
        PresenterApplication.openVideo(orderInfo, bean)
    }
}
