/*
 * Declares the MQTT service: setup from a MqttConfigBean, a connection check, token setting, room
 * topic subscribe and unsubscribe, event reporting and close.
 */
package com.melrenia.des.common.arouter

import com.alibaba.android.arouter.facade.template.IProvider
import com.melrenia.des.common.model.MqttConfigBean

/**
 * closeMqtt takes a flag telling whether the close comes from logging out.
 */
interface MqttProvider : IProvider {
    // Mqtt初始化
    fun initMqtt(config: MqttConfigBean)
    // 是否连接
    fun isMqttConnected(): Boolean
    // 主动断开连接
    fun unSubTopic()
    // 关闭连接
    fun closeMqtt(isLoginOut: Boolean)
    //token
    fun setMqttToken(token: String)

    //订阅
    fun subscribeRoomTopics(list: List<String>)
    //取消订阅
    fun unsubscribeRoomTopics(list: List<String>)

    //退出上报
    fun reportMqttEvent(isLive: String,needWaitHome: String) // 触发事件接口

}
