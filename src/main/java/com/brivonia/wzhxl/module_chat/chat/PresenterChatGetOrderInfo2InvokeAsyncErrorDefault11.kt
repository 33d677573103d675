/*
 * Narrows a parsed pair to a BaseResult<DayBean> and copies its code and message. Data is kept
 * only when it is a DayBean, so a list or raw-text payload leaves data unset.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.DayBean

object PresenterChatGetOrderInfo2InvokeAsyncErrorDefault11 : Function1<Pair<String, BaseResult<Any>>, BaseResult<DayBean>> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<DayBean> {
        var baseResult = BaseResult<DayBean>()
        baseResult.code = it.second.code
        baseResult.message = it.second.message
        if (it.second.data is DayBean) {
            baseResult.data = it.second.data as DayBean
        }
        return baseResult
    }
}
