/*
 * Turns a pair of a tag string and an untyped result into a typed BaseResult<LiveConfigBean>,
 * copying code and message. It then hands the tag and the new result to the optional callback
 * before returning it.
 */
package com.brivonia.wzhxl.module_chat.rtc

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.LiveConfigBean

/**
 * 组装 LiveConfigBean 结果并（可选）回调 actionString
 */
internal class LauncherVideoConfigResult(
    private val actionString: ((String, BaseResult<LiveConfigBean>) -> Unit)?
) : (Pair<String, BaseResult<Any>>) -> BaseResult<LiveConfigBean> {
    override fun invoke(pair: Pair<String, BaseResult<Any>>): BaseResult<LiveConfigBean> {
        val baseResult = BaseResult<LiveConfigBean>()
        baseResult.code = pair.second.code
        baseResult.message = pair.second.message
        val data = pair.second.data
        // Null data or data of another type is dropped, and data is left unset.
        if (data is LiveConfigBean) {
            baseResult.data = data
        }
        this.actionString?.invoke(pair.first, baseResult)
        return baseResult
    }
}
