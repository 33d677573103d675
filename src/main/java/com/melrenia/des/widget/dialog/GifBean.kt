/*
 * Holds an image link, notice id and name, and optional size, all null by default.
 */
package com.melrenia.des.widget.dialog

class GifBean {
    var imgUrl //图片链接
            : String? = null
    var noticeid: String? = null
    var noticename: String? = null
    var height: Int? = null
    var width: Int? = null
}
