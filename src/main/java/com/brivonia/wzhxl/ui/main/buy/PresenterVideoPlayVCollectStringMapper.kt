/*
 * Narrows a parsed pair to a BaseResult<String>. Code and message are copied, but data is copied
 * only when it is a String. The optional callback gets the pair's first value and the new result
 * before it is returned.
 */
package com.brivonia.wzhxl.ui.main.buy

import com.melrenia.des.base.BaseResult

class PresenterVideoPlayVCollectStringMapper(private val actionString: ((String, BaseResult<String>) -> Unit)?) : Function1<Pair<String, BaseResult<Any>>, BaseResult<String>> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<String> {
        val result = BaseResult<String>()
        result.code = it.second.code
        result.message = it.second.message
        if (it.second.data is String) result.data = it.second.data as String
        actionString?.invoke(it.first, result)
        return result
    }
}
