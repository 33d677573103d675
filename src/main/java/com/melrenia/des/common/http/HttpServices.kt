package com.melrenia.des.common.http

import com.melrenia.des.common.arouter.MqttServiceProvider
import com.melrenia.des.utils.upLoadService

/** The Retrofit services of HttpUtilKt under the call forms their callers use (getUserService() …). */
fun getUserService(): ApiService = userService

fun getMqttService(): MqttServiceProvider? = mqttService

fun getUpLoadService(): FileRouteApi = upLoadService

/** The MQTT/IM service registered at /mylib/mqttservice (or the class itself before routes load). */
fun commonService(): MqttServiceProvider = mqttService ?: HttpMqttCommonService()
