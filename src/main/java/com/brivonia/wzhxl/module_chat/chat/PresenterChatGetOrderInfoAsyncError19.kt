/*
 * Builds a BaseResult<TeacherWorkStatusBean> from an untyped response pair by copying its code and
 * message, and carries data over only when it is a single bean.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.TeacherWorkStatusBean

object PresenterChatGetOrderInfoAsyncError19 :
    Function1<Pair<String, BaseResult<Any>>, BaseResult<TeacherWorkStatusBean>> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<TeacherWorkStatusBean> {
        val baseResult: BaseResult<TeacherWorkStatusBean>
        baseResult = BaseResult()
        baseResult.code = it.second.code
        baseResult.message = it.second.message
        // A list produced by PresenterChatGetOrderInfoAsyncError17 for array data fails this
        // check, so data stays at the BaseResult default.
        if (it.second.data is TeacherWorkStatusBean) {
            baseResult.data = it.second.data as TeacherWorkStatusBean
        }
        return baseResult
    }

}
