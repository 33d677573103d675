/*
 * Mutable data class of nullable strings, all defaulting to null, so any subset can be set.
 */
package com.melrenia.des.common.model

data class BookingPublicConfig(
    var KJXL_QINZIKE_codeUrl: String? = null,
    var KJXL_ZAODU_codeUrl: String? = null,
    var field: String ?=null,
    var name: String ?=null,
    var remindType: String? = null,
    var subscribeConfigId: String? = null,
    var value: String ?=null,
)
