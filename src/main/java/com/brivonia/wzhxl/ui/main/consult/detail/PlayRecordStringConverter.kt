/*
 * Narrows the parser's loose result to BaseResult<String> for PlayRecordResultHandler, and lets
 * actionString see both the response text and the typed result first.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import com.melrenia.des.base.BaseResult

/** Builds `BaseResult<String>` and invokes [actionString] callback with the response string. */
internal class PlayRecordStringConverter(private val actionString: ((String, BaseResult<String>) -> Unit)?) : (Pair<String, BaseResult<Any>>) -> BaseResult<String> {
    override fun invoke(it: Pair<String, BaseResult<Any>>): BaseResult<String> {
        val playBean = BaseResult<String>()
        playBean.code = it.second.code
        playBean.message = it.second.message
        // Non-String data, such as a list, leaves data null, which PlayRecordResultHandler turns
        // into action(null) on success.
        if (it.second.data is String) {
            playBean.data = it.second.data as String
        }
        actionString?.invoke(it.first, playBean)
        return playBean
    }
}
