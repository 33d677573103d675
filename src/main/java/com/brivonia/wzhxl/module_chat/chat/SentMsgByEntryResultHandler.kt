/*
 * Handles the reply to a sent message. Only a reply carrying a non-empty list has any effect:
 * model is shown, stamped with a time, added to that list, and the list goes to appendMessages.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.MsgInfoBean
import com.melrenia.des.utils.toLongOrZero
import kotlin.jvm.internal.Ref

internal class SentMsgByEntryResultHandler(
  private val chat: PresenterChat,
  private val model: Ref.ObjectRef<MsgInfoBean>
) : (BaseResult<List<MsgInfoBean>>?) -> Unit {
  override fun invoke(result: BaseResult<List<MsgInfoBean>>?) {
    if (!result?.data.isNullOrEmpty()) {
      chat.mvpView?.onMsgAdded(model.element)

      val msgBean: MsgInfoBean? = result?.data?.lastOrNull()
      val currentTimeMillis = System.currentTimeMillis()
      // A timestamp ahead of the local clock pushes the new message 5 seconds past it
      val timeMils = when (msgBean?.msgTimestamp.toLongOrZero() > currentTimeMillis) {
        true -> msgBean?.msgTimestamp.toLongOrZero() + 5000
        else -> currentTimeMillis
      }
      // Timestamp and msgUid get the same value, e.g. last entry 1000 with clock 900 gives 6000;
      // last 800 with clock 900 gives 900.
      model.element.msgTimestamp = timeMils.toString()
      model.element.msgUid = timeMils.toString()

      (result?.data as? MutableList<MsgInfoBean>)?.add(model.element)
      chat.mvpView?.appendMessages(result?.data)
    }
  }
}
