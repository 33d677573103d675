/*
 * Holds a task's day, name and ids as nullable Strings, unparsed.
 */
package com.brivonia.wzhxl.model

class TaskDetailBean {

    //第几天
    var day: String? = null

    var name: String? = null
    var scheduleId: String? = null
    var videoId: String? = null
    var periodDraft: String? = null
}
