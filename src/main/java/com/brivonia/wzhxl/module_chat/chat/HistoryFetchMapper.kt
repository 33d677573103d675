/*
 * Serves as the flat-map step after a history request: it takes the server's BaseResult and
 * returns a stream of the copied history list paired with that same result. A failed code, a true
 * currentTeacherForTalk() or two greeting flags that are both set yields that pair at once.
 * Otherwise it issues a second getMsgList keyed by the order number and maps it through
 * HistoryGreetingAppender or HistoryGreetingPassThrough. As side effects it writes chat.msgCount
 * and the order's greeting flags, and later calls on the same objects see those values.
 */
package com.brivonia.wzhxl.module_chat.chat

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.http.mqttService
import com.melrenia.des.common.model.MsgInfoBean
import com.melrenia.des.common.model.OrderInfoBean
import com.melrenia.des.utils.currentTeacherForTalk
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toNumber
import io.reactivex.ObservableSource

class HistoryFetchMapper(
    private val lastMsg: MsgInfoBean?,
    private val chat: PresenterChat,
    private val data: OrderInfoBean?,
    private val imSentHashMap: HashMap<String, String>,
) : (BaseResult<List<MsgInfoBean>>) -> ObservableSource<out Pair<List<MsgInfoBean>?, BaseResult<List<MsgInfoBean>>>>? {

    @Suppress("LocalVariableName")
    override fun invoke(msgList: BaseResult<List<MsgInfoBean>>): ObservableSource<out Pair<List<MsgInfoBean>?, BaseResult<List<MsgInfoBean>>>>? {
        val _myHistory = ArrayList<MsgInfoBean>()
        var mappedStream: ObservableSource<out Pair<List<MsgInfoBean>?, BaseResult<List<MsgInfoBean>>>>? = null

        // Only code "1" counts as success. Any other code emits an empty list with the original
        // result, so the failure still reaches downstream.
        if (msgList.code == "1") {
            msgList.data?.let(_myHistory::addAll)

            when {
                currentTeacherForTalk() -> {
                    // msgCount becomes 2 only when the last message's timestamp, through toNumber,
                    // reads "0". The history passes through in either case.
                    if (lastMsg?.msgTimestamp.toNumber() == "0") chat.msgCount = 2
                    mappedStream = Observable.just(_myHistory to msgList)
                }
                data?.businessType.toIntOrZero() != 18 && currentTeacherForTalk() -> {
                    mappedStream = Observable.just(_myHistory to msgList)
                }
                else -> {
                    // This throws NullPointerException when the order or its orderNo is null, so
                    // this branch needs a loaded order.
                    val orderNO = data?.orderNo!!
                    val params = hashMapOf("orderNo" to orderNO)

                    if (!currentTeacherForTalk()) {
                        // When both greeting flags are already set, there is no second fetch:
                        // msgCount becomes 1 and the history is returned as it is.
                        if (data?.userConfig?.isSendFreeGreetings.toBooleanNonNull() &&
                            data?.userConfig?.isSendOrderGreetings.toBooleanNonNull()
                        ) {
                            chat.msgCount = 1
                            return Observable.just(_myHistory to msgList)
                        }

                        // Both flags are set to "1" on the shared order before the fetch is
                        // subscribed, so the change stands whatever the request's outcome.
                        data?.userConfig?.isSendFreeGreetings = "1"
                        data?.userConfig?.isSendOrderGreetings = "1"

                        // load on the io scheduler, deliver on the main thread
                        mappedStream = mqttService?.getMsgList(params)
                            ?.subscribeOn(Schedulers.io())
                            ?.observeOn(AndroidSchedulers.mainThread())
                            ?.map(HistoryGreetingAppender(chat, data, kotlin.jvm.internal.Ref.ObjectRef<List<MsgInfoBean>?>().apply { element = _myHistory }, msgList))
                    } else {
                        // Setting msgCount to 3 marks that this fetch has started. A later call
                        // that finds msgCount already at 3 returns the history without fetching
                        // again.
                        if (imSentHashMap["dateTime"] == "0" && chat.msgCount != 3) {
                            chat.msgCount = 3

                            mappedStream = mqttService?.getMsgList(params)
                                ?.subscribeOn(Schedulers.io())
                                ?.observeOn(AndroidSchedulers.mainThread())
                                ?.map(HistoryGreetingPassThrough(chat, kotlin.jvm.internal.Ref.ObjectRef<List<MsgInfoBean>?>().apply { element = _myHistory }, msgList))
                        } else {
                            mappedStream = Observable.just(_myHistory to msgList)
                        }
                    }
                }
            }
        } else {
            mappedStream = Observable.just(_myHistory to msgList)
        }
        // This is null when mqttService is null on either fetch path.
        return mappedStream
    }
}
