/*
 * Copies a parsed error result into a BaseResult<String>, keeping code and message and carrying
 * data over only when it is a String, so list or object data leaves data unset.
 */
package com.brivonia.livelibrary.widget

import com.melrenia.des.base.BaseResult
import kotlin.Pair
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object AsyncErrorResultMapper :
    Lambda<BaseResult<String>>(1),
    Function1<Pair<String, BaseResult<Any>>, BaseResult<String>> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<String> {
        val catchResult = BaseResult<String>()
        catchResult.code = it.second.code
        catchResult.message = it.second.message
        if (it.second.data is String) {
            catchResult.data = it.second.data as String
        }
        return catchResult
    }

}
