/*
 * Pairs a nullable Int sort key with a nullable string.
 */
package com.brivonia.wzhxl.model

class VideoOptionBean {
    var sort: Int? = null

    var string: String? = null
}
