/*
 * Holds one course record as nullable fields, all null until assigned. It reports the fixed item
 * type -255, the same as the other MultiItemEntity beans here.
 */
package com.brivonia.wzhxl.model

import com.chad.library.adapter.base.entity.MultiItemEntity

class RecordCourseBean : MultiItemEntity {
    override fun getItemType(): Int = -255

    var businessType: String? = null

    var channelId: String? = null

    var courseId: String? = null

    var coursePeriodDisplayMode: String? = null

    //老师
    var courseTeacher: String? = null

    //课程类型
    var courseType: String? = null

    var courseUpdateTimeText: String? = null

    var finishNum: String? = null

    var finishStudy: Boolean? = null

    /**
     * width and height are nullable Ints, so callers must handle null before any arithmetic.
     */
    var height: Int? = null

    var introPicture: String? = null

    var listView: String? = null

    var name: String? = null

    var orderNo: String? = null

    var payTime: String? = null

    /**
     * periodNum, finishNum and requiredPeriodNum are Strings, so comparing them as numbers needs
     * parsing first.
     */
    var periodNum: String? = null

    var price: String? = null

    //应学期数
    var requiredPeriodNum: String? = null

    //课程图片
    var shelfPicture: String? = null

    var updatePeriod: String? = null

    //是否更新中
    var updating: Boolean? = null

    /**
     * The private setter lets outside code read userKey but never assign it.
     */
    var userKey: String? = null
        private set

    var width: Int? = null
}
