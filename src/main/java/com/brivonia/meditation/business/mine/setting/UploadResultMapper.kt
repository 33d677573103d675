/*
 * Converts a parsed pair into a BaseResult<String> by copying code and message. Data is copied
 * only when it is a String.
 */
package com.brivonia.meditation.business.mine.setting

import callback.ResultCallback
import com.melrenia.des.base.BaseResult

class UploadResultMapper(private val actionString: ResultCallback?) :
    (Pair<String, BaseResult<Any?>>) -> BaseResult<String> {
    override fun invoke(it: Pair<String, BaseResult<Any?>>): BaseResult<String> {
        val checkCodeInfo = BaseResult<String>()
        checkCodeInfo.code = it.second.code
        checkCodeInfo.message = it.second.message
        if (it.second.data is String)
            checkCodeInfo.data = it.second.data as String
        // The optional ResultCallback receives the pair's string half and the converted result
        // before that result is returned.
        this.actionString?.invoke(it.first, checkCodeInfo)
        return checkCodeInfo
    }
}
