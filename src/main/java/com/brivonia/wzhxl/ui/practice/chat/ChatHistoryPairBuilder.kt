/*
 * Turns a chat-history result into display rows for the chat list and returns them paired with the
 * unchanged result. On code "1", and only when dateTime is "0", it puts messages stored locally
 * for the current room ahead of the server messages. It then walks the merged list in order,
 * updating shared state on model (the back-history flag, the new-message tip and the known uids)
 * and filling avatar and nickname from PraticeChatData.memberMap. Each message that
 * model.addMsgUidIfNew accepts yields a message row, followed by a time-label row when one is
 * needed.
 */
package com.brivonia.wzhxl.ui.practice.chat

import app.box.BoxManager
import app.datetime.formatChineseDateTime
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.MsgDbBean_
import com.melrenia.des.common.model.MsgInfoBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.toLongOrZero
import com.melrenia.des.utils.toNumber
import io.objectbox.query.QueryBuilder
import kotlin.math.abs

class ChatHistoryPairBuilder(private val dateTime: String, private val model: PraticeChatModel) : Function1<BaseResult<List<MsgInfoBean>>, Pair<MutableList<UploadMsgState>, BaseResult<List<MsgInfoBean>>>> {
    override fun invoke(
        pair: BaseResult<List<MsgInfoBean>>,
    ): Pair<MutableList<UploadMsgState>, BaseResult<List<MsgInfoBean>>> {
        // 解析历史记录
        val msgInfoBeans = ArrayList<UploadMsgState>()
        // Any code other than "1" skips all processing, so the row list comes back empty while the
        // result still passes through.
        if (pair.code == "1") {
            val msgList = arrayListOf<MsgInfoBean>()
            // dateTime 为 0 时先加入本地数据库中的消息
            if (dateTime == "0") {
                // Local entries match orderNO against the room's chatRoomId, ignoring case.
                // Entries whose msgString gives null from fromJson are dropped, and the rest are
                // set to progress 0 and status "2" before the server list is appended.
                val toList = BoxManager.getMsgDbBox()?.query()?.equal(
                    MsgDbBean_.orderNO,
                    PraticeChatData.teamDetail.chatRoomId,
                    QueryBuilder.StringOrder.CASE_INSENSITIVE
                )?.build()?.find()?.map {
                    it.msgString.fromJson(MsgInfoBean::class.java)
                }?.filter {
                    it != null
                }?.map {
                    it?.progress = 0
                    it?.status = "2"
                    it!!
                }?.toList()
                if (toList?.isNotEmpty() == true) {
                    msgList.addAll(toList)
                }
            }
            val list = pair.data
            if (list?.isNotEmpty() == true) {
                msgList.addAll(list)
            }
            // Holds the previous message that was actually added, so time gaps are measured only
            // between added messages and never against skipped ones.
            var lastMsgModel: MsgInfoBean? = null
            for (i in msgList) {
                // A missing status defaults to "1", while local messages already carry "2" from
                // above.
                if (i.status == null) {
                    i.status = "1"
                }
                // 出现重复消息时关闭 isOnBackHistory
                if (model.isOnBackHistory) {
                    val msgUid = i.msgUid
                    // Once any message's uid is in backupMsgUids the flag is cleared, and nothing
                    // in this loop sets it again.
                    if (!msgUid.isNullOrEmpty() && model.backupMsgUids.contains(i.msgUid)) {
                        LogUtils.logd("LaunchedEffect 重复消息 isOnBackHistory ${i.content}")
                        model.isOnBackHistory = false
                    }
                }
                // 消息早于 lastAckTime 时清除未读提示
                if (!model.newMsgTip.isNullOrEmpty()) {
                    val msgTimestamp = i.msgTimestamp.toLongOrZero() // 当前消息时间
                    val lastAckTime = PraticeChatData.teamDetail?.chatRoom?.lastAckTime.toLongOrZero()
                    // Times are compared in whole seconds, so 5999 ms and 5001 ms both give 5 and
                    // the tip stays. A missing timestamp reads as 0 and clears the tip whenever
                    // lastAckTime is at least 1000 ms.
                    if ((msgTimestamp / 1000) < (lastAckTime / 1000)) {
                        LogUtils.logd("LaunchedEffect 未读消息显示中，不再出现提示 ${i.content}")
                        model.newMsgTip = ""
                    }
                }
                model.prepareMsg(i)
                val networkMsgInfoBean = UploadMsgState()
                // The row takes a snapshot of the status string here, and later reassignment of
                // i.status does not change it.
                networkMsgInfoBean.status.value = i.status.getEmpty()
                networkMsgInfoBean.msgInfoBean = i
                // 补充头像
                val userKey = i.userKey
                if (!userKey.isNullOrEmpty()) {
                    if (i.avatar.isNullOrEmpty()) {
                        val memberInfo = PraticeChatData.memberMap[i.userKey]
                        i.avatar = memberInfo?.avatar
                    }
                }
                // 补充昵称
                val userKey1 = i.userKey
                if (!userKey1.isNullOrEmpty()) {
                    if (i.nickName.isNullOrEmpty()) {
                        val memberInfo = PraticeChatData.memberMap[i.userKey]
                        i.nickName = memberInfo?.name
                    }
                }
                // 有新增的消息才需要处理消息Uid记录和日期显示
                if (model.addMsgUidIfNew(i)) {
                    // The message row gets sortIndex 42 and its time label gets 41, and the label
                    // is added after the message row.
                    networkMsgInfoBean.sortIndex = 42
                    // 消息时间显示判断
                    val showTimeTag = if (lastMsgModel == null) {
                        true
                    } else {
                        val timeOffset = i.msgTimestamp.toLongOrZero() - lastMsgModel.msgTimestamp.toLongOrZero()
                        var result = false
                        // 系统消息类型
                        if (i.msgType == "8" && i.msgInfoExtraBean?.sysType in listOf("2", "3", "4", "5", "6")) {
                            result = true
                        }
                        // 超过三分钟
                        if (abs(timeOffset) > 3 * 60 * 1000) {
                            result = true
                        }
                        result
                    }
                    msgInfoBeans.add(networkMsgInfoBean)
                    if (showTimeTag) {
                        val msgInfoBean = UploadMsgState()
                        msgInfoBean.sortIndex = 41
                        // The label text is the message timestamp converted to a number and
                        // formatted as Chinese date-time text.
                        msgInfoBean.msgText = i.msgTimestamp.toNumber().toLong().formatChineseDateTime()
                        msgInfoBeans.add(msgInfoBean)
                    }
                    lastMsgModel = i
                }
            }
        }
        return msgInfoBeans to pair
    }
}
