/*
 * Turns the parser's pair of body and untyped result into a typed Boolean result, copying code and
 * message over unchanged.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import com.melrenia.des.base.BaseResult
import kotlin.jvm.functions.Function1

internal object DetailBooleanMapper :
    Function1<Pair<String, BaseResult<Any>>, BaseResult<Boolean>> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<Boolean> {
        val result = BaseResult<Boolean>()
        result.code = it.second.code
        result.message = it.second.message
        // Any other data, such as the raw string the parser keeps when decoding fails, is dropped,
        // so data keeps BaseResult's default.
        if (it.second.data is Boolean) {
            result.data = it.second.data as Boolean
        }
        return result
    }
}
