/*
 * Maps the pair produced by a raw-response parser to a typed result, keeping only its BaseResult
 * and dropping the raw string.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.TeacherWorkStatusBean

/**
 * 将 BaseResult<Any> 转换为泛型为 TeacherWorkStatusBean 的 BaseResult
 */
internal object LoginByTelResultMapper : (Pair<String, BaseResult<Any>>) -> BaseResult<TeacherWorkStatusBean> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<TeacherWorkStatusBean> {
        val result = BaseResult<TeacherWorkStatusBean>()
        result.code = it.second.code
        result.message = it.second.message
        // Code and message are always copied, but data is kept only when it is already a
        // TeacherWorkStatusBean, so a list or string payload leaves data unset.
        if (it.second.data is TeacherWorkStatusBean) {
            result.data = it.second.data as TeacherWorkStatusBean
        }
        return result
    }
}
