/*
 * Holds the nullable type and theme strings of a JSON payload.
 */
package com.melrenia.des.common.model

/**
 * json数据格式定义
 */
class JsCallAppWidgetBean {
    var type: String? = null
    var theme: String? = null

    constructor()

}
