/*
 * Converts an untyped response pair into a BaseResult<TeacherConfigBean> by copying code and
 * message and keeping data only when it is a single bean.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.TeacherConfigBean

object PresenterChatGetOrderInfoAsyncError23 :
    Function1<Pair<String, BaseResult<Any>>, BaseResult<TeacherConfigBean>> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<TeacherConfigBean> {
        val baseResult: BaseResult<TeacherConfigBean>
        baseResult = BaseResult()
        baseResult.code = it.second.code
        baseResult.message = it.second.message
        // A list built by PresenterChatGetOrderInfoAsyncError21 for array data fails this check,
        // leaving data at the BaseResult default.
        if (it.second.data is TeacherConfigBean) {
            baseResult.data = it.second.data as TeacherConfigBean
        }
        return baseResult
    }

}
