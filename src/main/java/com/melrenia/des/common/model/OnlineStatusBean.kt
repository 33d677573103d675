/*
 * Holds status strings between two client types and nullable Boolean flags per numbered client
 * type; all start null.
 */
package com.melrenia.des.common.model

import java.io.Serializable

class OnlineStatusBean :Serializable {
    var fromClientType:String? = null
    var toClientType:String? = null
    var onlineStatus:String? = null
    var workStatus:String? = null
    var vipStatus:String? = null

    var mqttClientType_1:Boolean? = null
    var mqttClientType_2:Boolean? = null
    var mqttClientType_7:Boolean? = null
    var mqttClientType_8:Boolean? = null
}
