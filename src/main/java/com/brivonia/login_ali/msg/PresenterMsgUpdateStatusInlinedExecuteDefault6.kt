/*
 * Converts a parsed pair into a BaseResult<String>, copying code and message, notifies
 * actionString with the pair's string and the new result, and returns that result.
 */
package com.brivonia.login_ali.msg

import callback.ResultCallback
import com.melrenia.des.base.BaseResult

/**
 * 消息更新状态
 */
class PresenterMsgUpdateStatusInlinedExecuteDefault6(
    private val actionString: ResultCallback?
) : Function1<Pair<String, BaseResult<Any>>, BaseResult<String>> {

    override operator fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<String> {
        val result = BaseResult<String>()
        result.code = it.second.code
        result.message = it.second.message
        val data: Any? = it.second.data
        // Data is copied only when it is a String; a list or null leaves result.data unset, yet
        // actionString is still called in both cases.
        if (data is String) {
            result.data = data
            actionString?.invoke(it.first, result)
        } else {
            actionString?.invoke(it.first, result)
        }
        return result
    }
}
