/*
 * Converts a parsed (tag, result) pair into a typed agreement result, copying code and message and
 * keeping data only when it is an AgreetBean.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.AgreetBean

internal class AgreementCreateMapper(
    private val actionString: ((String, BaseResult<AgreetBean?>) -> Unit)?
) : (Pair<String, BaseResult<out Any>>) -> BaseResult<AgreetBean?> {
    override fun invoke(it: Pair<String, BaseResult<out Any>>): BaseResult<AgreetBean?> {
        val baseResult = BaseResult<AgreetBean?>()
        baseResult.code = it.second.code
        baseResult.message = it.second.message
        // Any other payload type leaves data at the new BaseResult's default.
        val data: Any? = it.second.data
        if (data is AgreetBean) {
            baseResult.data = data
        }
        // actionString sees the typed result before it is returned downstream.
        actionString?.invoke(it.first, baseResult)
        return baseResult
    }
}
