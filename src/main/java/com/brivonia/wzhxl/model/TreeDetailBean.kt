/*
 * Holds one record of nullable counts, flags, text and identifiers, with no logic of its own, so
 * every value comes from whatever code builds or fills it.
 */
package com.brivonia.wzhxl.model

/**
 * Every parameter defaults to null, so the class can be built with no arguments, and any field
 * left unset stays null. As a data class, its equals, hashCode, toString and copy cover all of
 * these fields. Because the fields are var, changing one after the object is placed in a
 * hash-based set or map changes its hash.
 */
data class TreeDetailBean(
    var addLikeCount: Int? = null,
    var answerCount: Int? = null,
    var answerPeopleCount: Int? = null,
    var answered: Boolean? = null,
    var avatar: String? = null,
    var classify: Int? = null,
    var consultantDisplay: Int? = null,
    var consultantId: Int? = null,
    var createTime: String? = null,
    var createTimeStr: String? = null,
    var detail: String? = null,
    var fid: Int? = null,
    var followCount: Int? = null,
    var followed: Boolean? = null,
    var haveUnRead: Int? = null,
    var highQuality: Int? = null,
    var hotTopic: Int? = null,
    var hotTopicType: Int? = null,
    var id: String? = null,
    var ideaType: Int? = null,
    var intro: String? = null,
    var isFollowUser: Int? = null,
    var itemType: Int? = null,
    var lastUpdateTimeStr: String? = null,
    var level: Int? = null,
    var likeCount: Int? = null,
    var liked: Boolean? = null,
    var moodTag: Int? = null,
    var nickName: String? = null,
    var owner: Boolean? = null,
    var sensitiveStatus: Int? = null,
    var star: Int? = null,
    var status: Int? = null,
    var title: String? = null,
    var top: Int? = null,
    var topicId: Int? = null,
    var topicPkId: Int? = null,
    var type: Int? = null,
    var unreadCount: Int? = null,
    var updateTime: String? = null,
    var userBlack: Boolean? = null,
    var userKey: String? = null,
    var userType: Int? = null,
    var viewCount: Int? = null
)
