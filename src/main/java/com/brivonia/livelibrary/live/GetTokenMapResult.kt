/*
 * Narrows the parsed pair's BaseResult<Any> to BaseResult<String> by copying code and message, and
 * copying data only when it is a String. The optional callback receives the pair's first element
 * and the new result before it is returned.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult

class GetTokenMapResult(private val actionString: ((String, BaseResult<String>) -> Unit)?) : Function1<Pair<String, BaseResult<Any>>, BaseResult<String>> {

    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<String> {
        val data: BaseResult<String> = BaseResult()
        data.code = it.second.code
        data.message = it.second.message
        if (it.second.data is String) {
            data.data = it.second.data as String
        }

        actionString?.invoke(it.first, data)
        return data
    }
}
