/*
 * Serializable schedule for one teacher: time lists by key, plus day schedules held as loosely
 * typed maps.
 */
package com.melrenia.des.common.model

import java.io.Serializable

class DayBean : Serializable {
    var teacherId: String? = null
    var teacherName: String? = null
    var dayTime: Map<String, List<String>>? = null

    var daySchedule: List<Map<String, Any?>>? = null

    var dayTimeMap: Map<String, Map<String, Any?>>? = null

    var consultDaySchedule: List<Map<String, Any?>>? = null


}
