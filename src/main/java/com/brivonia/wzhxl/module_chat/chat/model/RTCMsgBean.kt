/*
 * Holds two nullable Int fields, both null until set; @Keep stops code shrinking from removing or
 * renaming them.
 */
package com.brivonia.wzhxl.module_chat.chat.model

import androidx.annotation.Keep

@Keep
class RTCMsgBean {
    var talkType: Int? = null
    var mqttClientType: Int? = null
}
