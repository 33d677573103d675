/*
 * Narrows the untyped parsed result to BaseResult<Boolean>. It copies code and message, keeps data
 * only when it is a Boolean, then gives the raw text and the typed result to the optional
 * callback.
 */
package com.brivonia.login_ali.setting

import callback.ResultCallback
import com.melrenia.des.base.BaseResult

class VerifyLoginCodeMapper(private val actionString: ResultCallback?)
    : (Pair<String, BaseResult<Any>>) -> BaseResult<Boolean> {
    override fun invoke(json: Pair<String, BaseResult<Any>>): BaseResult<Boolean> {
        val typeResult = BaseResult<Boolean>()
        typeResult.code = json.second.code
        typeResult.message = json.second.message
        // A Boolean list or raw string from VerifyLoginCodeParser fails this check, so data keeps
        // BaseResult's default.
        if (json.second.data is Boolean) {
            typeResult.data = json.second.data as Boolean
        }
        // The callback sees the typed result before it is returned downstream.
        actionString?.invoke(json.first, typeResult)
        return typeResult
    }
}
