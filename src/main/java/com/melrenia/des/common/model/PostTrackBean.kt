/*
 * One track point: a type, x and y coordinates and a time value.
 */
package com.melrenia.des.common.model

class PostTrackBean {
    var type: String? = null
    var x: Int? = null
    var y: Int? = null
    var t: Long? = null
}
