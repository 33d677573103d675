/*
 * Narrows a key/result pair to a BaseResult<String>. It copies code and message, and keeps data
 * only when it is a String; any other data leaves data unset. It then passes the pair's key and
 * the new result to actionString, if one is set.
 */
package com.brivonia.wzhxl.ui.account

import callback.ResultCallback
import com.melrenia.des.base.BaseResult

internal class MigrateAccountMapResult(
    private val actionString: ResultCallback?
) : (@ParameterName(name = "it") Pair<String, BaseResult<Any>>)->BaseResult<String> {

    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<String> {

        var baseResult = BaseResult<String>()
        baseResult.code = it.second.code
        baseResult.message = it.second.message
        if (it.second.data is String){
            baseResult.data = it.second.data as String
        }
        actionString?.invoke(it.first, baseResult)
        return baseResult
    }
}
