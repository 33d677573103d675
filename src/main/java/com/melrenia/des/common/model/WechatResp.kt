/*
 * Mutable holder for a login or authorization response and related values; every field except
 * authResult is nullable and starts null.
 */
package com.melrenia.des.common.model

class WechatResp {
    /**
     * 通过login返回参数code
     */
    var code: String? = null

    /**
     * errCode返回为0，代表获取到权限
     */
    var errCode: Int? = null

    var openId: String? = null

    /**
     * Non-null flag that starts false.
     */
    var authResult = false

    var templateId: String? = null
    var state: String? = null
    var reserved: String? = null
    var scene: String? = null //进入小程序场景值
    var country: String? = null
    var url: String? = null
    var lang: String? = null
}
