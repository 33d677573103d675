/*
 * Groups a columnist book, a free audio list, a login flag and nested beans.
 */
package com.brivonia.wzhxl.model

class BookRecomBean {
    var columnistBook: BookItemBean? = null
    var freeAudios: List<BookItemBean>? = null
    var isLog: Boolean = false
    var newbieActInfo: NewbieActInfoBean? = null
    var vipStat: VipStat? = null
}
