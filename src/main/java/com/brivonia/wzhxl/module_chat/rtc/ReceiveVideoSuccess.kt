package com.brivonia.wzhxl.module_chat.rtc

import com.melrenia.des.common.model.LiveConfigBean
import com.melrenia.des.common.model.MsgInfoBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.getEmpty

internal class ReceiveVideoSuccess(
    private val msgInfoBean: MsgInfoBean?
) : Function1<LiveConfigBean?, Unit> {

    override fun invoke(bean: LiveConfigBean?) {
        // A null msgInfoBean writes null into these three fields and overwrites any values from
        // the response.
        bean?.businessType = msgInfoBean?.msgInfoExtraBean?.businessType
        bean?.mqttClientType = msgInfoBean?.mqttClientType
        bean?.toClientType = msgInfoBean?.toClientType
        LogUtils.logd("${PresenterApplication.TAG}  onCalling 4  getLiveReceive 请求接听成功")
        // Fall back to the order number carried by the incoming message
        if (bean?.orderNo.isNullOrEmpty() && bean != null) {
            bean.orderNo = (msgInfoBean?.msgInfoExtraBean?.orderNo).getEmpty()
        }
        // A null bean is still passed on to receiveLiveConfig.
        PresenterApplication.receiveLiveConfig(bean)
    }
}
