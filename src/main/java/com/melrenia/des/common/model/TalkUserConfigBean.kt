/*
 * Serializable settings for one user with one teacher: pinning, do-not-disturb, alias,
 * greeting-sent flags, order eligibility and count, and entry and joining state.
 */
package com.melrenia.des.common.model

import java.io.Serializable

/**
 * Every field is a nullable String, counts such as haveOrderNum included, so callers must parse
 * flags and numbers themselves.
 */
class  TalkUserConfigBean : Serializable {
    /**
     * 用户id
     */
    var userId: String? = null

    /**
     * 老师id
     */
    var teacherId: String? = null

    /**
     * 是否置顶
     */
    var isStick: String? = null

    /**
     * 是否免打扰
     */
    var isDnd: String? = null

    /**
     * 别名
     */
    var alias: String? = null

    /**
     * 是否发送开场白（免费问候）
     */
    var isSendFreeGreetings: String? = null

    /**
     * 是否发送开场白（付费问候）
     */
    var isSendOrderGreetings: String? = null

    /**
     * 是否能下单
     */
    var canOrder: String? = null

    /**
     * 已下单次数
     */
    var haveOrderNum: String? = null

    /**
     * 是否进入过
     */
    var isStarting: String? = null

    /**
     * 是否在副聊天页面
     */
    var isJoining: String? = null
}
