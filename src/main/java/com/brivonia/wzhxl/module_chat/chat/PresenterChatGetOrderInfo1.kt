/*
 * Given a room order result, fills in its business type from the outer order when needed and
 * builds order request parameters through the chat presenter. It then returns an observable that
 * joins a message-list request with a user request. Each of the two requests runs through its own
 * chain of default mapping and handling steps. PresenterChatGetOrderInfo11 combines both results
 * and also receives the room result and the shared time box. The combined item is emitted only
 * after both requests have emitted, and an error from either branch ends the combined stream.
 */
package com.brivonia.wzhxl.module_chat.chat

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanPresenter.AcceptAdapter19
import com.melrenia.des.base.WanPresenter.ApplyAdapter21
import com.melrenia.des.common.http.mqttService
import com.melrenia.des.common.http.getUserService
import com.melrenia.des.common.model.OrderInfoBean
import com.melrenia.des.common.model.OrderInfoRoomBean
import com.melrenia.des.utils.toBooleanNonNull
import io.reactivex.ObservableSource as h_2
import kotlin.jvm.internal.Ref
import n5.a_2

/**
 * currentTimeLocal is a mutable Kotlin box handed on to the combiner, so any value the combiner
 * writes into it is visible to every holder of the same box.
 */
@Suppress("NAME_SHADOWING")
internal class PresenterChatGetOrderInfo1(
    private val orderInfoBean: OrderInfoBean?,
    private val chat: PresenterChat,
    private val currentTimeLocal: Ref.LongRef
) : Function1<BaseResult<OrderInfoRoomBean>, h_2<out BaseResult<OrderInfoBean>>> {
    override fun invoke(orderInfostring: BaseResult<OrderInfoRoomBean>): h_2<out BaseResult<OrderInfoBean>> {

        // Fall back to the order's business type when the room has none
        if (!orderInfostring.data?.businessType.toBooleanNonNull()) {
            orderInfostring.data?.businessType = orderInfoBean?.businessType
        }

        // The orderNo!! throws a NullPointerException when orderInfoBean or its orderNo is null,
        // so callers must pass an order that has a number.
        val param_map = chat.createOrderParams(
            orderInfoBean?.orderNo!!,
            orderInfostring.data?.businessType
        )
        // The mqttClientType entry is dropped from the built parameters before the message-list
        // request, and remove does nothing if the key is absent.
        param_map.remove("mqttClientType")
        // Without an MQTT service this is a single empty item, as when the request fails.
        val messageList = mqttService?.getMessageList(param_map) ?: Observable.just("")
        // The combiner receives the same room result object that was mutated above, so it sees the
        // fallback business type.
        val callback1 = PresenterChatGetOrderInfo11(
            orderInfostring,
            currentTimeLocal
        )

        // Combine the message list request (a placeholder without an MQTT service) with the user request
        return Observable.zip(
            messageList?.X(a_2.d())?.Q("")
                ?.map(ApplyAdapter21(PresenterChatGetOrderInfo1InvokeAsyncErrorDefault1))
                ?.observeOn(AndroidSchedulers.mainThread())?.s(
                    AcceptAdapter19(
                        PresenterChatGetOrderInfo1InvokeAsyncErrorDefault2(
                            chat
                        )
                    )
                )
                ?.map(ApplyAdapter21(PresenterChatGetOrderInfo1InvokeAsyncErrorDefault3))
                ?.doOnError(
                    AcceptAdapter19(
                        PresenterChatGetOrderInfo1InvokeAsyncErrorDefault4
                    )
                ),
            getUserService().k0(HashMap<String, Any>()).X(a_2.d())
                .onErrorReturnItem("")
                .map(ApplyAdapter21(PresenterChatGetOrderInfo1InvokeAsyncErrorDefault5))
                .observeOn(AndroidSchedulers.mainThread()).s(
                    AcceptAdapter19(
                        PresenterChatGetOrderInfo1InvokeAsyncErrorDefault6(
                            chat
                        )
                    )
                )
                .map(ApplyAdapter21(PresenterChatGetOrderInfo1InvokeAsyncErrorDefault7))
                .doOnError(
                    AcceptAdapter19(
                        PresenterChatGetOrderInfo1InvokeAsyncErrorDefault8
                    )
                ), callback1
        )
    }

}
