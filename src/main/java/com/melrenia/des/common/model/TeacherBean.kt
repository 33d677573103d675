/*
 * Plain Serializable holder for a teacher's profile, work status and last order dates, where every
 * field is a nullable String.
 */
package com.melrenia.des.common.model

import java.io.Serializable

class TeacherBean : Serializable {
    var id: String? = null
    var marketingTip: String? = null
    var workDay: String? = null
    var lastOrderNo: String? = null
    var personPhoto: String? = null
    var name: String? = null
    var lastEndDate: String? = null
    var workStatus: String? = null
    var lastStartDate: String? = null
}
