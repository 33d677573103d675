/*
 * Narrows a parsed (key, result) pair to BaseResult<LiveConfigBean>: code and message are copied,
 * but data only if it already is a LiveConfigBean, so lists or raw strings are dropped; the
 * optional callback sees the key and new result before it is returned.
 */
package com.brivonia.wzhxl.module_chat.rtc

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.LiveConfigBean

private class ReceiveVideoMapResult(
    private val actionString: ((String, BaseResult<LiveConfigBean>) -> Unit)?
) : (Pair<String, BaseResult<Any>>) -> BaseResult<LiveConfigBean> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<LiveConfigBean> {
        val result = BaseResult<LiveConfigBean>()
        // Assign values to mergeable properties
        result.code = it.second.code
        result.message = it.second.message
        if (it.second.data is LiveConfigBean) {
            result.data = it.second.data as LiveConfigBean
        }
        // Other processing
        actionString?.invoke(it.first, result)
        return result
    }
}
