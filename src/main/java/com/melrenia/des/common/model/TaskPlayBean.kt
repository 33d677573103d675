/*
 * Holds a nullable playback time and a stop flag that starts false.
 */
package com.melrenia.des.common.model

class TaskPlayBean {
    var playtime: Long? = null
    var isStop: Boolean = false
}
