/*
 * Serializable play-time record tied to task, stage and schedule ids, with every value held as a
 * string.
 */
package com.melrenia.des.common.model

import java.io.Serializable

class PlayDetailBean : Serializable {
    var taskId: String ?= null
    var stageId: String? = null
    var scheduleId: String? = null
    var playTime: String? = null
    var totalPlayTime: String? = null
    var updateTime: String? = null

}
