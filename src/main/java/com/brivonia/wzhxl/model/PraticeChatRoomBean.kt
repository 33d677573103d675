/*
 * Holds one chat room's data in mutable nullable fields, with its members as a list of
 * PraticeMemberBean; nothing here checks or derives values.
 */
package com.brivonia.wzhxl.model

class PraticeChatRoomBean {
    var id: String? = null        //聊天室
    var userKey: String? = null                              //随机的生成的IM唯一标识
    var status: String? = null                                //是否药解散（Y/N）
    var avatar: String? = null        //头像
    var chatRoomId: String? = null    //聊天室ID
    var intro: String? = null          //聊天室介绍
    var memberList: List<PraticeMemberBean>? = null              //成员
    var roomName: String? = null      //聊天室名称
    /**
     * Nullable Boolean, so "not set" stays null, distinct from false.
     */
    var leader: Boolean? = null
    var leaderId: String? = null       //聊天室队长ID
    var leaderName: String? = null    //聊天室队长名字
    var lastAckToTime: String? = null   //最后已读时间
    var lastAckTime: String? = null     //最后已读时间
    /**
     * Counts are stored as text and must be parsed before any arithmetic.
     */
    var unReadNum: String? = null     //未读消息数量
    var userNum: String? = null        //groupList聊天室内总人数
}
