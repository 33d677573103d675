/*
 * One page of MsgItemBean results, with page number, size and totals.
 */
package com.melrenia.des.common.model

class MsgBean {
    var pageNo: Int? = null
    var pageSize: Int? = null
    var totalCount: Int? = null
    var totalPageCount: Int? = null
    var list: List<MsgItemBean>? = null
}
