package com.brivonia.wzhxl.model

/**
 * Flag fields are nullable Strings, not Booleans, so a missing value is null rather than false.
 */
class PraticeMemberBean {

    var userKey: String? = null

    var roleType: String? = null  //状态  leader当前用户为队长 member当前用户不是队长
    var status: String? = null  //已经存在的当前用户的status状态  Y当前用户已经存在红包群内   N当前用户未存在红包群内
    var initiator: String? = null //initiator  当前用户是否是红包队长的发起人 Y为当前用户发起的   N意味着不是用户发起的

    var avatar: String? = null  //用户头像
    var chatRoomId: String? = null  //聊天室ID
    var name: String? = null  //登录用户名字
    var agreeClose: String? = null //agreeClose 当前用户是否同意 关闭红包组

    var online: String? = null //online (Y/N)

}
