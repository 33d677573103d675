/*
 * Turns the untyped parsed pair into a BaseResult typed for PUserInfoCheckBean, copying code and
 * message. It then hands the pair's string and the typed result to the optional callback before
 * returning the result.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.PUserInfoCheckBean

import callback.ResultCallback

internal class CheckConsultantLoginMapResult(
    private val actionString: ResultCallback?
) : (Pair<String, BaseResult<Any>>) -> BaseResult<PUserInfoCheckBean> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<PUserInfoCheckBean> {
        val baseResult = BaseResult<PUserInfoCheckBean>()
        baseResult.code = it.second.code
        baseResult.message = it.second.message
        // Any other data shape, such as a list or a raw string, leaves data unset on the typed
        // result.
        if (it.second.data is PUserInfoCheckBean) {
            baseResult.data = it.second.data as PUserInfoCheckBean
        }
        actionString?.invoke(it.first, baseResult)
        return baseResult
    }
}
