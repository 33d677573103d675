/*
 * Pairs an id with a work status string, and both may be null.
 */
package com.melrenia.des.common.model

class TeacherWorkStatusBean {
    var id: String? = null
    var workStatus: String? = null
}
