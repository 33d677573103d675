/*
 * Serializable holder for one order's consultant, teacher, studio and times; every field is
 * nullable and starts null, so readers must handle absent values.
 */
package com.melrenia.des.common.model

import java.io.Serializable

class OrderInfoRoomBean : Serializable {
    /** 1 视频2 房间 */
    var businessType: Int? = null
    var consultant: UserInfoBean? = null
    var consultantId: String? = null
    var entTime: String? = null
    var startTime: String? = null    //开始时间(上课时间)

    /**
     * Timestamps are kept as strings here, not Longs.
     */
    var endTimestamp: String? = null   //结束时间戳(课程结束时间)
    var startTimestamp: String? = null //开始时间戳
    var userId: String? = null
    var zxUserVo: UserInfoBean? = null
    var studio: StudioBean? = null
    var teacher: TeacherBean? = null
}
