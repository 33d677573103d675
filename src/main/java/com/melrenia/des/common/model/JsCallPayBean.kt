/*
 * Holds payment data: merchant app details, order ids, trade type, result and price. Every
 * parameter defaults to null, so it can be built with no arguments.
 */
package com.melrenia.des.common.model

data class JsCallPayBean(var mchPayApp: MchPayApp? = null,
                         var orderId: String? = null,
                         var orderNo: String? = null,
                         var orderPayInfoId: String? = null,
                         var tradeType: String? = null,
                         var result: String? = null,
                         var price: String? = null)
