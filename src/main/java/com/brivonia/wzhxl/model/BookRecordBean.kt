/*
 * Holds course and period ids, a finish string and nullable Long times.
 */
package com.brivonia.wzhxl.model

class BookRecordBean {
    var courseId: String? = null
    var isFinish: String? = null
    var periodId: String? = null
    var startTimeRecord: Long? = null
    var totalTime: Long? = null

}
