/*
 * Holds one article entry's id, name, author, read counts and list view, all as nullable strings.
 */
package com.brivonia.wzhxl.model

class ArtcleBean {
    var id: String? = null
    var name: String? = null
    var readNum: String? = null
    var readNumString: String? = null
    var author: String? = null
    var listView: String? = null
}
