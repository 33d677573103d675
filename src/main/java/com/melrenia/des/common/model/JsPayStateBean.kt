/*
 * Open mutable holder; its fields default to an empty string, false or null.
 */
package com.melrenia.des.common.model

open class JsPayStateBean {
    var exData = ""
    var isSuccess = false

    var jsPaypay: JsCallPayBean? = null

    var jsCallBean: JsCallBean? = null

    var map: Map<String, String>? = null
}
