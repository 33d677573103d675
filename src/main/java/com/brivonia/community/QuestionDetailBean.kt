/*
 * Data class holding one question's detail record, with secondary tags as QuestionTagBeanItem
 * objects and topics as integer ids; the generated equals, hashCode and copy cover every
 * constructor property.
 */
package com.brivonia.community

import androidx.annotation.Keep

/**
 * Every property is non-null and has no default, so each one must be supplied when this is
 * constructed.
 */
@Keep
data class QuestionDetailBean(
    var answerCount: Int,
    var answerPeopleCount: Int,
    var answered: Boolean,
    var consultantDisplay: Int,
    var consultantId: Int,
    var createTime: String,
    var createTimeStr: String,
    var detail: String,
    var fid: Int,
    var followed: Boolean,
    var hotTopic: Int,
    var hotTopicType: Int,
    var id: String,
    var lastUpdateTimeStr: String,
    var level: Int,
    var owner: Boolean,
    var pictures: String,
    var secondaryTags: MutableList<QuestionTagBeanItem>,
    var sensitiveStatus: Int,
    var star: Int,
    var status: Int,
    var title: String,
    var top: Int,
    var type: Int,
    var unreadCount: Int,
    var userBlack: Boolean,
    var userKey: String,
    var userType: Int,
    var topicIdList: MutableList<Int>,
    var viewCount: Int
)
