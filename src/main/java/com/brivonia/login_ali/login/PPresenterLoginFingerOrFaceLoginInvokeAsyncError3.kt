/*
 * Narrows a parsed BaseResult<Any> to BaseResult<TeacherWorkStatusBean> and always copies code and
 * message. Data is copied only when it is a TeacherWorkStatusBean. A list from an array response,
 * or raw text from a failed parse, leaves data at its default.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.TeacherWorkStatusBean

/**
 * 类型转换
 */
object PPresenterLoginFingerOrFaceLoginInvokeAsyncError3 :
    (Pair<String, BaseResult<Any>>) -> BaseResult<TeacherWorkStatusBean> {
    override fun invoke(result: Pair<String, BaseResult<Any>>): BaseResult<TeacherWorkStatusBean> {
        return BaseResult<TeacherWorkStatusBean>().apply {
            code = result.second.code
            message = result.second.message
            if (result.second.data is TeacherWorkStatusBean) {
                val data = result.second.data
                if (data is TeacherWorkStatusBean) {
                    this.data = data
                }
            }
        }
    }
}
