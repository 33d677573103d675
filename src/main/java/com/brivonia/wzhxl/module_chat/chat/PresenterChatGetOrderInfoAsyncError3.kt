/*
 * Copies code and message from an untyped response pair into a new BaseResult<DayBean> and ignores
 * the pair's string.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.DayBean

object PresenterChatGetOrderInfoAsyncError3 :
    Function1<Pair<String, BaseResult<Any>>, BaseResult<DayBean>> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<DayBean> {
        val baseResult: BaseResult<DayBean>
        baseResult = BaseResult()
        baseResult.code = it.second.code
        baseResult.message = it.second.message
        // Any data that is not a DayBean, such as a list or plain text, is left out of the new
        // result.
        if (it.second.data is DayBean) {
            baseResult.data = it.second.data as DayBean
        }
        return baseResult
    }

}
