/*
 * Narrows a parsed BaseResult<Any> to BaseResult<String> and always copies code and message. Data
 * is copied only when it is a String, so any other data, such as a list, stays at the new result's
 * default.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.BaseResult

/**
 * 类型转换
 */
object PPresenterLoginFingerOrFaceLoginAsyncError3 :
    (Pair<String, BaseResult<Any>>) -> BaseResult<String> {
    override fun invoke(result: Pair<String, BaseResult<Any>>): BaseResult<String> {
        return BaseResult<String>().apply {
            code = result.second.code
            message = result.second.message
            if (result.second.data is String) {
                val data = result.second.data
                if (data is String) {
                    this.data = data
                }
            }
        }
    }
}
