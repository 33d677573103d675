/*
 * A mutable holder that pairs an order number with its status; both stay null until set.
 */
package com.brivonia.wzhxl.model

class PreConsultantBean {
    var orderNo: String? = null
    var orderStatus: Int? = null
}
