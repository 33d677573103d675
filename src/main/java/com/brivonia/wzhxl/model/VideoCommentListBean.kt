package com.brivonia.wzhxl.model

/**
 * desc   :视屏评论列表
 */
data class VideoCommentListBean(
    var list: List<CommentListBean>? = null,  // 评论列表
    var pageNo: Int? = null,  // 当前页
    var pageSize: Int? = null,  // 页大小
    var totalCount: Int? = null,  // 记录总数
    var totalPageCount: Int? = null  // 总页数
)
