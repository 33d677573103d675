/*
 * Chooses what follows a sent chat message. For a MsgSentTypeBean item, the message is stored as
 * JSON keyed by uid and order number, which is the row SentMsgResultHandler deletes on code "1".
 * The shared baseResult is then emitted. Otherwise it builds an Rx chain. One path fetches the
 * device list and maps it through the SentMsg handlers. The other sets sendState to 1, fetches the
 * order's message list and flatMaps it through SentMsgRetryHandler.
 */
package com.brivonia.wzhxl.module_chat.chat

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

import com.brivonia.wzhxl.module_chat.chat.model.MsgSentTypeBean
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.http.mqttService
import com.melrenia.des.common.model.MsgDbBean
import com.melrenia.des.common.model.MsgInfoBean
import com.melrenia.des.common.model.OrderInfoBean
import com.melrenia.des.utils.currentTeacherForTalk
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toJson
import io.reactivex.ObservableSource as h_2
import app.box.BoxManager
import kotlin.jvm.internal.Ref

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
            item.model = model.element
            MsgDbBean().apply {
                msguid = model.element.msgUid
                orderNO = data?.orderNo
                msgString = model.element.toJson()
            }
                .let {
                    BoxManager.getMsgDbBox()?.put(it)
                }
            Observable.just(baseResult.element)
        } else {
            // && binds tighter than ||, so the device-list path runs when the business type isn't
            // 18 and there is no current teacher for talk, or chatType isn't 2, or msgClassify
            // isn't "1". For example, chatType 1 always takes this path.
            if (data?.businessType.toIntOrZero() != 18 && !currentTeacherForTalk() || chat.chatType != 2 || msgClassify != "1") {
                // Request errors become "" here, and an empty BaseResult in the other path, so
                // downstream handlers receive them as ordinary items.
                mqttService?.getDeviceList(imSentHashMap)?.subscribeOn(Schedulers.io())
                    ?.onErrorReturnItem("")
                    ?.map(SentMsgResponseMapper)
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.doOnNext(
                        SentMsgNextHandler(
                            chat,
                        )
                    )
                    ?.map(SentMsgOutputMapper)
                    ?.doOnError(SentMsgErrorHandler)
            } else {
                chat.sendState = 1
                return mqttService?.getMsgList(
                    hashMapOf("orderNo" to data?.orderNo!!)
                )
                    ?.subscribeOn(Schedulers.io())
                    ?.onErrorReturnItem(BaseResult())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.doOnNext(SentMsgSuccessHandler(chat, model))
                    ?.subscribeOn(Schedulers.io())
                    ?.flatMap(SentMsgRetryHandler(imSentHashMap,chat))
            }
        }
    }
}
