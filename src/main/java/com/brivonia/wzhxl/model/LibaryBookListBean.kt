/*
 * Wraps one page of LibaryBookBean entries; every paging counter defaults to zero.
 */
package com.brivonia.wzhxl.model

class LibaryBookListBean {

    var list: List<LibaryBookBean>? = null
    var pageNo: Int = 0//当前页
    var pageSize: Int = 0//分页数量
    var totalCount: Int = 0//共用记录数
    var totalPageCount: Int = 0//共多少页

}
