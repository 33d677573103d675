package com.melrenia.des.common.model

/** The params of the page's local-data bridge call: "get" reads key, "set" stores value under key. */
class JsCallDataBean {
    var key: String? = null
    var value: String? = null
    var type: String? = null
}
