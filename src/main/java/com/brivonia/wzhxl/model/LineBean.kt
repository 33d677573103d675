/*
 * Holds a text segment with nullable index, start and end; Style defaults to -1.
 */
package com.brivonia.wzhxl.model

class LineBean {

    var Style: Int = -1

    var text: String? = null

    var index: Int? = null

    var start: Int? = null

    var end: Int? = null

    var isDelect: Boolean = false
}
