package com.brivonia.wzhxl.module_chat.chat

/**
 * Empty callback used when the MQTT connection is closed.
 */
internal object MqttCloseIgnorer : Function1<Boolean, Unit> {
    /**
     * The close result is ignored, so nothing happens whether it is true or false.
     */
    override fun invoke(p1: Boolean) {}
}
