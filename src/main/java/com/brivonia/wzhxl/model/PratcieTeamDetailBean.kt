/*
 * Mutable holder of nullable team fields that nests a PraticeChatRoomBean.
 */
package com.brivonia.wzhxl.model

class PratcieTeamDetailBean {
    var teamName: String? = null
    var roomName: String? = null
    /**
     * Both the nested bean and a separate chatRoomId string are stored. Nothing here keeps the two
     * consistent.
     */
    var chatRoom: PraticeChatRoomBean? = null
    var chatRoomId: String? = null
    var teamStatus: Int? = null
    var newApplyNum: String? = null
    var avatar: String? = null
    var endTime: String? = null
    var applyCloseEndTime: String? = null
    var applyCloseTime: String? = null
    var closeStatus: Int? = null
    var intro: String? = null

}
