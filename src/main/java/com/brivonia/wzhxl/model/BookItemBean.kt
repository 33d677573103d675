/*
 * Mutable book listing record whose fields are nullable strings, except isFreePrice.
 */
package com.brivonia.wzhxl.model

class BookItemBean {
    var author: String? = null
    var courseAuthor: String? = null
    var courseTeacher: String? = null
    var id: String? = null
    /**
     * The only non-nullable field here; it defaults to false rather than null.
     */
    var isFreePrice: Boolean = false
    var name: String? = null
    var price: String? = null
    var recommend: String? = null
    var shelfPicture: String? = null
    var totalPlayNum: String? = null
    var totalPlayNumString: String? = null

}
