/*
 * Holds five nullable strings; even duration and playNum stay text.
 */
package com.brivonia.wzhxl.model

class VideoItemBean {
    var id: String? = null
    var title: String? = null
    var playNum: String? = null
    var coverPic: String? = null
    var duration: String? = null
}
