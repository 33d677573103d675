/*
 * Holds type, status, a user id list, time and chat room id, all nullable.
 */
package com.brivonia.livelibrary.model

/**
 * 直播间状态相关
 */
class RoomStateBean {
    var type: Int? = null
    var status: Int? = null
    var userIds: MutableList<String>? = null
    var time: Long? = null
    var chatRoomId: String? = null
}
