package com.brivonia.wzhxl.ui.practice.chat

import com.brivonia.wzhxl.model.PratcieTeamDetailBean
import com.brivonia.wzhxl.model.PraticeChatUserBean
import com.brivonia.wzhxl.model.PraticeMemberBean
import com.brivonia.wzhxl.service.Http
import com.brivonia.wzhxl.ui.practice.PresenterPractice
import com.melrenia.des.base.asyncError
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toJson

/**
 * The practice team whose chat room is open (PraticeChatCompose and its manage, rename, notice and
 * end screens): its detail, the current user's place in it, and the members that can be
 * mentioned.
 */
object PraticeChatData {
    var teamId: String? = null
    var teamDetail = PratcieTeamDetailBean()
    var teamUser = PraticeChatUserBean()
    var teamName: String? = null
    var teamIntro: String? = null
    var title: String = ""
    var closeStatus: Int = 0

    /** The "enter" value the team's H5 pages get: 1 is the team chat room. */
    var chatRoomType: String = "1"
    val enter: String get() = chatRoomType
    val teamStatus: Int? get() = teamDetail.teamStatus

    /** Whether the current user leads the team. */
    val leader: Boolean get() = teamDetail.chatRoom?.leader == true
    val isTeamLeader: Boolean get() = leader

    /** Set when the room could not be loaded or was left; the chat screen then closes. */
    var loadError = false
    var upProperty = UpPropertyBean()

    /** Every member by userKey. */
    val memberMap = mutableMapOf<String?, PraticeMemberBean>()
    val onlineMembers = mutableListOf<PraticeMemberBean>()

    /** The members other than the current user; the "@" panel lists them. */
    val mentionableMembers = mutableListOf<PraticeMemberBean>()

    /** The mention text the input inserts ("@name ") mapped to that member's userKey. */
    val mentionMap = mutableMapOf<String, String>()

    private val presenter = PresenterPractice(null)

    /**
     * Loads the team detail and rebuilds the member lists from it. On failure the callback gets
     * null, and a full load (not onlyRefreshDetail) marks loadError.
     */
    fun refreshTeamDetail(onlyRefreshDetail: Boolean, callback: (PratcieTeamDetailBean?) -> Unit) {
        presenter.getTeamDetail(teamId.getEmpty()) { detail ->
            if (detail == null) {
                if (!onlyRefreshDetail) loadError = true
            } else {
                teamDetail = detail
                teamName = detail.roomName ?: detail.teamName
                teamIntro = detail.intro
                closeStatus = detail.closeStatus.toIntOrZero()
                resetRoomState()
                memberMap.clear()
                onlineMembers.clear()
                mentionableMembers.clear()
                mentionMap.clear()
                val myKey = detail.chatRoom?.userKey
                detail.chatRoom?.memberList?.forEach { member ->
                    memberMap[member.userKey] = member
                    if (member.online != "N") onlineMembers.add(member)
                    if (member.userKey != myKey) {
                        mentionableMembers.add(member)
                        mentionMap["@${member.name.getEmpty()} "] = member.userKey.getEmpty()
                    }
                }
                upProperty.teamid = teamId.toIntOrZero()
            }
            callback(detail)
        }
        if (!onlyRefreshDetail) loadUserConfig()
    }

    /** Loads the current user's record in the team (teamUser). */
    fun loadUserConfig() {
        Http.courseService.getTeamUser(hashMapOf("teamId" to teamId.getEmpty())).asyncError()
            .subscribe({ result ->
                if (result.code == "1") {
                    result.data.fromJson(PraticeChatUserBean::class.java)?.let { teamUser = it }
                }
            }, { })
    }

    /** Takes the edited name into the room title. */
    fun resetRoomState() {
        title = teamName.getEmpty()
    }

    /**
     * Sends one message of the room; toUserId lists the mentioned userKeys. The callback gets the
     * sent message's id; onFail runs when the server refuses it.
     */
    fun sendPraticeMessage(itemState: UploadMsgState, toUserId: String, onFail: () -> Unit, callback: (String) -> Unit) {
        val msg = itemState.msgInfoBean
        val params = hashMapOf(
            "targetId" to teamDetail.chatRoomId.getEmpty(),
            "msgClassify" to msg?.msgClassify.getEmpty(),
            "msgType" to msg?.msgType.getEmpty(),
            "msgUid" to msg?.msgUid.getEmpty(),
            "content" to msg?.content.getEmpty(),
            "toUserId" to toUserId,
            "rawContent" to msg.toJson().getEmpty()
        )
        presenter.praticeSendMsg(params, { onFail() }) { callback(it ?: msg?.msgUid.getEmpty()) }
    }
}
