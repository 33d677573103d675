/*
 * Holds a nullable code and message, both kept as strings.
 */
package com.brivonia.wzhxl.model

class PlayErrorBean {
    var code: String? = null
    var msg: String? = null
}
