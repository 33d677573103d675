/*
 * Data class for one ad entry; every field defaults to null except showTime, which defaults to
 * false, so it can be built with no arguments and is compared by value.
 */
package com.brivonia.wzhxl.model

data class AdBean(
    var displayTime: String? = null,
    var endTime: Long? = null,
    var extra: String? = null,
    var id: String? = null,
    var materialType: String? = null,
    var materialUrl: String? = null,
    var ordinal: Int? = null,
    var startTime: Long? = null,
    var title: String? = null,
    var filePath: String? = null,
    var showTime: Boolean = false,
)
