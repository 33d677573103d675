/*
 * Converts a parsed (String, BaseResult<Any>) pair into a typed BaseResult<PUserInfoCheckBean>,
 * copying code and message and keeping data only when it is a PUserInfoCheckBean, otherwise
 * leaving it at its default.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.PUserInfoCheckBean
import callback.ResultCallback

internal class CheckConsultantLoginResultMapper constructor(
    private val callback: ResultCallback?
) : (Pair<String, BaseResult<Any>>) -> BaseResult<PUserInfoCheckBean> {

    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<PUserInfoCheckBean> {
        val baseResult = BaseResult<PUserInfoCheckBean>()
        baseResult.code = it.second.code
        baseResult.message = it.second.message
        val data = it.second.data
        if (data is PUserInfoCheckBean) {
            baseResult.data = data
        }
        // callback sees the pair's first element and the typed result before the result is
        // returned downstream.
        callback?.invoke(it.first, baseResult)
        return baseResult
    }
}
