/*
 * Serializable per-teacher chat settings: auto-hangup switch and timing, service switch, and free,
 * daily-consumed and remaining usage counts.
 */
package com.melrenia.des.common.model

import java.io.Serializable

/**
 * The switches and the free count are Strings, while the daily and remaining counts are Int.
 */
class TalkTeacherConfigBean : Serializable {
    /**
     * 老师id
     */
    var teacherId: String? = null

    /**
     * 老师类型
     */
    var teacherType: String? = null

    /**
     * 是否开启自动挂断功能
     */
    var openAutoHangup: String? = null

    /**
     * 开启自动挂断时间
     */
    var autoHangupBefore: String? = null

    /**
     * 是否开启服务
     */
    var openPm: String? = null

    /**
     * 免费使用次数
     */
    var freePmTimes: String? = null

    /**
     * 每天消耗次数
     */
    var dayConsumePmTimes: Int? = null

    /**
     * 剩余次数
     */
    var remainPmTimes: Int? = null

}
