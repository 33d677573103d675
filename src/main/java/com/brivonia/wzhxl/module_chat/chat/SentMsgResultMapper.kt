package com.brivonia.wzhxl.module_chat.chat

import com.brivonia.wzhxl.module_chat.chat.model.MsgSentTypeBean
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.http.mqttService
import com.melrenia.des.common.model.MsgDbBean
import com.melrenia.des.common.model.MsgInfoBean
import com.melrenia.des.common.model.OrderInfoBean
import com.melrenia.des.utils.currentTeacherForTalk
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toJson
import d5.g_2
import d5.h_2
import app.box.BoxManager
import kotlin.jvm.internal.Ref

/**
 * Maps a send result to the next stream step. The type of `item` decides whether the message is
 * only stored locally or sent on to the server.
 */
internal class SentMsgResultMapper(
    private val item: Any?,
    private val model: Ref.ObjectRef<MsgInfoBean>,
    private val baseResult: Ref.ObjectRef<BaseResult<String>>,
    private val data: OrderInfoBean?,
    private val chat: PresenterChat,
    private val msgClassify: String?,
    private val imSentHashMap: HashMap<String, String>,
) : Function1<BaseResult<String>, h_2<out BaseResult<String>>?> {
    override fun invoke(it: BaseResult<String>): h_2<out BaseResult<String>>? {
        return if (item is MsgSentTypeBean) {
            // A MsgSentTypeBean gets the current model attached and is saved as JSON keyed by
            // msgUid and orderNo. Then the held baseResult is passed on instead of `it`.
            item.model = model.element
            MsgDbBean().apply {
                msguid = model.element.msgUid
                orderNO = data?.orderNo
                msgString = model.element.toJson()
            }
                .let {
                    BoxManager.getMsgDbBox()?.s(it)
                }
            g_2.I(baseResult.element)
        } else {
            // && binds tighter than ||. So the order-list branch runs only when chat type is 2,
            // msgClassify is "1", and either businessType is 18 or currentTeacherForTalk() is
            // true.
            if (data?.businessType.toIntOrZero() != 18 && !currentTeacherForTalk() || chat.getChatType() != 2 || msgClassify != "1") {
                mqttService?.getDeviceList(imSentHashMap)?.X(n5.a_2.d())
                    ?.Q("")
                    ?.J(SentMsgResponseMapper)
                    ?.M(f5.a_2.a())
                    ?.s(
                        SentMsgNextHandler(
                            chat,
                        )
                    )
                    ?.J(SentMsgOutputMapper)
                    ?.q(SentMsgErrorHandler)
            } else {
                // Send state 1 is set before the order's message list is requested.
                chat.setSendState(1)
                // orderNo is force-unwrapped, so a null data or orderNo throws here.
                return mqttService?.getMsgList(
                    hashMapOf("orderNo" to data?.orderNo!!)
                )
                    ?.X(n5.a_2.d())
                    ?.Q(BaseResult())
                    ?.M(f5.a_2.a())
                    ?.s(SentMsgSuccessHandler(chat, model))
                    ?.X(n5.a_2.d())
                    ?.w(SentMsgRetryHandler(imSentHashMap,chat))
            }
        }
    }
}
