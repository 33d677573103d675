/*
 * Holds one comment record as mutable, nullable properties; every property defaults to null, so an
 * instance can be built with no arguments and filled in later.
 */
package com.brivonia.wzhxl.model

/**
 * As a data class, instances with equal property values compare equal and hash alike, and
 * likeUserList elements carry no declared type.
 */
data class CommentListBean(
    var anonymous: Int? = null,
    var avatar: String? = null,
    var businessId: Int? = null,
    var businessParentId: Int? = null,
    var businessType: Int? = null,
    var content: String? = null,
    var id: Int? = null,
    var isLike: Boolean? = null,
    var isMaster: Boolean? = null,
    var isShowReply: Int? = null,
    var likeNum: Int? = null,
    var likeUserList: List<Any>? = null,
    var nickName: String? = null,
    var pictures: String? = null,
    var publishTime: String? = null,
    var relateBusinessType: Int? = null,
    var relateCourseType: Int? = null,
    var relateId: Int? = null,
    var status: Int? = null,
    var thirdBusinessId: Int? = null,
    var userKey: String? = null
)
