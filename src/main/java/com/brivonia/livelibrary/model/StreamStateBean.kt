/*
 * Holds an integer stream status plus like, mute and join values as strings.
 */
package com.brivonia.livelibrary.model

class StreamStateBean {
    var streamStatus: Int? = null
    var likeTimes: String? = null
    var userIsMute: String? = null
    var joinTimes //参与人数
            : String? = null
}
