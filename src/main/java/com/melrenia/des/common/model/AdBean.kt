/*
 * Holds one advertisement record as a serializable data class; every constructor parameter has a
 * default, so it can be built with no arguments.
 */
package com.melrenia.des.common.model

import java.io.Serializable

/**
 * equals, hashCode and copy cover all twelve properties, including the last three.
 */
data class AdBean(
    var displayTime: String? =null,
    var endTime: Long? =null,
    var extra: String? =null,
    var id: String? =null,
    var materialType: String?=null,
    var materialUrl: String? =null,
    var ordinal: String? =null,
    var startTime: Long? =null,
    var title: String? =null,

    var filePath: String?=null,
    var  showTime: Boolean = false,
    var downId: Long? =null)
    :Serializable
