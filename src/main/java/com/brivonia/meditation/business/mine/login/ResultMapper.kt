/*
 * Narrows a parsed (string, BaseResult<Any>) pair to a BaseResult<VipUserBean> and reports it with
 * the string to an optional callback.
 */
package com.brivonia.meditation.business.mine.login

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.VipUserBean

class ResultMapper(private val actionString: ((String, BaseResult<VipUserBean>) -> Unit)?) : (Pair<String, BaseResult<Any>>) -> BaseResult<VipUserBean> {

    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<VipUserBean> {
        val baseResult = BaseResult<VipUserBean>()
        baseResult.code = it.second.code
        baseResult.message = it.second.message
        // Data is kept only when it is a single VipUserBean. A list or a raw string is left
        // unassigned.
        if (it.second.data is VipUserBean) baseResult.data = it.second.data as VipUserBean
        actionString?.invoke(it.first, baseResult)
        return baseResult
    }
}
