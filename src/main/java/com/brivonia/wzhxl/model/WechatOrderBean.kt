/*
 * Holds one order's fields as nullable strings; payAmount is text, so callers parse it.
 */
package com.brivonia.wzhxl.model

class WechatOrderBean {
    var buyType: String? = null
    var goodsName: String? = null
    var id: String? = null
    var orderNo: String? = null
    var payAmount: String? = null
    var telNumber: String? = null
    var userKey: String? = null
}
