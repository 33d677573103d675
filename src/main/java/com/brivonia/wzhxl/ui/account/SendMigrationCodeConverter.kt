/*
 * Turns a parsed pair into a BaseResult<String> by copying code and message. It then hands the
 * pair's first element and the new result to the optional callback before returning it.
 */
package com.brivonia.wzhxl.ui.account

import com.melrenia.des.base.BaseResult

import callback.ResultCallback

internal class SendMigrationCodeConverter(private val actionString: ResultCallback?) :
    (Pair<String, BaseResult<Any>>) -> BaseResult<String> {

    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<String> {
        val baseResult = BaseResult<String>()
        baseResult.code = it.second.code
        baseResult.message = it.second.message
        // Data of any other type leaves data unset.
        if (it.second.data is String) {
            baseResult.data = it.second.data as String
        }
        actionString?.invoke(it.first, baseResult)
        return baseResult
    }
}
