/*
 * ObjectBox entity that stores one log event: the page, event name and key, a property string
 * defaulting to an empty JSON object, and a creation timestamp.
 */
package com.melrenia.des.common.uplog

import com.melrenia.des.common.http.HttpBase

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class PostLogBean {
    @Id
    var boxId: Long? = null

    /**
     * Read from HttpBase each time an instance is constructed.
     */
    val entry = HttpBase.getAppEntry()

    // 来源
    val refer: String? = null

    // 当前页面名称
    var page = "index"

    // 事件名称
    var eventName: String? = null

    // 事件key
    var eventKey: String? = null

    // 事件属性
    var property = "{}"

    var time: String? = null

    // 创建时间
    var timeLong: Long? = System.currentTimeMillis()
}
