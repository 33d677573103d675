/*
 * Turns a parsed pair into a typed Boolean result by copying the code and message. It keeps data
 * only when it is a Boolean, then reports the pair's string and the new result to actionString.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult

internal class ShutdownInteractionMapResult(private val actionString: ((String, BaseResult<Boolean>) -> Unit)?) : (Pair<String, BaseResult<Any>>) -> BaseResult<Boolean> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<Boolean> {
        val action = BaseResult<Boolean>()
        action.code = it.second.code
        action.message = it.second.message
        val data = it.second.data
        // Non-Boolean data, such as a parsed list or a raw string, leaves action.data unset.
        if (data is Boolean) {
            action.data = data
        }
        actionString?.invoke(it.first, action)
        return action
    }
}
