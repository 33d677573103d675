/*
 * ObjectBox entity holding course display fields as nullable strings, keyed by a boxId that the
 * caller assigns.
 */
package com.melrenia.des.common.model

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class AppWidgetCourseBoxBean {
    @Id(assignable = true)
    var boxId: Long ?= null
    var name : String ?= null
    var businessType : String ?= null
    var channelId : String ?= null
    var courseId : String ?= null
    /**
     * Counts are stored as strings, so they must be parsed before any arithmetic.
     */
    var finishNum : String ?= null
    var requiredPeriodNum : String ?= null
    var bannerPicture : String ?= null
    var listView : String ?= null
}
