/*
 * Holds one stage's details as nullable fields. studyList carries PeriodBean entries and is null
 * until set.
 */
package com.brivonia.wzhxl.model

import com.melrenia.des.common.model.PeriodBean

/**
 * 阶段详情
 */
class StageDetailBean {

    //id
    var id: String? = null

    var courseId: String? = null

    //过期时间
    var expireTime: String? = null

    var replaceName: String? = null

    //学习列表
    var studyList: List<PeriodBean>? = null
}
