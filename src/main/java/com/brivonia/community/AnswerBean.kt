/*
 * Carries one answer's counts, flags, author details and status codes as mutable, non-null
 * properties, so callers can update it in place; @Keep stops code shrinking from removing or
 * renaming the class and its members.
 */
package com.brivonia.community

import androidx.annotation.Keep

@Keep
data class AnswerBean(
    var answerCount: Int,
    var commentCount: Int,
    var consultantDisplay: Int,
    var consultantId: Int,
    var content: String,
    var createTimeStr: String,
    var highQuality: Int,
    var id: String,
    var level: Int,
    var likeCount: Int,
    var liked: Boolean,
    var nickName: String,
    var noticeSetting: Boolean,
    var owner: Boolean,
    var sensitiveStatus: Int,
    var star: Int,
    var status: Int,
    var subscribed: Boolean,
    var top: Int,
    var type: Int,
    var unreadCount: Int,
    var userBlack: Boolean,
    var userType: Int
)
