/*
 * Narrows a parsed BaseResult<Any> to a BaseResult<String> by copying the code and message and
 * keeping the data only when it is a String. The body and the new result are then given to the
 * optional actionString callback before the result is returned.
 */
package com.brivonia.login_ali.setting

import com.melrenia.des.base.BaseResult

/**
 * 转成String类型。
 */
internal class SendAuthCodeStringMapper(
    private val actionString: ((String, BaseResult<String>) -> Unit)?
) : Function1<Pair<String, BaseResult<Any>>, BaseResult<String>> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<String> {
        val result = BaseResult<String>()
        result.code = it.second.code
        result.message = it.second.message
        // Data that is not a String, such as a list, leaves the new result's data unset.
        if (it.second.data is String) {
            result.data = it.second.data as String
        }
        actionString?.invoke(it.first, result)
        return result
    }
}
