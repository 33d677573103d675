/*
 * Applies the outcome of a message send to the message held in the shared model ref, branching on
 * result.code. It always ends by passing the message and result to mvpView.onMsgResult. Code "1"
 * deletes the pending database copy that SentMsgResultMapper writes. It then takes any
 * server-issued uid and updates the status and timestamp. Code "523" changes nothing. Code
 * "9000010" and every other code save the message locally.
 */
package com.brivonia.wzhxl.module_chat.chat

import app.box.BoxManager
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.model.MsgDbBean_
import com.melrenia.des.common.model.MsgInfoBean
import com.melrenia.des.common.model.OrderInfoBean
import com.brivonia.wzhxl.module_chat.audio.AudioPlayerNew
import com.brivonia.wzhxl.module_chat.util.calibrateCurrentTime
import io.objectbox.query.QueryBuilder
import kotlin.jvm.internal.Ref

internal class SentMsgResultHandler(
    private val model: Ref.ObjectRef<MsgInfoBean>,
    private val data: OrderInfoBean?,
    private val chat: PresenterChat,
) : Function1<BaseResult<String>, Unit> {
    override fun invoke(result: BaseResult<String>) {
        when (result.code) {
            "9000010" -> {
                // The code is recorded on the message before saving so the stored copy keeps it.
                // This branch passes false to saveMsgLocally, unlike the default branch.
                model.element?.errorType = result.code
                chat.saveMsgLocally(model.element, data, false)
            }

            "1" -> {
                // Matches the row by uid and order number, both case-insensitively. The query is
                // removed and then closed, and close must come last because a closed query cannot
                // run.
                BoxManager.getMsgDbBox()?.query()
                    ?.equal(MsgDbBean_.msguid, model.element.msgUid, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                    ?.and()
                    ?.equal(MsgDbBean_.orderNO, data?.orderNo, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                    ?.build()
                    .apply {
                        this?.remove()
                        this?.close()
                    }

                result.data?.run {
                    // A non-empty uid from the server replaces the old one in msgUidMap and the
                    // audio player before the message is handled again under the new uid.
                    if (isNotEmpty()) {
                        // 只移除一次元素
                        chat.msgUidMap.remove(model.element.msgUid)
                        AudioPlayerNew.removePlayUrl(model.element.msgUid.orEmpty())
                        model.element.msgUid = this //更换uid
                        chat.handleMsgItem( model.element)
                        chat.msgUidMap.add(this)
                    }
                }
                model.element.status = "1"
                model.element.msgTimestamp = calibrateCurrentTime(data).toString()
                chat.mvpView?.onMsgDeleted(model.element)
            }

            "523" -> {
                // 不更新状态、不入库
            }

            else -> {
                if (result.code == "909") {
                    ARouterUtil.getMqttProvider()?.reportMqttEvent("发送聊天消息 909 重建","close_by_sentmsg_909")
                }
                chat.saveMsgLocally(model.element, data)
            }
        }
        chat.mvpView?.onMsgResult(model.element, result)
    }
}
