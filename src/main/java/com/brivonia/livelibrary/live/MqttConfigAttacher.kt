/*
 * Puts a fetched MQTT config onto a live-info result captured at construction, changing it in
 * place. It returns that same instance whether or not the config was accepted.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.LiveinfoBean
import com.melrenia.des.common.model.MqttConfigBean
import com.melrenia.des.utils.LogUtils

internal class MqttConfigAttacher(private val liveInfo: BaseResult<LiveinfoBean>) :
    (BaseResult<MqttConfigBean>) -> BaseResult<LiveinfoBean> {
    override fun invoke(mqttConfig: BaseResult<MqttConfigBean>): BaseResult<LiveinfoBean> {
        LogUtils.logd("getLiveConfig getUserConfig 3")
        // The config is accepted only when clientId is non-null and roomSubTopics has at least one
        // item. Otherwise any earlier mqttConfig stays as it was.
        if (mqttConfig.data?.clientId != null && !mqttConfig.data?.roomSubTopics.isNullOrEmpty()) {
            liveInfo.data?.apply {
                this.mqttConfig = mqttConfig.data
            }
        }
        return liveInfo
    }
}
