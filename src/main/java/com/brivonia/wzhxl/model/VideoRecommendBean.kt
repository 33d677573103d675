/*
 * Flat holder of nullable recommendation fields. Every value is a String except types, a nullable
 * list of strings, so callers must parse consultingFee and serviceYears themselves.
 */
package com.brivonia.wzhxl.model

class VideoRecommendBean {
    var id: String? = null
    var entry: String? = null
    var miniArticleId: String? = null
    var remark: String? = null
    var types: List<String>? = null
    var avatar: String? = null
    var consultingFee: String? = null
    var consultantId: String? = null
    var consultantTitle: String? = null
    var serviceYears: String? = null
    var fieldPtagName: String? = null
    var nickname: String? = null
    var reason: String? = null
    var bottom_btn: String? = null
    var module_btn: String? = null
}
