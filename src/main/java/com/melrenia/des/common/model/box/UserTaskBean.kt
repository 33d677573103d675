/*
 * ObjectBox entity storing one task record per row, with string identifiers and statuses, a count,
 * and time values held as a mix of String and Long fields.
 */
package com.melrenia.des.common.model.box

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class UserTaskBean {
    var id: String? = null
    /**
     * ObjectBox primary key for the row, kept separate from the string id field above.
     */
    @Id
    var boxId: Long? = null
    var taskId: String? = null
    var taskType: String? = null
    var count: Int = 0
    var endTime: Long? = null
    var startTime: String? = null
    var startTimeRecord: Long? = null
    var finishTime: String? = null
    var totalTime: Long? = null
    var startStatus: String? = null
    var finishStatus: String? = null
    var receiveStatus: String? = null
    var expireTime: String? = null
    var userKey: String? = null
}
