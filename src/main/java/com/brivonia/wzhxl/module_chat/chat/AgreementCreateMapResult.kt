/*
 * Turns a parsed (raw string, untyped result) pair into a typed AgreetBean result. It copies the
 * code and message, and passes the raw string and the typed result to the optional callback before
 * returning the result.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.AgreetBean
import callback.ResultCallback

class AgreementCreateMapResult(
    private val actionString: ResultCallback?
) : (Pair<String, BaseResult<Any>>) -> BaseResult<AgreetBean> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<AgreetBean> {

        val result = BaseResult<AgreetBean>()
        result.code = it.second.code
        result.message = it.second.message
        val data = it.second.data
        // Data that is not an AgreetBean, such as a list or a raw string from the parser, is not
        // copied into the typed result.
        if (data is AgreetBean) {
            result.data = data
        }
        actionString?.invoke(it.first, result)
        return result
    }
}
