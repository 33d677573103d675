/*
 * Three nullable values; page is an Int, so null differs from zero.
 */
package com.brivonia.wzhxl.model

class EventBean {
    var url: String? = null
    var action: String? = null
    var page: Int? = null
}
