/*
 * Ignores the incoming result and sends imSentHashMap to mqttService.getDeviceList. The string
 * reply is parsed, checked against chat's view, and mapped to BaseResult<String>. Returns null
 * when either the service or the call is null.
 */
package com.brivonia.wzhxl.module_chat.chat

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.http.mqttService
import com.melrenia.des.common.model.MsgInfoBean
import io.reactivex.ObservableSource

internal class SentMsgImRequest(
  private val imSentHashMap: HashMap<String, String>,
  private val chat: PresenterChat
) : (BaseResult<List<MsgInfoBean>>) -> ObservableSource<out BaseResult<String>>? {
  override fun invoke(it: BaseResult<List<MsgInfoBean>>): ObservableSource<out BaseResult<String>>? {
    return mqttService?.let { service ->
      service.getDeviceList(imSentHashMap)?.run {
        // A failed request becomes an empty string, which parses to an empty BaseResult.
        subscribeOn(Schedulers.io()).onErrorReturnItem("")
          .map(SentResponseParserNested)
          .observeOn(AndroidSchedulers.mainThread())
          .doOnNext(SentErrorHandlerNested(chat))
          .map(SentResultMapperNested)
          .doOnError(SentThrowableHandlerNested)
      }
    }
  }
}
