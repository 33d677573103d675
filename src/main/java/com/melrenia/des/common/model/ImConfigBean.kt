/*
 * Wraps the MQTT configuration as a single nullable field.
 */
package com.melrenia.des.common.model

class ImConfigBean {
    var mqttInfo: MqttConfigBean? = null

    constructor() {}
}
